/*
 * Pairs a read-only numeric result code with a success flag.
 */
package config3

class ResultStatus(val code: Int, val success: Boolean) {
}
