/*
 * Backs the profile screen. loadProfile builds the UI model from the stored user and the market
 * config, and keeps its gender and birth date for the pickers. signOut and deleteAccount start use
 * cases whose callbacks clear loadingState and post one-shot events. Those callbacks receive this
 * view model and write its public event fields directly, so the fields are part of their contract.
 */
package profile.viewmodel

import app.usecase.account.DeleteAccountUseCase
import account.usecase.DeleteAccountUseCase as ClearUserDataIfTokenIsExpiredUseCase
import account.usecase.SendOtpUseCase
import account.usecase.UpdateAccountUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.market.GetMarketConfigUseCase
import app.store.UserStore
import app.ui.model.MyProfileUi
import app.usecase.UseCase
import timepicker.DateTimeFormatter
import com.talnenor.universal.presentation.model.GenderUi
import velbelia.PushSessionListener
import java.util.Date

class ProfileViewModel(
    val userManager: UserStore,
    val logOutUserUseCase: SendOtpUseCase,
    val deleteAccountUseCase: DeleteAccountUseCase,
    val updateUserUseCase: UpdateAccountUseCase,
    val profileAnalyticInteractor: ProfileAnalyticInteractor,
    val dateTimeFormatter: DateTimeFormatter,
    val myProfileUiMapper: MyProfileUiMapper,
    val emarsysNotificationHelper: PushSessionListener,
    val getMarketConfigUseCase: GetMarketConfigUseCase,
    val clearUserDataIfTokenIsExpiredUseCase: ClearUserDataIfTokenIsExpiredUseCase,

    ) : BaseViewModel() {

    val genderEvents = SingleLiveEvent<GenderUi>()
    val birthDateEvents = SingleLiveEvent<Date?>()
    val profileUiState = MutableLiveData<MyProfileUi>()
    val signOutEvents = SingleLiveEvent<Unit?>()
    val updateSuccessEvents = SingleLiveEvent<Unit?>()
    /**
     * This is separate from the inherited loadingState that sign-out and delete toggle; only
     * showLoading writes it.
     */
    val loadingState4 = SingleLiveEvent<Boolean>()
    val deleteSuccessEvents = SingleLiveEvent<Unit?>()
    val deleteFailureEvents = SingleLiveEvent<Unit?>()
    val accountNotFoundEvents = SingleLiveEvent<Unit?>()

    /**
     * Set by loadProfile. Until then the gender dialog is not shown and the date dialog receives
     * null.
     */
    var gender: GenderUi? = null
    var birthDate: Date? = null

    fun loadProfile() {
        // The user is read once, before the config request, and that same user is mapped when the
        // result arrives.
        val user = userManager.getUser()
        // The profile is built even when the market config could not be loaded
        getMarketConfigUseCase(viewModelScope, UseCase.None()) { result ->
            val profileUi = myProfileUiMapper.map(user, result.getOrNull())
            profileUiState.value = profileUi
            birthDate = profileUi.birthday
            gender = profileUi.gender
        }
    }

    fun showLoading(isLoading: Boolean) {
        loadingState4.value = isLoading
    }

    /** Whether the form has changes that can be saved; the name fields and the pickers set it. */
    val saveButtonClickable = MutableLiveData<Boolean>()

    /**
     * Sets whether saving is possible. All the field handlers below go through it, so the last
     * call wins across fields.
     */
    fun setLoading(isClickable: Boolean) {
        saveButtonClickable.value = isClickable
    }

    /** A field of the form was changed to [text]: the form can be saved. */
    fun saveField(text: String) = setLoading(true)

    /**
     * Example: the first name reports true, then the last name reports false. The button ends up
     * disabled because both share one value.
     */
    fun firstNameSaveButtonClickable(isClickable: Boolean) = setLoading(isClickable)

    fun lastNameSaveButtonClickable(isClickable: Boolean) = setLoading(isClickable)

    /**
     * Shows nothing while the gender is unknown.
     */
    fun displayGenderDialogs() {
        gender?.let { genderEvents.value = it }
    }

    fun displayDateTimeDialogs() {
        birthDateEvents.value = birthDate
    }

    /** The screen's analytics values and tracker. */
    val screenAnalytics: ProfileAnalyticInteractor
        get() = profileAnalyticInteractor

    fun signOut() {
        // Raises the inherited loading flag. SignOutCallback lowers it whatever the result.
        loadingState.value = true
        logOutUserUseCase.execute(viewModelScope, UseCase.UseCaseCompanion(), SignOutCallback(this))
    }

    fun logout() = signOut()

    fun deleteAccount() {
        // DeleteAccountCallback lowers this flag on every result.
        loadingState.value = true
        deleteAccountUseCase.execute(viewModelScope, UseCase.UseCaseCompanion(), DeleteAccountCallback(this))
    }

    /** Opens the password reset for the signed-in user's email through [resetPassword]. */
    fun forgetPassword(resetPassword: (String) -> Unit) {
        // Does nothing when there is no user or no email, or when the email is blank.
        userManager.getUser()?.email?.takeIf { it.isNotBlank() }?.let(resetPassword)
    }

}
