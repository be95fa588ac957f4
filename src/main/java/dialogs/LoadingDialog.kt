/*
 * Wraps a plain Dialog that shows a loader image centred over a dimmed screen. The init block
 * inflates the layout without a parent and throws NullPointerException if the ivLoading view is
 * missing. It also turns off cancelling by back press and outside touch, so callers must close the
 * dialog themselves, for example through dismissIfShowing.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import app.support.loadImageRes
import com.talnenor.universal.R

class LoadingDialog constructor(context: Context) {
    val dialog = Dialog(context, R.style.LoadingTheme)

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_loading_view, null, false)
        val root = inflate as FrameLayout
        val ivLoading = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.ivLoading)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.ivLoading)
            )
        ivLoading.loadImageRes(R.drawable.img_loader_bike)
        dialog.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            it.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Dims the screen behind to half, on a scale from 0 for no dimming to 1 for fully
            // dark.
            it.attributes.dimAmount = 0.5f
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(root)
    }

    /**
     * Dismisses only when shown, so calling this on a dialog that was never shown or is already
     * closed does nothing.
     */
    fun dismissIfShowing(){
        if(dialog.isShowing) dialog.dismiss()
    }
}
