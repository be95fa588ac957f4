/*
 * Routes an Amplify auth failure to the target given to the constructor, and type chooses the
 * branch. Types 0 to 3 log the exception and close a coroutine ProducerScope; some of them first
 * send a fallback value or swap in a domain error. Any other type hands the failure to a
 * social-login activity. A channel closes only once, so where a branch has already closed it, a
 * later close returns false and the first cause stands.
 */
package app.auth2;

import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.core.Consumer;
import com.talnenor.universal.authenticator.login.AwsSocialLoginActivity;

import kotlinx.coroutines.CoroutineScopeKt;
import auth.error.AuthError;
import auth.error.OtpExpiredException;
import auth.login.model.LoginState;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import state.UiState;

/**
 * Type picks the handling and the class of target: 0 to 3 expect a ProducerScope, any other value
 * an AwsSocialLoginActivity.
 */
public final class AuthErrorConsumer implements Consumer {
	// Selects which auth failure this consumer handles.
	public final int type;
	/**
	 * Cast in accept to ProducerScope or AwsSocialLoginActivity depending on type; a mismatched
	 * pair throws ClassCastException on the first callback.
	 */
	public final Object target;

	@Override
	public final void accept(Object object) {
		switch (this.type) {
			case 0:
				ProducerScope signInProducer = (ProducerScope) this.target;
				AuthException authException = (AuthException) object;
				// A NotAuthorizedException cause on a still-active scope is reported as a normal
				// Unauthenticated state, and the channel is closed cleanly, so the collector sees
				// no error.
				if (authException.getCause() instanceof NotAuthorizedException && CoroutineScopeKt.isActive(signInProducer)) {
					ChannelsKt.trySendBlocking(signInProducer, LoginState.Unauthenticated.INSTANCE);
					signInProducer.close(null);
				}
				Logger.error(authException);
				// Reached in every case; after the clean close above this returns false, so the
				// exception is only logged.
				signInProducer.close(authException);
				break;
			case 1:
				SendChannel otpSink = (ProducerScope) this.target;
				AuthException authException2 = (AuthException) object;
				Logger.error(authException2);
				if (authException2.getCause() instanceof NotAuthorizedException) {
					// An expired code surfaces as OtpExpiredException, and the close on the next
					// line then has no effect.
					otpSink.close(new OtpExpiredException());
				}
				otpSink.close(authException2);
				break;
			case 2:
				SendChannel resetSink = (ProducerScope) this.target;
				AuthException authException3 = (AuthException) object;
				Logger.report(authException3, "Password reset failed");
				// A LimitExceededException cause is mapped to ExpiredSessionError; every other
				// failure closes the channel with the original exception.
				if (authException3.getCause() instanceof LimitExceededException) {
					resetSink.close(AuthError.ExpiredSessionError.INSTANCE);
				} else {
					resetSink.close(authException3);
				}
				break;
			case 3:
				ProducerScope signUpProducer = (ProducerScope) this.target;
				AuthException authException4 = (AuthException) object;
				Logger.report(authException4, "Sign up failed");
				// An existing username is not treated as an error: an active scope gets
				// UiState.Empty and a clean close, which makes the following close a no-op.
				if (authException4.getCause() instanceof UsernameExistsException && CoroutineScopeKt.isActive(signUpProducer)) {
					ChannelsKt.trySendBlocking(signUpProducer, UiState.Empty.INSTANCE);
					signUpProducer.close(null);
				}
				signUpProducer.close(authException4);
				break;
			default:
				AwsSocialLoginActivity awsSocialLoginActivity = (AwsSocialLoginActivity) this.target;
				AuthException authException5 = (AuthException) object;
				AwsSocialLoginActivity.Companion companion = AwsSocialLoginActivity.Companion;
				Intrinsics.checkNotNullParameter(awsSocialLoginActivity, "this$0");
				Intrinsics.checkNotNullParameter(authException5, "it");
				// Builds the debug string only when at least one logger is registered.
				if (Logger.loggerCount() > 0) {
					Logger.debug("AwsSocialLoginActivity - Social sign-in failed: " + authException5);
				}
				awsSocialLoginActivity.finishWithError(authException5);
				break;
		}
	}

	public AuthErrorConsumer(Object obj, int i) {
		this.type = i;
		this.target = obj;
	}
}
