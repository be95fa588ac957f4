package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.talnenor.universal.widget.CustomTextView;

import t2.a_2;

/**
 * Holds a LinearLayout root and one CustomTextView. b() returns the root.
 */
public final class LinearTextBinding implements a_2
 {
  public final LinearLayout root;

  public final CustomTextView textView;

  public LinearTextBinding(LinearLayout root, CustomTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  public final View b() {
    return root;
  }
}
