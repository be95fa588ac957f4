// View binding for res/layout/item_menu_rolo.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a FrameLayout row whose only child is an included layout, exposed through its own binding
 * object instead of its individual views.
 */
public final class ItemMenuRoloBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding. Views inside the included layout are reached through it, not through fields
   * on this class.
   */
  @NonNull
  public final IncludeRoloContentBinding contentBinding;

  /**
   * Takes the already-built nested binding along with the root.
   */
  public ItemMenuRoloBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeRoloContentBinding contentBinding) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
  }

  /**
   * Returns the FrameLayout root, not the included layout's root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuRoloBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuRoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the FrameLayout root as the result. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_menu_rolo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuRoloBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The include carries this ID on its root, so the lookup finds that root as a plain View.
      id = R.id.contentBinding;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // Hands the found view to IncludeRoloContentBinding.bind, which binds the included subtree
      // before this binding is constructed.
      IncludeRoloContentBinding binding_contentBinding = IncludeRoloContentBinding.bind(contentBinding);

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemMenuRoloBinding((FrameLayout) rootView, binding_contentBinding);
    }
    // Reached only when the include itself is absent, so id can only name contentBinding here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
