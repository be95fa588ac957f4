// View binding for res/layout/bottom_sheet_content.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed access to the bottom sheet content layout: two image views, a CustomButton, a
 * ShimmerFrameLayout, a RecyclerView and a text view, under a ConstraintLayout root.
 */
public final class BottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final CustomButton btnStartMyOrder;

  @NonNull
  public final ShimmerFrameLayout shimmerBottomSheetPin;

  @NonNull
  public final RecyclerView rcNearByOutlet;

  @NonNull
  public final AppCompatTextView btnSearchAddress;

  /**
   * Public, so a binding can also be built from views already in hand; that path skips bind's
   * lookups and checks and leaves non-null arguments to the caller.
   */
  public BottomSheetContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnClose,
      @NonNull CustomButton btnStartMyOrder,
      @NonNull ShimmerFrameLayout shimmerBottomSheetPin,
      @NonNull RecyclerView rcNearByOutlet,
      @NonNull AppCompatTextView btnSearchAddress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnStartMyOrder = btnStartMyOrder;
    this.shimmerBottomSheetPin = shimmerBottomSheetPin;
    this.rcNearByOutlet = rcNearByOutlet;
    this.btnSearchAddress = btnSearchAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the layout root itself reaches bind; a true
    // attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in field order, and the first null leaves the block. For example, with
    // btnClose and rcNearByOutlet both absent, id is R.id.btnClose when the throw runs, so only
    // that view is reported.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnStartMyOrder;
      // Typed as CustomButton, so the layout must use that class here, or the assignment throws
      // ClassCastException.
      CustomButton btnStartMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMyOrder == null) {
        break missingId;
      }

      id = R.id.shimmerBottomSheetPin;
      ShimmerFrameLayout shimmerBottomSheetPin = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottomSheetPin == null) {
        break missingId;
      }

      id = R.id.rcNearByOutlet;
      // Searched by id among the root's descendants only, so a view with this id elsewhere in the
      // window is not found.
      RecyclerView rcNearByOutlet = ViewBindings.findChildViewById(rootView, id);
      if (rcNearByOutlet == null) {
        break missingId;
      }

      id = R.id.btnSearchAddress;
      AppCompatTextView btnSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAddress == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast requires a ConstraintLayout root.
      return new BottomSheetContentBinding((ConstraintLayout) rootView, btnBack, btnClose, btnStartMyOrder, shimmerBottomSheetPin, rcNearByOutlet, btnSearchAddress);
    }
    // Turns the id into its resource name for the message, for example
    // com.talnenor.universal:id/btnStartMyOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
