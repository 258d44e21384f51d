/*
 * Acts as a RealmCache callback that receives the number of open instances. It opens a shared
 * Realm with the configured schema and a migration wrapped in e_2, then closes it again.
 */
package io.realm;

import io.realm.internal.OsRealmConfig;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmProxyMediator;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Opens the Realm file of a configuration with its migration, provided that no instance of it is open.
 */
public class d_2 implements RealmCache.Callback
{
    public final RealmConfiguration configuration;
    public final RealmMigration migration;
    public final AtomicBoolean fileMissing;

    public d_2(RealmConfiguration configuration, AtomicBoolean fileMissing, RealmMigration migration)
    {
        this.configuration = configuration;
        this.fileMissing = fileMissing;
        this.migration = migration;
    }

    @Override
    public void a(int count)
    {
        if (count != 0)
        {
            throw new IllegalStateException("Cannot migrate a Realm file that is already open: " + configuration.c);
        }

        if(!new File(configuration.c).exists())
        {
            fileMissing.set(true);
            return;
        }

        final RealmProxyMediator schema = configuration.j;
        final OsSchemaInfo schemaInfo = new OsSchemaInfo(schema.c().values());

        e_2 wrapper = null;
        // The constructor's migration takes precedence over configuration.g. When both are null,
        // no wrapper is made and the builder's c stays null.
        final RealmMigration tempMigration = migration != null ? migration : configuration.g;

        if (tempMigration != null)
        {
            wrapper = new e_2(tempMigration);
        }

        final OsRealmConfig.Builder osRealmConfig = new OsRealmConfig.Builder(configuration);
        osRealmConfig.e = false;
        osRealmConfig.b = schemaInfo;
        osRealmConfig.c = wrapper;

        OsSharedRealm sharedRealm = null;
        try
        {
            // The finally block closes the shared realm whenever one was obtained, and any
            // exception from getInstance still reaches the caller.
            sharedRealm = OsSharedRealm.getInstance(osRealmConfig, OsSharedRealm.VersionID.l);
        }
        finally
        {
            if (sharedRealm != null)
            {
                sharedRealm.close();
            }
        }
    }
}
