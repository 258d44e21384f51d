/*
 * Discards a Boolean, mapping a Boolean stream to Unit emissions.
 */
package adminview

object BooleanIgnorer : Function1<@ParameterName(name = "it") Boolean, Unit>{
    override fun invoke(it: Boolean) {
    }
}
