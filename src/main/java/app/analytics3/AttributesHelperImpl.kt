/*
 * Loads a fixed set of attribute icons as bitmaps and keeps them in a map keyed by icon name. Each
 * key's URL comes from the AttributesStore's attributes map. loadBitmapForKey downloads it with
 * Glide, blocking the calling thread, and stores only successful results. Construction starts a
 * preload on the IO dispatcher, and loadImages runs the same preload and waits for it, so keys
 * that are already cached are skipped.
 */
package app.analytics3

import android.content.Context
import android.graphics.Bitmap
import app.image.ImageRepository
import app.store.AttributesStore
import com.bumptech.glide.Glide
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AttributesHelperImpl(
    private val applicationContext: Context,
    private val imageManager: AttributesStore
) : ImageRepository, CoroutineScope {

    private var bitmapCache: HashMap<String, Bitmap> = HashMap()

    init {
        launch(coroutineContext) { bitmapCache = preloadIcons(this@AttributesHelperImpl) }
    }

    private fun preloadIcons(helper: AttributesHelperImpl): HashMap<String, Bitmap> {
        helper.loadBitmapForKey("ic_spicy_hot")
        helper.loadBitmapForKey("ic_spicy_mild")
        helper.loadBitmapForKey("ic_vegetarian")
        helper.loadBitmapForKey("ic_non_vegetarian")
        helper.loadBitmapForKey("ic_glutten_free")
        helper.loadBitmapForKey("ic_calories")
        return helper.bitmapCache
    }

    @Synchronized
    fun loadBitmapForKey(key: String) {
        // A cached key is never fetched again. A key whose URL is missing or empty, or whose load
        // throws, stays absent and is tried again on the next call.
        if (bitmapCache[key] == null) {
            val url = imageManager.attributes?.get(key)
            val bitmap = try {
                if (url.isNullOrEmpty()) {
                    null
                } else {
                    // Loads the image synchronously through a future target
                    val requests = Glide.with(applicationContext)
                    val request = requests.`as`(Bitmap::class.java)
                        .load(url)
                    val future = request.submit()
                    future.get()
                }
            } catch (e: Exception) {
                null
            }
            if (bitmap != null) {
                bitmapCache[key] = bitmap
            }
        }
    }

    /**
     * Null until the "ic_glutten_free" icon has loaded.
     */
    override val image: Bitmap? get() = bitmapCache["ic_glutten_free"]

    override val imageCache: HashMap<String, Bitmap> get() = bitmapCache

    override suspend fun loadImages(): HashMap<String, Bitmap> {
        withContext(coroutineContext) {
            bitmapCache = preloadIcons(this@AttributesHelperImpl)
        }
        return bitmapCache
    }

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

}
