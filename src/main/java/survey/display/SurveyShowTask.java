/*
 * Shows one survey on the currently tracked activity after checking, on an IO thread, that a
 * cached copy still says it should show. It returns early, without changing state, when the cached
 * survey is missing or should not show, when no target activity exists or when no prompt
 * controller instance exists. Otherwise it prepares the controller, resets prompt state, may clear
 * earlier answers on an opt-in survey, records a show event and starts the survey activity with no
 * transition.
 */
package survey.display;

import android.app.Activity;
import android.content.Intent;

import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;
import com.instabug.survey.cache.SurveysCacheManager;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import invocation.PromptController;

import promptstate.PromptState;

public class SurveyShowTask implements Runnable {
    public final Survey survey;
    public final ShowTaskHolder owner;

    public SurveyShowTask(ShowTaskHolder owner, Survey survey) {
        this.owner = owner;
        this.survey = survey;
    }

    @Override
    public synchronized void run() {
        // `run` is synchronized but only posts the work, so the lock is released before the IO
        // task runs and does not cover it.
        PoolProvider.postIOTaskWithCheck(new Runnable() {
            @Override
            public void run() {
                //get survey by id
                Survey survey = SurveysCacheManager.getSurveyById(SurveyShowTask.this.survey.getId());
                boolean shouldShow = (survey != null && survey.shouldShow());

                if (!shouldShow) {
                    InstabugSDKLogger.w(ShowTaskHolder.class.getSimpleName(),
                            "this survey " + SurveyShowTask.this.survey.getId() + " is answered and outdated");
                    return;
                }
                Activity targetActivity = InstabugInternalTrackingDelegate.getInstance().getTargetActivity();
                if (targetActivity == null) {
                    return;
                }

                if (PromptController.getInstance() == null ) {
                    return;
                }

                PromptController.getInstance().prepare();
                PromptState.reset();

                // An opt-in survey with at least one event whose last event is not a dismiss has
                // its previous answers cleared before it is shown again.
                if (SurveyShowTask.this.survey.isOptInSurvey()) {
                    if (SurveyShowTask.this.survey.getSurveyEvents() != null && SurveyShowTask.this.survey.getSurveyEvents().size() > 0 && !SurveyShowTask.this.survey.isLastEventDismiss()) {
                        SurveyShowTask.this.survey.clearAnswers();
                    }
                }
                SurveyShowTask.this.survey.addShowEvent();

                Intent intent = new Intent(targetActivity, SurveyActivity.class);
                intent.putExtra("survey", SurveyShowTask.this.survey);
                targetActivity.startActivity(intent);
                // Zero for both animation resources turns off the enter and exit transition.
                targetActivity.overridePendingTransition(0, 0);
            }
        });

    }
}
