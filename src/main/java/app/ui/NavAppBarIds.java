/*
 * Holds two consecutive integer constants for app bar navigation descriptions.
 */
package app.ui;

public final class NavAppBarIds {
  public final static int nav_app_bar_navigate_up_description = 2131886552;

  public final static int nav_app_bar_open_drawer_description = 2131886553;
}
