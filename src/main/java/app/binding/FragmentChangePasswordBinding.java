/*
 * Holds the change-password screen's inflated LinearLayout and its toolbar, two password fields
 * and button as fields. inflate builds the tree from the layout and hands it to bind. bind finds
 * the four views by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first view it could not find. passwordInput and
 * confirmPasswordInput are filled in by the constructor and are not looked up.
 */
package app.binding;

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
import com.talnenor.universal.widget.toolbar.AppToolbar;

/**
 * View binding of res/layout/fragment_change_password.xml: the current and the new password and
 * the button. The field validators read the new password as passwordInput and the other field as
 * confirmPasswordInput; these are the same two views.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final AppToolbar toolbar;

  @NonNull public final CustomPasswordField oldPassField;

  @NonNull public final CustomPasswordField newPassField;

  @NonNull public final CustomButton btnChangePassword;

  @NonNull public final CustomPasswordField passwordInput;

  @NonNull public final CustomPasswordField confirmPasswordInput;

  /**
   * Public, so a binding can also be made from views already in hand. It takes no separate views
   * for the two aliases.
   */
  public FragmentChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar toolbar,
      @NonNull CustomPasswordField oldPassField, @NonNull CustomPasswordField newPassField,
      @NonNull CustomButton btnChangePassword) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.oldPassField = oldPassField;
    this.newPassField = newPassField;
    this.btnChangePassword = btnChangePassword;
    // Set from the same arguments as newPassField and oldPassField, so the layout needs no extra
    // ids, and anything set through an alias lands on that same field.
    this.passwordInput = newPassField;
    this.confirmPasswordInput = oldPassField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id still set to that view's id, so
    // the code after the block reports exactly which view was absent. When all four views are
    // found, the method returns from inside the block.
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.oldPassField;
      CustomPasswordField oldPassField = ViewBindings.findChildViewById(rootView, id);
      if (oldPassField == null) {
        break missingId;
      }

      id = R.id.newPassField;
      CustomPasswordField newPassField = ViewBindings.findChildViewById(rootView, id);
      if (newPassField == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      CustomButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type fails
      // here with a ClassCastException.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, toolbar, oldPassField, newPassField, btnChangePassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
