/*
 * Captures the NotificationPushPrimerInfo type for the preference delegate.
 */
package app.storage

import com.google.gson.reflect.TypeToken
import com.talnenor.universal.domain.model.NotificationPushPrimerInfo

class PushPrimerInfoTypeToken : TypeToken<NotificationPushPrimerInfo>()
