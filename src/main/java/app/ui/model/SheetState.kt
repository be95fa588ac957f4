/*
 * Two sheet states: expanded or collapsed, with no intermediate value.
 */
package app.ui.model

enum class SheetState {
    EXPANDED, COLLAPSED
}
