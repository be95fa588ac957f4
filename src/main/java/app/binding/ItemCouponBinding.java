// View binding for res/layout/item_coupon.xml, in the shape the view binding compiler generates;
// built by com.talnenor.universal.feature.coupon.ItemCouponBindingFactory.
package app.binding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.talnenor.universal.widget.CustomRatioImageView;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.Override;

/**
 * Holds a coupon card's image and two texts; it has no inflate or bind, so every instance comes
 * from the public constructor with views found elsewhere.
 */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final CustomRatioImageView ivCouponImage;

  @NonNull
  public final CustomTextView tvCouponDes;

  @NonNull
  public final CustomTextView tvCouponTitle;

  /**
   * rootView and card are separate parameters: getRoot returns the first and the card field holds
   * the second, and nothing here ties them together or checks the views.
   */
  public ItemCouponBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull CustomRatioImageView ivCouponImage, @NonNull CustomTextView tvCouponDes,
      @NonNull CustomTextView tvCouponTitle) {
    this.rootView = rootView;
    this.card = card;
    this.ivCouponImage = ivCouponImage;
    this.tvCouponDes = tvCouponDes;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
