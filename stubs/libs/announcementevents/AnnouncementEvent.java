// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// One event of an announcement: what happened, when (seconds) and the show count at that time.
package announcementevents;

import java.io.Serializable;

public class AnnouncementEvent implements Serializable {
    public enum Type { SHOW }

    public final Type type;
    public final long time;
    public final int count;

    public AnnouncementEvent(Type type, long time, int count) {
        this.type = type;
        this.time = time;
        this.count = count;
    }
}
