/*
 * Maps DiscussionReplyDb objects onto rows of a Realm table named "DiscussionReplyDb", with twelve
 * columns declared once in the static block and resolved to column keys by a_2. A proxy instance
 * gets its realm, row and column keys from the thread-local object context, which r6 reads into
 * the fields o and p; the getters and setters then read and write that row through p.c. The static
 * fb copies a reply, and its linked sender and attachment, into a realm, either updating the row
 * whose id matches or building a new one. The static gb and hb write straight through native table
 * calls and report row keys in a caller-owned cache, which also keeps shared objects from being
 * written twice.
 */
package io.realm;

import attachment.AttachmentDb;
import discussion.DiscussionReplyDb;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.course.realm.ResourceRealm;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for DiscussionReplyDb; each override reads or writes the row in p.c using the
 * column keys in o, so both fields must be set by r6 before any accessor runs.
 */
public class l1_2 extends DiscussionReplyDb implements RealmObjectProxy {

    /**
     * Schema of the DiscussionReplyDb table, built once when the class loads; a_2 later looks up
     * the same property names in it.
     */
    public static final OsObjectSchemaInfo q;

    /**
     * Column keys taken from the object context by r6; every accessor indexes the row with one of
     * its twelve fields.
     */
    public a_2 o;
    /**
     * Proxy state filled by r6: d is the realm, c the row, e and f the context's flag and
     * excluded-field list.
     */
    public ProxyState<DiscussionReplyDb> p;

    static {
        // The 12 passed here equals the number of b and a calls below, so adding or removing a
        // property means changing both.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DiscussionReplyDb", false, 12, 0);

        // Primary key field
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);

