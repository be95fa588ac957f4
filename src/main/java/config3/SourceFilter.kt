/*
 * Holds a timestamp, exposed as lastUpdated, and a set of source identifiers.
 */
package config3

class SourceFilter(lastTimestamp: Long, sourceIdentifiers: Set<String>) {
    val lastUpdated: Long = lastTimestamp
    val sourceIdentifiers: Set<String> = sourceIdentifiers
}
