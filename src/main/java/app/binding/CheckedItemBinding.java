/*
 * Holds the views of two layout variants in one type, with layoutKind set by the constructor used.
 * Kind 1 is built from a CheckedTextView and four text views. Kind 0 is built from a nested
 * ShimmerBinding, an inner ConstraintLayout, a RecyclerView and two text views. Fields typed View
 * or Object hold either variant's widget, so callers must check layoutKind before casting. getRoot
 * goes through getRootLayout, and both return the root ConstraintLayout for any kind.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class CheckedItemBinding implements ViewBinding {
  public final int layoutKind; // layout variant, set by the constructor used
  @NonNull public final ConstraintLayout rootView;

  /**
   * Kind 1 stores a CheckedTextView here, and kind 0 stores an inner ConstraintLayout.
   */
  @NonNull public final View checkedView;
  @NonNull public final CustomTextView titleText;
  @NonNull public final CustomTextView subtitleText;
  /**
   * Declared as Object because kind 1 stores a CustomTextView here, while kind 0 stores a
   * ShimmerBinding, which is not a View.
   */
  @NonNull public final Object extraView;
  /**
   * Kind 1 stores a CustomTextView here, and kind 0 stores a RecyclerView.
   */
  @NonNull public final View footerView;

  public CheckedItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView checkedView,
      @NonNull CustomTextView titleText,
      @NonNull CustomTextView subtitleText,
      @NonNull CustomTextView extraView,
      @NonNull CustomTextView footerView) {
    layoutKind = 1;
    this.rootView = rootView;
    this.checkedView = checkedView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.extraView = extraView;
    this.footerView = footerView;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull public final ConstraintLayout getRootLayout() {
    switch (layoutKind) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  @NonNull
  @Override
  public final View getRoot() {
    switch (layoutKind) {
      case 0:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  /**
   * The inner ConstraintLayout is the third argument and ends up in checkedView.
   */
  public CheckedItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ShimmerBinding extraView,
      @NonNull ConstraintLayout checkedView,
      @NonNull RecyclerView footerView,
      @NonNull CustomTextView titleText,
      @NonNull CustomTextView subtitleText) {
    layoutKind = 0;
    this.rootView = rootView;
    this.extraView = extraView;
    this.checkedView = checkedView;
    this.footerView = footerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
