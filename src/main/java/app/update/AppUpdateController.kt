/*
 * Defines how an app update is driven: bind it to a lifecycle, set an optional callback, pass in
 * the update state, then forward activity results.
 */
package app.update

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.talnenor.universal.domain.model.AppUpdateState

interface AppUpdateController {
    fun bindLifecycle(lifecycleOwner: LifecycleOwner)

    fun setUpdateCallback(callback: (() -> Unit)?)

    fun onUpdateState(appUpdateState: AppUpdateState)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
