/*
 * Extends the app-compat edit text so that each text watcher added or removed through it is also
 * tracked in a local list. setTextSilent uses that list to detach the watchers and reattach them
 * around a text change made from code, and setMaxLength caps the input length.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class CustomEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var watchers: ArrayList<TextWatcher>? = null

    /**
     * Final, so a subclass cannot register a watcher that escapes tracking; the list is created on
     * the first add.
     */
    final override fun addTextChangedListener(watcher: TextWatcher) {
        if (watchers == null) {
            watchers = ArrayList()
        }
        watchers?.add(watcher)
        super.addTextChangedListener(watcher)
    }

    final override fun removeTextChangedListener(watcher: TextWatcher) {
        watchers?.remove(watcher)
        super.removeTextChangedListener(watcher)
    }

    // Sets the text without notifying the registered watchers.
    fun setTextSilent(text: String) {
        // Calls the super methods directly, so the tracking list keeps every watcher while they
        // are detached.
        watchers?.forEach {
            super.removeTextChangedListener(it)
        }
        setText(text)
        watchers?.forEach {
            super.addTextChangedListener(it)
        }
    }

    fun setMaxLength(length: Int) {
        val fArray = arrayOfNulls<InputFilter>(1)
        // Replaces any filters already set; for example, setMaxLength(4) leaves one filter that
        // limits the text to four characters.
        fArray[0] = InputFilter.LengthFilter(length)
        filters = fArray
    }
}
