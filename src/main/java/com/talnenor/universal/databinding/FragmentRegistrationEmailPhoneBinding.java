// View binding for res/layout/fragment_registration_email_phone.xml, in the shape the view binding compiler generates.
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
import com.talnenor.universal.widget.textfield.CustomPhoneNumberTextField;
import com.talnenor.universal.widget.toolbar.AppToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps the three views of fragment_registration_email_phone that bind finds by id, under a
 * LinearLayout root returned by getRoot.
 */
public final class FragmentRegistrationEmailPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final CustomPhoneNumberTextField phoneNumberField;

  @NonNull
  public final CustomButton btnNext;

  public FragmentRegistrationEmailPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar toolbar,
      @NonNull CustomPhoneNumberTextField phoneNumberField,
      @NonNull CustomButton btnNext) {
    // Assigns references as given; nothing checks them here, so only bind ensures none is null.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.phoneNumberField = phoneNumberField;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationEmailPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationEmailPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's root instead of the parent; a parent, if
    // given, only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_registration_email_phone, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationEmailPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run toolbar, phoneNumberField, btnNext; if phoneNumberField is absent, id still
    // holds R.id.phoneNumberField at the break and btnNext is never searched.
    missingId: {
      id = R.id.toolbar;
      // Searches rootView's descendants for the id and yields null on no match, which sends
      // control to the error below.
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.phoneNumberField;
      CustomPhoneNumberTextField phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      id = R.id.btnNext;
      CustomButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Casting needs a LinearLayout root; any other root type throws ClassCastException even with
      // every view found.
      return new FragmentRegistrationEmailPhoneBinding((LinearLayout) rootView, toolbar, phoneNumberField, btnNext);
    }
    // Converts the recorded id to its resource name so the NullPointerException names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
