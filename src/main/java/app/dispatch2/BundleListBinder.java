/*
 * Serves a fixed list of bundles to another process in chunks small enough for one binder
 * transaction. A caller sends transaction code 1 with a start index. The reply carries a 1 before
 * each bundle, then 2 if more remain or 0 at the end, so the caller repeats from the next index
 * until it reads 0.
 */
package app.dispatch2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.util.Util;

public final class BundleListBinder extends Binder {
    /**
     * From API level 30 the platform's suggested IPC size is used; older versions use 64 KiB.
     */
    public static final int MAX_BINDER_BYTES = Util.SDK_INT >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 65536;
    public final ImmutableList<Bundle> bundles;

    public BundleListBinder(List<Bundle> bundles) {
        this.bundles = ImmutableList.copyOf(bundles);
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        if (reply == null) {
            return false;
        }
        int size = this.bundles.size();
        int position = data.readInt();
        // Write bundles until the list ends or the reply parcel reaches the IPC size limit
        while (position < size && reply.dataSize() < MAX_BINDER_BYTES) {
            reply.writeInt(1);
            reply.writeBundle(this.bundles.get(position));
            position++;
        }
        reply.writeInt(position < size ? 2 : 0);
        return true;
    }
}
