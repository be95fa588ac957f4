// View binding for res/layout/item_gender.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the gender choice row: a name label and an image view, under a ConstraintLayout root.
 */
public final class ItemGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView tvGenderName;

  /**
   * Present in every bound row. Whether it is shown is left to the code that uses this binding.
   */
  @NonNull
  public final AppCompatImageView imgSelected;

  /**
   * Takes views already found. Passing null here skips the check that bind performs.
   */
  public ItemGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView tvGenderName,
      @NonNull AppCompatImageView imgSelected) {
    this.rootView = rootView;
    this.tvGenderName = tvGenderName;
    this.imgSelected = imgSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself. The optional addView then
    // attaches that root, and a null parent combined with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup break to the shared exception code with id still
    // set to the missing view's ID. Only a full match reaches the return.
    missingId: {
      id = R.id.tvGenderName;
      CustomTextView tvGenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderName == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      AppCompatImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemGenderBinding((ConstraintLayout) rootView, tvGenderName, imgSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with the resource name, so the failure shows which ID is
    // missing rather than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
