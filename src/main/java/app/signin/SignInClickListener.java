/*
 * Handles the two buttons on the sign-in screen that act on the phone-or-email field, picked by
 * the kind number. Kind 0 records an analytics event, turns on the loading state and starts the
 * send-OTP use case in the view model's coroutine scope. Every other kind maps the input to a
 * UserAccount and navigates to the password screen. Both paths first validate the field and do
 * nothing when it fails.
 */
package app.signin;

import android.view.View;

import com.talnenor.universal.feature.signin.SignInFragment;
import com.talnenor.universal.feature.signin.SignInParams;
import com.talnenor.universal.presentation.model.LoginBackState;
import com.talnenor.universal.presentation.model.UserAccount;
import com.talnenor.universal.widget.textfield.CustomPhoneNumberTextField;

import java.util.HashMap;
import java.util.Objects;

import account.usecase.ValidateUserInputUseCase;
import app.binding.FragmentSigninBinding;
import app.event.LoginEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import login2.LoginViewModel;
import login2.SendOtpCallback;
import login2.UserAccountMapper;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

public final class SignInClickListener implements android.view.View.OnClickListener {
   public final int kind;
   public final FragmentSigninBinding binding;
   public final SignInFragment fragment;

   @Override
   public final void onClick(View view) {
      // kind selects which sign-in action this listener performs
      switch(this.kind) {
      // Kind 0 starts OTP sign-in.
      case 0: {
         FragmentSigninBinding binding = this.binding;
         SignInFragment fragment = this.fragment;
         SignInFragment.ArgsFactory companion = SignInFragment.ArgsFactory;
         Intrinsics.checkNotNullParameter(binding, "$this_with");
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         CustomPhoneNumberTextField phoneField = binding.phoneNumberField;
         Intrinsics.checkNotNullExpressionValue(phoneField, "phoneNumberField");
         // The field's current text is validated. When the field fails validation, the click does
         // nothing.
         if (phoneField.validateText(phoneField.getString())) {
            LoginViewModel viewModel = fragment.getViewModel();
            String emailOrPhone = binding.phoneNumberField.getString();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(emailOrPhone, "emailOrPhone");
            new HashMap<>();
            // The tracked event carries two entries, event_name "signup_login_started" and method
            // "email or phone".
            viewModel.getAnalytic().getAnalytics().track(new LoginEvent(MapsKt.hashMapOf(new Pair[]{new Pair("event_name", "signup_login_started"), new Pair("method", "email or phone")})));
            // Loading is switched on before the request starts. SendOtpCallback receives the view
            // model and the input so it can act on the result.
            viewModel.getLoadingState().setValue(Boolean.TRUE);
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            ValidateUserInputUseCase.Param params = new ValidateUserInputUseCase.Param(emailOrPhone);
            // Running in the view model's scope means the request is cancelled when that view
            // model is cleared.
            viewModel.getSendOtpUserUseCase().invoke(scope, params, new SendOtpCallback(viewModel, emailOrPhone));
         }
         break;
      }
      // Any kind other than 0 takes the password sign-in path.
      default: {
         FragmentSigninBinding binding = this.binding;
         SignInFragment fragment = this.fragment;
         SignInFragment.ArgsFactory companion = SignInFragment.ArgsFactory;
         Intrinsics.checkNotNullParameter(binding, "$this_with");
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         CustomPhoneNumberTextField phoneField = binding.phoneNumberField;
         Intrinsics.checkNotNullExpressionValue(phoneField, "phoneNumberField");
         if (phoneField.validateText(phoneField.getString())) {
            LoginViewModel viewModel = fragment.getViewModel();
            // The text is read again through the fragment's current binding, not the binding
            // captured by this listener.
            String emailOrPhone = fragment.getBinding().phoneNumberField.getString();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(emailOrPhone, "emailOrPhone");
            // Only emailOrPhone is passed; the other arguments are left null and isNewUser false.
            UserAccount account = viewModel.getUserAccountMapper().toUserAccount(emailOrPhone, null, null, false);
            SignInParams signInParams = fragment.getParams();
            LoginBackState backState;
            // With no params, or params without a back state, HomeState is used, so navigation
            // always receives a non-null back state.
            if (signInParams == null || (backState = signInParams.getLoginBackState()) == null) {
               backState = LoginBackState.HomeState.INSTANCE;
            }

            fragment.getNavigator().navigateToSignInPassword(account, backState);
         }
         break;
      }
      }

   }

   /**
    * kind must be 0 for the OTP button, and any other value gives password navigation.
    */
   public SignInClickListener(FragmentSigninBinding binding, SignInFragment fragment, int kind) {
      this.kind = kind;
      this.binding = binding;
      this.fragment = fragment;
   }
}
