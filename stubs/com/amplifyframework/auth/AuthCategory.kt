// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.auth.cognito.CognitoUserPool
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthConfirmResetPasswordOptions
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthResetPasswordOptions
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignInOptions
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignUpOptions
import com.amplifyframework.auth.cognito.options.AuthFlowType
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer

/**
 * Amplify.Auth: each call runs on the configured Cognito plugin's user pool and answers through
 * exactly one of its two callbacks, before returning.
 */
class AuthCategory internal constructor() {
    private var plugin: AWSCognitoAuthPlugin? = null

    internal fun addPlugin(plugin: AWSCognitoAuthPlugin) {
        this.plugin = plugin
    }

    internal fun configure(context: Context) {
        plugin?.configure(context)
    }

    fun signUp(
        username: String,
        password: String,
        options: AWSCognitoAuthSignUpOptions,
        onSuccess: Consumer<AuthSignUpResult>,
        onError: Consumer<AuthException>
    ) = dispatch(onSuccess, onError) { it.signUp(username, password, options.userAttributes) }

    fun signIn(
        username: String?,
        password: String?,
        options: AWSCognitoAuthSignInOptions,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>
    ) = dispatch(onSuccess, onError) {
        if (username.isNullOrEmpty()) {
            throw AuthException("Username is required to sign in.", "Enter a username.")
        }
        val customAuth = options.authFlowType == AuthFlowType.CUSTOM_AUTH
        if (!customAuth && password.isNullOrEmpty()) {
            throw AuthException("Password is required for USER_PASSWORD_AUTH.", "Enter a password.")
        }
        it.signIn(username, password, customAuth)
    }

    /** Answers the custom challenge (the one-time code) of the sign-in that is waiting for it. */
    fun confirmSignIn(
        challengeResponse: String,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>
    ) = dispatch(onSuccess, onError) { it.answerPendingChallenge(challengeResponse) }

    /**
     * The activity is ignored and no browser opens: the pool answers at once with the account set
     * by addSocialAccount, or the user cancels, whereas Amplify shows the provider's hosted
     * sign-in page.
     */
    fun signInWithSocialWebUI(
        provider: AuthProvider,
        callingActivity: Activity,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>
    ) = dispatch(onSuccess, onError) { it.signInWithProvider(provider.providerKey) }

    /** The web sign-in answers within signInWithSocialWebUI, so no redirect is left to take. */
    fun handleWebUISignInResponse(intent: Intent?) = Unit

    fun fetchAuthSession(onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) =
        dispatch(onSuccess, onError) { it.fetchSession() }

    fun fetchUserAttributes(onSuccess: Consumer<List<AuthUserAttribute>>, onError: Consumer<AuthException>) =
        dispatch(onSuccess, onError) { it.fetchUserAttributes() }

    fun resetPassword(
        username: String,
        options: AWSCognitoAuthResetPasswordOptions,
        onSuccess: Consumer<AuthResetPasswordResult>,
        onError: Consumer<AuthException>
    ) = dispatch(onSuccess, onError) { it.resetPassword(username) }

    fun confirmResetPassword(
        newPassword: String,
        confirmationCode: String,
        options: AWSCognitoAuthConfirmResetPasswordOptions,
        onSuccess: Action,
        onError: Consumer<AuthException>
    ) = dispatch(onSuccess, onError) { it.confirmResetPassword(newPassword, confirmationCode) }

    fun updatePassword(
        oldPassword: String,
        newPassword: String,
        onSuccess: Action,
        onError: Consumer<AuthException>
    ) = dispatch(onSuccess, onError) { it.updatePassword(oldPassword, newPassword) }

    fun deleteUser(onSuccess: Action, onError: Consumer<AuthException>) =
        dispatch(onSuccess, onError) { it.deleteUser() }

    private fun pool(): CognitoUserPool {
        val plugin = plugin
        if (plugin == null || !plugin.isConfigured) {
            throw AuthException.InvalidStateException(
                "Auth category is not configured. Add the Cognito plugin and call Amplify.configure."
            )
        }
        return plugin.pool
    }

    /**
     * Callbacks run on the caller's thread in this stub, while Amplify calls them on a background
     * thread; an exception other than AuthException skips onError and reaches the caller.
     */
    private fun <T> dispatch(onSuccess: Consumer<T>, onError: Consumer<AuthException>, call: (CognitoUserPool) -> T) {
        val result = try {
            call(pool())
        } catch (e: AuthException) {
            onError.accept(e)
            return
        }
        onSuccess.accept(result)
    }

    private fun dispatch(onSuccess: Action, onError: Consumer<AuthException>, call: (CognitoUserPool) -> Unit) {
        try {
            call(pool())
        } catch (e: AuthException) {
            onError.accept(e)
            return
        }
        onSuccess.call()
    }
}
