/*
 * Supplies the app's signing-certificate SHA-1 as a string.
 */
package location

interface Sha1Provider {
  val sha1: String
}
