// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// What the SDK keeps of an announcement's showing: when it was last shown, how often, and its events.
package announcementevents;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnnouncementState implements Serializable {
    public long lastShownAt;
    public int showCount;
    public final EventLog eventLog = new EventLog();

    public static class EventLog implements Serializable {
        public final List<AnnouncementEvent> events = new ArrayList<>();
    }
}
