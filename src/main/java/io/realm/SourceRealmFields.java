/*
 * Read-only accessors for a source record: integer and string attributes, a UnitModel kind and
 * three QuestionModel fields.
 */
package io.realm;

import app.model.QuestionModel;
import app.model.UnitModel;

public interface SourceRealmFields {
    QuestionModel getCreatedAt();

    Integer getDuration();

    UnitModel getKind();

    Integer getId2();

    QuestionModel getUpdatedAt();

    Integer getWidth();

    String getName();

    String getTag();

    QuestionModel getDeletedAt();

    String getLabel();
}
