/*
 * Single callback that receives an AppUpdateState and has no other members.
 */
package app.update

import com.talnenor.universal.domain.model.AppUpdateState

interface AppUpdateStateListener {
    fun onUpdateState(appUpdateState: AppUpdateState)
}
