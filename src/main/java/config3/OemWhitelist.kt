/*
 * Holds read-only lower and upper bounds together with a set of OEM strings.
 */
package config3

class OemWhitelist(lowerBound: Long, upperBound: Long, whiteListedOems: Set<String>) {
    val lowerBound: Long = lowerBound
    val upperBound: Long = upperBound
    val whiteListedOems: Set<String> = whiteListedOems
}
