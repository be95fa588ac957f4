/*
 * Binds a toolbar layout by looking up a back button, a cart container and a count text under the
 * root, in that order. It throws a NullPointerException naming the first ID it cannot find. On
 * success it builds the binding with layoutKind 2, so getRoot returns the root cast to
 * FrameLayout. Bindings made directly through the public constructor with kind 0 or 1 return the
 * root uncast.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarCartBinding implements ViewBinding {
  public final int layoutKind; // layout variant, passed in by the creator
  @NonNull public final View rootView;

  @NonNull public final View backButton;
  @NonNull public final View cartButton;
  @NonNull public final AppCompatTextView basketCountText;

  /**
   * Each lookup throws right where it fails, and the message names that one ID. For example, a
   * missing btnCart gives a message ending in "<package>:id/btnCart".
   */
  public static ToolbarCartBinding bind(@NonNull View rootView) {
    int id = R.id.btnBack;
    AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.btnCart;
    FrameLayout cartButton = ViewBindings.findChildViewById(rootView, id);
    if (cartButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.tv_basket_count;
    CustomTextView basketCountText = ViewBindings.findChildViewById(rootView, id);
    if (basketCountText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout rather than found by ID, so calling bind on a root of any
    // other type throws ClassCastException after the three lookups succeed.
    return new ToolbarCartBinding((FrameLayout) rootView, backButton, cartButton, basketCountText, 2);
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Kinds 0 and 1 return rootView as is. Any other kind, including the 2 that bind uses, casts
    // it to FrameLayout.
    switch (layoutKind) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  public ToolbarCartBinding(
      @NonNull View rootView,
      @NonNull View backButton,
      @NonNull View cartButton,
      @NonNull AppCompatTextView basketCountText,
      int layoutKind) {
    this.layoutKind = layoutKind;
    this.rootView = rootView;
    this.backButton = backButton;
    this.cartButton = cartButton;
    this.basketCountText = basketCountText;
  }
}
