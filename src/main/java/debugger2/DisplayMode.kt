/*
 * Public enum with two debugger display modes, TOAST and EMBEDDED, unlike the internal types
 * beside it.
 */
package debugger2

enum class DisplayMode {
    TOAST,
    EMBEDDED
}
