/*
 * Mutable holder for a task target, exposed as a StateCallback.
 */
package app.dispatch;

import tasks.StateCallback;

public final class StateHolder implements StateCallback {
    public Tasks.TaskInfo taskTarget;
}
