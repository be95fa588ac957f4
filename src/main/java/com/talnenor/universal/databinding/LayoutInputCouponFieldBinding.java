/*
 * Binds the coupon input layout: a redeem button, a coupon edit text and a title text view, all
 * required. inflate attaches the layout's views to the supplied parent and then binds the parent
 * itself, so getRoot returns that parent. bind looks the three views up in a fixed order and
 * throws on the first one it cannot find, naming it by resource name.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.CustomEditText;
import com.talnenor.universal.widget.CustomTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnenor.universal.R;

/**
 * View binding of res/layout/layout_input_coupon_field.xml.
 */
public final class LayoutInputCouponFieldBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final CustomButton btnRedeem;

  @NonNull public final CustomEditText etInputCoupon;

  @NonNull public final CustomTextView tvTitle;

  public LayoutInputCouponFieldBinding(@NonNull View rootView, @NonNull CustomButton btnRedeem, @NonNull CustomEditText etInputCoupon, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.etInputCoupon = etInputCoupon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputCouponFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, because the parent serves as the root handed to
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_input_coupon_field, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutInputCouponFieldBinding bind(@NonNull View rootView) {
    // The lookups run btn_redeem, et_input_coupon, tv_title, and id is updated before each one. If
    // only tv_title is missing, the first two checks pass and the message names tv_title.
    int id;
    id = R.id.btn_redeem;
    CustomButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
    if (btnRedeem != null) {
      id = R.id.et_input_coupon;
      CustomEditText etInputCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etInputCoupon != null) {
        id = R.id.tv_title;
        CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle != null) {
          return new LayoutInputCouponFieldBinding(rootView, btnRedeem, etInputCoupon, tvTitle);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
