/*
 * Binds the payment selector layout: two image views, a LinearLayout for the selected payment and
 * a name text view, all required. inflate places the layout's views into the supplied parent and
 * binds that parent, so getRoot returns the parent. bind finds the four children in a fixed order
 * and throws a NullPointerException naming the first missing id, so a binding returned by bind has
 * every field non-null.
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
 * View binding of res/layout/custom_payment_selector_view.xml.
 */
public final class PaymentSelectorBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final CustomImageView ivIconPayment;

  @NonNull public final CustomImageView ivPayment;

  @NonNull public final LinearLayout llPaymentSelected;

  @NonNull public final CustomTextView tvName;

  public PaymentSelectorBinding(@NonNull View rootView, @NonNull CustomImageView ivIconPayment, @NonNull CustomImageView ivPayment, @NonNull LinearLayout llPaymentSelected, @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.ivIconPayment = ivIconPayment;
    this.ivPayment = ivPayment;
    this.llPaymentSelected = llPaymentSelected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused up front because the parent, not a newly inflated view, becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_payment_selector_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentSelectorBinding bind(@NonNull View rootView) {
    // The lookups run iv_icon_payment, iv_payment, ll_payment_selected, tv_name, and id is set
    // before each. A tree lacking only ll_payment_selected passes the first two checks, and the
    // message names ll_payment_selected.
    int id;
    id = R.id.iv_icon_payment;
    CustomImageView ivIconPayment = ViewBindings.findChildViewById(rootView, id);
    if (ivIconPayment != null) {
      id = R.id.iv_payment;
      CustomImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment != null) {
        id = R.id.ll_payment_selected;
        LinearLayout llPaymentSelected = ViewBindings.findChildViewById(rootView, id);
        if (llPaymentSelected != null) {
          id = R.id.tv_name;
          CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
          if (tvName != null) {
            return new PaymentSelectorBinding(rootView, ivIconPayment, ivPayment, llPaymentSelected, tvName);
          }
        }
      }
    }
    // getResourceName gives package:type/entry text; an id unknown to the resources would make it
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
