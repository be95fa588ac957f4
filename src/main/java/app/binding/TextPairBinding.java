package app.binding;

import android.view.View;

import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a CustomTextView, separate from subtitleText. getRoot() returns the root text view.
 */
public final class TextPairBinding implements ViewBinding
 {
  public final CustomTextView rootView;

  public final CustomTextView subtitleText;

  public TextPairBinding(CustomTextView rootView, CustomTextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
