/*
 * Captures the User type for the preference delegate.
 */
package app.storage

import com.google.gson.reflect.TypeToken
import com.talnenor.universal.domain.model.User

class UserTypeToken : TypeToken<User>()
