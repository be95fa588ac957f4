// View binding for res/layout/item_choosing_topping.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds item_choosing_topping: a root ConstraintLayout holding an image, a name text, and a radio
 * button. The ids here are camelCase and match the field names.
 */
public final class ItemChoosingToppingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTopping;

  @NonNull
  public final CustomTextView tvName;

  /**
   * This field is an AppCompatRadioButton. Any checked state lives on the widget itself; the
   * binding only holds a reference to it.
   */
  @NonNull
  public final AppCompatRadioButton rbSelect;

  /**
   * The constructor stores references only. bind supplies them in this order after all three
   * lookups succeed.
   */
  public ItemChoosingToppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTopping,
      @NonNull CustomTextView tvName,
      @NonNull AppCompatRadioButton rbSelect) {
    this.rootView = rootView;
    this.imgTopping = imgTopping;
    this.tvName = tvName;
    this.rbSelect = rbSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosingToppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosingToppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand returns the layout root rather than parent.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_choosing_topping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosingToppingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The searches run in order: imgTopping, tvName, rbSelect. The first null result breaks out
    // with id still holding that view's id.
    missingId: {
      id = R.id.imgTopping;
      AppCompatImageView imgTopping = ViewBindings.findChildViewById(rootView, id);
      if (imgTopping == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rbSelect is checked last. If it is missing, the two earlier views have been found but are
      // discarded when this method throws.
      id = R.id.rbSelect;
      AppCompatRadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChoosingToppingBinding((ConstraintLayout) rootView, imgTopping, tvName, rbSelect);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
