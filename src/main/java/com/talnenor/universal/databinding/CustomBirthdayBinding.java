/*
 * Wraps the birthday layout, whose one text field is inflated straight into a caller's group, and
 * that group becomes the binding's root. inflate attaches the layout under parent and then binds
 * against parent itself. bind looks up the field, throws with the field's resource name if it is
 * absent, and otherwise builds the binding with layoutKind 0.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.talnenor.universal.widget.textfield.CustomTextField;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnenor.universal.R;

/**
 * View binding of res/layout/layout_custom_birthday.xml. The widget that inflates it passes its views to the public constructor; layoutKind tells which caller built it.
 */
public final class CustomBirthdayBinding implements ViewBinding {
  @NonNull private final View rootView;

  public final int layoutKind;

  @NonNull public final CustomTextField edtBirthday;

  public CustomBirthdayBinding(@NonNull View rootView, @NonNull CustomTextField edtBirthday, int layoutKind) {
    this.rootView = rootView;
    this.edtBirthday = edtBirthday;
    this.layoutKind = layoutKind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBirthdayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so the check is explicit; parent becomes the
    // root here, and a null parent could not serve as one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_custom_birthday, parent);
    // Binds parent rather than the inflated view: the two-argument inflate attaches the layout
    // under parent, so the field is searched among parent's children.
    return bind(parent);
  }

  @NonNull
  public static CustomBirthdayBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.edt_birthday;
    CustomTextField edtBirthday = ViewBindings.findChildViewById(rootView, id);
    if (edtBirthday != null) {
      // This path always records layoutKind as 0; any other value can only come from calling the
      // constructor directly.
      return new CustomBirthdayBinding(rootView, edtBirthday, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
