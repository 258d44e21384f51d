// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// A survey as the app shows it: its id, whether it is opt-in, its answers and its show/dismiss events.
package com.instabug.survey.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Survey implements Serializable {
    public static final String EVENT_SHOW = "show";
    public static final String EVENT_DISMISS = "dismiss";
    public static final String EVENT_SUBMIT = "submit";

    private long id;
    private boolean optInSurvey;
    private final ArrayList<String> answers = new ArrayList<>();
    private final ArrayList<String> surveyEvents = new ArrayList<>();

    public Survey() {
    }

    public Survey(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isOptInSurvey() {
        return optInSurvey;
    }

    public void setOptInSurvey(boolean optInSurvey) {
        this.optInSurvey = optInSurvey;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void clearAnswers() {
        answers.clear();
    }

    public List<String> getSurveyEvents() {
        return surveyEvents;
    }

    public void addShowEvent() {
        surveyEvents.add(EVENT_SHOW);
    }

    public boolean isLastEventDismiss() {
        return !surveyEvents.isEmpty() && EVENT_DISMISS.equals(surveyEvents.get(surveyEvents.size() - 1));
    }

    /** A survey is shown until it is submitted. */
    public boolean shouldShow() {
        return !surveyEvents.contains(EVENT_SUBMIT);
    }
}
