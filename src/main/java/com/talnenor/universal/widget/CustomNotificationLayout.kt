/*
 * A vertical LinearLayout that inflates a notification row and restyles its icon, background
 * container, message and remove button from a state object. setMessage maps a MessageUi to one of
 * the three inner state classes and passes it to setState. setState stores it as the current state
 * and calls apply, which writes that state's icon, background and message into viewBinding. The
 * inner states read the outer onCloseClick and clickableMessage when apply runs, so set these
 * before calling setMessage.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.talnenor.universal.databinding.NotificationLayoutBinding
import com.talnenor.universal.R
import app.ui.model.MessageUi
import app.support.setVisibleOrGone
import app.state.TextFieldState
import androidx.viewbinding.ViewBindings

open class CustomNotificationLayout : LinearLayout {

    private lateinit var viewBinding: NotificationLayoutBinding
    /**
     * Has no value until setState first runs; reading state before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentState: TextFieldState

    var onCloseClick: (() -> Unit)? = null
    /**
     * Only InfoState reads this flag; the success and alert states always install
     * LinkMovementMethod.
     */
    var clickableMessage: Boolean = false

    open val state: TextFieldState
        get() = currentState

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * Inflates the notification layout and binds its views
     */
    private fun initViews(context: Context) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_notification_layout, this)
        // id of the view currently looked up, reported if it is missing
        var missingId = R.id.ivNotification
        // missingId moves on after each view is found, so the exception names the first missing
        // view. For example, if ivNotification is found but iv_remove is absent, iv_remove is
        // reported.
        val ivNotification = ViewBindings.findChildViewById<CustomImageView>(this, R.id.ivNotification)
        if (ivNotification != null) {
            missingId = R.id.iv_remove
            val ivRemove = ViewBindings.findChildViewById<CustomImageView>(this, R.id.iv_remove)
            if (ivRemove != null) {
                missingId = R.id.llRoot
                val llRoot = ViewBindings.findChildViewById<LinearLayout>(this, R.id.llRoot)
                if (llRoot != null) {
                    missingId = R.id.tvMessage
                    val tvMessage = ViewBindings.findChildViewById<TextView>(this, R.id.tvMessage)
                    if (tvMessage != null) {
                        viewBinding =
                            NotificationLayoutBinding(this, ivNotification, ivRemove, llRoot, tvMessage)
                        return
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setMessage(message: MessageUi?) {
        // A null message is ignored, so the current state and views stay as they were.
        if (message == null) return
        val state = when (message) {
            is MessageUi.Info -> InfoState(message.message)
            is MessageUi.Alert -> AlertState(message.message)
            is MessageUi.Success -> SuccessState(message.message)
        }
        setState(state)
    }

    /**
     * The stored state is what the state property returns; subclasses overriding this decide how
     * each state is kept and applied.
     */
    open fun setState(state: TextFieldState) {
        currentState = state
        state.apply()
    }

    /**
     * InfoMessage
     *
     * @property message information detail
     */
    inner class InfoState(val message: CharSequence) : TextFieldState {
        override fun apply() {
            viewBinding.run {
                ivNotification.setImageResource(R.drawable.ic_yellow_info)
                llRoot.setBackgroundResource(R.drawable.bg_notification_info)
                tvMessage.text = message
                tvMessage.movementMethod = if (clickableMessage) {
                    null
                } else {
                    LinkMovementMethod.getInstance() //to activate links
                }
                // Visibility depends on onCloseClick at apply time, but the listener reads it at
                // click time; clearing the callback afterwards leaves the button visible but doing
                // nothing.
                ivRemove.setVisibleOrGone(onCloseClick != null)
                ivRemove.setOnClickListener {
                    onCloseClick?.invoke()
                }
            }
        }
    }

    /**
     * SuccessState
     *
     * @property message Success detail
     */
    inner class SuccessState(val message: CharSequence) : TextFieldState {
        override fun apply() {
            viewBinding.run {
                ivNotification.setImageResource(R.drawable.ic_green_check)
                llRoot.setBackgroundResource(R.drawable.bg_notification_success)
                tvMessage.text = message
                tvMessage.movementMethod =
                    LinkMovementMethod.getInstance() //to activate links
                ivRemove.setVisibleOrGone(onCloseClick != null)
                ivRemove.setOnClickListener {
                    onCloseClick?.invoke()
                }
            }
        }
    }

    /**
     * AlertState
     *
     * @property message error detail
     */
    inner class AlertState(val message: CharSequence) : TextFieldState {
        override fun apply() {
            viewBinding.run {
                ivNotification.setImageResource(R.drawable.ic_alert)
                llRoot.setBackgroundResource(R.drawable.bg_notification_alert)
                tvMessage.text = message
                tvMessage.movementMethod =
                    LinkMovementMethod.getInstance() //to activate links

                ivRemove.setVisibleOrGone(onCloseClick != null)
                ivRemove.setOnClickListener {
                    onCloseClick?.invoke()
                }
            }
        }
    }
}
