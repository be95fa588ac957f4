/*
 * Captures the string-to-string map type for the preference delegate.
 */
package app.storage

import com.google.gson.reflect.TypeToken

class ImageMapTypeToken : TypeToken<HashMap<String, String>>()
