package com.talnenor.universal.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomTextView;

/**
 * View binding of res/layout/view_expandable_total_price_breakdown.xml, a merge layout whose root
 * is the ExpandableTotalPriceBreakdownView it is inflated into.
 */
public final class ExpandableTotalPriceBreakdownViewBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final CustomImageView ivArrow;

  @NonNull public final CustomTextView tvTitle;

  @NonNull public final CustomTextView tvTotalPrice;

  @NonNull public final LinearLayout vContent;

  public ExpandableTotalPriceBreakdownViewBinding(@NonNull View rootView, @NonNull CustomImageView ivArrow, @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvTotalPrice, @NonNull LinearLayout vContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
