package logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log facade: lines go to every planted output, and callers check the output count
 * (treeCount, loggerCount, outputCount, count, level, getLevel, getLogLevel are the same number)
 * before building a message, so nothing is formatted while no output is planted.
 */
object Logger {

    /** One place log lines go to, e.g. logcat in a debug build. */
    fun interface Output {
        fun log(priority: Int, throwable: Throwable?, message: String)
    }

    private val outputs = CopyOnWriteArrayList<Output>()

    @JvmStatic
    fun plant(output: Output) {
        outputs.add(output)
    }

    @JvmStatic fun treeCount(): Int = outputs.size
    @JvmStatic fun loggerCount(): Int = outputs.size
    @JvmStatic fun outputCount(): Int = outputs.size
    @JvmStatic fun count(): Int = outputs.size
    @JvmStatic fun level(): Int = outputs.size
    @JvmStatic fun getLevel(): Int = outputs.size
    @JvmStatic fun getLogLevel(): Int = outputs.size
    @JvmStatic fun activeLoggerCount(): Int = outputs.size

    private fun write(priority: Int, throwable: Throwable?, message: String?) {
        val text = message ?: throwable?.toString() ?: return
        for (output in outputs) output.log(priority, throwable, text)
    }

    @JvmStatic fun d(message: String?) = write(Log.DEBUG, null, message)
    @JvmStatic fun d(throwable: Throwable?, message: String?) = write(Log.DEBUG, throwable, message)
    @JvmStatic fun debug(message: String?) = write(Log.DEBUG, null, message)
    @JvmStatic fun debug(throwable: Throwable?, message: String?) = write(Log.DEBUG, throwable, message)
    @JvmStatic fun log(message: String?) = write(Log.DEBUG, null, message)
    @JvmStatic fun log(throwable: Throwable?, message: String?) = write(Log.DEBUG, throwable, message)
    @JvmStatic fun print(message: String?) = write(Log.DEBUG, null, message)
    @JvmStatic fun printLog(throwable: Throwable?, message: String?) = write(Log.DEBUG, throwable, message)
    @JvmStatic fun logWithCause(throwable: Throwable?, message: String?) = write(Log.DEBUG, throwable, message)
    @JvmStatic fun info(message: String?) = write(Log.INFO, null, message)
    @JvmStatic fun warn(message: String?) = write(Log.WARN, null, message)
    @JvmStatic fun error(throwable: Throwable?) = write(Log.ERROR, throwable, null)
    @JvmStatic fun error(throwable: Throwable?, message: String?) = write(Log.ERROR, throwable, message)
    @JvmStatic fun logError(throwable: Throwable?, message: String?) = write(Log.ERROR, throwable, message)
    @JvmStatic fun report(throwable: Throwable?, message: String?) = write(Log.ERROR, throwable, message)
}
