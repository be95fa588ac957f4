/*
 * Inflates the notification layout once per holder, wraps it in NotificationBinding, and keeps the
 * activity's decor view plus a settable Snackbar that the dismiss helpers in this package read.
 */
package app.snackbar

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.binding.NotificationBinding
import com.google.android.material.snackbar.Snackbar
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomNotificationLayout

class NotificationSnackbarHolder(context: Context) {
    var snackbar: Snackbar? = null
    val binding: NotificationBinding
    val parentView: View?

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_notification, null, false)
        // Throws NullPointerException naming the resource if the layout lacks v_notification.
        val notificationLayout =
            ViewBindings.findChildViewById<CustomNotificationLayout>(view, R.id.v_notification)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.v_notification)
                )
        binding = NotificationBinding(view as CardView, notificationLayout, 1)
        // Null when the context is not an Activity or has no window.
        parentView = (context as? Activity)?.window?.decorView
    }
}
