package io.realm;

import app.model.Question;
import app.model.Unit;

/**
 * Accessors for a source model; the boxed Integer getters may return null.
 */
public interface SourceRealmFields {
    Question getCreatedAt();

    Integer getDuration();

    Unit getKind();

    Integer getId2();

    Question getUpdatedAt();

    Integer getWidth();

    String getName();

    String getTag();

    Question getDeletedAt();

    String getLabel();
}
