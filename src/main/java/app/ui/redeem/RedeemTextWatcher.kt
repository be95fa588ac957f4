/*
 * After every edit, passes the field's current text to updateRedeemEnabled, or null when the
 * Editable is null. The before-change and on-change callbacks do nothing.
 */
package app.ui.redeem

import android.text.Editable
import android.text.TextWatcher
import com.talnenor.universal.widget.textfield.CustomRedeemTextField

class RedeemTextWatcher(private val textField: CustomRedeemTextField) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        textField.updateRedeemEnabled(s?.toString())
    }

}
