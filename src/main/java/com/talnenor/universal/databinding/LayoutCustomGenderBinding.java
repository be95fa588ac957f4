/*
 * Binds the gender field layout, whose only required child is a CustomTextField found by
 * R.id.edt_gender. inflate adds the layout's views into the given parent and binds that parent as
 * root, while bind can also be applied to an existing view tree. Bindings produced by bind always
 * carry layoutKind 0; the public constructor lets a caller supply its own views and kind.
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
 * View binding of res/layout/layout_custom_gender.xml. The widget that inflates it passes its views to the public constructor; layoutKind tells which caller built it.
 */
public final class LayoutCustomGenderBinding implements ViewBinding {
  @NonNull private final View rootView;

  /**
   * bind fixes this at 0, so a nonzero value means the binding was built through the public
   * constructor rather than by bind.
   */
  public final int layoutKind;

  @NonNull public final CustomTextField edtGender;

  public LayoutCustomGenderBinding(@NonNull View rootView, @NonNull CustomTextField edtGender, int layoutKind) {
    this.rootView = rootView;
    this.edtGender = edtGender;
    this.layoutKind = layoutKind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomGenderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_custom_gender, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomGenderBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only name edt_gender when the exception below is reached.
    int id;
    id = R.id.edt_gender;
    CustomTextField edtGender = ViewBindings.findChildViewById(rootView, id);
    if (edtGender != null) {
      return new LayoutCustomGenderBinding(rootView, edtGender, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
