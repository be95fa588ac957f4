package app.analytics

/** A screen's name as the trackers record it: trimmed, lower case, with dashes for spaces. */
fun formatScreenName(name: String): String = name.trim().lowercase().replace(' ', '-')
