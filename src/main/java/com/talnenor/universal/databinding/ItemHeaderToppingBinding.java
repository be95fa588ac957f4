// View binding for res/layout/item_header_topping.xml, in the shape the view binding compiler generates.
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
 * Binds a header row whose root ConstraintLayout contains a second ConstraintLayout, a title text
 * view and an image view.
 */
public final class ItemHeaderToppingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested layout distinct from the root, found by its own ID. It is not the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final CustomTextView tvMenuTitle;

  @NonNull
  public final AppCompatImageView imgShowState;

  /**
   * Copies the four references in order, with no validation.
   */
  public ItemHeaderToppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout,
      @NonNull CustomTextView tvMenuTitle,
      @NonNull AppCompatImageView imgShowState) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.tvMenuTitle = tvMenuTitle;
    this.imgShowState = imgShowState;
  }

  /**
   * Returns the outer ConstraintLayout, not headerLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderToppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderToppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root is returned directly. addView follows only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_header_topping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderToppingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // headerLayout is searched first. If it is missing, id is R.id.headerLayout and the remaining
    // lookups never run.
    missingId: {
      id = R.id.headerLayout;
      // Because findChildViewById skips the root, this finds the inner layout even though both are
      // ConstraintLayouts.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      CustomTextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.imgShowState;
      // Lookup for the last field. A null here still leaves id correct for the message.
      AppCompatImageView imgShowState = ViewBindings.findChildViewById(rootView, id);
      if (imgShowState == null) {
        break missingId;
      }

      // Builds the binding only after all three lookups succeed. The root cast fails if the
      // inflated root has another type.
      return new ItemHeaderToppingBinding((ConstraintLayout) rootView, headerLayout, tvMenuTitle, imgShowState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
