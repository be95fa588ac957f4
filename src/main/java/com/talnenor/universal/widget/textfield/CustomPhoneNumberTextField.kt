/*
 * Extends CustomTextField for phone numbers: it shows the phone-code row and a flag, sets a phone
 * input type, and splits a Phone between the code label and the text input.
 */
package com.talnenor.universal.widget.textfield

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.fullstory.FS
import com.talnenor.universal.domain.model.Phone
import app.support.setCustomTextOrGone
import java.util.Locale

class CustomPhoneNumberTextField : CustomTextField {

    /**
     * The getter combines the code label with the typed number; the setter writes only
     * phoneNumber, so the prefix has to go through setPrefix.
     */
    var phone: Phone
        get() = Phone(prefix = prefix, phoneNumber = getString())
        set(value) {
            setText(value.phoneNumber)
        }

    val prefix: String
        get() = binding.tvPhoneCode.text.toString()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setPrefix(prefix: String?) {
        binding.tvPhoneCode.setCustomTextOrGone(prefix.orEmpty())
    }

    override fun applyAttributes(attrs: AttributeSet): Unit = with(binding) {
        super.applyAttributes(attrs)
        this.llPhonePreInput.visibility = View.VISIBLE
        this.etInput.inputType = InputType.TYPE_CLASS_PHONE
        this.ivFlag.setImageResource(
            resources.getIdentifier("ic_flag_${Locale.getDefault().country.lowercase()}", "drawable", context.packageName),
        )
        FS.mask(binding.root)
    }
}
