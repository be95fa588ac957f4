// View binding for res/layout/item_calories.xml, in the shape the view binding compiler generates.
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
 * Wraps only the calories item's FrameLayout root. There are no child views to find, so binding
 * cannot fail for a missing id.
 */
public final class ItemCaloriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCaloriesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaloriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaloriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the FrameLayout root is what comes back. addView is then
    // called only when attachToParent is true, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_calories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaloriesBinding bind(@NonNull View rootView) {
    // A null root throws with the parameter's name. A non-null root of another type throws a
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemCaloriesBinding((FrameLayout) rootView);
  }
}
