// View binding for res/layout/item_deal_option.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds item_deal_option: a root ConstraintLayout holding a clickArea view, a thumbnail image, and
 * title and price texts.
 */
public final class ItemDealOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clickArea is held as a plain View, so only View methods such as listeners are available on it
   * without a cast.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvPrice;

  /**
   * The constructor stores references unchecked. bind passes clickArea, ivThumb, tvTitle, tvPrice
   * in this order.
   */
  public ItemDealOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickArea,
      @NonNull AppCompatImageView ivThumb,
      @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvPrice) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.ivThumb = ivThumb;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the result is the root, and added to parent only on
    // request. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_deal_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There are four lookups in order. The first null result leaves the block with id still set to
    // the view that was missing.
    missingId: {
      // clickArea is searched first and as a plain View, so any view type with this id satisfies
      // the lookup.
      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemDealOptionBinding((ConstraintLayout) rootView, clickArea, ivThumb, tvTitle, tvPrice);
    }
    // Reached only through a break. For example, a layout lacking tvPrice fails after the three
    // earlier lookups, with tvPrice's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
