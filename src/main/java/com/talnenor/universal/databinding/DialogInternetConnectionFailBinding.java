// View binding for res/layout/dialog_internet_connection_fail.xml, in the shape the view binding compiler generates.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a button and an image under a ConstraintLayout root; both must be found by bind.
 */
public final class DialogInternetConnectionFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnTryAgain;

  /**
   * Typed as AppCompatImageView, so the view under this id must be that class or a subclass for
   * bind's assignment cast to succeed.
   */
  @NonNull
  public final AppCompatImageView imvErrorLoading;

  /**
   * Assigns the views unchecked; only bind confirms that both exist.
   */
  public DialogInternetConnectionFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnTryAgain,
      @NonNull AppCompatImageView imvErrorLoading) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.imvErrorLoading = imvErrorLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternetConnectionFailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternetConnectionFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; the addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_internet_connection_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternetConnectionFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // btnTryAgain is searched first, so if both views are missing the message names btnTryAgain,
    // and imvErrorLoading is reported only when the button exists.
    missingId: {
      id = R.id.btnTryAgain;
      CustomButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.imvErrorLoading;
      AppCompatImageView imvErrorLoading = ViewBindings.findChildViewById(rootView, id);
      if (imvErrorLoading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException even after both lookups succeed.
      return new DialogInternetConnectionFailBinding((ConstraintLayout) rootView, btnTryAgain, imvErrorLoading);
    }
    // Only a break reaches here; the resource name of the failed id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
