/*
 * Binds the dialog_update_cart_order_item layout to typed fields. inflate creates the view tree
 * and hands its root to bind, which looks up six child views by id and either wraps them around a
 * LinearLayout root or throws a NullPointerException naming the first id that was not found.
 * Callers then read the public fields and place getRoot in a dialog or container.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomQuantityControlCart;
import com.talnenor.universal.widget.CustomTextView;

/**
 * View binding of res/layout/dialog_update_cart_order_item.xml.
 */
public final class DialogUpdateCartOrderItemBinding implements ViewBinding {
  /**
   * Must be a LinearLayout; bind casts the inflated root to this type.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final CustomTextView btnUpdate;

  /**
   * Declared as a plain View, so any view type with this id is accepted.
   */
  @NonNull public final View divider1;

  @NonNull public final CustomQuantityControlCart quantityControl;

  @NonNull public final CustomTextView tvCustomise;

  @NonNull public final CustomTextView tvDesc;

  @NonNull public final CustomTextView tvTitle;

  /**
   * Arguments are matched by position; bind passes the views in this same order, and the four
   * CustomTextView slots would still compile if swapped.
   */
  public DialogUpdateCartOrderItemBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView btnUpdate, @NonNull View divider1, @NonNull CustomQuantityControlCart quantityControl, @NonNull CustomTextView tvCustomise, @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.divider1 = divider1;
    this.quantityControl = quantityControl;
    this.tvCustomise = tvCustomise;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateCartOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateCartOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; attachment is done below, so bind gets the
    // layout's root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_cart_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateCartOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Nested checks do the work of a labeled block: each level sets id before its lookup, so
    // falling out of any level leaves id on the first missing view, in the order btnUpdate,
    // divider1, quantityControl, tvCustomise, tvDesc, tvTitle.
    id = R.id.btnUpdate;
    CustomTextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
    if (btnUpdate != null) {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 != null) {
        id = R.id.quantityControl;
        CustomQuantityControlCart quantityControl = ViewBindings.findChildViewById(rootView, id);
        if (quantityControl != null) {
          id = R.id.tvCustomise;
          CustomTextView tvCustomise = ViewBindings.findChildViewById(rootView, id);
          if (tvCustomise != null) {
            id = R.id.tvDesc;
            CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc != null) {
              id = R.id.tvTitle;
              CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
              if (tvTitle != null) {
                // Reached only at the innermost level, after all six views were found; a
                // non-LinearLayout root makes the cast throw ClassCastException.
                return new DialogUpdateCartOrderItemBinding((LinearLayout) rootView, btnUpdate, divider1, quantityControl, tvCustomise, tvDesc, tvTitle);
              }
            }
          }
        }
      }
    }
    // Reached whenever any check above failed; the id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
