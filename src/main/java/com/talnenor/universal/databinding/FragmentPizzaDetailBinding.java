// View binding for res/layout/fragment_pizza_detail.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomButtonTotalPriceView;
import com.talnenor.universal.widget.CustomHeaderMenuDetailView;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds direct references to the views of fragment_pizza_detail, found once by bind so callers
 * read fields instead of repeating id lookups; instances come from inflate, which inflates and
 * then calls bind, or from bind on a tree that is already inflated.
 */
public final class FragmentPizzaDetailBinding implements ViewBinding {
  /**
   * Root view of the layout, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeaderMenuDetailView vHeaderCustomise;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final CustomTextView tvChooseSize;

  @NonNull
  public final RecyclerView rvChooseSize;

  @NonNull
  public final CustomTextView tvChooseCrust;

  @NonNull
  public final RecyclerView rvChooseCrust;

  @NonNull
  public final View divider2;

  @NonNull
  public final CustomTextView tvTitleAddRemoveTopping;

  @NonNull
  public final CustomTextView tvAddRemoveTopping;

  @NonNull
  public final CustomTextView tvCustomiseTopping;

  @NonNull
  public final CardView cvToppingDefault;

  @NonNull
  public final CardView cvToppingExtra;

  @NonNull
  public final LinearLayout llTopping;

  @NonNull
  public final CustomButtonTotalPriceView vAddItemToCart;

  /**
   * Not a view but the binding built from the included shimmer layout, so the included layout's
   * views are reached through that binding rather than through fields of this class.
   */
  @NonNull
  public final IncludeShimmerMenuDetailBinding shimmerMenuDetailLoading;

  /**
   * Stores each reference as given with no null check; the annotations alone carry the non-null
   * rule, so code that calls this directly instead of bind must pass views that are really
   * present.
   */
  public FragmentPizzaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeaderMenuDetailView vHeaderCustomise,
      @NonNull NestedScrollView nsContent,
      @NonNull CustomTextView tvChooseSize,
      @NonNull RecyclerView rvChooseSize,
      @NonNull CustomTextView tvChooseCrust,
      @NonNull RecyclerView rvChooseCrust,
      @NonNull View divider2,
      @NonNull CustomTextView tvTitleAddRemoveTopping,
      @NonNull CustomTextView tvAddRemoveTopping,
      @NonNull CustomTextView tvCustomiseTopping,
      @NonNull CardView cvToppingDefault,
      @NonNull CardView cvToppingExtra,
      @NonNull LinearLayout llTopping,
      @NonNull CustomButtonTotalPriceView vAddItemToCart,
      @NonNull IncludeShimmerMenuDetailBinding shimmerMenuDetailLoading) {
    this.rootView = rootView;
    this.vHeaderCustomise = vHeaderCustomise;
    this.nsContent = nsContent;
    this.tvChooseSize = tvChooseSize;
    this.rvChooseSize = rvChooseSize;
    this.tvChooseCrust = tvChooseCrust;
    this.rvChooseCrust = rvChooseCrust;
    this.divider2 = divider2;
    this.tvTitleAddRemoveTopping = tvTitleAddRemoveTopping;
    this.tvAddRemoveTopping = tvAddRemoveTopping;
    this.tvCustomiseTopping = tvCustomiseTopping;
    this.cvToppingDefault = cvToppingDefault;
    this.cvToppingExtra = cvToppingExtra;
    this.llTopping = llTopping;
    this.vAddItemToCart = vAddItemToCart;
    this.shimmerMenuDetailLoading = shimmerMenuDetailLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the same reference the constructor received.
    return rootView;
  }

  @NonNull
  public static FragmentPizzaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPizzaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent; a
    // given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_pizza_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; with null, this call throws before
      // bind runs.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPizzaDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so on a break id names the first view not found, and reaching the
    // end of the block means all fifteen were found; for example, if tvChooseCrust is absent, id
    // stays R.id.tvChooseCrust, the ten later lookups are skipped, and the error names that id.
    missingId: {
      id = R.id.vHeaderCustomise;
      // findChildViewById looks the id up among rootView's descendants, not rootView itself, and
      // returns null on no match; the result is assigned to the declared type unchecked, so a view
      // of another class under this id fails with a cast error instead.
      CustomHeaderMenuDetailView vHeaderCustomise = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderCustomise == null) {
        break missingId;
      }

      id = R.id.nsContent;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.tvChooseSize;
      CustomTextView tvChooseSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSize == null) {
        break missingId;
      }

      id = R.id.rvChooseSize;
      RecyclerView rvChooseSize = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseSize == null) {
        break missingId;
      }

      id = R.id.tvChooseCrust;
      CustomTextView tvChooseCrust = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCrust == null) {
        break missingId;
      }

      id = R.id.rvChooseCrust;
      RecyclerView rvChooseCrust = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseCrust == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.tvTitleAddRemoveTopping;
      CustomTextView tvTitleAddRemoveTopping = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddRemoveTopping == null) {
        break missingId;
      }

      id = R.id.tvAddRemoveTopping;
      CustomTextView tvAddRemoveTopping = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemoveTopping == null) {
        break missingId;
      }

      id = R.id.tvCustomiseTopping;
      CustomTextView tvCustomiseTopping = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomiseTopping == null) {
        break missingId;
      }

      id = R.id.cvToppingDefault;
      CardView cvToppingDefault = ViewBindings.findChildViewById(rootView, id);
      if (cvToppingDefault == null) {
        break missingId;
      }

      id = R.id.cvToppingExtra;
      CardView cvToppingExtra = ViewBindings.findChildViewById(rootView, id);
      if (cvToppingExtra == null) {
        break missingId;
      }

      id = R.id.llTopping;
      LinearLayout llTopping = ViewBindings.findChildViewById(rootView, id);
      if (llTopping == null) {
        break missingId;
      }

      id = R.id.vAddItemToCart;
      CustomButtonTotalPriceView vAddItemToCart = ViewBindings.findChildViewById(rootView, id);
      if (vAddItemToCart == null) {
        break missingId;
      }

      id = R.id.shimmerMenuDetailLoading;
      // Fetched as a plain View because only the include's root is needed to bind against.
      View shimmerMenuDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMenuDetailLoading == null) {
        break missingId;
      }
      // Binds the included layout through its own class; an exception from that bind leaves this
      // binding unbuilt.
      IncludeShimmerMenuDetailBinding binding_shimmerMenuDetailLoading = IncludeShimmerMenuDetailBinding.bind(shimmerMenuDetailLoading);

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here even after every lookup succeeded.
      return new FragmentPizzaDetailBinding((ConstraintLayout) rootView, vHeaderCustomise, nsContent, tvChooseSize, rvChooseSize, tvChooseCrust, rvChooseCrust, divider2, tvTitleAddRemoveTopping, tvAddRemoveTopping, tvCustomiseTopping, cvToppingDefault, cvToppingExtra, llTopping, vAddItemToCart, binding_shimmerMenuDetailLoading);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, such as one ending in id/nsContent, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
