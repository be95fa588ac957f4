/*
 * Reacts to an integer sheet state by picking the card background, then collapsing the sheet,
 * showing the keyboard or hiding it.
 */
package delivery.searchzipcode.ui

import android.view.View
import com.talnenor.universal.databinding.ZipcodeSearchFormBinding as TextFieldFormBinding
import app.support.*
import com.talnenor.universal.R

internal class CardBackgroundUpdater(
    private val view: View,
    private val binding: TextFieldFormBinding,
    private val sheet: LocalisationAddressSheet
) : Function1<Int, Unit> {
    override fun invoke(state: Int) {
        view.setBackgroundResource(
            if (state == 1) R.drawable.card_no_corner_bg else R.drawable.card_top_corner_bg
        )
        // Values other than 0, 1 and 2 change only the background.
        when (state) {
            // The firstShow flag makes state 0 collapse the sheet only the first time that state
            // is seen.
            0 -> if (sheet.firstShow) {
                sheet.firstShow = false
                sheet.collapseSheet()
            }
            1 -> binding.vSearchZipcode.binding.etInput.showKeyboard()
            2 -> hideKeyboard(binding.vSearchZipcode)
        }
    }
}
