// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// RealmObject's static checks under the names that the generated proxies b4_2 and p4_2 call.
package io.realm;

public final class l0_2 {
    private l0_2() {
    }

    /** RealmObject.isFrozen. */
    public static boolean Ra(RealmModel object) {
        return RealmObject.isFrozen(object);
    }

    /** RealmObject.isValid. */
    public static boolean Sa(RealmModel object) {
        return RealmObject.isValid(object);
    }
}
