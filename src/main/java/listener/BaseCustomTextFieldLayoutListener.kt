package listener

import android.view.View
import com.talnenor.universal.widget.textfield.BaseCustomTextField

/**
 * Keeps the input's end padding as wide as the action icons laid over its end, so the text never
 * runs under them.
 */
class BaseCustomTextFieldLayoutListener(
    private val field: BaseCustomTextField
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val input = field.binding.etInput
        val end = if (v.visibility == View.VISIBLE) v.width else 0
        if (input.paddingEnd != end) {
            input.setPaddingRelative(input.paddingStart, input.paddingTop, end, input.paddingBottom)
        }
    }
}
