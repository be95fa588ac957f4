/*
 * Contract for objects that expose a MenuItem3.MenuItemUi through their events property.
 */
package app.ui.model

interface UiEvents {
    val events: MenuItem3.MenuItemUi
}
