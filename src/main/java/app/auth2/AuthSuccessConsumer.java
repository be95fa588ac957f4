/*
 * Turns a successful Amplify auth callback into a value for the target given to the constructor,
 * with type choosing the branch. Types 0 to 3 send one result into a coroutine ProducerScope and
 * then close it: a login state, an OTP response, true, or UiState.Idle. Any other type replies to
 * a social-login activity with a success bundle and finishes it.
 */
package app.auth2;

import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.auth.result.step.AuthSignInStep;
import com.amplifyframework.core.Consumer;
import com.talnenor.universal.authenticator.login.AwsSocialLoginActivity;

import kotlinx.coroutines.CoroutineScopeKt;
import app.otp.OtpResponseDto;
import auth.login.model.LoginState;
import androidx.core.os.BundleKt;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import state.UiState;
import kotlin.Pair;

/**
 * Type picks the handling and the class of target: 0 to 3 expect a ProducerScope, any other value
 * an AwsSocialLoginActivity.
 */
public final class AuthSuccessConsumer implements Consumer {
	// Selects which auth result this consumer handles.
	public final int type;
	public final Object target;

	@Override
	public final void accept(Object object) {
		switch (this.type) {
			case 0:
				ProducerScope signInProducer = (ProducerScope) this.target;
				AuthSignInResult authSignInResult = (AuthSignInResult) object;
				LoginState.Authenticated authenticated;
				// Sign-in counts as authenticated when it is complete or when the next step is a
				// custom challenge; any other next step leaves authenticated null.
				if (authSignInResult.isSignInComplete() || authSignInResult.getNextStep().getSignInStep() == AuthSignInStep.CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE) {
					authenticated = new LoginState.Authenticated();
				} else {
					authenticated = null;
				}
				if (CoroutineScopeKt.isActive(signInProducer) && authenticated != null) {
					ChannelsKt.trySendBlocking(signInProducer, authenticated);
					signInProducer.close(null);
				}
				// Fails the channel with "Unknown error" only when nothing was sent; after the
				// clean close above this returns false.
				signInProducer.close(new Exception("Unknown error"));
				break;
			case 1:
				ProducerScope otpProducer = (ProducerScope) this.target;
				AuthSignInResult authSignInResult2 = (AuthSignInResult) object;
				if (CoroutineScopeKt.isActive(otpProducer)) {
					// Carries isSignInComplete, so an incomplete sign-in still yields a response
					// rather than an error.
					ChannelsKt.trySendBlocking(otpProducer, new OtpResponseDto(authSignInResult2.isSignInComplete()));
				}
				// Closes cleanly whether or not the scope was still active.
				otpProducer.close(null);
				break;
			case 2:
				ProducerScope resetProducer = (ProducerScope) this.target;
				Logger.info("Password reset result: " + ((AuthResetPasswordResult) object));
				if (CoroutineScopeKt.isActive(resetProducer)) {
					ChannelsKt.trySendBlocking(resetProducer, true);
				}
				resetProducer.close(null);
				break;
			case 3:
				SendChannel signUpSink = (ProducerScope) this.target;
				Logger.log("Sign up result = " + ((AuthSignUpResult) object));
				// Sent without the isActive check that the other channel branches use, and the
				// result of trySendBlocking is not read.
				ChannelsKt.trySendBlocking(signUpSink, UiState.Idle.INSTANCE);
				signUpSink.close(null);
				break;
			default:
				AwsSocialLoginActivity awsSocialLoginActivity = (AwsSocialLoginActivity) this.target;
				AuthSignInResult authSignInResult3 = (AuthSignInResult) object;
				AwsSocialLoginActivity.Companion companion = AwsSocialLoginActivity.Companion;
				Intrinsics.checkNotNullParameter(awsSocialLoginActivity, "this$0");
				Intrinsics.checkNotNullParameter(authSignInResult3, "it");
				if (Logger.loggerCount() > 0) {
					Logger.debug("AwsSocialLoginActivity - Social sign-in success: " + authSignInResult3);
				}
				// The reply bundle holds extra_is_success set to true, and the activity finishes
				// right after.
				awsSocialLoginActivity.sendReply(BundleKt.bundleOf(new Pair("extra_is_success", true)));
				awsSocialLoginActivity.finish();
				break;
		}
	}

	public AuthSuccessConsumer(Object obj, int i) {
		this.type = i;
		this.target = obj;
	}
}
