// View binding for res/layout/fragment_signin.xml, in the shape the view binding compiler generates.
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.textfield.CustomPhoneNumberTextField;
import com.talnenor.universal.widget.toolbar.AppToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the sign-in screen's LinearLayout root together with the toolbar, the phone number field,
 * the two sign-in buttons and the social sign-in row with its three icons. Callers get one through
 * inflate or bind, or through the public constructor when they already have the views.
 */
public final class FragmentSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final AppToolbar toolbar;
  @NonNull
  public final CustomPhoneNumberTextField phoneNumberField;
  @NonNull
  public final CustomButton btnSignInWithOtp;
  @NonNull
  public final CustomButton btnSignInWithPassword;
  @NonNull
  public final LinearLayout llSocialSignIn;
  @NonNull
  public final AppCompatImageView ivApple;
  @NonNull
  public final AppCompatImageView ivFacebook;
  @NonNull
  public final AppCompatImageView ivGoogle;
  public FragmentSigninBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar toolbar,
      @NonNull CustomPhoneNumberTextField phoneNumberField,
      @NonNull CustomButton btnSignInWithOtp,
      @NonNull CustomButton btnSignInWithPassword,
      @NonNull LinearLayout llSocialSignIn,
      @NonNull AppCompatImageView ivApple,
      @NonNull AppCompatImageView ivFacebook,
      @NonNull AppCompatImageView ivGoogle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.phoneNumberField = phoneNumberField;
    this.btnSignInWithOtp = btnSignInWithOtp;
    this.btnSignInWithPassword = btnSignInWithPassword;
    this.llSocialSignIn = llSocialSignIn;
    this.ivApple = ivApple;
    this.ivFacebook = ivFacebook;
    this.ivGoogle = ivGoogle;
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root then gets no layout params
   * from a parent until someone adds it to one.
   */
  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, whatever attachToParent says, keeps the returned view as the layout's
    // root. The parent, if given, supplies the layout params. The view is then added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eight lookups run in the order of the fields, and the first one that comes back null
    // leaves the block with id still naming that view, so later views are not searched. For
    // example, a layout without ivApple stops after llSocialSignIn and reports ivApple, even if
    // ivFacebook and ivGoogle are also absent.
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.phoneNumberField;
      CustomPhoneNumberTextField phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      id = R.id.btnSignInWithOtp;
      CustomButton btnSignInWithOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInWithOtp == null) {
        break missingId;
      }

      id = R.id.btnSignInWithPassword;
      CustomButton btnSignInWithPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInWithPassword == null) {
        break missingId;
      }

      id = R.id.llSocialSignIn;
      LinearLayout llSocialSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSocialSignIn == null) {
        break missingId;
      }

      id = R.id.ivApple;
      AppCompatImageView ivApple = ViewBindings.findChildViewById(rootView, id);
      if (ivApple == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      AppCompatImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivGoogle;
      AppCompatImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root is cast to LinearLayout, and a root
      // of another type throws a ClassCastException.
      return new FragmentSigninBinding((LinearLayout) rootView, toolbar, phoneNumberField, btnSignInWithOtp, btnSignInWithPassword, llSocialSignIn, ivApple, ivFacebook, ivGoogle);
    }
    // getResourceName turns the saved id into its full name (package, type and entry), so the
    // exception message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
