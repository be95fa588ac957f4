package app.storage

import com.google.gson.reflect.TypeToken

/**
 * Carries the Int type for the preference delegate.
 */
class ReviewShowedAtTypeToken: TypeToken<Int>()
