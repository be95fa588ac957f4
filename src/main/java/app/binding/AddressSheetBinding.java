/*
 * Holds typed references to views of an already inflated layout so callers need not look them up
 * again. The static bind method searches under the given root for five required IDs in a fixed
 * order. It then passes the root and three of the found views to the constructor, and getRoot
 * returns that root. If a child is missing, bind stops with a NullPointerException that names the
 * first ID it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressSheetBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView searchAddressButton;
  @NonNull public final CustomButton startOrderButton;
  @NonNull public final ShimmerFrameLayout shimmerPin;

  public AddressSheetBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView searchAddressButton,
      @NonNull CustomButton startOrderButton,
      @NonNull ShimmerFrameLayout shimmerPin) {
    this.rootView = rootView;
    this.searchAddressButton = searchAddressButton;
    this.startOrderButton = startOrderButton;
    this.shimmerPin = shimmerPin;
  }

  @NonNull
  public static AddressSheetBinding bind(@NonNull View rootView) {
    // Always holds the ID being looked up, so after a break the error path reports exactly the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and only a full
    // run reaches the return. Lookups after the first missing one are never tried.
    missingId: {
      id = R.id.btnSearchAddress;
      AppCompatTextView searchAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressButton == null) {
        break missingId;
      }

      id = R.id.btnStartMyOrder;
      CustomButton startOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (startOrderButton == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the last three IDs are checked.
      ConstraintLayout shimmerBottomSheet = (ConstraintLayout) rootView;

      id = R.id.shimmerBottomSheetPin;
      ShimmerFrameLayout shimmerPin = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPin == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTitle;
      CustomTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.vAnchor;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      return new AddressSheetBinding(shimmerBottomSheet, searchAddressButton,
          startOrderButton, shimmerPin);
    }
    // getResourceName returns the full resource name. For example, a missing btnStartMyOrder gives
    // a message ending in "<package>:id/btnStartMyOrder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
