/*
 * Lazily created shared holder for the pending survey and announcement show runnables, created on
 * the first synchronized `getInstance` call.
 */
package survey.display;

public class ShowTaskHolder {
    public static ShowTaskHolder mInstance;
    public Runnable surveyTask;
    public Runnable announcementTask;

    public static synchronized ShowTaskHolder getInstance() {
        if (mInstance == null) {
            mInstance = new ShowTaskHolder();
        }
        return mInstance;
    }
}
