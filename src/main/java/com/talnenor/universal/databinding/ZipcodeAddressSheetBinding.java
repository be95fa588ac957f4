// View binding for the addressSheet part of res/layout/fragment_delivery_search_zipcode.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the address sheet part of the zipcode search screen: a LinearLayout root, an address text
 * view and a confirm button. There is no inflate method, so callers pass an already inflated view
 * to bind. Both children are required, and the root must be a LinearLayout or the cast in bind
 * fails.
 */
public final class ZipcodeAddressSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView addressText;

  @NonNull
  public final CustomButton confirmButton;

  public ZipcodeAddressSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView addressText, @NonNull CustomButton confirmButton) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZipcodeAddressSheetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block with id still holding that view's id, so
    // the shared error path below names it. For example, without confirmButton the first check
    // passes and the message names confirmButton.
    missingId: {
      id = R.id.addressText;
      CustomTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      CustomButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new ZipcodeAddressSheetBinding((LinearLayout) rootView, addressText, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
