package app.signin;

import android.view.View;

import com.talnenor.universal.feature.signin.SignInFragment;
import com.talnenor.universal.feature.signin.SignInParams;
import com.talnenor.universal.presentation.model.LoginBackState;
import com.talnenor.universal.presentation.model.UserAccount;
import com.talnenor.universal.widget.textfield.CustomPhoneNumberTextField;
import com.talnenor.universal.widget.textfield.CustomTextField;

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

/**
 * kind 0 sends an OTP for the entered phone or email; any other kind navigates on with a
 * UserAccount.
 */
public final class SignInClickListener implements android.view.View.OnClickListener {
   public final int kind;
   public final FragmentSigninBinding binding;
   public final SignInFragment fragment;

   @Override
   public final void onClick(View view) {
      // kind selects which sign-in action this listener performs
      switch(this.kind) {
      case 0: {
         FragmentSigninBinding binding = this.binding;
         SignInFragment fragment = this.fragment;
         SignInFragment.ArgsFactory companion = SignInFragment.Companion;
         Intrinsics.checkNotNullParameter(binding, "$this_with");
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         CustomPhoneNumberTextField phoneField = binding.phoneNumberField;
         Intrinsics.checkNotNullExpressionValue(phoneField, "phoneNumberField");
         // Mask 1 leaves the first parameter to its default. When the field fails validation, the
         // click does nothing.
         if (CustomTextField.validateWithDefaults(phoneField, (String)null, 1, (Object)null)) {
            LoginViewModel viewModel = fragment.getViewModel();
            String emailOrPhone = binding.phoneNumberField.getString();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(emailOrPhone, "emailOrPhone");
            new HashMap<>();
            // The analytics event is tracked before loading starts and the OTP request goes out.
            viewModel.analytic.tracker.track(new LoginEvent(MapsKt.mapOf(new Pair[]{new Pair("event_name", "signup_login_started"), new Pair("method", "email or phone")})));
            // loading is set before the request; SendOtpCallback gets the view model and the
            // input.
            viewModel.loading.setValue(Boolean.TRUE);
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            ValidateUserInputUseCase.Params params = new ValidateUserInputUseCase.Params(emailOrPhone);
            viewModel.sendOtpUserUseCase.invoke(scope, params, new SendOtpCallback(viewModel, emailOrPhone));
         }
         break;
      }
      default: {
         FragmentSigninBinding binding = this.binding;
         SignInFragment fragment = this.fragment;
         SignInFragment.ArgsFactory companion = SignInFragment.Companion;
         Intrinsics.checkNotNullParameter(binding, "$this_with");
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         CustomPhoneNumberTextField phoneField = binding.phoneNumberField;
         Intrinsics.checkNotNullExpressionValue(phoneField, "phoneNumberField");
         if (CustomTextField.validateWithDefaults(phoneField, (String)null, 1, (Object)null)) {
            LoginViewModel viewModel = fragment.getViewModel();
            // This case reads the number through fragment.getBinding(), while case 0 reads it from
            // the captured binding.
            String emailOrPhone = fragment.getBinding().phoneNumberField.getString();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(emailOrPhone, "emailOrPhone");
            // Mask 14 is binary 1110, so the three null arguments take their defaults and only
            // emailOrPhone is passed.
            UserAccount account = UserAccountMapper.UserAccountMapperDefaults.toUserAccountWithDefaults(viewModel.userAccountMapper, emailOrPhone, (String)null, (String)null, (String)null, 14, (Object)null);
            SignInParams signInParams = fragment.params;
            LoginBackState backState;
            // With no params or no backState, navigation falls back to HomeState.
            if (signInParams == null || (backState = signInParams.backState) == null) {
               backState = LoginBackState.HomeState.INSTANCE;
            }

            ((SignInNavigator)fragment.navigator.getValue()).navigate(account, backState);
         }
         break;
      }
      }

   }

   public SignInClickListener(FragmentSigninBinding binding, SignInFragment fragment, int kind) {
      this.kind = kind;
      this.binding = binding;
      this.fragment = fragment;
   }
}
