/*
 * Mutable holder for sign-up form state: a phone prefix, phone and email with their enable flags,
 * a title, terms text, names and a new-user flag.
 */
package app.ui.model

import com.talnenor.universal.domain.model.Phone

data class SignUpUi(
        var defaultPrefix: String,
        var phone: Phone?,
        var isEnablePhone: Boolean,
        var email: String?,
        var isEnableEmail: Boolean,
        var title: String,
        var termAndCondition: CharSequence,
        var firstName: String,
        var lastName: String,
        var isNewUser: Boolean
)
