package app.binding;

import android.view.View;

import com.talnenor.universal.widget.CustomTextView;

import t2.a_2;

/**
 * The single text view is also the root that b() returns.
 */
public final class TextOnlyBinding2 implements a_2
 {
  public final CustomTextView textView;

  public TextOnlyBinding2(CustomTextView textView) {
    this.textView = textView;
  }

  @Override
  public final View b() {
    return textView;
  }
}
