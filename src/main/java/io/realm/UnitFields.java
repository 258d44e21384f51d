/*
 * Declares read-only getters for a unit's fields: scalars, links to other models and two RealmList
 * collections of Question2.
 */
package io.realm;

import app.model.Label;
import app.model.NestedHolder;
import app.model.Completion;
import app.model.Resource;
import app.model.SectionRef;
import app.model.SessionList;
import app.model.Question2;

public interface UnitFields {
    /**
     * Only isEnabled and getId return primitives; the other scalar getters return boxed types or
     * String, so callers must handle null before unboxing.
     */
    public boolean isEnabled();
    public Boolean getActive();
    public String getTitle();
    public int getId();
    public Integer getPosition();
    public Integer getDuration();
    public RealmList<Question2> getQuestions();
    public Resource getResource();
    public Integer getScore();
    public String getDescription();
    public Boolean getCompleted();
    public Integer getProgress();
    public Boolean getLocked();
    public Integer getAttempts();
    public Completion getCompletion();
    public String getType();
    public String getImageUrl();
    public NestedHolder getNestedHolder();
    public Boolean getMandatory();
    /**
     * getRating is the only Float getter; unboxing a null result into float throws
     * NullPointerException.
     */
    public Float getRating();
    public Boolean getVisible();
    public String getStartDate();
    /**
     * Fully qualified: the Unit model is app.model.UnitModel, which is not among the imports.
     */
    public app.model.UnitModel getUnit();
    public Integer getMaxScore();
    public Boolean getDownloadable();
    public SessionList getSessionList();
    public Label getLabel();
    public String getName();
    public String getEndDate();
    public String getStatus();
    public Integer getOrder();
    public String getCode();
    public Boolean getFavorite();
    public Boolean getPublished();
    public RealmList<Question2> getExtraQuestions();
    public SectionRef getSectionRef();
    public String getUrl();
    public String getLanguage();

}
