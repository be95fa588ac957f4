// View binding for res/layout/layout_cart_checkout.xml, in the shape the view binding compiler generates.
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
 * Binds layout_cart_checkout, a ConstraintLayout root with a checkout text, a total-price text,
 * and a nested ShimmerBinding2 built for the view at R.id.layout_loading.
 */
public final class LayoutCartCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView btnCheckout;

  /**
   * A binding object, not a view; it comes from ShimmerBinding2.bind applied to the layout_loading
   * view.
   */
  @NonNull
  public final ShimmerBinding2 layoutLoading;

  @NonNull
  public final CustomTextView tvTotalPrice;

  /**
   * Expects the nested binding to be already built; bind supplies it.
   */
  public LayoutCartCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView btnCheckout,
      @NonNull ShimmerBinding2 layoutLoading,
      @NonNull CustomTextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.layoutLoading = layoutLoading;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_cart_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the other lookups, the second one here takes a plain View, because the nested binding
    // is built from it.
    missingId: {
      id = R.id.btnCheckout;
      CustomTextView btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Typed as View because it is passed on to ShimmerBinding2.bind rather than stored.
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      // Runs only after the null check, so ShimmerBinding2.bind never receives null from here.
      ShimmerBinding2 layoutLoading = ShimmerBinding2.bind(layoutLoadingView);

      // Looked up after the loading view, so if both are missing the error names layout_loading.
      id = R.id.tv_total_price;
      CustomTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Stores the nested binding rather than the raw loading view; the root is cast to
      // ConstraintLayout.
      return new LayoutCartCheckoutBinding((ConstraintLayout) rootView, btnCheckout, layoutLoading, tvTotalPrice);
    }
    // Example: btnCheckout found and layout_loading absent gives a message ending in
    // id/layout_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
