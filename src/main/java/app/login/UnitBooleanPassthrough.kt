/*
 * Combiner that drops the Unit event and returns the Boolean flag paired with it.
 */
package app.login

object UnitBooleanPassthrough : Function2<Unit, Boolean, Boolean> {

    override fun invoke(unit: Unit, loginFragmentEnabled: Boolean): Boolean {
        return loginFragmentEnabled
    }
}
