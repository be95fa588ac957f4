package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.talnenor.universal.widget.CustomButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root and one CustomButton. getRoot() returns the root.
 */
public final class LinearButtonBinding implements ViewBinding
 {
  public final LinearLayout root;

  public final CustomButton button;

  public LinearButtonBinding(LinearLayout root, CustomButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
