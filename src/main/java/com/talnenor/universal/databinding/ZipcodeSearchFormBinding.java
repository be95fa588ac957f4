// View binding for the bottomSheetSearch part of res/layout/fragment_delivery_search_zipcode.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.CustomTextView;
import com.talnenor.universal.widget.textfield.CustomTextField;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the LinearLayout root and its four required child views, each looked up once in bind, so
 * callers read the fields instead of searching the view tree again.
 */
public final class ZipcodeSearchFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton actionView;

  @NonNull
  public final RecyclerView rcSavedAddressResult;

  @NonNull
  public final CustomTextView tvSavedAddress;

  @NonNull
  public final CustomTextField vSearchZipcode;

  public ZipcodeSearchFormBinding(@NonNull LinearLayout rootView, @NonNull CustomButton actionView,
      @NonNull RecyclerView rcSavedAddressResult, @NonNull CustomTextView tvSavedAddress,
      @NonNull CustomTextField vSearchZipcode) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.rcSavedAddressResult = rcSavedAddressResult;
    this.tvSavedAddress = tvSavedAddress;
    this.vSearchZipcode = vSearchZipcode;
  }

  /**
   * Returns the root that bind received, cast to LinearLayout, for the caller to attach or inflate
   * into a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZipcodeSearchFormBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup returned null, and the message below can name it.
    int id;
    missingId: {
      id = R.id.actionView;
      CustomButton actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.rcSavedAddressResult;
      RecyclerView rcSavedAddressResult = ViewBindings.findChildViewById(rootView, id);
      if (rcSavedAddressResult == null) {
        break missingId;
      }

      id = R.id.tvSavedAddress;
      CustomTextView tvSavedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedAddress == null) {
        break missingId;
      }

      id = R.id.vSearchZipcode;
      CustomTextField vSearchZipcode = ViewBindings.findChildViewById(rootView, id);
      if (vSearchZipcode == null) {
        break missingId;
      }

      // Assumes the root passed in is itself a LinearLayout. Any other root type fails here with a
      // ClassCastException, not the missing-view exception.
      return new ZipcodeSearchFormBinding((LinearLayout) rootView, actionView, rcSavedAddressResult,
          tvSavedAddress, vSearchZipcode);
    }
    // getResourceName turns the numeric ID into its resource name, so the message reads as a
    // layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
