/*
 * Turns one Amplify callback result into a single send on a callbackFlow channel and then closes
 * the channel, so the flow emits at most once. The mode decides how the result is read: user
 * attributes become a UserInfoDto, a success sends Result.success(true), and an auth session
 * yields its id token.
 */
package app.auth2

import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.core.Consumer
import auth.login.model.UserInfoDto
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive
import logging.Logger

// Mode 0 reads user attributes, mode 1 reports success, any other mode reads the session's id token.
@Suppress("UNCHECKED_CAST")
internal class UserAttributeConsumer<T>(producerScope: ProducerScope<*>, private val mode: Int) :
    Consumer<T> {
    /**
     * This cast lets one class send a UserInfoDto, a Result or a token string, whatever element
     * type the flow declares.
     */
    private val continuation = producerScope as ProducerScope<Any?>

    override fun accept(value: T) {
        when (mode) {
            0 -> {
                // Attributes that are absent leave their field null, and if a key repeats, the
                // last value wins.
                var email: String? = null
                var firstName: String? = null
                var lastName: String? = null
                (value as List<AuthUserAttribute>).forEach { authUserAttribute ->
                    when (authUserAttribute.key) {
                        AuthUserAttributeKey.email() -> email = authUserAttribute.value
                        AuthUserAttributeKey.givenName() -> firstName = authUserAttribute.value
                        AuthUserAttributeKey.familyName() -> lastName = authUserAttribute.value
                        else -> {
                        }
                    }
                }
                if (continuation.isActive) {
                    continuation.trySend(UserInfoDto(email, firstName, lastName))
                }
                // Closing ends awaitClose in the producing flow, so the flow completes after its
                // single value.
                continuation.close()
            }
            1 -> {
                continuation.trySend(Result.success(true))
                continuation.close()
            }
            else -> {
                Logger.debug("Auth session received")
                if (continuation.isActive) {
                    // If the session holds no user pool tokens, null is sent rather than an error.
                    val tokens = (value as AWSCognitoAuthSession).userPoolTokens.value
                    continuation.trySend(tokens?.idToken)
                }
                continuation.close()
            }
        }
    }
}
