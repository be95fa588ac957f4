package auth.usecase

import account.usecase.LoginUseCase
import app.marketconfig.api.FieldValidators
import app.provider.ProviderHolder
import app.store.MarketConfigStore
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.domain.model.authorization.login.LoginData
import com.talnenor.universal.domain.model.authorization.login.LoginResult
import com.talnenor.universal.domain.reactor.user.UserNotFoundException
import kotlinx.coroutines.flow.Flow

class LoginUseCaseImpl(
    private val loginRepository: LoginRepository,
    private val validatorProvider: FieldValidators,
    private val marketConfigManager: MarketConfigStore,
    override val dispatcherProvider: ProviderHolder
) : LoginUseCase {
    override fun createFlow(params: LoginUseCase.Param): Flow<Result<Boolean>> {
        // If neither validator accepts the input, UserNotFoundException is thrown before the
        // repository is called.
        val loginData = when {
            // Checked first, so input accepted by emailField is sent as an email even if
            // userNamePhoneField would also accept it.
            validatorProvider.emailField(params.userName).isValid -> LoginData.EmailPassword(
                email = params.userName,
                password = params.password
            )
            // Numbers without "+" are read in the market's country; unparseable input
            // throws NumberParseException.
            validatorProvider.userNamePhoneField(params.userName).isValid -> params.userName?.let { input ->
                // Split the input into "+<country code>" and the national number.
                val phoneNumber = PhoneNumberUtil.getInstance().parse(input, marketConfigManager.countryCode)
                // E.g. country code 44 and national number 2079460000 give Phone("+44",
                // "2079460000").
                Phone(String.format("+%d", phoneNumber.countryCode), phoneNumber.nationalNumber.toString())
            }?.let {
                LoginData.PhonePassword(
                    phone = it,
                    password = params.password
                )
            }
            else -> null
        } ?: throw UserNotFoundException()

        return MappedBooleanFlow(loginRepository.login(loginData))
    }
}
