/*
 * Binds the country/language picker layout: inflate adds the layout's views into a caller-supplied
 * parent, then bind looks up seven required child views and hands them to the constructor, which
 * stores them in public final fields. The parent passed to inflate becomes the binding's root, so
 * getRoot returns that parent rather than a separately inflated view. bind checks the ids in a
 * fixed order and stops at the first one it cannot find by throwing a NullPointerException, so
 * bind never returns a partly filled binding.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnenor.universal.R;

/**
 * View binding of res/layout/layout_custom_country_language.xml.
 */
public final class LayoutCustomCountryLanguageBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final CustomImageView imvDropDown;

  @NonNull public final CustomImageView imvFlag;

  @NonNull public final ConstraintLayout llInput;

  @NonNull public final LinearLayout llTitle;

  @NonNull public final CustomTextView tvContent;

  @NonNull public final CustomTextView tvOptional;

  @NonNull public final CustomTextView tvTitle;

  public LayoutCustomCountryLanguageBinding(@NonNull View rootView, @NonNull CustomImageView imvDropDown, @NonNull CustomImageView imvFlag, @NonNull ConstraintLayout llInput, @NonNull LinearLayout llTitle, @NonNull CustomTextView tvContent, @NonNull CustomTextView tvOptional, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.imvDropDown = imvDropDown;
    this.imvFlag = imvFlag;
    this.llInput = llInput;
    this.llTitle = llTitle;
    this.tvContent = tvContent;
    this.tvOptional = tvOptional;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomCountryLanguageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent would leave the inflated views without a container and make bind fail on a
    // null root, so it is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent and returns
    // parent. The returned view is therefore ignored and parent itself is bound.
    inflater.inflate(R.layout.layout_custom_country_language, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomCountryLanguageBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just made, so when a lookup returns null and control
    // falls out of the nested ifs, id names the missing view. For example, if imv_flag is absent,
    // the first lookup succeeds, id becomes R.id.imv_flag, the second lookup returns null, and the
    // message names imv_flag.
    int id;
    id = R.id.imv_drop_down;
    CustomImageView imvDropDown = ViewBindings.findChildViewById(rootView, id);
    if (imvDropDown != null) {
      id = R.id.imv_flag;
      CustomImageView imvFlag = ViewBindings.findChildViewById(rootView, id);
      if (imvFlag != null) {
        id = R.id.llInput;
        ConstraintLayout llInput = ViewBindings.findChildViewById(rootView, id);
        if (llInput != null) {
          id = R.id.llTitle;
          LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
          if (llTitle != null) {
            id = R.id.tv_content;
            CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent != null) {
              id = R.id.tvOptional;
              CustomTextView tvOptional = ViewBindings.findChildViewById(rootView, id);
              if (tvOptional != null) {
                id = R.id.tvTitle;
                CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                  return new LayoutCustomCountryLanguageBinding(rootView, imvDropDown, imvFlag, llInput, llTitle, tvContent, tvOptional, tvTitle);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the integer id into package:type/entry text for the message; it throws
    // Resources.NotFoundException instead if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
