/*
 * Wraps a root and three child views from one of several layout variants, and layoutKind records
 * which variant. The four-argument constructor fixes layoutKind at 1, while the other constructor
 * takes the kind from its caller. getRoot returns rootView for every kind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class AppCompatImageTextBinding implements ViewBinding {
  public final int layoutKind; // layout variant, set by the constructor used
  @NonNull public final View rootView;

  @NonNull public final View imageView;
  @NonNull public final View primaryView;
  @NonNull public final View secondaryView;

  public AppCompatImageTextBinding(
      @NonNull View rootView,
      @NonNull View imageView,
      @NonNull AppCompatTextView primaryView,
      @NonNull AppCompatTextView secondaryView,
      int layoutKind) {
    this.layoutKind = layoutKind;
    this.rootView = rootView;
    this.imageView = imageView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // For kind 2 the root is cast to FrameLayout, so a kind-2 binding built on any other root type
    // throws ClassCastException here. All other kinds return the root uncast.
    switch (layoutKind) {
      case 2:
        return (FrameLayout) rootView;
      case 1:
        return rootView;
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Arguments arrive in a different order from the fields: the two image views go into primaryView
   * and secondaryView, and the text view goes into imageView.
   */
  public AppCompatImageTextBinding(
      @NonNull View rootView,
      @NonNull AppCompatImageView primaryView,
      @NonNull AppCompatImageView secondaryView,
      @NonNull AppCompatTextView imageView) {
    layoutKind = 1;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.imageView = imageView;
  }
}
