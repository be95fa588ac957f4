/*
 * Binds the deal option row: add and remove icons, content and title texts, and an indicator view,
 * all required. inflate adds the layout's views into the supplied parent and binds that parent, so
 * the parent is what getRoot returns. bind checks the five ids in a fixed order and throws a
 * NullPointerException naming the first missing one. It returns a binding only when all five are
 * found.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnenor.universal.R;

/**
 * View binding of res/layout/view_deal_option.xml.
 */
public final class ViewDealOptionBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final CustomImageView ivAdd;

  @NonNull public final CustomImageView ivRemove;

  @NonNull public final CustomTextView tvContent;

  @NonNull public final CustomTextView tvTitle;

  /**
   * Declared as plain View, so bind accepts a view of any type under v_indicator.
   */
  @NonNull public final View vIndicator;

  public ViewDealOptionBinding(@NonNull View rootView, @NonNull CustomImageView ivAdd, @NonNull CustomImageView ivRemove, @NonNull CustomTextView tvContent, @NonNull CustomTextView tvTitle, @NonNull View vIndicator) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivRemove = ivRemove;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealOptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused before inflation because bind needs it as the root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_deal_option, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealOptionBinding bind(@NonNull View rootView) {
    // The order is iv_add, iv_remove, tv_content, tv_title, v_indicator, and id holds the lookup
    // in progress. If the tree has every view but v_indicator, four checks pass and the message
    // names v_indicator.
    int id;
    id = R.id.iv_add;
    CustomImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
    if (ivAdd != null) {
      id = R.id.iv_remove;
      CustomImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove != null) {
        id = R.id.tv_content;
        CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent != null) {
          id = R.id.tv_title;
          CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvTitle != null) {
            id = R.id.v_indicator;
            View vIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vIndicator != null) {
              return new ViewDealOptionBinding(rootView, ivAdd, ivRemove, tvContent, tvTitle, vIndicator);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
