package io.realm;

import app.model.Question;
import app.model.ResultModel;
import app.model.Unit;

/**
 * The accessors of SourceRealmFields plus getDetail and getEntries; the boxed Integer getters may
 * return null.
 */
public interface SourceDetailRealmFields {
    Question getCreatedAt();

    Integer getDuration();

    String getDetail();

    Unit getKind();

    Integer getId2();

    Question getUpdatedAt();

    Integer getWidth();

    String getName();

    String getTag();

    RealmList<ResultModel> getEntries();

    Question getDeletedAt();

    String getLabel();
}
