// View binding for res/layout/item_custom_crust_pizza.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds item_custom_crust_pizza, whose root is a CardView. getRoot therefore returns a CardView,
 * not a ConstraintLayout.
 */
public final class ItemCustomCrustPizzaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * layoutItem is a ConstraintLayout child found by id inside the card. It is a separate object
   * from the root.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvBody;

  @NonNull
  public final CustomTextView tvPrice;

  /**
   * cbSelected is an AppCompatImageView, not a checkable widget. Any selected look has to be set
   * through the image it shows.
   */
  @NonNull
  public final AppCompatImageView cbSelected;

  /**
   * There are six children plus the root. bind passes them positionally, so they must stay in this
   * order.
   */
  public ItemCustomCrustPizzaBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout layoutItem,
      @NonNull AppCompatImageView ivThumb,
      @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvBody,
      @NonNull CustomTextView tvPrice,
      @NonNull AppCompatImageView cbSelected) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.ivThumb = ivThumb;
    this.tvTitle = tvTitle;
    this.tvBody = tvBody;
    this.tvPrice = tvPrice;
    this.cbSelected = cbSelected;
  }

  /**
   * The return type is narrowed to CardView, so callers can use card-specific methods without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomCrustPizzaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomCrustPizzaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only on request. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_custom_crust_pizza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomCrustPizzaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There are six lookups in order: layoutItem, ivThumb, tvTitle, tvBody, tvPrice, cbSelected.
    // The first one not found breaks out with id naming it.
    missingId: {
      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvBody;
      CustomTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // cbSelected is checked last. If only it is missing, the five views found before it are
      // discarded when this method throws.
      id = R.id.cbSelected;
      AppCompatImageView cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemCustomCrustPizzaBinding((CardView) rootView, layoutItem, ivThumb, tvTitle, tvBody, tvPrice, cbSelected);
    }
    // Reached only through a break. The exception message carries the resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
