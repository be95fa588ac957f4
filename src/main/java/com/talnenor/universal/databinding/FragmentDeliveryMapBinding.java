// View binding for res/layout/fragment_delivery_map.xml, in the shape the view binding compiler generates.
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
import com.talnenor.universal.widget.bottomsheet.BottomSheetLayout;
import com.talnenor.universal.widget.textfield.CustomSearchTextField;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the delivery map screen, a FrameLayout root with three included layouts, each wrapped in a
 * nested binding, plus a BottomSheetLayout. bind finds and nested-binds the pin sheet, the search
 * sheet and the map include in that order, then finds the sheet layout, throwing a
 * NullPointerException naming the first missing id. The constructor then fills four more fields
 * that point at objects already held: three alias whole fields and one reaches into the search
 * sheet binding, so each pair refers to the very same object and a change through either name
 * shows in both.
 */
public final class FragmentDeliveryMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomSheetContentBinding bottomSheetPin;

  @NonNull
  public final BottomSheetSearchAddressBinding bottomSheetSearch;

  @NonNull
  public final DeliveryMapIncludeBinding includeDeliveryMap;

  /**
   * The sheet layout found directly in this layout; bottomSheet refers to this same object.
   */
  @NonNull
  public final BottomSheetLayout viewBottomSheet;

  /** The names DeliverySheetViews reads the sheet's parts by. */
  @NonNull
  public final BottomSheetContentBinding addressSheet;

  /**
   * Same object as bottomSheetSearch.
   */
  @NonNull
  public final BottomSheetSearchAddressBinding contentBinding;

  /**
   * Same object as viewBottomSheet.
   */
  @NonNull
  public final BottomSheetLayout bottomSheet;

  /**
   * Read from the search sheet binding, so it is the same object as
   * bottomSheetSearch.searchAddress.
   */
  @NonNull
  public final CustomSearchTextField searchAddress;

  /**
   * Takes five views; the four aliased fields are derived here, so callers cannot pass them
   * separately.
   */
  public FragmentDeliveryMapBinding(@NonNull FrameLayout rootView,
      @NonNull BottomSheetContentBinding bottomSheetPin,
      @NonNull BottomSheetSearchAddressBinding bottomSheetSearch,
      @NonNull DeliveryMapIncludeBinding includeDeliveryMap,
      @NonNull BottomSheetLayout viewBottomSheet) {
    this.rootView = rootView;
    this.bottomSheetPin = bottomSheetPin;
    this.bottomSheetSearch = bottomSheetSearch;
    this.includeDeliveryMap = includeDeliveryMap;
    this.viewBottomSheet = viewBottomSheet;
    // These copies are made once; for instance addressSheet == bottomSheetPin holds for the life
    // of the binding.
    this.addressSheet = bottomSheetPin;
    this.contentBinding = bottomSheetSearch;
    this.bottomSheet = viewBottomSheet;
    // Dereferences bottomSheetSearch, so a null value throws NullPointerException here.
    this.searchAddress = bottomSheetSearch.searchAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and therefore no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching is done below so the returned root is the
    // inflated view.
    View root = inflater.inflate(R.layout.fragment_delivery_map, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each include is bound right after it is found, so a failure inside an earlier nested bind
    // happens before later views are searched.
    missingId: {
      id = R.id.bottomSheetPin;
      View bottomSheetPin = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPin == null) {
        break missingId;
      }
      BottomSheetContentBinding binding_bottomSheetPin = BottomSheetContentBinding.bind(bottomSheetPin);

      id = R.id.bottomSheetSearch;
      View bottomSheetSearch = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSearch == null) {
        break missingId;
      }
      BottomSheetSearchAddressBinding binding_bottomSheetSearch = BottomSheetSearchAddressBinding.bind(bottomSheetSearch);

      id = R.id.includeDeliveryMap;
      View includeDeliveryMap = ViewBindings.findChildViewById(rootView, id);
      if (includeDeliveryMap == null) {
        break missingId;
      }
      DeliveryMapIncludeBinding binding_includeDeliveryMap = DeliveryMapIncludeBinding.bind(includeDeliveryMap);

      id = R.id.viewBottomSheet;
      BottomSheetLayout viewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSheet == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentDeliveryMapBinding((FrameLayout) rootView, binding_bottomSheetPin, binding_bottomSheetSearch, binding_includeDeliveryMap, viewBottomSheet);
    }
    // id holds the lookup that returned null, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
