// View binding for res/layout/item_cart_product.xml, in the shape the view binding compiler generates.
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
import com.talnenor.universal.widget.CustomQuantityControlCart;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds item_cart_product: a root ConstraintLayout, a layout_loading child wrapped as
 * ShimmerBinding2, a quantity control, and three text views.
 */
public final class ItemCartProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerBinding2 layoutLoading;

  /**
   * nameText is filled from R.id.tv_name, so the field name and the layout id differ. Look for
   * tv_name in the layout.
   */
  @NonNull
  public final CustomTextView nameText;

  /**
   * This is an app widget, CustomQuantityControlCart, found like any other child. How it behaves
   * is defined in its own class.
   */
  @NonNull
  public final CustomQuantityControlCart quantityView;

  @NonNull
  public final CustomTextView tvDealOptions;

  @NonNull
  public final CustomTextView tvPrice;

  /**
   * Arguments must come in this field order, because bind passes them positionally: layoutLoading,
   * nameText, quantityView, tvDealOptions, tvPrice.
   */
  public ItemCartProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerBinding2 layoutLoading,
      @NonNull CustomTextView nameText,
      @NonNull CustomQuantityControlCart quantityView,
      @NonNull CustomTextView tvDealOptions,
      @NonNull CustomTextView tvPrice) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.nameText = nameText;
    this.quantityView = quantityView;
    this.tvDealOptions = tvDealOptions;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then attached by hand only on request. This keeps the
    // returned view as the root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductBinding bind(@NonNull View rootView) {
    int id;
    // There are five lookups in fixed order: layout_loading, tv_name, quantity_view,
    // tv_deal_options, tv_price. For example, if only quantity_view is absent, the first two
    // succeed and then the block breaks with id set to quantity_view.
    missingId: {
      id = R.id.layout_loading;
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      // Two locals are in play: layoutLoadingView is the raw child, and layoutLoading is the
      // ShimmerBinding2 made from it. Only the wrapped one goes into the new binding.
      ShimmerBinding2 layoutLoading = ShimmerBinding2.bind(layoutLoadingView);

      id = R.id.tv_name;
      CustomTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.quantity_view;
      CustomQuantityControlCart quantityView = ViewBindings.findChildViewById(rootView, id);
      if (quantityView == null) {
        break missingId;
      }

      id = R.id.tv_deal_options;
      CustomTextView tvDealOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvDealOptions == null) {
        break missingId;
      }

      id = R.id.tv_price;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCartProductBinding((ConstraintLayout) rootView, layoutLoading, nameText, quantityView, tvDealOptions, tvPrice);
    }
    // Reached only after a break. The resource name of the missing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
