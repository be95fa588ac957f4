/*
 * bindView finds the back, title and save views once and wires their clicks to whichever action is
 * set at click time. render writes the title and hides each button whose action is null. release
 * drops the listeners and the cached views. render only touches views that bindView cached, so
 * bindView must run first.
 */
package app.toolbar

import android.view.View
import android.widget.TextView
import com.talnenor.universal.R

/**
 * The profile editing toolbar: a back button (primaryAction), the title, and a save text button
 * (secondaryAction). Without an action its button is hidden.
 */
class ProfileToolbarState : ToolbarState() {

    override val layoutRes: Int = R.layout.layout_toolbar_profile

    var title: CharSequence? = null

    var primaryAction: (() -> Unit)? = null

    var secondaryAction: (() -> Unit)? = null

    private var navigationView: View? = null
    private var titleView: TextView? = null
    private var actionView: View? = null

    override fun bindView(view: View) {
        navigationView = view.findViewById(R.id.ivNavigation)
        titleView = view.findViewById(R.id.tvTitle)
        actionView = view.findViewById(R.id.tvAction)
        navigationView?.setOnClickListener { primaryAction?.invoke() }
        actionView?.setOnClickListener { secondaryAction?.invoke() }
    }

    override fun render(view: View) {
        titleView?.text = title
        // Visibility follows the action present at render time, so an action set later shows its
        // button only after another render.
        navigationView?.visibility = if (primaryAction == null) View.GONE else View.VISIBLE
        actionView?.visibility = if (secondaryAction == null) View.GONE else View.VISIBLE
    }

    override fun release() {
        navigationView?.setOnClickListener(null)
        actionView?.setOnClickListener(null)
        navigationView = null
        titleView = null
        actionView = null
    }
}
