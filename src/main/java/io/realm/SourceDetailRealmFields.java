/*
 * Read-only accessors for a source detail record: the same fields as SourceRealmFields plus detail
 * text and a RealmList of ResultModel entries.
 */
package io.realm;

import app.model.QuestionModel;
import app.model.ResultModel;
import app.model.UnitModel;

public interface SourceDetailRealmFields {
    QuestionModel getCreatedAt();

    Integer getDuration();

    String getDetail();

    UnitModel getKind();

    Integer getId2();

    QuestionModel getUpdatedAt();

    Integer getWidth();

    String getName();

    String getTag();

    RealmList<ResultModel> getEntries();

    QuestionModel getDeletedAt();

    String getLabel();
}
