/*
 * Lists four panel states: hidden, collapsed, half expanded and expanded.
 */
package app.ui.model

sealed class PanelState {
    object Hidden : PanelState()

    object Collapsed : PanelState()

    object HalfExpanded : PanelState()

    object Expanded : PanelState()
}
