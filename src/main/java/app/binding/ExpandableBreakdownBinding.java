package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.widget.ExpandableTotalPriceBreakdownView;

import androidx.viewbinding.ViewBinding;

/**
 * breakdownHeaderBinding is a nested ShimmerBinding2. Its own getRoot() applies its layoutKind cast,
 * while this getRoot() returns the ConstraintLayout root.
 */
public final class ExpandableBreakdownBinding implements ViewBinding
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
  public final View getRoot() {
    return rootView;
  }
}
