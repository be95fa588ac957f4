/*
 * Declares the two sheet states a view must render: loading and empty.
 */
package app.localisation3

internal interface SearchSheetView {
    fun showLoadingState()

    fun showEmptyState()
}
