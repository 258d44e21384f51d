package hi

/** Marker object that compares and tests equal to itself only. */
object Sentinel : Comparable<Sentinel> {
    /**
     * There is only one instance, so comparison always reports equal; hashCode stays constant to
     * match equals.
     */
    override fun compareTo(other: Sentinel) = 0

    override fun equals(other: Any?) = other is Sentinel
    override fun hashCode() = 0
}
