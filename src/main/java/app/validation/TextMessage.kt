/*
 * A Message that carries an integer fieldErrorSize alongside its text.
 */
package app.validation

class TextMessage(
    private val fieldErrorSize: Int,
    override val text: String?
) : Message
