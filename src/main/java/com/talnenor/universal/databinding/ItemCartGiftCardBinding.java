// View binding for res/layout/item_cart_gift_card.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomNotificationLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the gift-card item, a CardView root with one CustomNotificationLayout child called
 * vGiftCard.
 */
public final class ItemCartGiftCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomNotificationLayout vGiftCard;

  /**
   * Accepts and stores the views unchecked. bind is the path that proves the child exists.
   */
  public ItemCartGiftCardBinding(@NonNull CardView rootView,
      @NonNull CustomNotificationLayout vGiftCard) {
    this.rootView = rootView;
    this.vGiftCard = vGiftCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller gets a detached card without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, the parent must
    // be non-null for addView below.
    View root = inflater.inflate(R.layout.item_cart_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartGiftCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is declared before the block so that, after the break, the failure path still knows
      // which id was missing.
      id = R.id.vGiftCard;
      CustomNotificationLayout vGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (vGiftCard == null) {
        break missingId;
      }

      // The root must be a CardView. Any other root type throws ClassCastException here.
      return new ItemCartGiftCardBinding((CardView) rootView, vGiftCard);
    }
    // Builds the message from the resource name, for example "package:id/vGiftCard", only when the
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
