/*
 * Filters messages against a changeable threshold level and hands the ones that pass to the
 * subclass's write.
 */
package logging

abstract class Logger2(var level: LogLevel) {

    abstract fun write(level: LogLevel, msg: String)

    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    fun log(msgLvl: LogLevel, msg: String) {
        // Example: a threshold of INFO writes INFO and ERROR but drops DEBUG.
        if (level <= msgLvl) {
            write(msgLvl, msg)
        }
    }

    fun info(msg: String) {
        log(LogLevel.INFO, msg)
    }

    fun isEnabled(lvl: LogLevel): Boolean {
        return level <= lvl
    }
}