        // Scalar properties use the same name for the internal and the public name; the empty
        // first argument marks that.
        builder.b("", "body_simplified", RealmFieldType.STRING, false, false, false);
        builder.b("", "body", RealmFieldType.STRING, false, false, false);
        // Link properties carry an internal name ("_sender") distinct from the public one
        // ("sender") plus the target class name; a_2 resolves the column by both.
        builder.a("_sender", "sender", RealmFieldType.OBJECT, "MessageSenderDb");
        builder.b("", "parent_id", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "timestamp", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "timestamp_formatted", RealmFieldType.STRING, false, false, false);
        builder.b("", "can_be_modified_before_timestamp", RealmFieldType.INTEGER, false, false, false);
        // Second link property, pointing at rows of the AttachmentDb class.
        builder.a("_attachment", "attachment", RealmFieldType.OBJECT, "AttachmentDb");
        builder.b("", "votes_count", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "voted", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "bodyPlainText", RealmFieldType.STRING, false, false, false);
        // The finished schema is stored in q and never reassigned.
        q = builder.d();
    }

    // Column keys of the DiscussionReplyDb table, one per persisted field.
    public static final class a_2 extends ColumnInfo {
        /**
         * Fields e through p hold the keys in schema order: id, body_simplified, body, sender,
         * parent_id, timestamp, timestamp_formatted, can_be_modified_before_timestamp, attachment,
         * votes_count, voted, bodyPlainText.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 12 matches the field count above.
            super(12, true);
            // The object schema is found by the class name used in the static block, so both
            // strings must stay equal.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DiscussionReplyDb");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("body_simplified", "body_simplified", objectSchemaInfo);
            this.g = a("body", "body", objectSchemaInfo);
            // For the two link columns the internal name comes first and the public name second,
            // the same order the static block used.
            this.h = a("_sender", "sender", objectSchemaInfo);
            this.i = a("parent_id", "parent_id", objectSchemaInfo);
            this.j = a("timestamp", "timestamp", objectSchemaInfo);
            this.k = a("timestamp_formatted", "timestamp_formatted", objectSchemaInfo);
            this.l = a("can_be_modified_before_timestamp", "can_be_modified_before_timestamp", objectSchemaInfo);
            this.m = a("_attachment", "attachment", objectSchemaInfo);
            this.n = a("votes_count", "votes_count", objectSchemaInfo);
            this.o = a("voted", "voted", objectSchemaInfo);
            this.p = a("bodyPlainText", "bodyPlainText", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be a_2 instances; any other ColumnInfo fails the cast with
            // ClassCastException.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
        }
    }

    public l1_2() {
        p.b();
    }

    // Takes the realm, row and column info prepared in the thread's object context.
    @Override
    public void r6() {
        // Runs once per proxy; a later call finds p set and keeps the existing state.
        if (this.p != null) {
            return;
        }
        // The caller must fill the thread's context first (realm in a, row in b, column info in c,
        // flag in d, excluded fields in e), as fb does before it constructs a proxy.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        this.o = (a_2) objectContext.c;
        ProxyState<DiscussionReplyDb> state = new ProxyState<>(this);
        this.p = state;
        // Context fields map onto state fields as a to d, b to c, d to e and e to f.
        state.d = objectContext.a;
        state.c = objectContext.b;
        state.e = objectContext.d;
        state.f = objectContext.e;
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // Each getter calls p.d.d() on the realm before it touches the row.
        p.d.d();
        // The column holds a long and the cast keeps its low 32 bits, so 4294967297 would read as
        // 1; ids written by this class come from getId() and fit in an int.
        return (int) p.c.p(o.e);
    }

    @Override
    @SuppressWarnings("cast")
    public String getBodySimplified() {
        p.d.d();
        // Strings are returned as read, so a null column yields null without a separate test.
        return p.c.E(o.f);
    }

    @Override
    public void setBodySimplified(String value) {
        // Two write paths: when p.b is set the write goes through the row's table; otherwise it
        // goes through the row itself.
        if (p.b) {
            // With p.e false nothing is written and the call returns silently.
            if (!p.e) {
                return;
            }
            Row row = p.c;
            if (value == null) {
                // The table-level call takes the column key and the row key from row.H(), with a
                // trailing true.
                row.k().D(o.f, row.H(), true);
            } else {
                row.k().E(o.f, row.H(), value, true);
            }
            return;
        }

        // Direct path: p.d.d() first, then z for a null value or h for a string.
        p.d.d();
        if (value == null) {
            p.c.z(o.f);
            return;
        }
        p.c.h(o.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getBody() {
        p.d.d();
        return p.c.E(o.g);
    }

    @Override
    @SuppressWarnings("cast")
    public ResourceRealm getSender() {
        p.d.d();
        // When the row's y test holds for the link column no target exists and null is returned.
        if (p.c.y(o.h)) {
            return null;
        }
        // The target is fetched by the row key read from the link column, with false and an empty
        // excluded-field list.
        return (ResourceRealm) p.d.e(ResourceRealm.class, p.c.C(o.h), false, Collections.<String>emptyList());
    }

    /**
     * Sender link setter, shaped like setAttachment but converting unmanaged values with realm.H;
     * fb uses it on the insert path.
     */
    public void ib(ResourceRealm value) {
        // The realm is cast to Realm so realm.H is reachable; any other BaseRealm subtype would
        // fail the cast here.
        Realm realm = (Realm) p.d;
        if (p.b) {
            if (!p.e) {
                return;
            }
            // p.f is the excluded-field list from the context; when it names "_sender" the link is
            // left unchanged.
            if (p.f.contains("_sender")) {
                return;
            }
            // A value that is not yet a proxy is first passed to realm.H, so the link can name a
            // row key.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.H(value);
            }
            final Row row = p.c;
            if (value == null) {
                row.w(o.h);
            } else {
                // p.a(value) is called before the link is written, on both paths.
                p.a(value);
                // The link stores the target's row key, reached through the target proxy's own
                // state.
                row.k().B(o.h, row.H(), ((RealmObjectProxy) value).j9().c.H(), true);
            }

            return;
        }

        // Direct path: null clears the link with w, otherwise q stores the target row key.
        p.d.d();
        if (value == null) {
            p.c.w(o.h);
            return;
        }
        p.a(value);
        p.c.q(o.h, ((RealmObjectProxy) value).j9().c.H());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer getParentId() {
        p.d.d();
        // Nullable integer columns are tested with u first because p returns a primitive long that
        // cannot express null.
        if (p.c.u(o.i)) {
            return null;
        }
        // The long is narrowed to int and then boxed, keeping the low 32 bits.
        return (int) p.c.p(o.i);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer getTimestamp() {
        p.d.d();
        if (p.c.u(o.j)) {
            return null;
        }
        return (int) p.c.p(o.j);
    }

    @Override
    public void setTimestamp(Integer value) {
        if (p.b) {
            if (!p.e) {
                return;
            }
            Row row = p.c;
            if (value == null) {
                row.k().D(o.j, row.H(), true);
            } else {
                // value is non-null here, so intValue cannot throw.
                row.k().C(o.j, row.H(), value.intValue(), true);
            }
            return;
        }

        p.d.d();
        if (value == null) {
            // A null Integer clears the column with z rather than writing 0.
            p.c.z(o.j);
            return;
        }
        // The int is handed to s, the same call used for votes_count.
        p.c.s(o.j, value.intValue());
    }

    @Override
    @SuppressWarnings("cast")
    public String getTimestampFormatted() {
        p.d.d();
        // Same pattern as getBodySimplified: nulls pass straight through.
        return p.c.E(o.k);
    }

    @Override
    public void setTimestampFormatted(String value) {
        if (p.b) {
            if (!p.e) {
                return;
            }
            Row row = p.c;
            if (value == null) {
                // On the table path a null is written with D, the same call every nullable setter
                // here uses.
                row.k().D(o.k, row.H(), true);
            } else {
                row.k().E(o.k, row.H(), value, true);
            }
            return;
        }

        p.d.d();
        if (value == null) {
            p.c.z(o.k);
            return;
        }
        p.c.h(o.k, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer getCanBeModifiedBeforeTimestamp() {
        p.d.d();
        if (p.c.u(o.l)) {
            return null;
        }
        // Same narrowing as getParentId; there is no setter for this column in the proxy.
        return (int) p.c.p(o.l);
    }

    @Override
    @SuppressWarnings("cast")
    public AttachmentDb getAttachment() {
        p.d.d();
        if (p.c.y(o.m)) {
            return null;
        }
        // Same lookup as getSender, for the AttachmentDb target class.
        return (AttachmentDb) p.d.e(AttachmentDb.class, p.c.C(o.m), false, Collections.<String>emptyList());
    }

    @Override
    public void setAttachment(AttachmentDb value) {
        Realm realm = (Realm) p.d;
        if (p.b) {
            if (!p.e) {
                return;
            }
            // The attachment link is skipped when the excluded-field list names "_attachment".
            if (p.f.contains("_attachment")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                // Unmanaged attachments are passed through realm.M, where senders use realm.H.
                value = realm.M(value);
            }
            final Row row = p.c;
            if (value == null) {
                row.w(o.m);
            } else {
                p.a(value);
                row.k().B(o.m, row.H(), ((RealmObjectProxy) value).j9().c.H(), true);
            }

            return;
        }

        p.d.d();
        if (value == null) {
            p.c.w(o.m);
            return;
        }
        p.a(value);
        // The link stores the attachment row's key, taken from its proxy state.
        p.c.q(o.m, ((RealmObjectProxy) value).j9().c.H());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer getVotesCount() {
        p.d.d();
        if (p.c.u(o.n)) {
            return null;
        }
        // Null stays null; otherwise the stored long becomes an Integer.
        return (int) p.c.p(o.n);
    }

    @Override
    public void setVotesCount(Integer value) {
        if (p.b) {
            if (!p.e) {
                return;
            }
            Row row = p.c;
            if (value == null) {
                row.k().D(o.n, row.H(), true);
            } else {
                row.k().C(o.n, row.H(), value.intValue(), true);
            }
            return;
        }

        p.d.d();
        if (value == null) {
            p.c.z(o.n);
            return;
        }
        p.c.s(o.n, value.intValue());
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean getVoted() {
        p.d.d();
        if (p.c.u(o.o)) {
            return null;
        }
        // Booleans come back through o without narrowing.
        return p.c.o(o.o);
    }

    @Override
    public void setVoted(Boolean value) {
        if (p.b) {
            if (!p.e) {
                return;
            }
            Row row = p.c;
            if (value == null) {
                row.k().D(o.o, row.H(), true);
            } else {
                // On the table path a Boolean is written with z, strings with E and integers with
                // C.
                row.k().z(o.o, row.H(), value, true);
            }
            return;
        }

        p.d.d();
        if (value == null) {
            p.c.z(o.o);
            return;
        }
        // Direct path writes the Boolean through l.
        p.c.l(o.o, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getBodyPlainText() {
        p.d.d();
        // Read like the other string columns; null passes through.
        return p.c.E(o.p);
    }

    @Override
    public void setBodyPlainText(String value) {
        if (p.b) {
            if (!p.e) {
                return;
            }
            Row row = p.c;
            if (value == null) {
                row.k().D(o.p, row.H(), true);
            } else {
                row.k().E(o.p, row.H(), value, true);
            }
            return;
        }

        p.d.d();
        if (value == null) {
            p.c.z(o.p);
            return;
        }
        p.c.h(o.p, value);
    }

    // Copies an unmanaged reply into the Realm; with update set, an existing row with the same id is updated instead.
    public static DiscussionReplyDb fb(Realm realm, a_2 columnInfo, DiscussionReplyDb object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies are checked here; RealmObject.Ra must be false for the shortcut to apply.
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.j9().d != null) {
                BaseRealm objectRealm = objectProxy.j9().d;
                // A proxy whose realm's k differs from the target realm's k is rejected.
                if (objectRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same realm path: the object is already stored here and is returned as is,
                // nothing copied.
                if (objectRealm.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.r;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        // An object already copied in this run returns its proxy, so a reply reached twice yields
        // one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DiscussionReplyDb) cachedRealmObject;
        }

        DiscussionReplyDb realmObject;
        boolean canUpdate;
        if (update) {
            Table table = realm.s.i(DiscussionReplyDb.class);
            // f looks up the id in the primary key column and returns -1 when no row matches.
            long rowIndex = table.f(columnInfo.e, object.getId());
            if (rowIndex != -1L) {
                l1_2 proxyObject;
                try {
                    UncheckedRow row = table.q(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // The context must hold realm, row and column info before the proxy is built,
                    // because r6 reads them from there.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    proxyObject = new l1_2();
                    // The new proxy enters the cache before any field is copied.
                    cache.put(object, proxyObject);
                } finally {
                    // objectContext.a() sits in finally, so it runs even when building the proxy
                    // throws.
                    objectContext.a();
                }
                canUpdate = update;
                realmObject = proxyObject;
            } else {
                // No row with this id: the insert branch runs even though update was requested,
                // and realmObject is set there.
                canUpdate = false;
                realmObject = null;
            }
        } else {
            canUpdate = update;
            realmObject = null;
        }

        if (canUpdate) {
            Table table = realm.s.i(DiscussionReplyDb.class);
            // All columns are collected in one builder and written together by M().
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.g(columnInfo.e, object.getId());
            builder.z(columnInfo.f, object.getBodySimplified());
            builder.z(columnInfo.g, object.getBody());
            ResourceRealm senderObj = object.getSender();
            if (senderObj == null) {
                // j records a null link when the reply has no sender.
                builder.j(columnInfo.h);
            } else {
                ResourceRealm cachesenderObj = (ResourceRealm) cache.get(senderObj);
                if (cachesenderObj != null) {
                    // A sender already copied in this run is linked through its cached proxy.
                    builder.r(columnInfo.h, cachesenderObj);
                } else {
                    long senderColumn = columnInfo.h;
                    RealmSchema senderSchema = realm.s;
                    senderSchema.a();
                    // schema.a() runs before the column indices are read; the nested copy is
                    // always asked to update, whatever the caller passed.
                    builder.r(senderColumn, MessageSenderDbRealmProxy.copyOrUpdate(realm, (MessageSenderDbRealmProxy.MessageSenderDbColumnInfo) senderSchema.columnIndices.a(ResourceRealm.class), senderObj, true, cache, flags));
                }
            }
            builder.g(columnInfo.i, object.getParentId());
            builder.g(columnInfo.j, object.getTimestamp());
            builder.z(columnInfo.k, object.getTimestampFormatted());
            builder.g(columnInfo.l, object.getCanBeModifiedBeforeTimestamp());
            AttachmentDb attachmentObj = object.getAttachment();
            if (attachmentObj == null) {
                builder.j(columnInfo.m);
            } else {
                AttachmentDb cacheattachmentObj = (AttachmentDb) cache.get(attachmentObj);
                if (cacheattachmentObj != null) {
                    builder.r(columnInfo.m, cacheattachmentObj);
                } else {
                    long attachmentColumn = columnInfo.m;
                    RealmSchema attachmentSchema = realm.s;
                    attachmentSchema.a();
                    builder.r(attachmentColumn, AttachmentDbRealmProxy.copyOrUpdate(realm, (AttachmentDbRealmProxy.AttachmentDbColumnInfo) attachmentSchema.columnIndices.a(AttachmentDb.class), attachmentObj, true, cache, flags));
                }
            }
            builder.g(columnInfo.n, object.getVotesCount());
            builder.d(columnInfo.o, object.getVoted());
            builder.z(columnInfo.p, object.getBodyPlainText());
            // M() writes the collected values onto the row matched by id, and realmObject keeps
            // the proxy made for it.
            builder.M();
        } else {
            // Checked again because the cache may have gained this object since the first lookup.
            RealmObjectProxy cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                realmObject = (DiscussionReplyDb) cachedProxy;
            } else {
                Table table = realm.s.i(DiscussionReplyDb.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.g(columnInfo.e, object.getId());
                builder.z(columnInfo.f, object.getBodySimplified());
                builder.z(columnInfo.g, object.getBody());
                builder.g(columnInfo.i, object.getParentId());
                builder.g(columnInfo.j, object.getTimestamp());
                builder.z(columnInfo.k, object.getTimestampFormatted());
                builder.g(columnInfo.l, object.getCanBeModifiedBeforeTimestamp());
                builder.g(columnInfo.n, object.getVotesCount());
                builder.d(columnInfo.o, object.getVoted());
                builder.z(columnInfo.p, object.getBodyPlainText());
                // H() creates the row from the scalar fields only; the two links are set once the
                // proxy exists.
                UncheckedRow row = builder.H();
                // The context is filled again, this time with column info read from the schema,
                // for a proxy on the new row.
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                RealmSchema schema = realm.s;
                schema.a();
                ColumnInfo rowColumnInfo = schema.f.a(DiscussionReplyDb.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = rowColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                l1_2 proxyObject = new l1_2();
                realmObject = proxyObject;
                // Here objectContext.a() runs right after construction, without a finally block.
                newObjectContext.a();
                // Caching before the links are copied means a later lookup of this reply in the
                // same run gets this proxy instead of a second row.
                cache.put(object, proxyObject);

                // Links go through the proxy's own setters, and the nested copies get the caller's
                // update flag.
                ResourceRealm senderObj = object.getSender();
                if (senderObj == null) {
                    proxyObject.ib(null);
                } else {
                    ResourceRealm cachesenderObj = (ResourceRealm) cache.get(senderObj);
                    if (cachesenderObj != null) {
                        proxyObject.ib(cachesenderObj);
                    } else {
                        RealmSchema senderSchema = realm.s;
                        senderSchema.a();
                        proxyObject.ib(MessageSenderDbRealmProxy.copyOrUpdate(realm, (MessageSenderDbRealmProxy.MessageSenderDbColumnInfo) senderSchema.columnIndices.a(ResourceRealm.class), senderObj, update, cache, flags));
                    }
                }

                AttachmentDb attachmentObj = object.getAttachment();
                if (attachmentObj == null) {
                    proxyObject.setAttachment(null);
                } else {
                    AttachmentDb cacheattachmentObj = (AttachmentDb) cache.get(attachmentObj);
                    if (cacheattachmentObj != null) {
                        proxyObject.setAttachment(cacheattachmentObj);
                    } else {
                        RealmSchema attachmentSchema = realm.s;
                        attachmentSchema.a();
                        proxyObject.setAttachment(AttachmentDbRealmProxy.copyOrUpdate(realm, (AttachmentDbRealmProxy.AttachmentDbColumnInfo) attachmentSchema.columnIndices.a(AttachmentDb.class), attachmentObj, update, cache, flags));
                    }
                }
            }
        }
        // The insert branch and the matched-update branch each assign a proxy, so the result is
        // the managed row for this reply.
        return realmObject;
    }

    // Writes the reply straight into its table row, creating the row for a new id, and returns the row key.
    public static long gb(Realm realm, DiscussionReplyDb object, Map<RealmModel, Long> cache) {
        // A proxy already stored in a realm with the same path returns its row key without writing
        // anything.
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.j9().d != null && objectProxy.j9().d.l.c.equals(realm.l.c)) {
                return objectProxy.j9().c.H();
            }
        }
        Table table = realm.s.i(DiscussionReplyDb.class);
        // table.j is the native table pointer that every native call below takes.
        long tableNativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        // schema.a() runs before the column info is read from schema.f.
        a_2 columnInfo = (a_2) schema.f.a(DiscussionReplyDb.class);
        long pkColumnKey = columnInfo.e;
        long foundKey;
        if (Integer.valueOf(object.getId()) != null) {
            // The id is looked up in the primary key column; -1 means no row yet.
            foundKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
        } else {
            foundKey = -1L;
        }
        // A missing id creates a new row carrying that key, e.g. id 42 with no match yields a
        // fresh row whose id is 42.
        long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(object.getId()))
                : foundKey;
        // The key is cached before any field is written, so a later lookup of this reply in the
        // same cache gets this key.
        cache.put(object, objKey);
        String bodySimplified = object.getBodySimplified();
        // Every column is written, nulls included, so writing an id that already exists replaces
        // all of that row's old values.
        if (bodySimplified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, bodySimplified, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        String body = object.getBody();
        if (body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, body, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        ResourceRealm senderObj = object.getSender();
        if (senderObj != null) {
            Long cachedSenderKey = cache.get(senderObj);
            // The sender's key comes from the cache when present, otherwise from inserting it with
            // MessageSenderDbRealmProxy.insert.
            Long senderKey = cachedSenderKey == null ? Long.valueOf(MessageSenderDbRealmProxy.insert(realm, senderObj, cache)) : cachedSenderKey;
            Table.nativeSetLink(tableNativePtr, columnInfo.h, objKey, senderKey, false);
        } else {
            // A null sender clears the link rather than leaving a previous one in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.h, objKey);
        }
        Number parentId = object.getParentId();
        if (parentId != null) {
            // Integer values widen to long for nativeSetLong, so no value is lost.
            Table.nativeSetLong(tableNativePtr, columnInfo.i, objKey, parentId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
        }
        Number timestamp = object.getTimestamp();
        if (timestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, timestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
        }
        String timestampFormatted = object.getTimestampFormatted();
        if (timestampFormatted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, timestampFormatted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
        }
        Number canBeModifiedBeforeTimestamp = object.getCanBeModifiedBeforeTimestamp();
        if (canBeModifiedBeforeTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.l, objKey, canBeModifiedBeforeTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
        }
        AttachmentDb attachmentObj = object.getAttachment();
        if (attachmentObj != null) {
            Long cachedAttachmentKey = cache.get(attachmentObj);
            // The attachment key is reused from the cache or produced by
            // AttachmentDbRealmProxy.insert.
            Long attachmentKey = cachedAttachmentKey == null ? Long.valueOf(AttachmentDbRealmProxy.insert(realm, attachmentObj, cache)) : cachedAttachmentKey;
            Table.nativeSetLink(tableNativePtr, columnInfo.m, objKey, attachmentKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.m, objKey);
        }
        Number votesCount = object.getVotesCount();
        if (votesCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.n, objKey, votesCount.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
        }
        Boolean voted = object.getVoted();
        if (voted != null) {
            // The Boolean unboxes here, which is safe because null was tested above.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.o, objKey, voted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
        }
        String bodyPlainText = object.getBodyPlainText();
        if (bodyPlainText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, bodyPlainText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, objKey, false);
        }
        // The key of the row that now holds the reply.
        return objKey;
    }

    // Same as gb for every object of the iterator that is not yet in the cache.
    public static void hb(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, pointer and column info are resolved once, before the loop, and shared by every
        // object.
        Table table = realm.s.i(DiscussionReplyDb.class);
        long tableNativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(DiscussionReplyDb.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            DiscussionReplyDb object = (DiscussionReplyDb) objects.next();
            // Objects already in the cache are skipped, so a reply that appears twice in the
            // iterator is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.j9().d != null && objectProxy.j9().d.l.c.equals(realm.l.c)) {
                    // A proxy already stored in a realm with this path only has its existing row
                    // key recorded.
                    cache.put(object, objectProxy.j9().c.H());
                    continue;
                }
            }
            long objKey;
            if (Integer.valueOf(object.getId()) != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
            } else {
                objKey = -1L;
            }
            if (objKey == -1L) {
                // Same rule as gb: the row is created with the id when none matches.
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
            }
            // Cached before the fields are written, as in gb.
            cache.put(object, objKey);
            String bodySimplified = object.getBodySimplified();
            if (bodySimplified != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, bodySimplified, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
            }
            String body = object.getBody();
            if (body != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, body, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
            }
            ResourceRealm senderObj = object.getSender();
            if (senderObj != null) {
                Long senderKey = cache.get(senderObj);
                if (senderKey == null) {
                    // A sender not yet in the cache is inserted, and its key is used for the link.
                    senderKey = MessageSenderDbRealmProxy.insert(realm, senderObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.h, objKey, senderKey, false);
            } else {
                // Without a sender the link is cleared.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.h, objKey);
            }
            Number parentId = object.getParentId();
            if (parentId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.i, objKey, parentId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
            }
            Number timestamp = object.getTimestamp();
            if (timestamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, timestamp.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
            }
            String timestampFormatted = object.getTimestampFormatted();
            if (timestampFormatted != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, timestampFormatted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
            }
            Number canBeModifiedBeforeTimestamp = object.getCanBeModifiedBeforeTimestamp();
            if (canBeModifiedBeforeTimestamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.l, objKey, canBeModifiedBeforeTimestamp.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
            }
            AttachmentDb attachmentObj = object.getAttachment();
            if (attachmentObj != null) {
                Long attachmentKey = cache.get(attachmentObj);
                if (attachmentKey == null) {
                    // Same for the attachment, inserted through AttachmentDbRealmProxy.
                    attachmentKey = AttachmentDbRealmProxy.insert(realm, attachmentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.m, objKey, attachmentKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.m, objKey);
            }
            Number votesCount = object.getVotesCount();
            if (votesCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.n, objKey, votesCount.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
            }
            Boolean voted = object.getVoted();
            if (voted != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.o, objKey, voted, false);
            } else {
                // A null voted value is stored as null, not as false.
                Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
            }
            String bodyPlainText = object.getBodyPlainText();
            if (bodyPlainText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, bodyPlainText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, objKey, false);
            }
        }
    }

    @Override
    public String toString() {
        // When RealmObject.Sa reports false no getter is called and "Invalid object" is returned.
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        // A result reads like DiscussionReplyDb = proxy[{id:7},{body_simplified:null},...], one
        // brace pair per column in schema order.
        StringBuilder stringBuilder = new StringBuilder("DiscussionReplyDb = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body_simplified:");
        stringBuilder.append(getBodySimplified() != null ? getBodySimplified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body:");
        stringBuilder.append(getBody() != null ? getBody() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_sender:");
        // Links print only the target type name or null, so a linked object's fields are never
        // read here.
        stringBuilder.append(getSender() != null ? "MessageSenderDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent_id:");
        stringBuilder.append(getParentId() != null ? getParentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getTimestamp() != null ? getTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp_formatted:");
        stringBuilder.append(getTimestampFormatted() != null ? getTimestampFormatted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_be_modified_before_timestamp:");
        stringBuilder.append(getCanBeModifiedBeforeTimestamp() != null ? getCanBeModifiedBeforeTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_attachment:");
        stringBuilder.append(getAttachment() != null ? "AttachmentDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{votes_count:");
        stringBuilder.append(getVotesCount() != null ? getVotesCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voted:");
        stringBuilder.append(getVoted() != null ? getVoted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bodyPlainText:");
        stringBuilder.append(getBodyPlainText() != null ? getBodyPlainText() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> j9() {
        // Gives fb, gb, hb and the link setters access to another proxy's realm and row.
        return p;
    }

    @Override
    public int hashCode() {
        // The hash uses realm path, table name and row key, the same parts equals compares apart
        // from the realm version.
        ProxyState<DiscussionReplyDb> state = p;
        String realmName = state.d.l.c;
        String tableName = state.c.k().o();
        long rowIndex = p.c.H();

        int result = 17;
        // Standard 17/31 combination; a null name adds 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The shift folds the high half into the low one, e.g. row key 0x100000003 gives
        // 0x100000003 ^ 0x1 = 0x100000002, and the int cast keeps 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only exactly this proxy class can be equal; subclasses and unmanaged objects are
        // rejected.
        if (o == null || l1_2.class != o.getClass()) return false;

        l1_2 aDiscussionReplyDb = (l1_2) o;

        BaseRealm realm = p.d;
        BaseRealm otherRealm = aDiscussionReplyDb.p.d;
        String path = realm.l.c;
        String otherPath = otherRealm.l.c;
        // Two null paths count as equal; a null on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Both realms must also agree on r().
        if (realm.r() != otherRealm.r()) return false;

        // Rows seen through different realm versions are unequal even when path, table and key
        // match.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = p.c.k().o();
        String otherTableName = aDiscussionReplyDb.p.c.k().o();
        // Same null handling as for the path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With realm and table matched, equality comes down to the row key.
        return p.c.H() == aDiscussionReplyDb.p.c.H();
    }

}
