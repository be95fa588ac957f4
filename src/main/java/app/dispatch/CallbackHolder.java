/*
 * Mutable holder whose task target TaskRunnable kinds 0 and 1 read and perform.
 */
package app.dispatch;

import tasks.TaskCallback;

public final class CallbackHolder implements TaskCallback  {
    public Tasks.TaskInfo taskTarget;
}
