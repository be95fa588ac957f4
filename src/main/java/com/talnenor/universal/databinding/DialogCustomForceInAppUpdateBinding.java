// View binding for res/layout/dialog_custom_force_in_app_update.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds two buttons under a ConstraintLayout root; bind must find both, or no binding is built.
 */
public final class DialogCustomForceInAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnNoThanks;

  @NonNull
  public final CustomButton btnUpdateNow;

  /**
   * Both parameters share the type CustomButton, so swapping the two arguments still compiles; the
   * order must match the fields.
   */
  public DialogCustomForceInAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnNoThanks,
      @NonNull CustomButton btnUpdateNow) {
    this.rootView = rootView;
    this.btnNoThanks = btnNoThanks;
    this.btnUpdateNow = btnUpdateNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomForceInAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomForceInAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout params; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_force_in_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomForceInAppUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // btnNoThanks is searched first, so if both buttons are missing the message names btnNoThanks;
    // btnUpdateNow is reported only when btnNoThanks exists.
    missingId: {
      id = R.id.btnNoThanks;
      CustomButton btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.btnUpdateNow;
      CustomButton btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown after both lookups succeed.
      return new DialogCustomForceInAppUpdateBinding((ConstraintLayout) rootView, btnNoThanks, btnUpdateNow);
    }
    // id still holds the id of the failed lookup here, and getResourceName makes it readable in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
