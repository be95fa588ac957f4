package app.binding;

import android.view.View;

import com.talnenor.universal.widget.CustomTextView;

import t2.a_2;

/**
 * The root is itself a CustomTextView, separate from subtitleText. b() returns the root text view.
 */
public final class TextPairBinding implements a_2
 {
  public final CustomTextView rootView;

  public final CustomTextView subtitleText;

  public TextPairBinding(CustomTextView rootView, CustomTextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View b() {
    return rootView;
  }
}
