/*
 * Declares getters for a question's id, its QuestionModel and its QuestionUpdate list.
 */
package io.realm;

import app.model.QuestionModel;
import app.model.QuestionUpdate;

public interface QuestionFields {
    public RealmList<QuestionUpdate> getUpdates();
    public int getId();
    public QuestionModel getQuestion();

}
