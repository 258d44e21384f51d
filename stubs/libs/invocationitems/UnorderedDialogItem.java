// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// An invocation dialog item that has no fixed position (order -1), kept apart from the ordered ones.
package invocationitems;

import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

public class UnorderedDialogItem extends InstabugDialogItem {
}
