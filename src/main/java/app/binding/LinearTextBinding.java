package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root and one CustomTextView. getRoot() returns the root.
 */
public final class LinearTextBinding implements ViewBinding
 {
  public final LinearLayout root;

  public final CustomTextView textView;

  public LinearTextBinding(LinearLayout root, CustomTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
