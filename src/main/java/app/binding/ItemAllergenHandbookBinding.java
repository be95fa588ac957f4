// View binding for res/layout/item_allergen_handbook.xml, in the shape the view binding compiler generates.
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Wraps only the allergen handbook item's FrameLayout root. bind looks up no children, so every
 * layout with a FrameLayout root binds.
 */
public final class ItemAllergenHandbookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemAllergenHandbookBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllergenHandbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither a parent nor attaching, so the root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllergenHandbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so the returned view is the layout root. Attaching,
    // when asked for, is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_allergen_handbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllergenHandbookBinding bind(@NonNull View rootView) {
    // The null root is the one case rejected by name. Anything that is not a FrameLayout fails at
    // the cast instead, with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemAllergenHandbookBinding((FrameLayout) rootView);
  }
}
