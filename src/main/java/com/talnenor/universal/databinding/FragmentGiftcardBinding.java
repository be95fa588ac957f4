// View binding for res/layout/fragment_giftcard.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.textfield.CustomGiftCardTextField;
import com.talnenor.universal.widget.textfield.CustomTextField;
import com.talnenor.universal.widget.toolbar.AppToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the gift card screen: a toolbar, a card-number field, a PIN field and an apply button
 * under a LinearLayout root. bind needs all four views to build an instance.
 */
public final class FragmentGiftcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * The card-number field has its own type, CustomGiftCardTextField. findChildViewById casts to
   * the declared type, so if that ID held a plain text field the assignment in bind would throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomGiftCardTextField edtGiftCardNumber;

  @NonNull
  public final CustomTextField edtCardPin;

  @NonNull
  public final CustomButton btnApplyGiftCard;

  public FragmentGiftcardBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar toolbar,
      @NonNull CustomGiftCardTextField edtGiftCardNumber,
      @NonNull CustomTextField edtCardPin,
      @NonNull CustomButton btnApplyGiftCard) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.edtGiftCardNumber = edtGiftCardNumber;
    this.edtCardPin = edtCardPin;
    this.btnApplyGiftCard = btnApplyGiftCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root is what comes back. Adding to the parent is a
    // separate step that throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_giftcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run toolbar, card number, PIN, button, and stop at the first absent view. id records
    // that view's ID for the message, so with no PIN field and no button only edtCardPin is
    // reported.
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edtGiftCardNumber;
      CustomGiftCardTextField edtGiftCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtGiftCardNumber == null) {
        break missingId;
      }

      id = R.id.edtCardPin;
      CustomTextField edtCardPin = ViewBindings.findChildViewById(rootView, id);
      if (edtCardPin == null) {
        break missingId;
      }

      id = R.id.btnApplyGiftCard;
      CustomButton btnApplyGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyGiftCard == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast to LinearLayout is the last thing
      // that can fail.
      return new FragmentGiftcardBinding((LinearLayout) rootView, toolbar, edtGiftCardNumber, edtCardPin, btnApplyGiftCard);
    }
    // Builds the message from the package:type/entry name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
