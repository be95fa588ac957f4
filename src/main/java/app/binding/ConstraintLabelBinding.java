package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.widget.CustomTextView;

import t2.a_2;

/**
 * Holds a ConstraintLayout root and one label. The constructor stores both without null checks.
 */
public final class ConstraintLabelBinding implements a_2
 {
  public final ConstraintLayout root;

  public final CustomTextView textView;

  public ConstraintLabelBinding(ConstraintLayout root, CustomTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  public final View b() {
    return root;
  }
}
