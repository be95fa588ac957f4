package app.toolbar

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Holds the state AppToolbar shows and the container its views are inflated into.
 */
class ToolbarController(val toolbar: ViewGroup) {

    val inflater: LayoutInflater = LayoutInflater.from(toolbar.context)

    var state: ToolbarState = EmptyToolbarState
}
