// View binding for res/layout/bottom_sheet_search_address.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomTextView;
import com.talnenor.universal.widget.textfield.CustomSearchTextField;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the search-address sheet's root and its six children, found once by bind, so callers read
 * final fields instead of repeating lookups; every field is assigned once in the constructor and
 * never changes.
 */
public final class BottomSheetSearchAddressBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the one method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView ivClose;

  @NonNull
  public final RecyclerView rcAddressResult;

  @NonNull
  public final CustomSearchTextField searchAddress;

  @NonNull
  public final CustomTextView tvEmpty;

  @NonNull
  public final CustomTextView tvMyLocation;

  @NonNull
  public final CustomTextView tvSavedAddress;

  /**
   * Stores the views as given and checks none of them; only bind confirms that each view exists,
   * so a direct caller must pass the real views itself.
   */
  public BottomSheetSearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView ivClose,
      @NonNull RecyclerView rcAddressResult,
      @NonNull CustomSearchTextField searchAddress,
      @NonNull CustomTextView tvEmpty,
      @NonNull CustomTextView tvMyLocation,
      @NonNull CustomTextView tvSavedAddress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcAddressResult = rcAddressResult;
    this.searchAddress = searchAddress;
    this.tvEmpty = tvEmpty;
    this.tvMyLocation = tvMyLocation;
    this.tvSavedAddress = tvSavedAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater turns none of the root's layout_ attributes into layout
    // params until the root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params during inflation and the attach
    // happens separately below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSearchAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // view not found. For example, with tvEmpty and tvMyLocation both absent, the block exits at
    // tvEmpty and only that name reaches the message.
    missingId: {
      id = R.id.ivClose;
      CustomImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcAddressResult;
      RecyclerView rcAddressResult = ViewBindings.findChildViewById(rootView, id);
      if (rcAddressResult == null) {
        break missingId;
      }

      id = R.id.searchAddress;
      CustomSearchTextField searchAddress = ViewBindings.findChildViewById(rootView, id);
      if (searchAddress == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      CustomTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvMyLocation;
      CustomTextView tvMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLocation == null) {
        break missingId;
      }

      id = R.id.tvSavedAddress;
      CustomTextView tvSavedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedAddress == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though all six children were found.
      return new BottomSheetSearchAddressBinding((ConstraintLayout) rootView, ivClose, rcAddressResult, searchAddress, tvEmpty, tvMyLocation, tvSavedAddress);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
