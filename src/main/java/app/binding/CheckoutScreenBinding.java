/*
 * Gathers the views of one checkout screen under a ConstraintLayout root: two Groups, a scroll
 * view, two lists, a nested footer binding, and custom price and header widgets. Every reference
 * arrives through the constructor, and getRoot() returns only the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.talnenor.universal.widget.CustomButtonTotalPriceView;
import com.talnenor.universal.widget.CustomHeaderMenuDetailView;

import androidx.viewbinding.ViewBinding;

public final class CheckoutScreenBinding implements ViewBinding
 {
  public final ConstraintLayout root;

  public final Group emptyGroup;

  public final Group contentGroup;

  public final NestedScrollView scrollView;

  public final RecyclerView listView;

  public final RecyclerView secondListView;

  /**
   * Held as a nested FooterBinding object rather than as a view.
   */
  public final FooterBinding footerView;

  public final CustomButtonTotalPriceView totalPriceView;

  public final CustomHeaderMenuDetailView headerMenuView;

  /**
   * The two Groups, like the two RecyclerViews, share a type, so only argument position tells them
   * apart.
   */
  public CheckoutScreenBinding(ConstraintLayout root, Group emptyGroup,
      Group contentGroup, NestedScrollView scrollView, RecyclerView listView,
      RecyclerView secondListView, FooterBinding footerView,
      CustomButtonTotalPriceView totalPriceView, CustomHeaderMenuDetailView headerMenuView) {
    this.root = root;
    this.emptyGroup = emptyGroup;
    this.contentGroup = contentGroup;
    this.scrollView = scrollView;
    this.listView = listView;
    this.secondListView = secondListView;
    this.footerView = footerView;
    this.totalPriceView = totalPriceView;
    this.headerMenuView = headerMenuView;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
