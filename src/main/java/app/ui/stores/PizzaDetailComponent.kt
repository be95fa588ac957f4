/*
 * Marker interface that adds nothing to TabSelectionListener.
 */
package app.ui.stores

import app.tabs.TabSelectionListener

interface PizzaDetailComponent : TabSelectionListener {
}
