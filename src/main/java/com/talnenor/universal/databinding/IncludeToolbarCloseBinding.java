// View binding for res/layout/include_toolbar_close.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Exposes the title text and close icon of a toolbar layout whose root is a ConstraintLayout. bind
 * resolves both children before an instance exists.
 */
public final class IncludeToolbarCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Takes the views as they are, with no null check. Callers outside bind must supply views that
   * really belong to this layout.
   */
  public IncludeToolbarCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView title,
      @NonNull AppCompatImageView closeButton) {
    this.rootView = rootView;
    this.title = title;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false, so the
    // caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach the root, and the manual addView below does that. A
    // null parent with attachToParent true therefore throws at addView.
    View root = inflater.inflate(R.layout.include_toolbar_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarCloseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first gap. If both title and closeButton
      // are missing, the message names only title.
      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after title was found, and id is overwritten so a failure now reports
      // closeButton.
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the layout's root is not a ConstraintLayout.
      return new IncludeToolbarCloseBinding((ConstraintLayout) rootView, title, closeButton);
    }
    // Turns the last id tried into a readable name of the form "package:id/closeButton" for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
