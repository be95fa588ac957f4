// View binding for res/layout/fragment_signin_password.xml, in the shape the view binding compiler generates.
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
import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.CustomTextView;
import com.talnenor.universal.widget.textfield.CustomPasswordField;
import com.talnenor.universal.widget.toolbar.AppToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the five views of fragment_signin_password, the toolbar, instruction text, password field,
 * forgot-password text and sign-in button, resolved together by bind.
 */
public final class FragmentSigninPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final CustomTextView tvEnterPasswordInstruction;

  @NonNull
  public final CustomPasswordField edtPassword;

  @NonNull
  public final CustomTextView tvForgotPassword;

  @NonNull
  public final CustomButton btnSignIn;

  public FragmentSigninPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar toolbar,
      @NonNull CustomTextView tvEnterPasswordInstruction,
      @NonNull CustomPasswordField edtPassword,
      @NonNull CustomTextView tvForgotPassword,
      @NonNull CustomButton btnSignIn) {
    // Copies references without checks; bind is the path that ensures all are present.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvEnterPasswordInstruction = tvEnterPasswordInstruction;
    this.edtPassword = edtPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.btnSignIn = btnSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root reference, the view passed to the constructor.
    return rootView;
  }

  @NonNull
  public static FragmentSigninPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_signin_password, parent, false);
    if (attachToParent) {
      // Needs parent non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Bind runs after the attach, so a lookup failure leaves the root already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSigninPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups in fixed order; a break keeps the first failing id, for example
    // R.id.edtPassword when that field is absent, and tvForgotPassword and btnSignIn are then not
    // searched.
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEnterPasswordInstruction;
      CustomTextView tvEnterPasswordInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPasswordInstruction == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      // findChildViewById searches the descendants of rootView, not rootView itself; null sends
      // control to the error path.
      CustomPasswordField edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      CustomTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      CustomButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      // Needs every lookup to succeed and a LinearLayout root, or the cast throws.
      return new FragmentSigninPasswordBinding((LinearLayout) rootView, toolbar, tvEnterPasswordInstruction, edtPassword, tvForgotPassword, btnSignIn);
    }
    // Turns the saved id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
