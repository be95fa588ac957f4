// View binding for res/layout/fragment_collection_map.xml, in the shape the view binding compiler generates.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Wraps the collection map screen, a FrameLayout root with two included layouts, each held as its
 * own nested binding. bind finds the map include and then the nearby outlet sheet include, binding
 * each right after it is found, and throws a NullPointerException naming the first missing id. The
 * constructor also reads the sheet binding's sheet field into bottomSheetPin, so callers can reach
 * that part through either this binding or nearbyOutletSheet.
 */
public final class FragmentCollectionMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeCollectionMapBinding includeCollectionMap;

  /**
   * Nested binding for the sheet include; bottomSheetPin is read from it, so it must be fully
   * bound before the constructor runs.
   */
  @NonNull
  public final NearbyOutletSheetBinding nearbyOutletSheet;

  /** The nearby stores part of the sheet: nearbyOutletSheet's own sheet. */
  @NonNull
  public final BottomSheetContentBinding bottomSheetPin;

  /**
   * The constructor reads a field of nearbyOutletSheet, so a null value throws
   * NullPointerException here.
   */
  public FragmentCollectionMapBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeCollectionMapBinding includeCollectionMap,
      @NonNull NearbyOutletSheetBinding nearbyOutletSheet) {
    this.rootView = rootView;
    this.includeCollectionMap = includeCollectionMap;
    this.nearbyOutletSheet = nearbyOutletSheet;
    // Copies the reference once, at construction; bottomSheetPin and nearbyOutletSheet.sheet are
    // then the same object.
    this.bottomSheetPin = nearbyOutletSheet.sheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, so the returned root is
    // always the inflated view.
    View root = inflater.inflate(R.layout.fragment_collection_map, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Unlike screens with only direct views, each include here is bound as soon as it is found, so
    // the map include's nested bind runs before the sheet include is searched.
    missingId: {
      id = R.id.includeCollectionMap;
      View includeCollectionMap = ViewBindings.findChildViewById(rootView, id);
      if (includeCollectionMap == null) {
        break missingId;
      }
      IncludeCollectionMapBinding binding_includeCollectionMap = IncludeCollectionMapBinding.bind(includeCollectionMap);

      id = R.id.nearbyOutletSheet;
      View nearbyOutletSheet = ViewBindings.findChildViewById(rootView, id);
      if (nearbyOutletSheet == null) {
        break missingId;
      }
      NearbyOutletSheetBinding binding_nearbyOutletSheet = NearbyOutletSheetBinding.bind(nearbyOutletSheet);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentCollectionMapBinding((FrameLayout) rootView, binding_includeCollectionMap, binding_nearbyOutletSheet);
    }
    // id still holds the lookup that returned null, so the message names the missing include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
