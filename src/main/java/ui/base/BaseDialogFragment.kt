/*
 * Base for dialog fragments that, on each resume, give the dialog window a transparent background,
 * a width from percentOfScreenWidth(0.9f), a content-wrapping height and centred gravity, and that
 * unmask the created view for FullStory recording.
 */
package ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import app.helpers.percentOfScreenWidth
import com.fullstory.FS

abstract class BaseDialogFragment @JvmOverloads constructor(
    @LayoutRes layoutResId: Int = 0
) : DialogFragment(layoutResId) {

    override fun onResume() {
        super.onResume()
        // Either the dialog or its window can be null, and then nothing is resized.
        dialog?.run {
            window?.run {
                val width = (percentOfScreenWidth(0.9f))
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unmask the view for FullStory session recording
        FS.unmask(view)
    }
}
