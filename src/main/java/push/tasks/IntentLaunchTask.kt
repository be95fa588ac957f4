package push.tasks

import android.content.Context
import android.content.Intent
import app.helpers.AppHelpers
import logging.Logger
import logs.LogEntry
import push.PushInternal
import util.ViewBindings

class IntentLaunchTask : Runnable {

    val kind: Int
    val intent: Intent?
    val target: Any?

    /**
     * Creates a new runnable that launches the given intent from the specified Context.
     * @param intent The intent to launch.
     * @param context The context within which to launch the intent.
     */
    constructor(intent: Intent?, context: Context) {
        kind = 0
        this.intent = intent
        target = context
    }

    /**
     * Creates a new runnable that launches the given intent through the PushInternal.
     * @param pushInternal The PushInternal within which the intent will be launched.
     * @param intent The intent to launch.
     */
    constructor(pushInternal: PushInternal?, intent: Intent?) {
        kind = 1
        AppHelpers.requireNotNull(pushInternal, "PushInternal must not be null!")
        target = pushInternal
        this.intent = intent
    }

    override fun run() {
        if (kind == 0) {
            // Either start the new activity from the specified context
            try {
                (target as Context).startActivity(intent)
            } catch (throwable: Exception) {
                // This may throw an exception in certain cases
                Logger.log(
                    LogEntry(
                        IntentLaunchTask::class.java,
                        ViewBindings.getCallerMethodName(),
                        mapOf(
                            "intent" to intent,
                            "exception" to throwable)), false)
            }
        } else {
            // Or ask the PushInternal to start the activity
            (target as PushInternal).handleIntent(intent)
        }
    }

}
