// View binding for res/layout/item_cart_price.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ShimmerBinding2;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds item_cart_price: a root ConstraintLayout, a nested layout_loading view wrapped as a
 * ShimmerBinding2, and two text views for a name and a value.
 */
public final class ItemCartPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not a View but the ShimmerBinding2 that bind builds from the layout_loading
   * child. Reach that child's own views through this object.
   */
  @NonNull
  public final ShimmerBinding2 layoutLoading;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvValue;

  /**
   * The constructor only stores references, and its argument order matches the call in bind:
   * layoutLoading, then tvName, then tvValue.
   */
  public ItemCartPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerBinding2 layoutLoading,
      @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvValue) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView returns the layout root itself. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_cart_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in order: layout_loading, tv_name, tv_value. The first one that returns null
    // leaves the block with id holding that view's resource id.
    missingId: {
      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // ShimmerBinding2.bind runs on the found view before tv_name and tv_value are searched. It
      // has already run by the time a later lookup fails and this method throws.
      ShimmerBinding2 binding_layoutLoading = ShimmerBinding2.bind(layoutLoading);

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemCartPriceBinding((ConstraintLayout) rootView, binding_layoutLoading, tvName, tvValue);
    }
    // This line is reached only through a break. The message names the first missing id, for
    // example tv_value if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
