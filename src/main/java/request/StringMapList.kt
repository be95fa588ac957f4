/*
 * Named wrapper around a list of string-to-string maps; the list reference is stored as given.
 */
package request

class StringMapList(val maps: List<Map<String, String>>)
