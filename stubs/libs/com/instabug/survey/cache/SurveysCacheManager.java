// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The surveys the SDK keeps, here in memory by id.
package com.instabug.survey.cache;

import com.instabug.survey.models.Survey;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SurveysCacheManager {
    private static final Map<Long, Survey> SURVEYS = new LinkedHashMap<>();

    private SurveysCacheManager() {
    }

    public static synchronized Survey getSurveyById(long id) {
        return SURVEYS.get(id);
    }

    public static synchronized void delete(long id) {
        SURVEYS.remove(id);
    }
}
