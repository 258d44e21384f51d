/*
 * Logger with threshold NONE whose write discards every message.
 */
package logging

class NullLogger : Logger2(LogLevel.NONE) {
    override fun write(level: LogLevel, msg: String) {}
}
