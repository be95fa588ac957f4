package app.marketconfig.api

import com.talnenor.universal.domain.model.Phone

/**
 * Renders a phone as text and lists the allowed prefixes.
 */
interface PhoneFormatter {
    fun format(phone: Phone?): String
    fun getPhonePrefixes(): List<String>
}
