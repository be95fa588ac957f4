/*
 * Shows a notification as an overlay on the host activity's decor view. setMessage2 fills in the
 * content. scheduleDismiss then waits 500 ms on the main looper, adds this view to the decor view,
 * starts a 3-second dismiss timer and slides the container in. dismiss slides the container out
 * and passes DismissCallback this view. The dismissScheduled flag allows only one show-and-dismiss
 * cycle at a time. bindToFragment ties an instance to the fragment's view lifecycle through
 * ViewLifecycleObserver.
 */
package com.talnenor.universal.widget.floatingtopmessage

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.binding.ShimmerRoloBinding
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomNotificationLayout
import app.ui.model.MessageUi
import topmessage.DismissCallback
import topmessage.ViewLifecycleObserver

class FloatingTopMessageView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(
    context, attributeSet, defStyle
) {

    companion object Factory {
        fun bindToFragment(fragment: Fragment): FloatingTopMessageView = FloatingTopMessageView(
            context = fragment.requireContext()
        ).apply {
            // viewLifecycleOwner throws if the fragment has no view yet, so this factory must be
            // called after the fragment's view is created.
            fragment.viewLifecycleOwner.lifecycle.addObserver(ViewLifecycleObserver(view = this))
        }
    }

    private val binding: ShimmerRoloBinding
    /**
     * Set by scheduleDismiss and cleared by dismiss, which keeps the scheduling and the slide-out
     * from starting twice.
     */
    private var dismissScheduled = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_top_message, this)
        val notificationLayout = ViewBindings.findChildViewById<CustomNotificationLayout>(this, R.id.v_notification)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.v_notification))
        val topMessageContainer = ViewBindings.findChildViewById<FloatTopMessageContainer>(this, R.id.viewTopMessage)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.viewTopMessage))
        binding = ShimmerRoloBinding(this, notificationLayout, topMessageContainer, 3)
    }

    /**
     * This is null when the context is not an Activity, and then showAction adds the view nowhere.
     */
    private val decorView = (context as? Activity)?.window?.decorView as? ViewGroup
    /**
     * A single lambda instance, so removeCallbacks can match and cancel the exact Runnable that
     * was posted.
     */
    private val dismissAction: () -> Unit = {
        dismiss()
    }

    /**
     * Attaches the message to the activity's window, dismisses it 3 s later and slides it in.
     */
    private val showAction: () -> Unit = {
        decorView?.addView(this)
        removeCallbacks(dismissAction)
        postDelayed(dismissAction, 3000L)
        (binding.contentView as FloatTopMessageContainer).animateIn()
    }

    /**
     * The flag is cleared first, so a dismiss that has already run cannot start a second
     * slide-out.
     */
    private fun dismiss() {
        if (dismissScheduled) {
            dismissScheduled = false

            // Removes the pending 3-second timer so it cannot fire after this dismiss.
            removeCallbacks(dismissAction)
            (binding.contentView as FloatTopMessageContainer).animateOut(DismissCallback(this))
        }
    }

    fun scheduleDismiss() {
        if (dismissScheduled) return
        // The flag is set before posting, so a second call within the delay returns at the check
        // above.
        dismissScheduled = true
        // Repeated calls while pending keep the first 500 ms timer before the message shows.
        Handler(Looper.getMainLooper()).postDelayed(showAction, 500)
    }

    /**
     * Returns this so calls can be chained, for example setMessage2(message).scheduleDismiss().
     */
    fun setMessage2(message: MessageUi): FloatingTopMessageView {
        (binding.container as CustomNotificationLayout).setMessage(message)

        return this
    }
}
