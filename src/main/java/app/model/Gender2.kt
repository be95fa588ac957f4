/*
 * Three-valued gender enum whose ordinal order is MALE, FEMALE, OTHER.
 */
package app.model

enum class Gender2 {
    MALE,
    FEMALE,
    OTHER
}
