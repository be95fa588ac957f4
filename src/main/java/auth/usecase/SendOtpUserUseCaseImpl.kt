package auth.usecase

import account.usecase.ValidateUserInputUseCase
import app.marketconfig.api.FieldValidators
import app.provider.ProviderHolder
import app.store.MarketConfigStore
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.domain.model.authorization.login.LoginData
import kotlinx.coroutines.flow.Flow

class SendOtpUserUseCaseImpl(
    private val loginRepository: LoginRepository,
    private val validatorProvider: FieldValidators,
    private val marketConfigManager: MarketConfigStore,
    override val dispatcherProvider: ProviderHolder
) : ValidateUserInputUseCase {
    override fun createFlow(params: ValidateUserInputUseCase.Param): Flow<Result<Boolean>> {
        val loginData = when {
            // Checked first, so input accepted by emailField becomes LoginData.Email even if
            // userNamePhoneField would also accept it.
            validatorProvider.emailField(params.userInput).isValid -> {
                LoginData.Email(params.userInput)
            }
            validatorProvider.userNamePhoneField(params.userInput).isValid -> {
                // Numbers without "+" are read in the market's country; unparseable input
                // throws NumberParseException.
                params.userInput?.let { input ->
                    // Split the input into "+<country code>" and the national number.
                    val phoneNumber = PhoneNumberUtil.getInstance().parse(input, marketConfigManager.countryCode)
                    Phone(String.format("+%d", phoneNumber.countryCode), phoneNumber.nationalNumber.toString())
                }?.let {
                    LoginData.Phone(it)
                }
            }
            else -> null
        }

        loginData?.let {
            return MappedBooleanFlow(loginRepository.login(it))
        }

        // Reached only when no branch produced data; the message includes the raw user input.
        throw Exception("Unknown parameter: ${params.userInput}")
    }
}
