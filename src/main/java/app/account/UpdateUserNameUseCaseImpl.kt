/*
 * Updates only payment data: params.paymentId is passed as paymentType and params.paymentType as
 * additionalPaymentData, while the mapper copies every other field from the stored user.
 */
package app.account

import account.usecase.SetPaymentMethodUseCase
import app.provider.ProviderHolder
import kotlinx.coroutines.flow.Flow

internal class UpdateUserNameUseCaseImpl(
    private val userRepository: UserRepository,
    private val updateUserDataMapper: UpdateUserDataMapper,
    override val dispatcherProvider: ProviderHolder
) : SetPaymentMethodUseCase {

    override fun createFlow(params: SetPaymentMethodUseCase.Param): Flow<Result<Boolean>> {
        return userRepository.updateUser(
            updateUserDataMapper.map(
                paymentType = params.paymentId,
                additionalPaymentData = params.paymentType
            )
        )
    }

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
