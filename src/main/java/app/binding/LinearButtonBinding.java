package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.talnenor.universal.widget.CustomButton;

import t2.a_2;

/**
 * Holds a LinearLayout root and one CustomButton. b() returns the root.
 */
public final class LinearButtonBinding implements a_2
 {
  public final LinearLayout root;

  public final CustomButton button;

  public LinearButtonBinding(LinearLayout root, CustomButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  public final View b() {
    return root;
  }
}
