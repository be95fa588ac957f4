// View binding for res/layout/item_delivery_near_by_outlet.xml, in the shape the view binding compiler generates.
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
 * Holds the root ConstraintLayout of the outlet row and its three text views. bind looks them up
 * once, so callers read them as fields instead of searching the view tree on every use.
 */
public final class ItemDeliveryNearByOutletBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView tvOutletName;

  @NonNull
  public final CustomTextView tvDistance;

  @NonNull
  public final CustomTextView tvOutletLocation;

  /**
   * Stores the references without checking them. bind is the path that verifies each view was
   * found before it calls this.
   */
  public ItemDeliveryNearByOutletBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView tvOutletName,
      @NonNull CustomTextView tvDistance,
      @NonNull CustomTextView tvOutletLocation) {
    this.rootView = rootView;
    this.tvOutletName = tvOutletName;
    this.tvDistance = tvDistance;
    this.tvOutletLocation = tvOutletLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryNearByOutletBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams, because
    // LayoutInflater builds those only against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryNearByOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout's own root and
    // not the parent. The root is then added by hand. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_delivery_near_by_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryNearByOutletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID into id before searching, so after a break id names the first view
    // not found. For example, a layout lacking tvDistance passes the first check, stops at the
    // second, and the message ends with a resource name of the form package:id/tvDistance.
    missingId: {
      id = R.id.tvOutletName;
      CustomTextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      CustomTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvOutletLocation;
      CustomTextView tvOutletLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletLocation == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemDeliveryNearByOutletBinding((ConstraintLayout) rootView, tvOutletName, tvDistance, tvOutletLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
