/*
 * Declares seven no-argument methods matching, by name and return type, the read methods r3_2
 * overrides.
 */
package io.realm;

import app.model.Interaction;
import app.model.Objective;

public interface s3_2 {
    Integer H();

    String I0();

    String J0();

    RealmList<Interaction> R6();

    RealmList<Objective> S9();

    String h0();

    String t9();
}
