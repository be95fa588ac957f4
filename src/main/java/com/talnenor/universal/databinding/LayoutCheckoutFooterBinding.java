// View binding for the footer of res/layout/fragment_checkout.xml, in the shape the view binding
// compiler generates.
package com.talnenor.universal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the footer's FrameLayout root and its one required child, the place-order text view.
 * Instances come only from bind, because the constructor is private.
 */
public final class LayoutCheckoutFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnPlaceOrder;

  private LayoutCheckoutFooterBinding(@NonNull FrameLayout rootView, @NonNull TextView btnPlaceOrder) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutFooterBinding bind(@NonNull View rootView) {
    // The lookup searches the views below the root, not the root itself. A missing button ends
    // binding with a NullPointerException that names the id by its resource name in
    // package:type/entry form.
    int id = R.id.btnPlaceOrder;
    TextView btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
    if (btnPlaceOrder == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the footer root to be a FrameLayout; any other root type fails here with a
    // ClassCastException.
    return new LayoutCheckoutFooterBinding((FrameLayout) rootView, btnPlaceOrder);
  }
}
