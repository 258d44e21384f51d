/*
 * Declares ten accessors: a permissions object, seven Strings, one Integer, one Boolean.
 */
package io.realm;

public interface q3_2 {

    db.UserProfilePermissionsDb E0();
    String G5();
    String H();
    String H3();
    String H4();
    String I0();
    String J0();
    Integer a5();
    Boolean e9();
    String h0();
}
