/*
 * Returns the instance's saved data encryption key from encrypted preferences. When no key is
 * saved, or the saved one is blank, it creates a random 32-character key and saves it.
 */
package app.storage4

import android.content.Context
import java.security.SecureRandom
import model.SdkInstance

internal class DataEncryptionKeyProvider {

    fun fetchOrCreateEncryptionKey(context: Context, sdkInstance: SdkInstance): String {
        val preferences = CoreInstanceProvider.getEncryptedStorage(context, sdkInstance)
        var key = preferences.getString("data_encryption", null)
        if (key == null || key.isBlank()) {
            // 32 code points in the range '0' (48) until '{' (123)
            val random = SecureRandom()
            val charArray = (0 until 32).map {
                // nextInt(75) yields 0 to 74, so each code point lies in 48..122; for example 0
                // gives '0' and 74 gives 'z'.
                48 + random.nextInt(123 - 48)
            }
            val stringBuffer = StringBuffer(32)
            charArray.forEach {
                stringBuffer.appendCodePoint(it)
            }
            key = stringBuffer.toString()
            preferences.putString("data_encryption", key)
        }
        return key
    }
}
