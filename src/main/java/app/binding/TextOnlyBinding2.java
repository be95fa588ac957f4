package app.binding;

import android.view.View;

import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The single text view is also the root that getRoot() returns.
 */
public final class TextOnlyBinding2 implements ViewBinding
 {
  public final CustomTextView textView;

  public TextOnlyBinding2(CustomTextView textView) {
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return textView;
  }
}
