/*
 * A Message that carries only its text.
 */
package app.validation

class PlainMessage(override val text: String?) : Message
