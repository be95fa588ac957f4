// View binding for res/layout/item_cart_min_order.xml, in the shape the view binding compiler generates.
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
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the minimum-order item: a FrameLayout root with a continue text and a description text,
 * both required by bind.
 */
public final class ItemCartMinOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView tvContinue;

  @NonNull
  public final CustomTextView tvDesc;

  /**
   * Stores the three views without checks. Direct callers must pass views from this layout.
   */
  public ItemCartMinOrderBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView tvContinue,
      @NonNull CustomTextView tvDesc) {
    this.rootView = rootView;
    this.tvContinue = tvContinue;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartMinOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and remains unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartMinOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only shapes the layout params. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_cart_min_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartMinOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups stop at the first missing view, so if both texts are absent the error names
      // tv_continue.
      id = R.id.tv_continue;
      CustomTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // Reached only after tvContinue was found. Updating id means a failure now names tv_desc.
      id = R.id.tv_desc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Both children exist at this point. A root other than a FrameLayout makes the cast throw.
      return new ItemCartMinOrderBinding((FrameLayout) rootView, tvContinue, tvDesc);
    }
    // The id that failed is turned into a name like "package:id/tv_desc" and appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
