package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root and one subtitle text. getRoot() returns the root.
 */
public final class LinearSubtitleBinding implements ViewBinding
 {
  public final LinearLayout root;

  public final CustomTextView subtitleText;

  public LinearSubtitleBinding(LinearLayout root,
      CustomTextView subtitleText) {
    this.root = root;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
