/*
 * Builds the list of sections for the profile screen from the stored user, the market's phone
 * formatter and string resources.
 */
package app.profile

import app.marketconfig.api.MarketSettings
import app.store.UserStore
import app.support.StringProvider
import app.ui.model.SectionUi
import com.talnenor.universal.R
import profile.viewmodel.ProfileItemFactory

class ProfileItemsProvider(
    private val userManager: UserStore,
    private val marketConfigProvider: MarketSettings,
    private val stringRes: StringProvider
) : ProfileItemFactory {
    override fun get(): List<SectionUi> {
        val sections = mutableListOf<SectionUi>()

        // With no stored user, the list holds only the payment title section.
        val user = userManager.getUser()
        if (user != null) {
            val name = user.name.toString()
            // The detail text is the phone, formatted by the market formatter, then a newline,
            // then the email address.
            val email = marketConfigProvider.getPhoneFormatter().format(user.phone) + "\n" + user.email
            sections.add(SectionUi.ContentSectionUi(name, email))
        }
        val paymentTitle = stringRes.getString(R.string.text_my_profile_preferred_payment)
        // The payment title is added last whether or not a user exists, so the list has one or two
        // entries.
        sections.add(SectionUi.TitleSectionUi(paymentTitle))
        return sections
    }
}
