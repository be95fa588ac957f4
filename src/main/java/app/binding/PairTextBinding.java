/*
 * Wraps a layout whose root is itself a text view, together with a second text view stored beside
 * it. getRoot returns that root text view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class PairTextBinding implements ViewBinding {
  @NonNull public final CustomTextView rootView;

  @NonNull public final CustomTextView subtitleText;

  public PairTextBinding(@NonNull CustomTextView rootView, @NonNull CustomTextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
