/*
 * Creates threads that all share one name, with the daemon flag taken from the constructor.
 */
package net.renvanix

import java.util.concurrent.ThreadFactory

class NamedDaemonThreadFactory(
    private val threadName: String,
    private val daemon: Boolean,
) : ThreadFactory {
    override fun newThread(runnable: Runnable) = Thread(runnable, threadName).apply { isDaemon = daemon }
}
