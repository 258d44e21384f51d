// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The screen that shows a survey. Nothing is shown or sent here: it closes at once.
package com.instabug.survey.ui;

import android.app.Activity;
import android.os.Bundle;

public class SurveyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
