// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// The SDK's task queue. The stand-in has nothing slow to do, so it runs each task at once on the
// caller's thread.
package com.moengage.core.internal.executor

class TaskHandler {
    fun execute(runnable: Runnable) {
        runnable.run()
    }

    fun submit(job: Job) {
        job.runnable.run()
    }
}

/** A named task; isSynchronous says it must not run beside another task of the same tag. */
class Job(val tag: String, val isSynchronous: Boolean, val runnable: Runnable)
