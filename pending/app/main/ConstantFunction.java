package app.main;

/**
 * It ignores its input and always returns the stored int, boxed.
 */
public final class ConstantFunction implements cm.g_2 {
    public final int value;

    public ConstantFunction(int constant) {
        this.value = constant;
    }

    @Override
    public final Object apply(Object obj) {
        int value = this.value;
        hn.o_2 unit = (hn.o_2) obj;
        MainTabsFragment.Companion companion = MainTabsFragment.Companion;
        return value;
    }
}
