package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and one CustomTextView. getRoot() returns the root, not the text view.
 */
public final class ConstraintTextBinding2 implements ViewBinding
 {
  public final ConstraintLayout root;

  public final CustomTextView textView;

  public ConstraintTextBinding2(ConstraintLayout root, CustomTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
