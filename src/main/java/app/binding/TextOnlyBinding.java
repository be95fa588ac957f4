/*
 * Wraps a layout whose whole tree is one text view, and getRoot returns it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
  @NonNull public final CustomTextView rootView;

  public TextOnlyBinding(@NonNull CustomTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
