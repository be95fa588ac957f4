/*
 * Builds a domain User from a UserDto. Nullable strings pass through emptyIfNull, flags default to
 * false and birthday parts default to 0. The phone comes from the market settings' phone parser,
 * and the payment method comes from the checkout store unless the caller supplies one.
 */
package account2

import extensions.booleanOrDefault
import extensions.intOrDefault
import app.helpers.emptyIfNull
import app.marketconfig.api.MarketSettings
import app.store.CheckoutStore
import com.talnenor.universal.data.reactor.dto.UserDto
import com.talnenor.universal.domain.model.AccountName
import com.talnenor.universal.domain.model.Birthday
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.User

internal class UserMapperImpl(
	private val checkoutManager: CheckoutStore,
	private val marketConfigProvider: MarketSettings
) : UserMapper {

	/**
	 * The phone parser is fetched from marketConfigProvider on every call. Gender maps to MALE
	 * only for exactly "male" and to FEMALE only for exactly "female". Any other value, such as
	 * "Male", gives NOT_SPECIFIC.
	 */
	override fun map(userDto: UserDto, additionalEmail: String?) = userDto.run {
		// Only the first entry of names is used, and an absent or empty list gives AccountName("",
		// ""). A missing birthday stays null, while a present birthday with a missing year becomes
		// year 0.
		User(
			id = emptyIfNull(id),
			tenant = emptyIfNull(tenant),
			email = emptyIfNull(email),
			phone = marketConfigProvider.getPhoneParser().parse(emptyIfNull(phone)),
			gender = when (emptyIfNull(gender)) {
				"male" -> Gender.MALE
				"female" -> Gender.FEMALE
				else -> Gender.NOT_SPECIFIC
			},
			birthday = birthday?.let { Birthday(it.year.intOrDefault(0), it.month.intOrDefault(0), it.day.intOrDefault(0)) },
			name = names?.firstOrNull()?.let { n ->
				AccountName(
					emptyIfNull(n.givenName),
					emptyIfNull(n.familyName))
			} ?: AccountName("", ""),
			isReceiveMarketingSms = preferences?.elections?.marketingSMS.booleanOrDefault(false),
			isReceiveMarketingEmail = preferences?.elections?.marketingEmail.booleanOrDefault(false),
			paymentId = emptyIfNull(preferences?.paymentType),
			// Without a given value, falls back to the stored payment method
			paymentMethod = additionalEmail ?: emptyIfNull(checkoutManager.getPaymentMethod()?.payment)
		)
	}
}
