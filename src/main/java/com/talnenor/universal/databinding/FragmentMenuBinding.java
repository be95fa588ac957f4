// View binding for res/layout/fragment_menu.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CouponMenuView;
import com.talnenor.universal.widget.CustomBottomCartCountView;
import com.talnenor.universal.widget.CustomNotificationLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the six views of the menu screen under a FrameLayout root: a confetti image, a category
 * list, a coupon notification, a basket counter, a coupon view and a pager. bind must find all of
 * them before an instance exists.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgConfetti;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final CustomNotificationLayout vCouponActivated;

  @NonNull
  public final CustomBottomCartCountView viewBasket;

  @NonNull
  public final CouponMenuView viewCoupon;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private FragmentMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgConfetti,
      @NonNull RecyclerView rvCategories, @NonNull CustomNotificationLayout vCouponActivated,
      @NonNull CustomBottomCartCountView viewBasket, @NonNull CouponMenuView viewCoupon,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgConfetti = imgConfetti;
    this.rvCategories = rvCategories;
    this.vCouponActivated = vCouponActivated;
    this.viewBasket = viewBasket;
    this.viewCoupon = viewCoupon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. Attaching happens by
    // hand afterwards and needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six lookups run in declaration order and stop at the first null, with id left at that
      // ID. If, for example, only viewCoupon is absent, the exception names viewCoupon after the
      // first four lookups have succeeded.
      id = R.id.imgConfetti;
      ImageView imgConfetti = ViewBindings.findChildViewById(rootView, id);
      if (imgConfetti == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.vCouponActivated;
      CustomNotificationLayout vCouponActivated = ViewBindings.findChildViewById(rootView, id);
      if (vCouponActivated == null) {
        break missingId;
      }

      id = R.id.viewBasket;
      CustomBottomCartCountView viewBasket = ViewBindings.findChildViewById(rootView, id);
      if (viewBasket == null) {
        break missingId;
      }

      id = R.id.viewCoupon;
      CouponMenuView viewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewCoupon == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached once all six views are present; the FrameLayout cast is the last possible
      // failure.
      return new FragmentMenuBinding((FrameLayout) rootView, imgConfetti, rvCategories,
          vCouponActivated, viewBasket, viewCoupon, viewPager);
    }
    // Reports the package:type/entry name of the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
