/*
 * Pairs a ConstraintLayout root with a text view and an image view inside it. The constructor only
 * stores the three references, and getRoot returns the root for attaching the whole tree.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomImageView imageView;

  public ConstraintImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView titleText, @NonNull CustomImageView imageView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
