/*
 * Severity levels compared by declaration order, DEBUG lowest, NONE highest.
 */
package logging

enum class LogLevel {
    DEBUG,
    INFO,
    ERROR,
    NONE //--> Disabled
}
