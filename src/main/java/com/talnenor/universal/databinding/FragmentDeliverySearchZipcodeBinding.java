// View binding for res/layout/fragment_delivery_search_zipcode.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.bottomsheet.BottomSheetLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Wraps an already inflated zipcode delivery screen, a FrameLayout root with an address sheet
 * include, a search form include and a BottomSheetLayout. It has no inflate methods, so callers
 * inflate the layout themselves and pass the root to bind, or build an instance through the public
 * constructor. bind resolves the three children in order, binding each include as soon as it is
 * found, and throws a NullPointerException naming the first id that does not resolve.
 */
public final class FragmentDeliverySearchZipcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZipcodeAddressSheetBinding addressSheet;

  @NonNull
  public final ZipcodeSearchFormBinding bottomSheetSearch;

  @NonNull
  public final BottomSheetLayout viewBottomSheet;

  /**
   * Public, so views found elsewhere can be wrapped without going through bind's lookups.
   */
  public FragmentDeliverySearchZipcodeBinding(@NonNull FrameLayout rootView,
      @NonNull ZipcodeAddressSheetBinding addressSheet,
      @NonNull ZipcodeSearchFormBinding bottomSheetSearch,
      @NonNull BottomSheetLayout viewBottomSheet) {
    this.rootView = rootView;
    this.addressSheet = addressSheet;
    this.bottomSheetSearch = bottomSheetSearch;
    this.viewBottomSheet = viewBottomSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliverySearchZipcodeBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before each search; a break leaves it naming the first
    // missing child, and later children are not searched.
    missingId: {
      id = R.id.addressSheet;
      View addressSheet = ViewBindings.findChildViewById(rootView, id);
      if (addressSheet == null) {
        break missingId;
      }
      // The address sheet's own children are checked by its nested bind, which runs before the
      // search form is looked up.
      ZipcodeAddressSheetBinding binding_addressSheet = ZipcodeAddressSheetBinding.bind(addressSheet);

      id = R.id.bottomSheetSearch;
      View bottomSheetSearch = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSearch == null) {
        break missingId;
      }
      ZipcodeSearchFormBinding binding_bottomSheetSearch = ZipcodeSearchFormBinding.bind(bottomSheetSearch);

      id = R.id.viewBottomSheet;
      // The sheet layout is found with its concrete type and stored directly, not wrapped in a
      // nested binding.
      BottomSheetLayout viewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSheet == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentDeliverySearchZipcodeBinding((FrameLayout) rootView, binding_addressSheet,
          binding_bottomSheetSearch, viewBottomSheet);
    }
    // getResourceName turns the failing id into package:type/entry text for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
