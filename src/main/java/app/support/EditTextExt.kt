/*
 * Turns an EditText's text changes into a cold flow. Each collector adds its own TextWatcher,
 * which sends the text on every onTextChanged and is removed when collection ends.
 */
package app.support

import android.widget.EditText
import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive

@ExperimentalCoroutinesApi
fun EditText.textChanged(): Flow<CharSequence> = callbackFlow {
    val textWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // trySend never suspends inside the UI callback; if the channel buffer is full, that
            // change is dropped.
            if (isActive) trySend(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(s: Editable?) = Unit
    }

    addTextChangedListener(textWatcher)

    // Keeps the flow open until the collector cancels, then detaches the watcher so the EditText
    // no longer holds it.
    awaitClose { removeTextChangedListener(textWatcher) }
}
