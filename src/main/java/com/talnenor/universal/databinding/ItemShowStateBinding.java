// View binding for res/layout/item_show_state.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds item_show_state, a LinearLayout root with a text view and an image view, both required.
 */
public final class ItemShowStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvShowState;

  @NonNull
  public final AppCompatImageView imgShowState;

  /**
   * Parameter order matches the lookups in bind: text first, then image.
   */
  public ItemShowStateBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvShowState,
      @NonNull AppCompatImageView imgShowState) {
    this.rootView = rootView;
    this.tvShowState = tvShowState;
    this.imgShowState = imgShowState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attaching is the explicit addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_show_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There are two lookups, and id is reassigned before each, so a break leaves it on the one
    // that failed.
    missingId: {
      id = R.id.tvShowState;
      CustomTextView tvShowState = ViewBindings.findChildViewById(rootView, id);
      if (tvShowState == null) {
        break missingId;
      }

      // Runs only after the text view was found; a missing image makes the error name
      // imgShowState.
      id = R.id.imgShowState;
      AppCompatImageView imgShowState = ViewBindings.findChildViewById(rootView, id);
      if (imgShowState == null) {
        break missingId;
      }

      // Casts to LinearLayout; a different root type throws ClassCastException.
      return new ItemShowStateBinding((LinearLayout) rootView, tvShowState, imgShowState);
    }
    // Example: tvShowState present and imgShowState absent gives "Missing required view with ID: "
    // plus package:id/imgShowState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
