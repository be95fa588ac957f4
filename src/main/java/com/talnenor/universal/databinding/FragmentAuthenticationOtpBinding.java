// View binding for res/layout/fragment_authentication_otp.xml, in the shape the view binding compiler generates.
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
import com.talnenor.universal.widget.CustomOtpView;
import com.talnenor.universal.widget.CustomTextView;
import com.talnenor.universal.widget.toolbar.AppToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the one time password screen, a ConstraintLayout root holding the code entry view, a
 * toolbar and four text views, to typed final fields. A caller either inflates through one of the
 * two inflate overloads or passes an already inflated root to bind; both paths finish in bind.
 * bind walks the six ids in a fixed order and builds the binding only when every one resolves, so
 * any instance it returns has all six views; a missing one ends in a NullPointerException naming
 * that id.
 */
public final class FragmentAuthenticationOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomOtpView otpView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final CustomTextView tvEnterOtpInstruction;

  @NonNull
  public final CustomTextView tvErrorOtp;

  @NonNull
  public final CustomTextView tvResend;

  @NonNull
  public final CustomTextView tvTimeResend;

  public FragmentAuthenticationOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomOtpView otpView,
      @NonNull AppToolbar toolbar,
      @NonNull CustomTextView tvEnterOtpInstruction,
      @NonNull CustomTextView tvErrorOtp,
      @NonNull CustomTextView tvResend,
      @NonNull CustomTextView tvTimeResend) {
    this.rootView = rootView;
    this.otpView = otpView;
    this.toolbar = toolbar;
    this.tvEnterOtpInstruction = tvEnterOtpInstruction;
    this.tvErrorOtp = tvErrorOtp;
    this.tvResend = tvResend;
    this.tvTimeResend = tvTimeResend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; the false flag keeps the
    // inflater from attaching, and the returned value is the new root itself.
    View root = inflater.inflate(R.layout.fragment_authentication_otp, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups share the single id variable; it is overwritten before each search so that,
    // on a break, the message below reports exactly the id that failed.
    missingId: {
      id = R.id.otp_view;
      CustomOtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_enter_otp_instruction;
      CustomTextView tvEnterOtpInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOtpInstruction == null) {
        break missingId;
      }

      // If tv_error_otp is absent, the three views already found are discarded, tv_resend and
      // tv_time_resend are never searched, and the error names tv_error_otp.
      id = R.id.tv_error_otp;
      CustomTextView tvErrorOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorOtp == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      CustomTextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_time_resend;
      CustomTextView tvTimeResend = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeResend == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a layout with any other root type throws
      // ClassCastException here instead of the missing view error.
      return new FragmentAuthenticationOtpBinding((ConstraintLayout) rootView, otpView, toolbar, tvEnterOtpInstruction, tvErrorOtp, tvResend, tvTimeResend);
    }
    // Only reached through a break, so id always holds the resource id of a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
