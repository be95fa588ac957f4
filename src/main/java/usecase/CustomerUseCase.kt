/*
 * Updates the customer record from the user in UpdateUserParams. createFlow builds a Customer and
 * returns the repository's update flow. execute passes the caller's scope and result callback to
 * the base invoke. getCoroutineContext returns the injected dispatcher provider.
 */
package usecase

import app.provider.ProviderHolder as DispatcherProvider
import auth2.UpdateUserUseCase
import auth2.UpdateUserUseCase.UpdateUserParams
import auth2.UserRepository
import com.talnenor.universal.domain.model.Customer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CustomerUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val transactionRepository: UserRepository,
) : UpdateUserUseCase {

    override fun execute(scope: CoroutineScope, params: UpdateUserParams, onResult: (Result<Unit>) -> Unit) =
        invoke(scope, params, onResult)

    override fun createFlow(params: UpdateUserParams): Flow<Result<Unit>> {
        val customer = params.user.run {
            // The name is converted with toString(), while email and phone pass through unchanged.
            Customer(name.toString(), email, phone)
        }
        return transactionRepository.updateCustomer(customer)
    }

    override fun getCoroutineContext(): DispatcherProvider = dispatcherProvider
}
