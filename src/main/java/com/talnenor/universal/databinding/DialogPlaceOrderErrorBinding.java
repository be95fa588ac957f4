// View binding for res/layout/dialog_place_order_error.xml, in the shape the view binding compiler generates.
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
import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root and the five child views of the dialog_place_order_error layout, each resolved
 * once in bind so callers read plain fields instead of repeating id lookups.
 */
public final class DialogPlaceOrderErrorBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; its type must match the cast bind applies to
   * the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnCallCustomerService;

  @NonNull
  public final CustomButton btnClose;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvOrderReference;

  public DialogPlaceOrderErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnCallCustomerService,
      @NonNull CustomButton btnClose,
      @NonNull AppCompatImageView ivClose,
      @NonNull CustomTextView tvDescription,
      @NonNull CustomTextView tvOrderReference) {
    this.rootView = rootView;
    this.btnCallCustomerService = btnCallCustomerService;
    this.btnClose = btnClose;
    this.ivClose = ivClose;
    this.tvDescription = tvDescription;
    this.tvOrderReference = tvOrderReference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaceOrderErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not fitted to any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaceOrderErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to it;
    // attaching is always refused here, so the returned view is the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_place_order_error, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaceOrderErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id still names the view that
      // was not found; when several are missing, the first in this order, starting with
      // btnCallCustomerService, is the one reported.
      id = R.id.btnCallCustomerService;
      CustomButton btnCallCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCallCustomerService == null) {
        break missingId;
      }

      id = R.id.btnClose;
      CustomButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOrderReference;
      CustomTextView tvOrderReference = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReference == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogPlaceOrderErrorBinding((ConstraintLayout) rootView, btnCallCustomerService, btnClose, ivClose, tvDescription, tvOrderReference);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // exception message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
