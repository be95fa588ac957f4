/*
 * Holds the views of two layout variants chosen by the constructor used, so getRoot must switch on
 * layoutKind. Kind 0 is rooted at containerLayout, and kind 1 is rooted at contentView. Several
 * fields are typed View because their widget class differs by kind. For example, actionButton
 * holds a CustomButton for kind 0 and a LinearLayout for kind 1.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class ShimmerContentBinding implements ViewBinding {
  public final int layoutKind; // layout variant, set by the constructor used
  @NonNull public final View contentView;

  @NonNull public final View actionButton;
  @NonNull public final CustomImageView imageView;
  /**
   * Holds a ConstraintLayout for kind 0 and a CustomImageView for kind 1.
   */
  @NonNull public final View imageOverlay;
  @NonNull public final ConstraintLayout containerLayout;
  @NonNull public final CustomTextView titleText;
  /**
   * subtitleText holds a RecyclerView for kind 0 and a CustomTextView for kind 1. footerText
   * likewise holds a ShimmerFrameLayout or a CustomTextView.
   */
  @NonNull public final View subtitleText;
  @NonNull public final View footerText;

  /**
   * Kind 0: containerLayout is the root, and contentView is whatever view the caller passes last.
   */
  public ShimmerContentBinding(
      @NonNull ConstraintLayout containerLayout,
      @NonNull CustomButton actionButton,
      @NonNull ConstraintLayout imageOverlay,
      @NonNull CustomImageView imageView,
      @NonNull RecyclerView subtitleText,
      @NonNull ShimmerFrameLayout footerText,
      @NonNull CustomTextView titleText,
      @NonNull View contentView) {
    layoutKind = 0;
    this.containerLayout = containerLayout;
    this.actionButton = actionButton;
    this.imageOverlay = imageOverlay;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.titleText = titleText;
    this.contentView = contentView;
  }

  /**
   * Kind 1: contentView is the root, and containerLayout is the child passed fourth.
   */
  public ShimmerContentBinding(
      @NonNull View contentView,
      @NonNull CustomImageView imageView,
      @NonNull CustomImageView imageOverlay,
      @NonNull ConstraintLayout containerLayout,
      @NonNull LinearLayout actionButton,
      @NonNull CustomTextView titleText,
      @NonNull CustomTextView subtitleText,
      @NonNull CustomTextView footerText) {
    layoutKind = 1;
    this.contentView = contentView;
    this.imageView = imageView;
    this.imageOverlay = imageOverlay;
    this.containerLayout = containerLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // Kind 0 returns containerLayout, and any other value returns contentView. The two
    // constructors only ever set 0 or 1.
    switch (layoutKind) {
      case 0:
        return containerLayout;
      default:
        return contentView;
    }
  }
}
