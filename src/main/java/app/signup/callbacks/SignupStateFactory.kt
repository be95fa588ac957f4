/*
 * Builds the SignUpUi for the sign-up screen from the current account and the new-user flag, and
 * maps any error to one general alert. The account's subtype decides which fields are prefilled
 * and locked, which title is shown and where the names come from, while the market configuration
 * supplies the default phone prefix. The terms line is a spannable with two clickable, colored
 * links that call the supplied term and privacy lambdas.
 */
package app.signup.callbacks

import android.graphics.Color
import app.helpers.emptyIfNull
import app.store.MarketConfigStore
import app.support.StringProvider
import app.ui.model.MessageUi
import app.ui.model.SignUpUi
import ui.color.ColorValue
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.presentation.model.UserAccount
import signup.SignUpUiMapper
import ui.span.ClickableSpanFactory
import ui.span.SpanSource
import ui.span.SpannableBuilder

class SignupStateFactory(
    private val marketConfigManager: MarketConfigStore,
    private val resources: StringProvider
) : SignUpUiMapper {

    override fun mapSignUpState(
        currentAccount: UserAccount?,
        isNewUser: Boolean?,
        termClick: () -> Unit,
        privacyClick: () -> Unit,
    ): SignUpUi {
        // Only a PhoneNumber account yields a phone; any other type or null leaves it null, which
        // keeps the phone field editable.
        val existPhone = currentAccount as? UserAccount.PhoneNumber
        val phone =
            if (existPhone == null) null else Phone(existPhone.prefix, existPhone.phoneNumber)
        val existAccount = currentAccount as? UserAccount.SocialAccount
        // An Email account gives its email directly and a SocialAccount gives its own as a
        // fallback, while a PhoneNumber account or null gives null.
        val existEmail = (currentAccount as? UserAccount.Email)?.email
            ?: existAccount?.email
        val config = marketConfigManager.get()
        val prefix = config?.phonePrefix.emptyIfNull()
        val isEnablePhone = phone == null
        // The email field stays editable when there is no address or it is blank; for example, a
        // social account with email "" remains editable.
        val isEnableEmail = existEmail == null || existEmail.isBlank()
        // There is no else branch, so these branches cover every UserAccount case the compiler
        // knows, and null gives an empty title.
        val title = when (currentAccount) {
            is UserAccount.PhoneNumber -> resources.getString(R.string.signup_introduction_phone_account)
            is UserAccount.Email, is UserAccount.SocialAccount -> resources.getString(R.string.signup_introduction_email_account)
            null -> ""
        }
        // Reads as the accept-terms string, a space, a clickable term-of-use link, a space, the
        // "and" string, a space, and a clickable privacy-policy link, with both links in the same
        // fixed color.
        val message = SpannableBuilder(resources.getString(R.string.signup_accept_term_and_condition)).apply {
            append(" ")
            appendWithSpans(
                resources.getString(R.string.signup_term_of_use),
                SpanSource(
                    ClickableSpanFactory({ termClick() }, false)
                ),
                SpanSource(ColorValue(Color.parseColor("#0A8020")))
            )
            append(" ")
            append(resources.getString(R.string.signup_and))
            append(" ")
            appendWithSpans(
                resources.getString(R.string.signup_privacy_policy),
                SpanSource(
                    ClickableSpanFactory({ privacyClick() }, false)
                ),
                SpanSource(
                    ColorValue(
                        Color.parseColor("#0A8020")
                    )
                )
            )
        }
        // Names come only from social accounts; every other case gives empty strings through
        // emptyIfNull.
        val firstName = existAccount?.firstName.emptyIfNull()
        val lastName = existAccount?.lastName.emptyIfNull()
        // A null flag counts as an existing user, which selects the Info message when the state is
        // rendered.
        val isUserNew = isNewUser ?: false

        return SignUpUi(
            defaultPrefix = prefix,
            phone = phone,
            isEnablePhone = isEnablePhone,
            email = existEmail,
            isEnableEmail = isEnableEmail,
            title = title,
            termAndCondition = message,
            firstName = firstName,
            lastName = lastName,
            isNewUser = isUserNew
        )
    }

    /**
     * The throwable is not inspected, so every error maps to the same general alert.
     */
    override fun mapError(throwable: Throwable): MessageUi {
        return MessageUi.Alert(resources.getString(R.string.error_general_error_message))
    }
}
