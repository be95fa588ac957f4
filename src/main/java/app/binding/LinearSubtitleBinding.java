package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.talnenor.universal.widget.CustomTextView;

import t2.a_2;

/**
 * Holds a LinearLayout root and one subtitle text. b() returns the root.
 */
public final class LinearSubtitleBinding implements a_2
 {
  public final LinearLayout root;

  public final CustomTextView subtitleText;

  public LinearSubtitleBinding(LinearLayout root,
      CustomTextView subtitleText) {
    this.root = root;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View b() {
    return root;
  }
}
