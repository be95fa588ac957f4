package app.mapper

/**
 * Turns a menu item chosen on a screen into the MenuItemSelect that AddMenuItemUseCase sends.
 * The cart screen only holds one; the menu and product screens that map with it add its members.
 */
interface MenuItemSelectMapper
