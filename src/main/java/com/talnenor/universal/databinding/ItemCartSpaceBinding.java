// View binding for res/layout/item_cart_space.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds item_cart_space, which exposes no child views. It keeps only the root, typed as plain
 * View, so the root can be any kind of view.
 */
public final class ItemCartSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public ItemCartSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params. It must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_cart_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartSpaceBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself. A null root throws
    // NullPointerException with the message "rootView" rather than a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast to View cannot fail, unlike the ConstraintLayout casts in the other bindings.
    return new ItemCartSpaceBinding((View) rootView);
  }
}
