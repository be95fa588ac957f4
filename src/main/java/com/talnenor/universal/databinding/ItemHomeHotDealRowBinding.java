// View binding for res/layout/item_home_hot_deal_row.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a row made of a CardView root holding a single image view.
 */
public final class ItemHomeHotDealRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only child view the binding exposes. bind fails if it is missing.
   */
  @NonNull
  public final AppCompatImageView ivHotDeal;

  /**
   * Stores the root and the image view as given.
   */
  public ItemHomeHotDealRowBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivHotDeal) {
    this.rootView = rootView;
    this.ivHotDeal = ivHotDeal;
  }

  /**
   * Returns the root typed as CardView, so card properties are reachable without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotDealRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent, so the root gets no LayoutParams from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotDealRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root keeps bind working on the layout itself. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_home_hot_deal_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotDealRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one lookup, id can only name ivHotDeal when the exception is reached.
    missingId: {
      id = R.id.ivHotDeal;
      AppCompatImageView ivHotDeal = ViewBindings.findChildViewById(rootView, id);
      if (ivHotDeal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ItemHomeHotDealRowBinding((CardView) rootView, ivHotDeal);
    }
    // Resolves the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
