/*
 * Supplies a map of HTTP header names to values.
 */
package location

interface HeaderProvider {
  val headers: HashMap<String, String>
}
