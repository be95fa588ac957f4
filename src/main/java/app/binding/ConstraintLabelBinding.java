/*
 * Holds a ConstraintLayout root and one CustomTextView supplied by the caller; getRoot() returns
 * the root, not the text.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintLabelBinding implements ViewBinding
 {
  public final ConstraintLayout root;

  public final CustomTextView textView;

  /**
   * Stores both references as given, with no lookup or check.
   */
  public ConstraintLabelBinding(ConstraintLayout root, CustomTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
