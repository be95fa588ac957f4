// View binding for res/layout/fragment_non_pizza_detail.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomButtonTotalPriceView;
import com.talnenor.universal.widget.CustomHeaderMenuDetailView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the item-detail screen under a ConstraintLayout root: a header, a scroll container, lists
 * for size and dip choices, a group for each list, an add-to-cart button and a loading placeholder
 * bound through its own include binding. bind checks eight IDs in order and refuses to build an
 * instance unless all of them are found.
 */
public final class FragmentNonPizzaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeaderMenuDetailView vHeaderCustomise;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RecyclerView rvChooseSize;

  @NonNull
  public final RecyclerView rvChooseDip;

  /**
   * groupChooseSize and groupChooseDip are ConstraintLayout Group helpers, so visibility set on a
   * group applies to every view the group references in the layout.
   */
  @NonNull
  public final Group groupChooseSize;

  @NonNull
  public final Group groupChooseDip;

  @NonNull
  public final CustomButtonTotalPriceView vAddItemToCart;

  /**
   * A nested binding for the included loading layout rather than a View; its contents are reached
   * through its own fields.
   */
  @NonNull
  public final IncludeShimmerMenuDetailBinding shimmerMenuDetailLoading;

  public FragmentNonPizzaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeaderMenuDetailView vHeaderCustomise,
      @NonNull NestedScrollView nsContent,
      @NonNull RecyclerView rvChooseSize,
      @NonNull RecyclerView rvChooseDip,
      @NonNull Group groupChooseSize,
      @NonNull Group groupChooseDip,
      @NonNull CustomButtonTotalPriceView vAddItemToCart,
      @NonNull IncludeShimmerMenuDetailBinding shimmerMenuDetailLoading) {
    this.rootView = rootView;
    this.vHeaderCustomise = vHeaderCustomise;
    this.nsContent = nsContent;
    this.rvChooseSize = rvChooseSize;
    this.rvChooseDip = rvChooseDip;
    this.groupChooseSize = groupChooseSize;
    this.groupChooseDip = groupChooseDip;
    this.vAddItemToCart = vAddItemToCart;
    this.shimmerMenuDetailLoading = shimmerMenuDetailLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonPizzaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonPizzaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned. Attaching happens afterwards only
    // on request, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_non_pizza_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonPizzaDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The eight IDs are checked in declaration order and the first null breaks out with id set
      // to it. If rvChooseDip and vAddItemToCart are both absent, only rvChooseDip is reported.
      id = R.id.vHeaderCustomise;
      CustomHeaderMenuDetailView vHeaderCustomise = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderCustomise == null) {
        break missingId;
      }

      id = R.id.nsContent;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.rvChooseSize;
      RecyclerView rvChooseSize = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseSize == null) {
        break missingId;
      }

      id = R.id.rvChooseDip;
      RecyclerView rvChooseDip = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseDip == null) {
        break missingId;
      }

      id = R.id.groupChooseSize;
      // Groups are looked up like ordinary views, so a layout without the Group element fails here
      // just as one missing a visible view would.
      Group groupChooseSize = ViewBindings.findChildViewById(rootView, id);
      if (groupChooseSize == null) {
        break missingId;
      }

      id = R.id.groupChooseDip;
      Group groupChooseDip = ViewBindings.findChildViewById(rootView, id);
      if (groupChooseDip == null) {
        break missingId;
      }

      id = R.id.vAddItemToCart;
      CustomButtonTotalPriceView vAddItemToCart = ViewBindings.findChildViewById(rootView, id);
      if (vAddItemToCart == null) {
        break missingId;
      }

      id = R.id.shimmerMenuDetailLoading;
      // The include's root is found as a plain View and null-checked before it reaches the nested
      // bind.
      View shimmerMenuDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMenuDetailLoading == null) {
        break missingId;
      }
      // The nested binding is built only after all seven direct views are found, as the last step
      // before the constructor.
      IncludeShimmerMenuDetailBinding binding_shimmerMenuDetailLoading = IncludeShimmerMenuDetailBinding.bind(shimmerMenuDetailLoading);

      // Reached only when every lookup has succeeded; the ConstraintLayout cast is the final point
      // that can fail.
      return new FragmentNonPizzaDetailBinding((ConstraintLayout) rootView, vHeaderCustomise, nsContent, rvChooseSize, rvChooseDip, groupChooseSize, groupChooseDip, vAddItemToCart, binding_shimmerMenuDetailLoading);
    }
    // Turns the failed ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
