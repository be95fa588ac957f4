/*
 * Ends loading once the OTP request answers. It then fires otpFailedEvent on any failure, or
 * otpSentEvent with the identifier mapped to a new user account.
 */
package registration2

class EmailPhoneSendOtpCallback(
    private val viewModel: RegistrationEmailPhoneViewModel,
    private val identifier: String
) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        viewModel.loadingState.value = false

        result.exceptionOrNull().let {
            it?.let {
                viewModel.otpFailedEvent.value = null
            } ?: kotlin.run {
                viewModel.otpSentEvent.value =
                    viewModel.userAccountMapper.toUserAccount(identifier, isNewUser = true)
            }
        }
    }
}
