/*
 * Enumerates the main tab values, with NONE declared first at ordinal 0.
 */
package app.tabs

enum class MainTab {
    NONE,
    TAB_HOME,
    TAB_ACCOUNT,
}
