/*
 * Turns the base dialog into a full-screen one. It applies the full-screen theme on creation,
 * inflates the given layout itself, and on resume stretches the window to match its parent with no
 * dimming and an animation that subclasses can choose. Subclasses that implement NoticeProvider
 * get each owner attached to their presenter once the view exists.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import app.ui.notice.NoticeProvider
import com.fullstory.FS
import com.talnenor.universal.R

open class FullScreenDialogFragment @JvmOverloads constructor(
    @LayoutRes val layoutResId: Int = 0
) : BaseDialogFragment(layoutResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built, for the theme to take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = layoutResId
        return if (layout != 0) inflater.inflate(layout, container, false) else null
    }

    final override fun onResume() {
        // super first applies the centred 0.9 width, and the setLayout below then replaces it with
        // the full size.
        super.onResume()
        dialog?.run {
            window?.run {
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                setWindowAnimations(animationStyle())
                setDimAmount(0f)
            }
        }
    }

    @StyleRes
    open fun animationStyle(): Int {
        return R.style.DialogLeftToRightAnimation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (this is NoticeProvider) {
            ownerList().owners.forEach {
                presenter().attach(this, it)
            }
        }

        // Unmask the view for FullStory session recording
        FS.unmask(view)
    }
}
