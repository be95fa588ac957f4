package app.toolbar

import android.view.View
import androidx.annotation.LayoutRes

/**
 * One look of AppToolbar: the layout it inflates (0 hides the toolbar), binding to that layout's
 * views, drawing its values into them and letting go of them when another state replaces it.
 */
abstract class ToolbarState {

    @get:LayoutRes
    abstract val layoutRes: Int

    open fun bindView(view: View) {}

    open fun render(view: View) {}

    open fun release() {}
}

/** The state of a toolbar that shows nothing. */
object EmptyToolbarState : ToolbarState() {
    override val layoutRes: Int = 0
}
