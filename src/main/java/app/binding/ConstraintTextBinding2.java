package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.widget.CustomTextView;

import t2.a_2;

/**
 * Holds a ConstraintLayout root and one CustomTextView. b() returns the root, not the text view.
 */
public final class ConstraintTextBinding2 implements a_2
 {
  public final ConstraintLayout root;

  public final CustomTextView textView;

  public ConstraintTextBinding2(ConstraintLayout root, CustomTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  public final View b() {
    return root;
  }
}
