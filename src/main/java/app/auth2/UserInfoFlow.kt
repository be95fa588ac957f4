/*
 * Fetches the current user's attributes on each collection and emits them once as a UserInfoDto,
 * after which UserAttributeConsumer closes the flow.
 */
package app.auth2

import auth.login.model.UserInfoDto
import com.amplifyframework.core.Amplify
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun userInfoFlow(): Flow<UserInfoDto> {
    return callbackFlow {
        Amplify
            .Auth
            .fetchUserAttributes(
                UserAttributeConsumer(this, 0),
                AuthFailureConsumer(this, 0)
            )
        awaitClose()
    }
}
