// View binding for res/layout/item_vegetarian_filter.xml, in the shape the view binding compiler generates.
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the vegetarian filter's FrameLayout root and its one SwitchCompat; instances come only
 * from bind.
 */
public final class ItemVegetarianFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat vegetarianSwitch;

  private ItemVegetarianFilterBinding(@NonNull FrameLayout rootView, @NonNull SwitchCompat vegetarianSwitch) {
    this.rootView = rootView;
    this.vegetarianSwitch = vegetarianSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, for callers that add it later.
   */
  @NonNull
  public static ItemVegetarianFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVegetarianFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated item root, not parent, is what bind checks; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_vegetarian_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Has a single required lookup: with vegetarianSwitch present the root is cast to FrameLayout,
   * otherwise the block is left and the exception names the vegetarianSwitch id.
   */
  @NonNull
  public static ItemVegetarianFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vegetarianSwitch;
      SwitchCompat vegetarianSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vegetarianSwitch == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ItemVegetarianFilterBinding((FrameLayout) rootView, vegetarianSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
