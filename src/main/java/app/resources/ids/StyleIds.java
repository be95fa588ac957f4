/*
 * Holds fixed integer identifiers for style names; only Widget_Support_CoordinatorLayout is set in
 * the static initializer, so unlike the others it is not a compile-time constant copied into
 * callers.
 */
package app.resources.ids;

public final class StyleIds {
  public static final int TextAppearance_Compat_Notification = 2131952421;

  public static final int TextAppearance_Compat_Notification_Info = 2131952422;

  public static final int TextAppearance_Compat_Notification_Line2 = 2131952424;

  public static final int TextAppearance_Compat_Notification_Time = 2131952427;

  public static final int TextAppearance_Compat_Notification_Title = 2131952429;

  public static final int Widget_Compat_NotificationActionContainer = 2131952789;

  public static final int Widget_Compat_NotificationActionText = 2131952790;

  public static final int Widget_Support_CoordinatorLayout;

  static {
    Widget_Support_CoordinatorLayout = 2131953063;
  }
}
