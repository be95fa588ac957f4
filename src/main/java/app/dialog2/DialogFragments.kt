package app.dialog2

import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

private val dialogHolders = mutableMapOf<Pair<AppCompatActivity, String>, LazyDialogHolder<*>>()

/**
 * Returns the dialog registered under [tag], creating it with [factory] if needed, and shows it
 * when it is not added yet. Requests within one second of the last one return the held dialog.
 */
@Suppress("UNCHECKED_CAST")
fun <D : DialogFragment> AppCompatActivity.getOrShowDialog(
    tag: String,
    factory: () -> D
): D {
    // One holder per activity and tag, so the one-second check sees the last request; it
    // dismisses its dialog when this activity is destroyed, and is then dropped.
    val holder = dialogHolders.getOrPut(this to tag) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialogHolders.remove(this to tag)
        })
        LazyDialogHolder<D>(this, supportFragmentManager, tag)
    } as LazyDialogHolder<D>
    return if (SystemClock.elapsedRealtime() - holder.shownAtMillis < 1_000) {
        holder.dialog as D
    } else {
        holder.shownAtMillis = SystemClock.elapsedRealtime()
        // A fragment already registered under tag is reused rather than shown twice.
        holder.dialog = holder.fragmentManager.findFragmentByTag(holder.tag) as? DialogFragment as D?
            ?: holder.dialog
                    ?: factory()
        if (holder.dialog?.isAdded == false) {
            holder.dialog?.show(holder.fragmentManager, holder.tag)
        }
        holder.dialog as D
    }
}
