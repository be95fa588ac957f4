package changepassword

import account.usecase.ChangePasswordUseCase
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent

internal class ChangePasswordViewModel(
    val changePasswordUseCase: ChangePasswordUseCase,
    val changePasswordUiMapper: ChangePasswordErrorMapper
) : BaseViewModel() {

    /**
     * Fired once after a successful change. It carries no value, so observers receive null.
     */
    val changePasswordEvent = SingleLiveEvent<Unit>()

}
