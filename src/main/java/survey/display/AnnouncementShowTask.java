/*
 * Shows one announcement on whichever activity the tracking delegate currently reports. The task
 * returns early, without changing state, when the model says it should not show, when no target
 * activity exists or when no prompt controller instance exists. Otherwise it prepares the
 * controller, resets prompt state, records the show time and a new show event on the model's
 * state, and starts the announcement activity with the model as an extra.
 */
package survey.display;

import android.app.Activity;
import android.content.Intent;

import announcementevents.AnnouncementEvent;
import announcementevents.AnnouncementState;

import announcementmodels.AnnouncementModel;

import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import invocation.PromptController;

import promptstate.PromptState;

public class AnnouncementShowTask implements Runnable {
    public final AnnouncementModel announcement;
    public final ShowTaskHolder owner;

    public AnnouncementShowTask(ShowTaskHolder owner, AnnouncementModel announcement) {
        this.owner = owner;
        this.announcement = announcement;
    }

    @Override
    public void run() {
        // Any model that should not show is only logged as a warning and skipped.
        if (!announcement.shouldShow()) {
            InstabugSDKLogger.w(ShowTaskHolder.class.getSimpleName(),
                    "this announcement " + announcement.id + " is answered and outdated");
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

        // record the show time and append a SHOW event with the next show count
        AnnouncementState state = announcement.state;
        state.lastShownAt = TimeUtils.currentTimeSeconds();
        AnnouncementEvent showEvent = new AnnouncementEvent(AnnouncementEvent.Type.SHOW,
                TimeUtils.currentTimeSeconds(), ++state.showCount);
        state.eventLog.events.add(showEvent);

        Intent intent = new Intent(targetActivity, AnnouncementActivity.class);
        // The state is changed before the model is attached, so the launched screen gets the
        // updated show count and event log.
        intent.putExtra("announcement", announcement);
        targetActivity.startActivity(intent);
    }
}
