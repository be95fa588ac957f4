/*
 * Binds a minus image, a plus image and a quantity text that are inflated directly into a caller's
 * group, which then serves as the binding's root. inflate attaches the layout to parent and binds
 * parent. bind nests its three lookups and reaches the constructor only when all three are found;
 * otherwise it falls through to a throw naming the first id that is missing.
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
 * View binding of res/layout/custom_quantity_control_dip.xml. The widget that inflates it passes its views to the public constructor; layoutKind tells which caller built it.
 */
public final class CustomQuantityControlDipBinding implements ViewBinding {
  @NonNull private final View rootView;

  public final int layoutKind;

  @NonNull public final CustomImageView ivMinus;

  @NonNull public final CustomImageView ivPlus;

  @NonNull public final CustomTextView tvQuantity;

  public CustomQuantityControlDipBinding(@NonNull View rootView, @NonNull CustomImageView ivMinus, @NonNull CustomImageView ivPlus, @NonNull CustomTextView tvQuantity, int layoutKind) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvQuantity = tvQuantity;
    this.layoutKind = layoutKind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomQuantityControlDipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A run-time guard, since @NonNull is not enforced; parent becomes the root, so it cannot be
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout under parent, which is why parent, not a
    // returned child, is bound next.
    inflater.inflate(R.layout.custom_quantity_control_dip, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomQuantityControlDipBinding bind(@NonNull View rootView) {
    // id is overwritten before each nested lookup, so the fall-through throw names the one that
    // failed. For example, with iv_plus missing, id holds R.id.iv_plus and tv_quantity is never
    // searched.
    int id;
    id = R.id.iv_minus;
    CustomImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
    if (ivMinus != null) {
      id = R.id.iv_plus;
      CustomImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus != null) {
        id = R.id.tv_quantity;
        CustomTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
        if (tvQuantity != null) {
          // layoutKind is 0 on this path; other values come only from direct constructor calls.
          return new CustomQuantityControlDipBinding(rootView, ivMinus, ivPlus, tvQuantity, 0);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
