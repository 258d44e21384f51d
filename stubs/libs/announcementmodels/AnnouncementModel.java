// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// An announcement as the SDK shows it: its id and its showing state.
package announcementmodels;

import announcementevents.AnnouncementState;

import java.io.Serializable;

public class AnnouncementModel implements Serializable {
    public long id;
    public final AnnouncementState state = new AnnouncementState();

    /** An announcement is shown once. */
    public boolean shouldShow() {
        return state.showCount == 0;
    }
}
