package bottomsheet

import android.view.View
import com.talnenor.universal.widget.textfield.BaseCustomTextField

/**
 * Keeps the input's padding on one side (0 = end, 1 = start) as wide as the view laid over that
 * side of it, so the text never runs under it.
 */
class BottomSheetLayoutListener(
    private val field: BaseCustomTextField,
    private val side: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val input = field.binding.etInput
        val width = if (v.visibility == View.VISIBLE) v.width else 0
        if (side == 1) {
            input.setPaddingRelative(width, input.paddingTop, input.paddingEnd, input.paddingBottom)
        } else {
            input.setPaddingRelative(input.paddingStart, input.paddingTop, width, input.paddingBottom)
        }
    }
}
