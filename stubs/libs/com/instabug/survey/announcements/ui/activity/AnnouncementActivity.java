// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The screen that shows an announcement. Nothing is shown or sent here: it closes at once.
package com.instabug.survey.announcements.ui.activity;

import android.app.Activity;
import android.os.Bundle;

public class AnnouncementActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
