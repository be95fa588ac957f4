/*
 * Adds the Cognito auth plugin to Amplify and configures Amplify with the given context. After a
 * successful run, the flag makes later calls return at once. An AmplifyException is logged and
 * leaves the flag false, so the next call runs the setup again.
 */
package auth

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger as ErrorLogger

class AmplifyAuthInitializer(
    private val context: Context,
) : AmplifyHelper {

    private val isInitialized = AtomicBoolean(false)

    override fun configure() {
        if (isInitialized.get()) return

        try {
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.configure(context)
            isInitialized.set(true)
        } catch (e: AmplifyException) {
            ErrorLogger.error(e)
        }
    }
}
