package locale

/**
 * Told when LocaleDelegateImpl finds that the stored language differs from the current one.
 */
interface LanguageChangeListener {
    fun onLanguageChanged()
}
