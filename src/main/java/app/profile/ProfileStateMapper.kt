/*
 * Turns a possibly null user and market config into the MyProfileUi that BindProfileState shows.
 * Every missing value gets a fallback, so the result always has a gender, an email string and a
 * phone.
 */
package app.profile

import app.helpers.emptyIfNull
import app.support.StringProvider
import app.ui.model.MyProfileUi
import extensions.booleanOrDefault
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.MarketConfig
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.domain.model.User
import com.talnenor.universal.presentation.model.GenderUi
import profile.viewmodel.MyProfileUiMapper
import java.util.GregorianCalendar

class ProfileStateMapper(private val res: StringProvider) : MyProfileUiMapper {

    override fun map(user: User?, config: MarketConfig?): MyProfileUi {
        val email = user?.email.emptyIfNull()
        // A missing user or phone yields an empty Phone, which makes phoneEnabled true below.
        val phone = user?.phone ?: Phone("", "")

        // Any gender other than MALE or FEMALE, including a null user, maps to NotSpecific.
        val gender = when (user?.gender) {
            Gender.MALE -> GenderUi.Male(res.getString(R.string.text_male))
            Gender.FEMALE -> GenderUi.Female(res.getString(R.string.text_female))
            else -> GenderUi.NotSpecific(res.getString(R.string.text_rather_not_say))
        }

        val birthday = user?.birthday?.let {
            // GregorianCalendar months start at 0, so a stored month of 3 becomes 2. For example,
            // 1990/3/15 gives 15 March 1990 at midnight in the default time zone.
            GregorianCalendar(it.year, it.month - 1, it.day).time
        }

        // Email and phone are editable only while empty. receiveMarketing is true if either the
        // email or the SMS opt-in is true, and a null flag counts as false.
        return MyProfileUi(
            email = email,
            emailEnabled = email.isEmpty(),
            phone = phone,
            phoneEnabled = phone.phoneNumber.isEmpty(),
            gender = gender,
            birthday = birthday,
            name = user?.name,
            receiveMarketing = user?.isReceiveMarketingEmail.booleanOrDefault(false) || user?.isReceiveMarketingSms.booleanOrDefault(false),
            passwordEnabled = config?.signInPassword.booleanOrDefault(false)
        )
    }
}
