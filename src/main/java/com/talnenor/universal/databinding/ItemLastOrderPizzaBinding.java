// View binding for res/layout/item_last_order_pizza.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomRatioImageView;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the pizza variant of the past-order card. Its view set matches the non-pizza card, but it
 * inflates its own layout resource.
 */
public final class ItemLastOrderPizzaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root CardView itself, exposed under a field name for callers.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Found below the root by ID, as a CustomRatioImageView.
   */
  @NonNull
  public final CustomRatioImageView ivMenuImage;

  @NonNull
  public final CustomTextView tvAdd;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvUpdate;

  /**
   * bind passes the same root object for the first two parameters.
   */
  public ItemLastOrderPizzaBinding(@NonNull CardView rootView,
      @NonNull CardView cardView,
      @NonNull CustomRatioImageView ivMenuImage,
      @NonNull CustomTextView tvAdd,
      @NonNull CustomTextView tvDescription,
      @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvUpdate) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivMenuImage = ivMenuImage;
    this.tvAdd = tvAdd;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Same object as cardView, typed as CardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastOrderPizzaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastOrderPizzaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent by never attaching during inflate. A requested
    // attach needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_last_order_pizza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastOrderPizzaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The cast comes before any lookup, so a wrong root type fails with ClassCastException rather
    // than the missing-view error.
    missingId: {
      // Uses the root because findChildViewById skips it, so a root-level ID could never be found
      // by lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.ivMenuImage;
      CustomRatioImageView ivMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImage == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      CustomTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // If tvDescription is missing while ivMenuImage and tvAdd exist, id is R.id.tvDescription at
      // the break.
      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      CustomTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ItemLastOrderPizzaBinding((CardView) rootView, cardView, ivMenuImage, tvAdd, tvDescription, tvTitle, tvUpdate);
    }
    // Turns the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
