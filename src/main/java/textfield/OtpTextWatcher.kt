package textfield

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.talnenor.universal.widget.CustomOtpView

/**
 * Reports every change of the OTP view's code to its onChanged callback, with whether the code
 * has reached the view's length limit (android:maxLength, 6 when the layout sets none).
 */
class OtpTextWatcher(private val view: CustomOtpView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val code = s?.toString().orEmpty()
        val length = view.filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max
            ?: DEFAULT_LENGTH
        view.onChanged?.invoke(code, code.length >= length)
    }

    private companion object {
        const val DEFAULT_LENGTH = 6
    }
}
