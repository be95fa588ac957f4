// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.core

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.AuthCategory
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin

object Amplify {
    /** The Auth category; its calls fail with InvalidStateException until configure has run. */
    @JvmField
    val Auth = AuthCategory()

    private var configured = false

    /** Adds a plugin to its category; not allowed once Amplify is configured. */
    @JvmStatic
    @Synchronized
    @Throws(AmplifyException::class)
    fun addPlugin(plugin: AWSCognitoAuthPlugin) {
        if (configured) {
            throw AmplifyException(
                "Plugins can't be added after Amplify has been configured.",
                "Add every plugin before calling Amplify.configure."
            )
        }
        Auth.addPlugin(plugin)
    }

    /** Configures every added plugin; a second call fails, as does configuring with no plugin. */
    @JvmStatic
    @Synchronized
    @Throws(AmplifyException::class)
    fun configure(context: Context) {
        if (configured) {
            throw AmplifyException(
                "The client issued a subsequent call to Amplify.configure after the first had already succeeded.",
                "Be sure to only call Amplify.configure once."
            )
        }
        Auth.configure(context.applicationContext ?: context)
        configured = true
    }
}
