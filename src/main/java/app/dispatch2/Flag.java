/*
 * Immutable boolean wrapper compared by value, with FALSE as a shared false instance. hashCode
 * returns 1 for false and 0 for true, which keeps it consistent with equals.
 */
package app.dispatch2;

public final class Flag {
    public static final Flag FALSE = new Flag(false);
    public final boolean value;

    public Flag(boolean value) {
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Flag.class != obj.getClass()) {
            return false;
        }
        return this.value == ((Flag) obj).value;
    }

    public int hashCode() {
        return !this.value ? 1 : 0;
    }
}
