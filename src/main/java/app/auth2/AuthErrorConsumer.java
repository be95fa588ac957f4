package app.auth2;

import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.core.Consumer;
import com.talnenor.universal.authenticator.login.AwsSocialLoginActivity;

import action.ActionRequest;
import auth.error.AuthError;
import auth.error.OtpExpiredException;
import auth.login.model.LoginState;
import channel.ResultProducer;
import channel.ResultSink;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import state.UiState;

/**
 * Type picks the handling and the class of target: 0 to 3 expect a ResultProducer, any other value
 * an AwsSocialLoginActivity.
 */
public final class AuthErrorConsumer implements Consumer {
	// Selects which auth failure this consumer handles.
	public final int type;
	public final Object target;

	@Override
	public final void accept(Object object) {
		switch (this.type) {
			case 0:
				ResultProducer signInProducer = (ResultProducer) this.target;
				AuthException authException = (AuthException) object;
				// A NotAuthorizedException cause emits Unauthenticated as a value, and only while
				// the producer is still active.
				if (authException.getCause() instanceof NotAuthorizedException && ActionRequest.isActive(signInProducer)) {
					signInProducer.emit(LoginState.Unauthenticated.INSTANCE);
					signInProducer.close(null);
				}
				Logger2.error(authException);
				signInProducer.close(authException);
				break;
			case 1:
				ResultSink otpSink = (ResultProducer) this.target;
				AuthException authException2 = (AuthException) object;
				Logger2.error(authException2);
				// A NotAuthorizedException cause is reported to the sink as OtpExpiredException.
				if (authException2.getCause() instanceof NotAuthorizedException) {
					otpSink.close(new OtpExpiredException());
				}
				otpSink.close(authException2);
				break;
			case 2:
				ResultSink resetSink = (ResultProducer) this.target;
				AuthException authException3 = (AuthException) object;
				Logger2.report(authException3, "Password reset failed");
				// LimitExceededException becomes ExpiredSessionError; other causes pass through
				// unchanged.
				if (authException3.getCause() instanceof LimitExceededException) {
					resetSink.close(AuthError.ExpiredSessionError.INSTANCE);
				} else {
					resetSink.close(authException3);
				}
				break;
			case 3:
				ResultProducer signUpProducer = (ResultProducer) this.target;
				AuthException authException4 = (AuthException) object;
				Logger2.report(authException4, "Sign up failed");
				// A UsernameExistsException cause emits UiState.Empty, and only while the producer
				// is active.
				if (authException4.getCause() instanceof UsernameExistsException && ActionRequest.isActive(signUpProducer)) {
					signUpProducer.emit(UiState.Empty.INSTANCE);
					signUpProducer.close(null);
				}
				signUpProducer.close(authException4);
				break;
			default:
				AwsSocialLoginActivity awsSocialLoginActivity = (AwsSocialLoginActivity) this.target;
				AuthException authException5 = (AuthException) object;
				AwsSocialLoginActivity.Companion companion = AwsSocialLoginActivity.companion;
				Intrinsics.checkNotNullParameter(awsSocialLoginActivity, "this$0");
				Intrinsics.checkNotNullParameter(authException5, "it");
				// The debug string is built only when loggerCount() is positive.
				if (Logger2.loggerCount() > 0) {
					Logger2.debug("AwsSocialLoginActivity - Social sign-in failed: " + authException5);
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
