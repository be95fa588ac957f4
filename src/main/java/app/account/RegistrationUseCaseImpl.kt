/*
 * Turns one user input plus a password into RegistrationData and returns the repository's register
 * flow for it. The input is treated as an email if the email validator accepts it, and otherwise
 * as a phone number parsed against the market's country.
 */
package app.account

import account.usecase.CheckAccountUseCase
import app.marketconfig.api.FieldValidators
import app.provider.ProviderHolder
import app.store.MarketConfigStore
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.domain.model.RegistrationData
import kotlinx.coroutines.flow.Flow

internal class RegistrationUseCaseImpl(
    private val registrationRepository: RegistrationRepository,
    private val validatorProvider: FieldValidators,
    private val marketConfigManager: MarketConfigStore,
    override val dispatcherProvider: ProviderHolder
) : CheckAccountUseCase {

    override fun createFlow(params: CheckAccountUseCase.Params): Flow<Result<Boolean>> {
        // The email check comes first, so an input that both validators accept is registered as an
        // email.
        val registrationData: RegistrationData? =
            if (validatorProvider.emailField(params.userInput).isValid) {
                RegistrationData.Email(
                    email = params.userInput,
                    password = params.password
                )
            } else if (validatorProvider.userNamePhoneField(params.userInput).isValid) {
                // Parse the input as a phone number, using the market's region as the default country
                params.userInput?.let { input ->
                    val phoneNumber = PhoneNumberUtil.getInstance().parse(input, marketConfigManager.countryCode)
                    // The country calling code becomes a "+"-prefixed string (44 gives "+44") and
                    // the national number becomes a digit string; parse throws if the input can't
                    // be read as a number.
                    Phone(String.format("+%d", phoneNumber.countryCode), phoneNumber.nationalNumber.toString())
                }?.let { phone ->
                    RegistrationData.Phone(
                        phone = phone,
                        password = params.password
                    )
                }
            } else null

        // A null here, from no validator matching or a null input, throws as soon as createFlow is
        // called rather than arriving as a failed Result in the flow.
        return registrationData?.let(registrationRepository::register)
            ?: throw Exception("Unknown parameter: ${params.userInput}")
    }

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
