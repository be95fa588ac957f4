/*
 * Password-entry sign-in screen: it reads its arguments, seeds the shared LoginViewModel with the
 * back destination and account, and wires the toolbar, password field and buttons to action
 * objects. Each view-model event LiveData is mapped to a navigation or error action, and these
 * observers are bound to the view lifecycle. Back presses are captured by a callback that is
 * registered in onAttach. That callback starts the session-clearing use case and stays active
 * until resetEvent removes it and navigates up.
 */
package com.talnenor.universal.feature.signinpassword

import androidx.lifecycle.viewModelScope
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import ui.base.BaseFragment
import com.talnenor.universal.databinding.FragmentSigninPasswordBinding
import com.talnenor.universal.R
import com.talnenor.universal.presentation.model.LoginBackState
import app.toolbar.TitleToolbarState as BackIcon
import app.login3.LoginLoadingFinishedLambda
import app.login3.LoginViewModel
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import org.koin.android.ext.android.inject
import app.signinpassword.ConfigureBackHandlerAction
import app.signinpassword.OpenCartAction as InvokePresenterAAction
import app.signinpassword.OpenMainAction as InvokePresenterCAction
import app.signinpassword.OpenElveToAction as InvokePresenterDAction
import app.signinpassword.OpenAccountAction as InvokePresenterIAction
import app.signinpassword.OpenAccountRecoveryAction
import app.signinpassword.SaveAccountAction
import app.signinpassword.ShowAccountErrorMessageAction
import app.signinpassword.ShowInvalidCredentialsAction
import app.signinpassword.SignInPasswordNavigator
import app.signinpassword.SubmitPasswordAuthAction
import app.signinpassword.SubmitSignInAction
import ui.span.SpanSource
import ui.span.SpannableBuilder
import style.SpanStyle
import app.support.fragmentViewBinding
import app.support.showKeyboard
import androidx.navigation.fragment.NavHostFragment
import app.usecase.UseCase
import app.marketconfig.api.FieldValidators

class SignInPasswordFragment : BaseFragment(R.layout.fragment_signin_password), NoticeProvider {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to the fragment lifecycle and enabled from the start, so the system back press is
        // consumed here until backCallback.remove() runs; backCallback is already initialised
        // because property initialisers run at construction.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the argument is missing, which both skips the instruction text below and falls
        // back to the home back state.
        params = arguments?.getParcelable("fragment:params")

        // Without a passed back state, going back leads to the home screen
        signInViewModel.loginBackState = params?.loginBackState ?: LoginBackState.HomeState
        signInViewModel.userAccount = params?.userAccount

        with(binding) {
            toolbar.applyState(
                stateClass = BackIcon::class,
                doApply = ConfigureBackHandlerAction(this@SignInPasswordFragment, this)
            )
            edtPassword.showKeyboard()
            // Pressing the keyboard's submit action and tapping the sign-in button are separate
            // entry points, each with its own action object.
            edtPassword.onValidator = SubmitPasswordAuthAction(this@SignInPasswordFragment)
            btnSignIn.setOnClickListener(SubmitSignInAction(this, this@SignInPasswordFragment))
            tvForgotPassword.setOnClickListener {
                OpenAccountRecoveryAction(this@SignInPasswordFragment).invoke(Unit)
            }
            // The instruction text is only built when params exist, so without arguments the view
            // keeps its layout text.
            params?.run {
                val builder = SpannableBuilder(getString(R.string.sign_in_enter_your_password_for))
                builder.append(" ")
                builder.appendWithSpans(userAccount?.identifier, SpanSource(SpanStyle()))
                tvEnterPasswordInstruction.text = builder
            }
        }

        // Observers use viewLifecycleOwner so they stop when the view is destroyed and are added
        // again on the next onViewCreated, avoiding duplicate deliveries.
        with(signInViewModel) {
            homeEvent.observe(viewLifecycleOwner, Observer(InvokePresenterCAction(this@SignInPasswordFragment)))
            accountEvent.observe(viewLifecycleOwner, Observer(InvokePresenterIAction(this@SignInPasswordFragment)))
            cartEvent.observe(viewLifecycleOwner, Observer(InvokePresenterAAction(this@SignInPasswordFragment)))
            elveToEvent.observe(
                viewLifecycleOwner, Observer(InvokePresenterDAction
                    (this@SignInPasswordFragment))
            )

            // This event opens account recovery, the same action the forgot-password link uses.
            unusedEvent.observe(viewLifecycleOwner, Observer(OpenAccountRecoveryAction(this@SignInPasswordFragment)))
            genericErrorEvent.observe(
                viewLifecycleOwner,
                Observer(ShowAccountErrorMessageAction(this, this@SignInPasswordFragment))
            )
            noAccountEvent.observe(viewLifecycleOwner, Observer(SaveAccountAction(this@SignInPasswordFragment)))
            resetEvent.observe(
                viewLifecycleOwner,
                {
                    // Removing the callback first means later back presses fall through to default
                    // handling instead of restarting the session-clearing use case.
                    backCallback.remove()
                    NavHostFragment.findNavController(this@SignInPasswordFragment).navigateUp()
                }
            )
            userNotExistEvent.observe(
                viewLifecycleOwner,
                Observer(ShowInvalidCredentialsAction(this@SignInPasswordFragment))
            )
        }
    }

    private val passwordViewModel: SignInPasswordNavigator by inject()
    internal val signInViewModel: LoginViewModel by inject()
    internal val eventTracker: Lazy<FieldValidators> = inject()

    /**
     * Gives the action classes access to the privately injected navigator.
     */
    internal fun viewModelOf(): SignInPasswordNavigator = passwordViewModel

    override fun presenter(): NoticePresenter = ErrorNoticePresenter()
    override fun ownerList(): NoticePresenter.OwnerList {
        // Notices shown by this screen are attached to the sign-in view model.
        return NoticePresenter.OwnerList(signInViewModel)
    }

    internal val binding by fragmentViewBinding(FragmentSigninPasswordBinding::bind)

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val viewModel = signInViewModel
            // Loading is raised before the use case starts; the use case runs in viewModelScope,
            // so it is cancelled only when the view model is cleared, not when the view goes away.
            viewModel.loadingState.setValue(true)
            viewModel.verifyClearLoginSessionIfNeedUseCase.execute(
                viewModel.viewModelScope,
                UseCase.UseCaseCompanion(),
                LoginLoadingFinishedLambda(viewModel)
            )
        }
    }

    /**
     * Assigned in onViewCreated; null before that and when no argument was passed.
     */
    internal var params: SignInPasswordParams? = null

    companion object
}
