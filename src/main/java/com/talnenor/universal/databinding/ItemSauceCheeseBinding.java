// View binding for res/layout/item_sauce_cheese.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds item_sauce_cheese, a ConstraintLayout root with an image, a name text and a second text,
 * all required and each found once in bind.
 */
public final class ItemSauceCheeseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTopping;

  /**
   * Looked up as R.id.tv_name.
   */
  @NonNull
  public final CustomTextView nameText;

  /**
   * Looked up as R.id.tv_change.
   */
  @NonNull
  public final CustomTextView tvChange;

  /**
   * Views arrive already verified when called from bind; the constructor itself checks nothing.
   */
  public ItemSauceCheeseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTopping,
      @NonNull CustomTextView nameText,
      @NonNull CustomTextView tvChange) {
    this.rootView = rootView;
    this.imgTopping = imgTopping;
    this.nameText = nameText;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSauceCheeseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSauceCheeseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but left detached until the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sauce_cheese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSauceCheeseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run image, then name, then change, and the first null stops the chain, so if all
    // three are missing only img_topping is reported.
    missingId: {
      id = R.id.img_topping;
      AppCompatImageView imgTopping = ViewBindings.findChildViewById(rootView, id);
      if (imgTopping == null) {
        break missingId;
      }

      // Uses the same R.id.tv_name constant as the payment method row binding.
      id = R.id.tv_name;
      CustomTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_change;
      CustomTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // All three views were found; a root other than ConstraintLayout throws ClassCastException.
      return new ItemSauceCheeseBinding((ConstraintLayout) rootView, imgTopping, nameText, tvChange);
    }
    // Example: image and name present and tv_change absent gives a message ending in id/tv_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
