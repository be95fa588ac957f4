// View binding for res/layout/item_last_order_deal.xml, in the shape the view binding compiler generates.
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
 * Binds a deal card from a past order: an image, a description and a title inside a CardView root.
 * The root is also exposed as cardView.
 */
public final class ItemLastOrderDealBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, taken from the root rather than from a child lookup.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Found by ID below the root. It has a type distinct from the plain image views used elsewhere.
   */
  @NonNull
  public final CustomRatioImageView ivMenuImage;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Both the first and second arguments receive the root from bind.
   */
  public ItemLastOrderDealBinding(@NonNull CardView rootView,
      @NonNull CardView cardView,
      @NonNull CustomRatioImageView ivMenuImage,
      @NonNull CustomTextView tvDescription,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivMenuImage = ivMenuImage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root, which is identical to cardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastOrderDealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching: the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastOrderDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the card root, then optionally adds it.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_last_order_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastOrderDealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // No lookup is done for cardView because findChildViewById skips the root. The root is cast
    // instead, before any ID is assigned.
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before any missing-view
      // check runs.
      CardView cardView = (CardView) rootView;

      id = R.id.ivMenuImage;
      CustomRatioImageView ivMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // If only tvTitle is absent, both earlier lookups pass and the message names tvTitle.
      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardView.
      return new ItemLastOrderDealBinding((CardView) rootView, cardView, ivMenuImage, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
