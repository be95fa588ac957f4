/*
 * Pairs a ConstraintLayout root with a button and a text view inside it. The constructor only
 * stores the three references, and getRoot returns the root so the whole tree can be attached or
 * shown.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton actionButton;

  @NonNull
  public final CustomTextView titleText;

  public ConstraintButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton actionButton, @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
