// View binding for res/layout/item_cart_discount_coupon.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomNotificationLayout;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a discount coupon card: a CardView root with an add-more text, a LinearLayout content area
 * and a CustomNotificationLayout. bind requires all three children to exist before it builds an
 * instance.
 */
public final class ItemCartDiscountCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextView tvAddMore;

  @NonNull
  public final LinearLayout vCardContent;

  @NonNull
  public final CustomNotificationLayout vDiscount;

  /**
   * Stores all four views without checking them. Only bind guarantees they are non-null and come
   * from the inflated card.
   */
  public ItemCartDiscountCouponBinding(@NonNull CardView rootView,
      @NonNull CustomTextView tvAddMore,
      @NonNull LinearLayout vCardContent,
      @NonNull CustomNotificationLayout vDiscount) {
    this.rootView = rootView;
    this.tvAddMore = tvAddMore;
    this.vCardContent = vCardContent;
    this.vDiscount = vDiscount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the card with no parent, so it gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment happens below. attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_cart_discount_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDiscountCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The three lookups run in a fixed order and the first null ends them. If tv_add_more and
      // vDiscount are both absent, only tv_add_more is reported.
      id = R.id.tv_add_more;
      CustomTextView tvAddMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMore == null) {
        break missingId;
      }

      // Runs only after tvAddMore was found, and overwriting id moves the error report to
      // vCardContent.
      id = R.id.vCardContent;
      LinearLayout vCardContent = ViewBindings.findChildViewById(rootView, id);
      if (vCardContent == null) {
        break missingId;
      }

      // The last required child. A failure here reports vDiscount because id now holds its value.
      id = R.id.vDiscount;
      CustomNotificationLayout vDiscount = ViewBindings.findChildViewById(rootView, id);
      if (vDiscount == null) {
        break missingId;
      }

      // Every child was found by now. The remaining risk is a ClassCastException if the root is
      // not a CardView.
      return new ItemCartDiscountCouponBinding((CardView) rootView, tvAddMore, vCardContent, vDiscount);
    }
    // Converts the failed id into a name such as "package:id/vDiscount" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
