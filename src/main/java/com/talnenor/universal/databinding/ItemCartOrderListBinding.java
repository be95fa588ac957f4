// View binding for res/layout/item_cart_order_list.xml, in the shape the view binding compiler generates.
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
 * Binds the cart order-list item: a ConstraintLayout root and the text view with id tv_add_more,
 * which is exposed as tvAddMore.
 */
public final class ItemCartOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView tvAddMore;

  /**
   * Keeps the given views without checking them. bind is the checked route.
   */
  public ItemCartOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView tvAddMore) {
    this.rootView = rootView;
    this.tvAddMore = tvAddMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item comes back detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and the parent only supplies layout params. With
    // attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_cart_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The same id, tv_add_more, is looked up here under a ConstraintLayout root rather than a
      // CardView.
      id = R.id.tv_add_more;
      CustomTextView tvAddMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMore == null) {
        break missingId;
      }

      // Built only after the text view was found. The root must be a ConstraintLayout, or the cast
      // throws.
      return new ItemCartOrderListBinding((ConstraintLayout) rootView, tvAddMore);
    }
    // On failure the message ends with the resolved name, for example "package:id/tv_add_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
