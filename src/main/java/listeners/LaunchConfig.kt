package listeners

/**
 * How the main tabs open: on the Profile tab when [startOnProfile], otherwise on the course list.
 */
class LaunchConfig(val startOnProfile: Boolean = false) {
    companion object {
        var current = LaunchConfig()
    }
}
