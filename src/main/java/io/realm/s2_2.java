/*
 * Declares two no-argument methods, returning a RealmList of Unit2 and a QuizResult.
 */
package io.realm;

import app.model.QuizResult;
import app.model.Unit2;

public interface s2_2 {
    RealmList<Unit2> I8();

    QuizResult P2();
}
