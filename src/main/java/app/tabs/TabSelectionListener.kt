package app.tabs

import x1.h_2

/**
 * Receives the selected tab as an h_2 value.
 */
interface TabSelectionListener {

    fun onTabSelected(selectedTab: h_2)
}
