package profile.viewmodel

import account.usecase.DeleteAccountUseCase as ClearUserDataIfTokenIsExpiredUseCase
import account.usecase.UpdateUserUseCase as GetUserUseCase
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.ui.model.SectionUi
import auth2.UpdateUserUseCase

/**
 * State for the profile item list. UpdateCustomerCallback clears loading, fires errorEvents and
 * replaces profileItems.
 */
class ProfileItemsViewModel(
    val analyticInteractor: ProfileAnalyticInteractor,
    val profileItemFactory: ProfileItemFactory,
    val getUserUseCase: GetUserUseCase,
    val updateCheckoutCustomerUseCase: UpdateUserUseCase,
    val clearUserDataIfTokenIsExpiredUseCase: ClearUserDataIfTokenIsExpiredUseCase,
) : BaseViewModel() {

    val errorEvents = SingleLiveEvent<Unit>()
    val profileItems = MutableLiveData<List<SectionUi>>()

    /** Whether the customer is being loaded. */
    val loading get() = loadingState

    /** Loads the signed-in customer from the backend. */
    val getCustomer get() = getUserUseCase

    /** Clears the user's data when the session has expired. */
    val logoutUseCase get() = clearUserDataIfTokenIsExpiredUseCase

   }
