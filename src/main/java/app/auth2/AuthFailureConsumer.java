/*
 * Closes a coroutine ProducerScope with an Amplify auth failure, and the constructor's type
 * chooses how the exception is logged and whether it is replaced first. A missing user in a lookup
 * also emits a failed result before the close. Password-reset and update failures map Cognito
 * causes to AuthError singletons, and the other branches pass the exception through unchanged.
 */
package app.auth2;

import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.core.Consumer;

import auth.error.AuthError;
import auth.error.UserNotFoundException2;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import logging.Logger;

public final class AuthFailureConsumer implements Consumer {
	public final ProducerScope producer;
	// Selects which auth failure this consumer handles.
	public final int type;

	@Override
	public final void accept(Object object) {
		Throwable error;
		switch (this.type) {
			case 0:
				ProducerScope failureProducer = this.producer;
				AuthException authException = (AuthException) object;
				Logger.error(authException);
				failureProducer.close(authException);
				break;
			case 1:
				ProducerScope lookupProducer = this.producer;
				AuthException authException2 = (AuthException) object;
				// Unlike the other branches, this tests the exception itself rather than its
				// cause.
				if (authException2 instanceof AuthException.UserNotFoundException) {
					// The failed result is queued before the close, so a collector receives it
					// first and then the exception, because the close still carries
					// authException2.
					ChannelsKt.trySendBlocking(lookupProducer, AuthResults.failedResult(new UserNotFoundException2()));
				}
				lookupProducer.close(authException2);
				break;
			case 2:
				ProducerScope confirmProducer = this.producer;
				AuthException authException3 = (AuthException) object;
				Logger.report(authException3, "Failed to confirm password reset");
				if (authException3.getCause() instanceof LimitExceededException) {
					confirmProducer.close(AuthError.ExpiredSessionError.INSTANCE);
					break;
				} else {
					confirmProducer.close(authException3);
					break;
				}
			case 3:
				ProducerScope updateProducer = this.producer;
				AuthException authException4 = (AuthException) object;
				Logger.report(authException4, "Update password failed");
				if (authException4.getCause() instanceof NotAuthorizedException) {
					// Checked in order: NotAuthorizedException gives LockedAccountError,
					// LimitExceededException gives ExpiredSessionError, and anything else keeps
					// the original exception.
					error = AuthError.LockedAccountError.INSTANCE;
				} else if (authException4.getCause() instanceof LimitExceededException) {
					error = AuthError.ExpiredSessionError.INSTANCE;
				} else {
					error = authException4;
				}
				updateProducer.close(error);
				break;
			default:
				// Any type above 3 lands here and is logged as a session-fetch failure.
				ProducerScope sessionProducer = this.producer;
				AuthException authException5 = (AuthException) object;
				Logger.report(authException5, "Failed to fetch auth session");
				sessionProducer.close(authException5);
				break;
		}
	}

	public AuthFailureConsumer(ProducerScope resultProducer, int i) {
		this.type = i;
		this.producer = resultProducer;
	}
}
