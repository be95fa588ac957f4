/*
 * Wraps the carousel banner layout, whose root is itself the ImageView, so rootView and
 * imgHomeItemCarousel always hold the same object. inflate builds the view hierarchy and hands it
 * to bind, which only checks and casts the root and makes no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talnenor.universal.R;

/**
 * View binding of res/layout/item_carousel_home.xml: one banner image of the home carousel.
 */
public final class ItemCarouselHomeBinding implements ViewBinding {
  @NonNull private final ImageView rootView;

  @NonNull public final ImageView imgHomeItemCarousel;

  private ItemCarouselHomeBinding(@NonNull ImageView rootView, @NonNull ImageView imgHomeItemCarousel) {
    this.rootView = rootView;
    this.imgHomeItemCarousel = imgHomeItemCarousel;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make layout params that fit parent,
    // while attaching is left to the next step; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_carousel_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselHomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ImageView imgHomeItemCarousel = (ImageView) rootView;
    return new ItemCarouselHomeBinding(imgHomeItemCarousel, imgHomeItemCarousel);
  }
}
