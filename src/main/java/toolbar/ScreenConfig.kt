package toolbar

import android.view.View
import android.widget.TextView
import app.toolbar.ToolbarState
import com.talnenor.universal.R

/** A toolbar state whose submit action can be switched on and off. */
interface ToggleableState {
    fun setEnabled(enabled: Boolean)
}

/**
 * A screen's toolbar with back, title and a submit action (the profile toolbar's layout). The
 * submit action answers only while enabled.
 */
class ScreenConfig : ToolbarState(), ToggleableState {

    override val layoutRes: Int = R.layout.layout_toolbar_profile

    var title: CharSequence? = null

    var onBack: (() -> Unit)? = null

    var onSubmit: (() -> Unit)? = null

    private var enabled = true
    private var backView: View? = null
    private var titleView: TextView? = null
    private var submitView: View? = null

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        submitView?.isEnabled = enabled
    }

    override fun bindView(view: View) {
        backView = view.findViewById(R.id.ivNavigation)
        titleView = view.findViewById(R.id.tvTitle)
        submitView = view.findViewById(R.id.tvAction)
        backView?.setOnClickListener { onBack?.invoke() }
        submitView?.setOnClickListener { if (enabled) onSubmit?.invoke() }
    }

    override fun render(view: View) {
        titleView?.text = title
        backView?.visibility = if (onBack == null) View.GONE else View.VISIBLE
        submitView?.visibility = if (onSubmit == null) View.GONE else View.VISIBLE
        submitView?.isEnabled = enabled
    }

    override fun release() {
        backView?.setOnClickListener(null)
        submitView?.setOnClickListener(null)
        backView = null
        titleView = null
        submitView = null
    }
}
