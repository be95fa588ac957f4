package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.talnenor.universal.widget.CustomTextView;

import t2.a_2;

/**
 * Holds a LinearLayout root and one caption. b() returns the root.
 */
public final class LinearCaptionBinding implements a_2
 {
  public final LinearLayout root;

  public final CustomTextView captionText;

  public LinearCaptionBinding(LinearLayout root,
      CustomTextView captionText) {
    this.root = root;
    this.captionText = captionText;
  }

  @Override
  public final View b() {
    return root;
  }
}
