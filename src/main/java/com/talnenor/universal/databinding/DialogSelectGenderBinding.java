// View binding for res/layout/dialog_select_gender.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the dialog_select_gender layout, a ConstraintLayout root holding one button and one
 * RecyclerView, and exposes both as final fields.
 */
public final class DialogSelectGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnSelectGender;

  @NonNull
  public final RecyclerView rvGender;

  public DialogSelectGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnSelectGender,
      @NonNull RecyclerView rvGender) {
    this.rootView = rootView;
    this.btnSelectGender = btnSelectGender;
    this.rvGender = rvGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and its XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so it returns the layout's root; when
    // attachToParent is true the root is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The button is looked up first, so if both views are absent the error names
      // btnSelectGender.
      id = R.id.btnSelectGender;
      CustomButton btnSelectGender = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectGender == null) {
        break missingId;
      }

      id = R.id.rvGender;
      RecyclerView rvGender = ViewBindings.findChildViewById(rootView, id);
      if (rvGender == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type makes this throw
      // ClassCastException rather than the NullPointerException below.
      return new DialogSelectGenderBinding((ConstraintLayout) rootView, btnSelectGender, rvGender);
    }
    // Only reached through a break, with id holding the lookup that returned null; the id is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
