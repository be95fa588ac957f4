package app.toolbar

import android.view.View
import android.widget.TextView
import com.talnenor.universal.R

/**
 * A toolbar with a back button and a title, the state the screens set through
 * applyState(ToolbarState::class) { title = ...; onNavigate = ... }. Without onNavigate the back
 * button is hidden.
 */
open class TitleToolbarState : ToolbarState() {

    override val layoutRes: Int = R.layout.layout_toolbar_title

    var title: CharSequence? = null

    var onNavigate: (() -> Unit)? = null

    private var navigationView: View? = null
    private var titleView: TextView? = null

    override fun bindView(view: View) {
        navigationView = view.findViewById(R.id.ivNavigation)
        titleView = view.findViewById(R.id.tvTitle)
        navigationView?.setOnClickListener { onNavigate?.invoke() }
    }

    override fun render(view: View) {
        titleView?.text = title
        navigationView?.visibility = if (onNavigate == null) View.GONE else View.VISIBLE
    }

    override fun release() {
        navigationView?.setOnClickListener(null)
        navigationView = null
        titleView = null
    }
}
