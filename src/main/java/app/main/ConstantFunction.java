/*
 * Maps each incoming kotlin.Unit to the int fixed at construction, boxed as an Integer; any other
 * non-null input throws ClassCastException.
 */
package app.main;

import io.reactivex.rxjava3.functions.Function;

public final class ConstantFunction implements Function {
    public final int value;

    public ConstantFunction(int constant) {
        this.value = constant;
    }

    @Override
    public final Object apply(Object obj) {
        int value = this.value;
        kotlin.Unit unit = (kotlin.Unit) obj;
        MainTabsFragment.Companion companion = MainTabsFragment.Companion;
        return value;
    }
}
