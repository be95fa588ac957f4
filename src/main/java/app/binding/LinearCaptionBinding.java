/*
 * There is no inflate or bind method; the caller finds the LinearLayout and its CustomTextView and
 * passes both to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root and one caption. getRoot() returns the root.
 */
public final class LinearCaptionBinding implements ViewBinding
 {
  public final LinearLayout root;

  public final CustomTextView captionText;

  /**
   * Neither argument is checked, so a null root reaches getRoot() unchanged.
   */
  public LinearCaptionBinding(LinearLayout root,
      CustomTextView captionText) {
    this.root = root;
    this.captionText = captionText;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
