// View binding for res/layout/fragment_deal_builder.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Binding over the fragment_deal_builder layout: a CustomHeaderMenuDetailView, the RecyclerView
 * rcDealOption and a CustomButtonTotalPriceView under a ConstraintLayout root. All three are
 * required by bind.
 */
public final class FragmentTalmeNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeaderMenuDetailView vHeaderCustomise;

  @NonNull
  public final RecyclerView rcDealOption;

  @NonNull
  public final CustomButtonTotalPriceView vAddItemToCart;

  /**
   * Stores the views without checks; only bind guarantees that they came from one inflated layout.
   */
  public FragmentTalmeNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeaderMenuDetailView vHeaderCustomise,
      @NonNull RecyclerView rcDealOption,
      @NonNull CustomButtonTotalPriceView vAddItemToCart) {
    this.rootView = rootView;
    this.vHeaderCustomise = vHeaderCustomise;
    this.rcDealOption = rcDealOption;
    this.vAddItemToCart = vAddItemToCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalmeNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalmeNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is fragment_deal_builder, and bind expects the three IDs below to
    // exist in it. The parent only supplies layout params; addView attaches the root when
    // requested, and a null parent with true throws there.
    View root = inflater.inflate(R.layout.fragment_deal_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalmeNoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block to the error path below, with id still holding the
    // ID of the view just searched for.
    missingId: {
      // Order decides which ID is reported. Example: if only rcDealOption is absent,
      // vHeaderCustomise passes, id is left at R.id.rcDealOption, and the message names that
      // entry.
      id = R.id.vHeaderCustomise;
      CustomHeaderMenuDetailView vHeaderCustomise = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderCustomise == null) {
        break missingId;
      }

      id = R.id.rcDealOption;
      RecyclerView rcDealOption = ViewBindings.findChildViewById(rootView, id);
      if (rcDealOption == null) {
        break missingId;
      }

      id = R.id.vAddItemToCart;
      CustomButtonTotalPriceView vAddItemToCart = ViewBindings.findChildViewById(rootView, id);
      if (vAddItemToCart == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentTalmeNoBinding((ConstraintLayout) rootView, vHeaderCustomise, rcDealOption, vAddItemToCart);
    }
    // getResourceName converts the ID left in id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
