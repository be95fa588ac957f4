// View binding for res/layout/fragment_account_recovery.xml, in the shape the view binding compiler generates.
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
import com.talnenor.universal.widget.textfield.CustomTextField;
import com.talnenor.universal.widget.toolbar.AppToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the account recovery screen's toolbar, email text field and reset
 * request button, all found under a LinearLayout root. Inflation and binding run in one direction:
 * each inflate overload inflates the layout, optionally attaches it, then hands the root to bind.
 * bind looks the three children up by id, one at a time, and only builds the binding once all of
 * them are found; otherwise it throws a NullPointerException carrying the resource name of the
 * first id it could not find.
 */
public final class FragmentAccountRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final CustomTextField emailField;

  @NonNull
  public final CustomButton btnRequestReset;

  public FragmentAccountRecoveryBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar toolbar,
      @NonNull CustomTextField emailField,
      @NonNull CustomButton btnRequestReset) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emailField = emailField;
    this.btnRequestReset = btnRequestReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the value returned by inflate
    // is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_account_recovery, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountRecoveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run toolbar, then emailField, then btnRequestReset; the first null ends the block
    // with id still holding that view's resource id, and no later view is searched.
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.emailField;
      CustomTextField emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.btnRequestReset;
      CustomButton btnRequestReset = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestReset == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type fails with
      // ClassCastException.
      return new FragmentAccountRecoveryBinding((LinearLayout) rootView, toolbar, emailField, btnRequestReset);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
