/*
 * Binds the nine required views of view_header_menu_detail after inflating that layout directly
 * into a caller's container. inflate attaches the layout's views to the given parent and binds the
 * parent, so getRoot returns the container rather than a view from the layout. bind looks the
 * children up one at a time in a nested chain and builds the binding only when all nine are found.
 * Otherwise it throws NullPointerException naming the first absent ID.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomRatioImageView;
import com.talnenor.universal.widget.CustomTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnenor.universal.R;

/**
 * View binding of res/layout/view_header_menu_detail.xml.
 */
public final class HeaderMenuDetailBinding implements ViewBinding {
  /**
   * This is the container passed to inflate, or the view given to bind, so it is typed as plain
   * View.
   */
  @NonNull private final View rootView;

  /**
   * Typed as plain View, so any view class carrying the divider ID satisfies the lookup.
   */
  @NonNull public final View divider;

  @NonNull public final CustomRatioImageView imgHomeTopBanner;

  @NonNull public final CustomImageView ivClose;

  @NonNull public final CustomTextView tvAttributes;

  @NonNull public final CustomTextView tvCalories;

  @NonNull public final CustomTextView tvDesc;

  @NonNull public final CustomTextView tvName;

  @NonNull public final CustomTextView tvTag1;

  @NonNull public final CustomTextView tvTag2;

  /**
   * Public and unchecked, so callers may build an instance from any views; only bind ties them to
   * one inflated tree.
   */
  public HeaderMenuDetailBinding(@NonNull View rootView, @NonNull View divider, @NonNull CustomRatioImageView imgHomeTopBanner, @NonNull CustomImageView ivClose, @NonNull CustomTextView tvAttributes, @NonNull CustomTextView tvCalories, @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvName, @NonNull CustomTextView tvTag1, @NonNull CustomTextView tvTag2) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgHomeTopBanner = imgHomeTopBanner;
    this.ivClose = ivClose;
    this.tvAttributes = tvAttributes;
    this.tvCalories = tvCalories;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMenuDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with the
    // message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why parent, not the
    // inflated result, is handed to bind. Each call adds another copy of the layout to the parent.
    inflater.inflate(R.layout.view_header_menu_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderMenuDetailBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being looked up, so the error after the chain can name the one
    // that was missing.
    int id;
    // Lookup order fixes which ID is reported. With iv_close and tv_name both missing, the chain
    // stops at iv_close, the third lookup, and that name is thrown.
    id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider != null) {
      id = R.id.img_home_top_banner;
      CustomRatioImageView imgHomeTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeTopBanner != null) {
        id = R.id.iv_close;
        CustomImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
          id = R.id.tv_attributes;
          CustomTextView tvAttributes = ViewBindings.findChildViewById(rootView, id);
          if (tvAttributes != null) {
            id = R.id.tv_calories;
            CustomTextView tvCalories = ViewBindings.findChildViewById(rootView, id);
            if (tvCalories != null) {
              id = R.id.tv_desc;
              CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
              if (tvDesc != null) {
                id = R.id.tv_name;
                CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                  id = R.id.tv_tag_1;
                  CustomTextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
                  if (tvTag1 != null) {
                    id = R.id.tv_tag_2;
                    CustomTextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
                    if (tvTag2 != null) {
                      // Only reached when all nine lookups returned non-null views.
                      return new HeaderMenuDetailBinding(rootView, divider, imgHomeTopBanner, ivClose, tvAttributes, tvCalories, tvDesc, tvName, tvTag1, tvTag2);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when any check in the chain fails; getResourceName gives the package-qualified name
    // of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
