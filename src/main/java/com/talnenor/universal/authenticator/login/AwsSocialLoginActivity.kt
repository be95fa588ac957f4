/*
 * Runs a social sign-in through Amplify's hosted web UI and reports the outcome through the
 * FakeActivity finish helpers. onCreate reads the login method from the "extra_params" extra, maps
 * it to an Amplify provider and starts the web sign-in. An unmapped method finishes with an error
 * at once. When the browser flow returns, onActivityResult hands any intent with request code
 * 49281 to Amplify so it can complete the sign-in begun in onCreate.
 */
package com.talnenor.universal.authenticator.login

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.auth.AuthMethod
import auth.error.UnsupportedAuthMethodException
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.core.Amplify
import com.talnenor.universal.common.base.FakeActivity
import logging.Logger

class AwsSocialLoginActivity : FakeActivity() {

    companion object;

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 49281) {
            if (data == null) {
                // A matching request code with no intent leaves Amplify nothing to handle, so the
                // screen finishes with an error.
                finishWithError(NullPointerException("Login return no data"))
            } else {
                Amplify.Auth.handleWebUISignInResponse(data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loginType = intent.getSerializableExtra("extra_params")
        if (Logger.loggerCount() > 0) {
            Logger.debug("AwsSocialLoginActivity - Login type = $loginType")
        }

        // Any value other than the three listed methods, including a missing extra, yields null.
        val provider = when (loginType) {
            AuthMethod.Google -> AuthProvider.google()
            AuthMethod.Facebook -> AuthProvider.facebook()
            AuthMethod.Apple -> AuthProvider.apple()
            else -> null
        }
        if (provider == null) {
            finishWithError(UnsupportedAuthMethodException())
        } else {
            // The success callback ignores the result and sends only the "extra_is_success" flag,
            // which SignInResultCallback checks for true.
            Amplify.Auth.signInWithSocialWebUI(
                provider,
                this,
                { result -> finishWithResult(bundleOf("extra_is_success" to true)) },
                { failure -> finishWithError(failure) }
            )
        }
    }
}
