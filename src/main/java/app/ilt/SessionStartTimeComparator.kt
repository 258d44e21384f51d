/*
 * Orders sessions by ascending timestamp; compareValues places a null timestamp before any other.
 */
package app.ilt

class SessionStartTimeComparator : Comparator<SessionItemModel> {
    override fun compare(lhs: SessionItemModel, rhs: SessionItemModel): Int {
        return compareValues(lhs.timestamp, rhs.timestamp)
    }
}
