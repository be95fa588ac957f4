package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.widget.CustomButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and one CustomButton. getRoot() returns the root, not the button.
 */
public final class ConstraintButtonBinding2 implements ViewBinding
 {
  public final ConstraintLayout root;

  public final CustomButton button;

  public ConstraintButtonBinding2(ConstraintLayout root, CustomButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
