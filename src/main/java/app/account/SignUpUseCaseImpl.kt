/*
 * Copies the sign-up params into a SignUpData and returns the repository's signUp flow, without
 * adding any checks of its own.
 */
package app.account

import account.usecase.UpdateProfileUseCase
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.AccountName
import com.talnenor.universal.domain.model.SignUpData
import com.talnenor.universal.domain.model.User
import kotlinx.coroutines.flow.Flow

internal class SignUpUseCaseImpl(
    private val registrationRepository: RegistrationRepository,
    override val dispatcherProvider: ProviderHolder
) : UpdateProfileUseCase {

    override fun createFlow(params: UpdateProfileUseCase.Param): Flow<Result<User>> {
        // Only the name is reshaped, with firstName and lastName joined into one AccountName; the
        // two marketing flags map one for one onto marketingSMS and marketingEmail.
        return registrationRepository.signUp(
            SignUpData(
                email = params.email,
                phone = params.phone,
                gender = params.gender,
                birthday = params.birthday,
                name = AccountName(params.firstName, params.lastName),
                marketingSMS = params.isReceiveMarketingSms,
                marketingEmail = params.isReceiveMarketingEmail
            )
        )
    }

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
