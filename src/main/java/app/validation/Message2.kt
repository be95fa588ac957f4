/*
 * A validation message exposes only its nullable text.
 */
package app.validation

interface Message {
    val text: String?
}
