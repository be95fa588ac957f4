package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.widget.ExpandableTotalPriceBreakdownView;

import t2.a_2;

/**
 * breakdownHeaderBinding is a nested ShimmerBinding2. Its own b() applies its layoutKind cast,
 * while this b() returns the ConstraintLayout root.
 */
public final class ExpandableBreakdownBinding implements a_2
 {
  public final ConstraintLayout rootView;

  public final ShimmerBinding2 breakdownHeaderBinding;

  public final ExpandableTotalPriceBreakdownView priceBreakdownView;

  public ExpandableBreakdownBinding(ConstraintLayout rootView,
      ShimmerBinding2 breakdownHeaderBinding,
      ExpandableTotalPriceBreakdownView priceBreakdownView) {
    this.rootView = rootView;
    this.breakdownHeaderBinding = breakdownHeaderBinding;
    this.priceBreakdownView = priceBreakdownView;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
