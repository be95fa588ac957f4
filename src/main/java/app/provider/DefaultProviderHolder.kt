package app.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultProviderHolder : ProviderHolder {
    /**
     * The IO dispatcher, read from Dispatchers.IO once at construction.
     */
    override val provider: CoroutineDispatcher = Dispatchers.IO
}
