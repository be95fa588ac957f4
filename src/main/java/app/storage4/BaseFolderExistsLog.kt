/*
 * Lazily builds a tagged log message for when the base folder already exists.
 */
package app.storage4

internal class BaseFolderExistsLog(
    val handler: MediaCacheDownloader
) : Function0<String> {
    override fun invoke(): String = "${handler.tag} createBaseFolderIfRequired() : Folder exists"
}
