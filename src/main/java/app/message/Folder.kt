/*
 * Lists the three folder values that Message2.folder can hold.
 */
package app.message

enum class Folder {
    all,
    inbox,
    sent
}
