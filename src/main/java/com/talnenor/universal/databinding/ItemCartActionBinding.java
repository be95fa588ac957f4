// View binding for res/layout/item_cart_action.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a ConstraintLayout row and the text view with id tv_title, which is exposed under the
 * field name titleText.
 */
public final class ItemCartActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView titleText;

  /**
   * Stores both views unchecked. bind supplies the checked path.
   */
  public ItemCartActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the row gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here, because attachment is always false. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_cart_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses id tv_title even though the field is titleText, so renaming the id in the
      // layout changes this line, not the field.
      id = R.id.tv_title;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout makes this cast throw.
      return new ItemCartActionBinding((ConstraintLayout) rootView, titleText);
    }
    // The missing-view message quotes the resource name, for example "package:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
