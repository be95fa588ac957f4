package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talnenor.universal.widget.CustomNotificationLayout;

/**
 * Binding of view_notification: a CardView holding the notification layout (v_notification).
 * layoutKind records the root's type; 1 means CardView.
 */
public final class NotificationBinding implements ViewBinding {
  public final CardView cardNotification;

  public final CustomNotificationLayout notificationLayout;

  public final int layoutKind;

  public NotificationBinding(CardView cardNotification, CustomNotificationLayout notificationLayout, int layoutKind) {
    this.cardNotification = cardNotification;
    this.notificationLayout = notificationLayout;
    this.layoutKind = layoutKind;
  }

  @Override
  public View getRoot() {
    return cardNotification;
  }
}
