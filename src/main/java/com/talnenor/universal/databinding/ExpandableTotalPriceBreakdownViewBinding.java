/*
 * Binds the view_expandable_total_price_breakdown layout into a parent that the caller already
 * owns. inflate adds the layout's children to that parent and then binds the parent itself, so the
 * binding's root is the caller's view rather than a newly created one. bind resolves an arrow
 * image, two text views and a content LinearLayout by snake-case ids, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnenor.universal.R;

/**
 * View binding of res/layout/view_expandable_total_price_breakdown.xml.
 */
public final class ExpandableTotalPriceBreakdownViewBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, so bind accepts a root of any view type.
   */
  @NonNull private final View rootView;

  @NonNull public final CustomImageView ivArrow;

  @NonNull public final CustomTextView tvTitle;

  @NonNull public final CustomTextView tvTotalPrice;

  @NonNull public final LinearLayout vContent;

  public ExpandableTotalPriceBreakdownViewBinding(@NonNull View rootView, @NonNull CustomImageView ivArrow, @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvTotalPrice, @NonNull LinearLayout vContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableTotalPriceBreakdownViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before anything is inflated, since this layout can only
    // be inflated into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the new views end up
    // inside the caller's view.
    inflater.inflate(R.layout.view_expandable_total_price_breakdown, parent);
    // Binds the parent, not the inflated result, so the binding's root is the caller's own view
    // that now holds the inflated children.
    return bind(parent);
  }

  @NonNull
  public static ExpandableTotalPriceBreakdownViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_arrow, tv_title, tv_total_price, then v_content, each setting id first, so
    // falling out of the nested checks leaves id on the first missing view.
    id = R.id.iv_arrow;
    CustomImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
    if (ivArrow != null) {
      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle != null) {
        id = R.id.tv_total_price;
        CustomTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvTotalPrice != null) {
          id = R.id.v_content;
          LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
          if (vContent != null) {
            // All four views were found; rootView is stored as given, with no cast.
            return new ExpandableTotalPriceBreakdownViewBinding(rootView, ivArrow, tvTitle, tvTotalPrice, vContent);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
