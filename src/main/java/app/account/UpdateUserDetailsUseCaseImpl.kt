/*
 * Sends a profile edit to UserRepository.updateUser, with the mapper filling every field the
 * params leave null from the stored user.
 */
package app.account

import account.usecase.UpdateAccountUseCase
import app.provider.ProviderHolder
import kotlinx.coroutines.flow.Flow

internal class UpdateUserDetailsUseCaseImpl(
    private val userRepository: UserRepository,
    private val updateUserDataMapper: UpdateUserDataMapper,
    override val dispatcherProvider: ProviderHolder
) : UpdateAccountUseCase {

    override fun createFlow(params: UpdateAccountUseCase.Params): Flow<Result<Boolean>> {
        // The mapper runs when createFlow is called rather than on collection, so a missing user
        // throws here; paymentType comes from the stored paymentId, and additionalPaymentData is
        // null.
        return userRepository.updateUser(
            updateUserDataMapper.map(
                email = params.email,
                phone = params.phone,
                gender = params.gender,
                birthday = params.birthday,
                name = params.accountName,
                isReceiveMarketing = params.isReceiveMarketingEmail
            )
        )
    }

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
