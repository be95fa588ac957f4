/*
 * Holds one nullable NotificationPushPrimerInfo that can be read and replaced.
 */
package app.store

import com.talnenor.universal.domain.model.NotificationPushPrimerInfo

interface PrimerInfoStore {
    fun get(): NotificationPushPrimerInfo?

    fun setPrimerInfo(primerInfo: NotificationPushPrimerInfo?)
}
