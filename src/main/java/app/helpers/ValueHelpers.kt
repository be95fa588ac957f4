package app.helpers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * The value checks that the localisation and geocode classes call as AppHelpers.hasValue,
 * AppHelpers.emptyIfNull, AppHelpers.isNotBlank, AppHelpers.joinNonEmpty, AppHelpers.toLazyIterable, AppHelpers.joinWithSpace and AppHelpers.scope (AppHelpers itself
 * stays out of the build).
 */
object ValueHelpers {
    /** True for text with at least one non-blank character. */
    fun hasValue(value: String?): Boolean = !value.isNullOrBlank()

    fun emptyIfNull(value: String?): String = app.helpers.emptyIfNull(value)

    fun isNotBlank(value: String?): Boolean = app.helpers.isNotBlank(value)

    fun joinNonEmpty(first: String?, second: String?, delimiter: String): String =
        app.helpers.joinNonEmpty(first, second, delimiter)

    fun <T> toLazyIterable(collection: Collection<T>) = app.helpers.toLazyIterable(collection)

    fun joinWithSpace(first: String?, second: String?): String = app.helpers.joinWithSpace(first, second)

    /** The scope a view model's use cases run in: its own, cancelled when it is cleared. */
    fun scope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
