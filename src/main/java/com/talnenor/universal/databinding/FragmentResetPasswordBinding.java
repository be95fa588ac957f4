// View binding for res/layout/fragment_reset_password.xml, in the shape the view binding compiler generates.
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
import com.talnenor.universal.widget.textfield.CustomPasswordField;
import com.talnenor.universal.widget.textfield.CustomTextField;
import com.talnenor.universal.widget.toolbar.AppToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Gathers the four views of fragment_reset_password, the toolbar, reset code field, password field
 * and request button, under a LinearLayout root.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final CustomTextField resetCodeField;

  @NonNull
  public final CustomPasswordField passwordField;

  @NonNull
  public final CustomButton btnRequestReset;

  public FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar toolbar,
      @NonNull CustomTextField resetCodeField,
      @NonNull CustomPasswordField passwordField,
      @NonNull CustomButton btnRequestReset) {
    // Stores each argument unchanged; the non-null annotations are not enforced at runtime.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.resetCodeField = resetCodeField;
    this.passwordField = passwordField;
    this.btnRequestReset = btnRequestReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate only for layout params; attachToRoot false keeps root as the
    // layout's own view for bind.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Four lookups in layout order; id always holds the one last tried, so at a break it is the
    // missing view, for example R.id.passwordField when only that field is absent, and
    // btnRequestReset is then never searched.
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.resetCodeField;
      // Looked up among rootView's descendants; a null result jumps out of the block.
      CustomTextField resetCodeField = ViewBindings.findChildViewById(rootView, id);
      if (resetCodeField == null) {
        break missingId;
      }

      id = R.id.passwordField;
      CustomPasswordField passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.btnRequestReset;
      CustomButton btnRequestReset = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestReset == null) {
        break missingId;
      }

      // All four were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, toolbar, resetCodeField, passwordField, btnRequestReset);
    }
    // Resolves the saved id to its resource entry name; getResourceName would itself throw for an
    // id absent from the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example one ending in
    // id/resetCodeField.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
