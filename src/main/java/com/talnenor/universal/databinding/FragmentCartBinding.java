// View binding for res/layout/fragment_cart.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.toolbar.AppToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Exposes the cart screen's toolbar, item list and checkout area from an inflated LinearLayout
 * root. The checkout area is an included layout, so rather than a raw view the binding holds a
 * LayoutCartCheckoutBinding built from it by that class's own bind. Inflation through either
 * overload ends in bind, which resolves the toolbar, the list and then the include in that order,
 * throwing a NullPointerException with the first missing id's name.
 */
public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final RecyclerView rvCart;

  /**
   * Binding for the included checkout layout, whose own children are reached through this object
   * rather than through fields of the cart binding.
   */
  @NonNull
  public final LayoutCartCheckoutBinding layoutCheckout;

  public FragmentCartBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar toolbar,
      @NonNull RecyclerView rvCart,
      @NonNull LayoutCartCheckoutBinding layoutCheckout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvCart = rvCart;
    this.layoutCheckout = layoutCheckout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the returned root is always the layout's own view.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing toolbar, rvCart or layoutCheckout breaks out here with id set to that view's
    // resource id.
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvCart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.layoutCheckout;
      // The include's root is found as a plain View because its concrete type belongs to the
      // included layout.
      View layoutCheckout = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckout == null) {
        break missingId;
      }
      // Checks on the include's own children are left to LayoutCartCheckoutBinding.bind, which
      // runs only after the include's root has been found.
      LayoutCartCheckoutBinding binding_layoutCheckout = LayoutCartCheckoutBinding.bind(layoutCheckout);

      // Casting requires a LinearLayout root; another root type throws ClassCastException.
      return new FragmentCartBinding((LinearLayout) rootView, toolbar, rvCart, binding_layoutCheckout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
