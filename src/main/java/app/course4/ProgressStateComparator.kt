/*
 * Orders FAILED first and COMPLETED last, with nulls after all of them, by swapping the arguments
 * to compareValues.
 */
package app.course4

class ProgressStateComparator<T> : Comparator<ProgressState?> {
    override fun compare(a: ProgressState?, b: ProgressState?) = compareValues(b, a)
}
