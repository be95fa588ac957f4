/*
 * Holds the views of two notification layout variants, told apart by layoutKind. Kind 0 comes from
 * the constructor taking image views and AppCompat text views. Kind 1 comes from the constructor
 * taking a CardView, CustomTextViews and a CustomNotificationLayout. Fields whose widget class
 * differs between the variants are declared as View, so a caller must check layoutKind before
 * casting them. getRoot returns rootView for either kind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomNotificationLayout;
import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class NotificationCardBinding implements ViewBinding {
  public final int layoutKind; // layout variant, set by the constructor used
  @NonNull public final View rootView;

  /**
   * Kind 0 stores an AppCompatImageView here, and kind 1 stores a CardView.
   */
  @NonNull public final View cardView;
  /**
   * Kind 0 stores an AppCompatImageView here, and kind 1 stores a TextView.
   */
  @NonNull public final View iconView;
  @NonNull public final CustomImageView image;
  @NonNull public final AppCompatTextView titleText;
  @NonNull public final AppCompatTextView subtitleText;
  @NonNull public final AppCompatTextView timeText;
  /**
   * Kind 0 stores an AppCompatTextView here, and kind 1 stores a CustomNotificationLayout.
   */
  @NonNull public final View notificationLayout;
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final ConstraintLayout footerLayout;

  public NotificationCardBinding(
      @NonNull View rootView,
      @NonNull AppCompatImageView cardView,
      @NonNull AppCompatImageView iconView,
      @NonNull CustomImageView image,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView notificationLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout) {
    layoutKind = 0;
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.notificationLayout = notificationLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  @NonNull
  @Override
  public final View getRoot() {
    switch (layoutKind) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Arguments come in a different order from the kind 0 constructor. The image and the two
   * ConstraintLayouts come first, then the card, icon, three texts and the notification layout.
   */
  public NotificationCardBinding(
      @NonNull View rootView,
      @NonNull CustomImageView image,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout,
      @NonNull CardView cardView,
      @NonNull TextView iconView,
      @NonNull CustomTextView titleText,
      @NonNull CustomTextView subtitleText,
      @NonNull CustomTextView timeText,
      @NonNull CustomNotificationLayout notificationLayout) {
    layoutKind = 1;
    this.rootView = rootView;
    this.image = image;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.cardView = cardView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.notificationLayout = notificationLayout;
  }
}
