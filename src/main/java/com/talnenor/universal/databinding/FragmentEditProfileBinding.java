// View binding for res/layout/fragment_edit_profile.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomBirthdayView;
import com.talnenor.universal.widget.CustomGenderView;
import com.talnenor.universal.widget.CustomTextView;
import com.talnenor.universal.widget.textfield.CustomPhoneNumberTextField;
import com.talnenor.universal.widget.textfield.CustomTextField;
import com.talnenor.universal.widget.toolbar.AppToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Gives typed, final references to the eleven views of the edit-profile layout, and bind refuses
 * to build an instance unless every one of them is found. Callers reach the toolbar, the three
 * text fields, the phone field, the gender and birthday views, the checkbox and the three text
 * views through these fields instead of looking them up.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * edtFirstName, edtLastName and edtEmail share one type, so only their IDs in bind tell them
   * apart; swapping two of those lookups would still compile and would silently mix up the fields.
   */
  @NonNull
  public final CustomTextField edtFirstName;

  @NonNull
  public final CustomTextField edtLastName;

  @NonNull
  public final CustomTextField edtEmail;

  @NonNull
  public final CustomPhoneNumberTextField phoneField;

  @NonNull
  public final CustomGenderView customGenderView;

  @NonNull
  public final CustomBirthdayView customBirthdayView;

  @NonNull
  public final CheckBox marketingCheckBox;

  @NonNull
  public final CustomTextView viewChangePass;

  /**
   * viewChangePass, viewLogout and viewDeleteAccount likewise share CustomTextView, so their IDs
   * alone decide which view each field holds.
   */
  @NonNull
  public final CustomTextView viewLogout;

  @NonNull
  public final CustomTextView viewDeleteAccount;

  public FragmentEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar toolbar,
      @NonNull CustomTextField edtFirstName,
      @NonNull CustomTextField edtLastName,
      @NonNull CustomTextField edtEmail,
      @NonNull CustomPhoneNumberTextField phoneField,
      @NonNull CustomGenderView customGenderView,
      @NonNull CustomBirthdayView customBirthdayView,
      @NonNull CheckBox marketingCheckBox,
      @NonNull CustomTextView viewChangePass,
      @NonNull CustomTextView viewLogout,
      @NonNull CustomTextView viewDeleteAccount) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtEmail = edtEmail;
    this.phoneField = phoneField;
    this.customGenderView = customGenderView;
    this.customBirthdayView = customBirthdayView;
    this.marketingCheckBox = marketingCheckBox;
    this.viewChangePass = viewChangePass;
    this.viewLogout = viewLogout;
    this.viewDeleteAccount = viewDeleteAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes get no container to build parameters from;
    // the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root itself. Attaching is
    // then done by hand, and it throws NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this block past the return and lands on the throw below.
    // Only a run where all eleven lookups succeed leaves the block through the return.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, and id keeps the ID of that
      // attempt. If both edtEmail and phoneField are absent, for example, the exception names only
      // edtEmail.
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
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

      id = R.id.phoneField;
      CustomPhoneNumberTextField phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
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

      id = R.id.marketingCheckBox;
      CheckBox marketingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (marketingCheckBox == null) {
        break missingId;
      }

      id = R.id.viewChangePass;
      CustomTextView viewChangePass = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePass == null) {
        break missingId;
      }

      id = R.id.viewLogout;
      CustomTextView viewLogout = ViewBindings.findChildViewById(rootView, id);
      if (viewLogout == null) {
        break missingId;
      }

      id = R.id.viewDeleteAccount;
      CustomTextView viewDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteAccount == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups pass, so a root of the wrong class
      // surfaces as ClassCastException, not as a missing-view error.
      return new FragmentEditProfileBinding((LinearLayout) rootView, toolbar, edtFirstName, edtLastName, edtEmail, phoneField, customGenderView, customBirthdayView, marketingCheckBox, viewChangePass, viewLogout, viewDeleteAccount);
    }
    // Turns the failed ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
