/*
 * Pairs a FrameLayout root with two text views inside it. The constructor only stores the three
 * references, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView subtitleText;

  public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull CustomTextView titleText,
      @NonNull CustomTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
