package io.realm;

import app.model.Answer;
import app.model.ChoiceModel;

/**
 * Accessors that the QuestionModel model and its proxy share (annotation-processor style proxy interface).
 */
public interface y1_2 {

    RealmList<ChoiceModel> X4();
    RealmList<Answer> j();
    boolean o7();
}
