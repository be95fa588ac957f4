package profile.viewmodel

import account.usecase.ClearUserDataIfTokenIsExpiredUseCase
import account.usecase.GetUserUseCase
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

   }
