/*
 * Accessors for a QuestionModel and an int value.
 */
package io.realm;

import app.model.QuestionModel;

public interface i2_2 {
    QuestionModel j();
    int a();
}
