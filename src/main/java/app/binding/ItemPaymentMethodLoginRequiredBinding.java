// View binding for res/layout/item_payment_method_login_required.xml, in the shape the view binding compiler generates.
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomTextView;

/**
 * Holds the sign-in-required payment row: an icon, the method name and a sign-in text under a
 * ConstraintLayout root.
 */
public final class ItemPaymentMethodLoginRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView ivIconPayment;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvSignIn;

  /**
   * Public, so other code can also build a binding from views it already has; bind uses it after
   * finding all three children.
   */
  public ItemPaymentMethodLoginRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView ivIconPayment, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvSignIn) {
    this.rootView = rootView;
    this.ivIconPayment = ivIconPayment;
    this.tvName = tvName;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodLoginRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the item root itself is bound; a supplied parent
    // still supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_method_login_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_icon_payment, tv_name and tv_sign_in in that order; the first missing one is named
   * in the NullPointerException, and a root that is not a ConstraintLayout throws
   * ClassCastException at the cast.
   */
  @NonNull
  public static ItemPaymentMethodLoginRequiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon_payment;
      CustomImageView ivIconPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPayment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      CustomTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      return new ItemPaymentMethodLoginRequiredBinding((ConstraintLayout) rootView, ivIconPayment, tvName, tvSignIn);
    }
    // For example, with the icon and name present but no sign-in text, id is R.id.tv_sign_in and
    // the message ends with package:id/tv_sign_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
