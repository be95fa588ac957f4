// View binding for res/layout/fragment_signup.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomBirthdayView;
import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.CustomGenderView;
import com.talnenor.universal.widget.CustomTextView;
import com.talnenor.universal.widget.textfield.CustomPhoneNumberTextField;
import com.talnenor.universal.widget.textfield.CustomTextField;
import com.talnenor.universal.widget.toolbar.AppToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the twelve views of fragment_signup, the toolbar, title, three text fields, phone field,
 * gender and birthday views, two checkboxes, terms text and create button, all filled by bind in
 * one pass.
 */
public final class FragmentSignupBinding implements ViewBinding {
  /**
   * Root LinearLayout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * edtFirstName, edtLastName and edtEmail share the CustomTextField type, so only their ids keep
   * them apart; swapping ids in the layout would swap these fields without any error.
   */
  @NonNull
  public final CustomTextField edtFirstName;

  @NonNull
  public final CustomTextField edtLastName;

  @NonNull
  public final CustomTextField edtEmail;

  @NonNull
  public final CustomPhoneNumberTextField phoneNumberField;

  @NonNull
  public final CustomGenderView customGenderView;

  @NonNull
  public final CustomBirthdayView customBirthdayView;

  @NonNull
  public final AppCompatCheckBox cbTerm;

  @NonNull
  public final CustomTextView tvTerm;

  @NonNull
  public final AppCompatCheckBox cbMarketing;

  @NonNull
  public final CustomButton btnCreateAccount;

  public FragmentSignupBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar toolbar,
      @NonNull CustomTextView tvTitle,
      @NonNull CustomTextField edtFirstName,
      @NonNull CustomTextField edtLastName,
      @NonNull CustomTextField edtEmail,
      @NonNull CustomPhoneNumberTextField phoneNumberField,
      @NonNull CustomGenderView customGenderView,
      @NonNull CustomBirthdayView customBirthdayView,
      @NonNull AppCompatCheckBox cbTerm,
      @NonNull CustomTextView tvTerm,
      @NonNull AppCompatCheckBox cbMarketing,
      @NonNull CustomButton btnCreateAccount) {
    // Assigns all twelve references without any check.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtEmail = edtEmail;
    this.phoneNumberField = phoneNumberField;
    this.customGenderView = customGenderView;
    this.customBirthdayView = customBirthdayView;
    this.cbTerm = cbTerm;
    this.tvTerm = tvTerm;
    this.cbMarketing = cbMarketing;
    this.btnCreateAccount = btnCreateAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root stands alone until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate's return the layout root; attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    // The attach, when done, comes before bind, so a missing view still leaves the root added.
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twelve lookups in layout order; id tracks the one being tried, so a break reports the first
    // missing view; for example, without customGenderView, id is R.id.customGenderView and the
    // last five lookups never run.
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      // Searches rootView's descendants; the result is cast to CustomTextField by the assignment,
      // so a view of another class under this id throws ClassCastException.
      CustomTextField edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      CustomTextField edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      CustomTextField edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.phoneNumberField;
      CustomPhoneNumberTextField phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      id = R.id.customGenderView;
      CustomGenderView customGenderView = ViewBindings.findChildViewById(rootView, id);
      if (customGenderView == null) {
        break missingId;
      }

      id = R.id.customBirthdayView;
      CustomBirthdayView customBirthdayView = ViewBindings.findChildViewById(rootView, id);
      if (customBirthdayView == null) {
        break missingId;
      }

      id = R.id.cbTerm;
      // As with the other lookups, null means absent and leads straight to the error path with
      // R.id.cbTerm in id.
      AppCompatCheckBox cbTerm = ViewBindings.findChildViewById(rootView, id);
      if (cbTerm == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      CustomTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.cbMarketing;
      AppCompatCheckBox cbMarketing = ViewBindings.findChildViewById(rootView, id);
      if (cbMarketing == null) {
        break missingId;
      }

      id = R.id.btnCreateAccount;
      CustomButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      // Built only after all twelve are found; the root cast requires a LinearLayout.
      return new FragmentSignupBinding((LinearLayout) rootView, toolbar, tvTitle, edtFirstName, edtLastName, edtEmail, phoneNumberField, customGenderView, customBirthdayView, cbTerm, tvTerm, cbMarketing, btnCreateAccount);
    }
    // Maps the int id to its resource name, for example one ending in id/btnCreateAccount.
    String missingId = rootView.getResources().getResourceName(id);
    // The error names that one view only; any later missing views go unreported because the search
    // stopped at the first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
