/*
 * Contract for a string-keyed bitmap cache and a suspending loader.
 */
package app.image

import android.graphics.Bitmap

interface ImageRepository {

    val imageCache: HashMap<String, Bitmap>
    suspend fun loadImages(): HashMap<String, Bitmap>?
    val image: Bitmap?
}
