/*
 * Upgrades a SQLite schema from an older version number and also holds assorted view, text, path
 * and time helpers. The upgrade methods take the old version as i and the new one as i2, choose
 * the MigrationStep list that starts at the old version, and pass it to MigrationRunner. In most
 * of them the newest step is written inline as SQL. Any version a method does not list goes to
 * migrateDestructively, which logs both numbers and runs DestructiveMigration. The step lists grow
 * by one step from one method to the next, and the instance methods implement stream sharing,
 * action-button setup and a logging-level observer.
 */
package app.migration;

import app.lms.model.Category;
import app.lms.model.Lesson;
import app.lms.model.Rendered;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;


import app.dependency.AppUtils;

import com.instabug.library.Instabug;
import com.instabug.library.internal.orchestrator.ActionsOrchestrator;
import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.ixnolor.android.application.R;


import app.util.CommonUtils;

import app.mapping.ModelMapper;

import hi.ErrorRelay;
import app.common.BranchLookup;
import io.reactivex.rxjava3.functions.Consumer;
import hi.SharingStrategy;


import ia.FieldAlias;


import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import app.course3.ActionButtonConfig;
import li.ColorOrSize;
import li.EmptyDrawable;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;

import app.navigation.AppScreen;

import androidx.dynamicanimation.animation.SpringForce;

import r6.LegacyMigration;

import ri.Toggleable;

import app.screens.ViewVisibilityListener;

import adminview.AdminUpdateListener;


import ua.WorkerAction;

import la.ActionProvider;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import app.course.model2.TreeNode;

import wa.DestructiveMigration;
import wa.MigrationC;
import wa.MigrationD;
import wa.MigrationE;
import wa.MigrationF;
import wa.MigrationG;
import wa.MigrationH;
import wa.MigrationI;
import wa.MigrationJ;
import wa.MigrationK;
import wa.MigrationL;
import wa.MigrationM;
import wa.MigrationStep;

import app.dispatch2.ScreenProvider;

import app.util3.MigrationRunner;


import io.reactivex.rxjava3.core.Observable;

import app.reflect.ReflectTypeParameter;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Mostly static helpers, plus instance implementations of three callback interfaces; the class
 * declares no instance fields, so every instance behaves the same.
 */
public class MigrationEngine implements SharingStrategy, ActionButtonConfig.FormConfigurator, Observer {
    /**
     * Two distinct shared instances; with no instance state they differ only by identity.
     */
    public static final MigrationEngine defaultHelper = new MigrationEngine();
    public static final MigrationEngine alternateHelper = new MigrationEngine();
    public static final Object noDecision = new kotlinx.coroutines.internal.Symbol("NO_DECISION");
    public static Object sharedHelper = null;

    /**
     * Upgrade whose newest step creates experiments_table. Each accepted old version runs the tail
     * of the chain C, D, LegacyMigration, E through K that starts at that version, so a newer
     * version skips the steps already applied. For example, i = 19 hands G, H, I, J, K to
     * MigrationRunner, and i = 22 hands only J and K.
     */
    public static void migrateUpToExperiments(SQLiteDatabase database, int i, int i2) {
        if (i == 12) {
            new MigrationRunner(new MigrationStep[]{new MigrationC(), new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK()}).run(database);
            return;
        }
        if (i == 14) {
            new MigrationRunner(new MigrationStep[]{new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK()}).run(database);
            return;
        }
        if (i == 15) {
            new MigrationRunner(new MigrationStep[]{new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK()}).run(database);
            return;
        }
        if (i == 17) {
            new MigrationRunner(new MigrationStep[]{new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK()}).run(database);
            return;
        }
        if (i == 18) {
            new MigrationRunner(new MigrationStep[]{new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK()}).run(database);
            return;
        }
        if (i == 19) {
            new MigrationRunner(new MigrationStep[]{new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK()}).run(database);
            return;
        }
        if (i == 20) {
            new MigrationRunner(new MigrationStep[]{new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK()}).run(database);
        } else if (i == 21) {
            new MigrationRunner(new MigrationStep[]{new MigrationI(), new MigrationJ(), new MigrationK()}).run(database);
        } else {
            if (i == 22) {
                new MigrationRunner(new MigrationStep[]{new MigrationJ(), new MigrationK()}).run(database);
                return;
            }
            // Version 23 needs only the new table; IF NOT EXISTS keeps a repeated run from failing
            // on an existing table.
            if (i == 23) {
                database.execSQL("CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)");
                return;
            }
            // Unlisted versions such as 13, 16, anything below 12 and anything from 24 up reach
            // here; i2 is used only in the log message there.
            migrateDestructively(database, i, i2);
        }
    }

    /**
     * Same ladder as migrateUpToExperiments with MigrationL appended to every list, so a database
     * at 23 now runs K and L, and version 24 gets the inline SQL below.
     */
    public static void migrateUpToAnrsProduction(SQLiteDatabase database, int i, int i2) {
        if (i == 12) {
            new MigrationRunner(new MigrationStep[]{new MigrationC(), new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL()}).run(database);
            return;
        }
        if (i == 14) {
            new MigrationRunner(new MigrationStep[]{new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL()}).run(database);
            return;
        }
        if (i == 15) {
            new MigrationRunner(new MigrationStep[]{new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL()}).run(database);
            return;
        }
        if (i == 17) {
            new MigrationRunner(new MigrationStep[]{new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL()}).run(database);
            return;
        }
        if (i == 18) {
            new MigrationRunner(new MigrationStep[]{new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL()}).run(database);
            return;
        }
        if (i == 19) {
            new MigrationRunner(new MigrationStep[]{new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL()}).run(database);
            return;
        }
        if (i == 20) {
            new MigrationRunner(new MigrationStep[]{new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL()}).run(database);
            return;
        }
        if (i == 21) {
            new MigrationRunner(new MigrationStep[]{new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL()}).run(database);
            return;
        }
        if (i == 22) {
            new MigrationRunner(new MigrationStep[]{new MigrationJ(), new MigrationK(), new MigrationL()}).run(database);
            return;
        }
        if (i == 23) {
            new MigrationRunner(new MigrationStep[]{new MigrationK(), new MigrationL()}).run(database);
            return;
        }
        if (i == 24) {
            // Adds production_usage to session_table before the ANR table is rebuilt; existing
            // rows get NULL in the new column.
            database.execSQL("Alter TABLE session_table ADD COLUMN production_usage TEXT");
            // SQLite cannot add a column with a changed table layout in place, so a new table is
            // built beside the old one, filled, and swapped in.
            database.execSQL("CREATE TABLE IF NOT EXISTS anrs_table_temp ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")");
            // long_message is left out of both column lists, so every copied row takes that
            // column's declared default.
            database.execSQL("INSERT INTO anrs_table_temp(anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state) SELECT anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state FROM anrs_table");
            // The drop must follow the copy or the rows are lost, and the rename must follow the
            // drop because the two names would otherwise clash.
            database.execSQL("DROP TABLE IF EXISTS anrs_table");
            database.execSQL("ALTER TABLE anrs_table_temp RENAME TO anrs_table");
        } else {
            migrateDestructively(database, i, i2);
        }
    }

    /**
     * Rewrites the node's summary in place, then sets its content from the rewritten summary.
     */
    public static final void htmlToPlainText(TreeNode treeNode) {
        ModelMapper.checkParameterNotNull(treeNode, "<this>");
        String summary = treeNode.getSummary();
        String str = null;
        // <br> becomes a newline in the summary, and the content below is that summary without
        // tags, so "a<br>b" gives "a\nb" in both. A null summary leaves both null.
        treeNode.setSummary(summary == null ? null : kotlin.text.StringsKt.replace(summary, "<br>", "\n", false));
        String summary2 = treeNode.getSummary();
        if (summary2 != null) {
            // Removes every run from '<' to the next '>', so "<b>x</b>" gives "x"; a '<' with no
            // closing '>' stays. The <br> replacement has to happen first, because this pattern
            // would otherwise delete <br> with no newline left behind.
            Pattern compile = Pattern.compile("<[^>]+>");
            ModelMapper.checkNotNullExpression(compile, "Pattern.compile(pattern)");
            str = compile.matcher(summary2).replaceAll("");
            ModelMapper.checkNotNullExpression(str, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        }
        treeNode.setContent(str);
    }

    /**
     * Shows or hides a pair of views: view slides vertically to a target offset and view2 fades. z
     * chooses show (true) or hide (false), and z2 chooses animating (true) or jumping straight to
     * the end state (false).
     */
    public static final void animateViewVisibility(final View view, final View view2, final boolean z, boolean z2) {
        float f;
        // The target offset comes from theme dimensions. When showing, it is the toolbar top
        // height minus 40 px, so a 100 px dimension gives 60. When hiding, it is the sort menu
        // height negated, which moves the view up out of place.
        if (z) {
            f = view.getContext().getTheme().getResources().getDimensionPixelSize(R.dimen.toolbar_top_height) - 40;
        } else {
            f = -view.getContext().getTheme().getResources().getDimensionPixelSize(R.dimen.sort_menu_height);
        }
        // Both views are made VISIBLE before any branch, so the fade and the spring run on drawn
        // views even when hiding.
        view.setVisibility(0);
        view2.setVisibility(0);
        // Without animation, hiding sets both views to GONE and view2's alpha to 0, while showing
        // leaves them visible with alpha 1. In both cases view jumps straight to the target
        // offset.
        if (!z2) {
            if (!z) {
                view.setVisibility(8);
                view2.setVisibility(8);
                view2.setAlpha(0.0f);
            } else {
                view.getTranslationY();
                view2.setAlpha(1.0f);
            }
            view.setTranslationY(f);
            return;
        }
        // With animation, view2 runs the fade_in or fade_out animator from resources, and
        // ViewVisibilityListener gets the start and end events together with z and view2.
        Animator loadAnimator = AnimatorInflater.loadAnimator(view2.getContext(), z ? R.animator.fade_in : R.animator.fade_out);
        if (z) {
            view2.setVisibility(0);
        }
        ModelMapper.checkNotNullExpression(loadAnimator, "animator");
        loadAnimator.addListener(new ViewVisibilityListener(z, view2));
        loadAnimator.setTarget(view2);
        loadAnimator.start();
        androidx.dynamicanimation.animation.SpringAnimation springForce = new androidx.dynamicanimation.animation.SpringAnimation(view, androidx.dynamicanimation.animation.DynamicAnimation.TRANSLATION_Y);
        SpringForce springConfig = new SpringForce();
        springForce.setSpring(springConfig);
        // Showing uses a stiffer spring with damping ratio 0.625, below 1, so it overshoots and
        // settles. Hiding uses damping ratio 1, which is critically damped and arrives without
        // oscillating.
        if (z) {
            springConfig.setStiffness(350.0f);
            springForce.getSpring().setDampingRatio(0.625f);
        } else {
            springConfig.setStiffness(300.0f);
            springForce.getSpring().setDampingRatio(1.0f);
        }
        springForce.animateToFinalPosition(f);
    }

    /**
     * Wraps the route key in a Cicerone FragmentScreen whose key is the name of the route's id;
     * creating the fragment is left to the ScreenProvider built from the route key.
     */
    public static final FragmentScreen wrapWithName(AppScreen routeKey) {
        ModelMapper.checkParameterNotNull(routeKey, "<this>");
        FragmentScreen.Companion companion = FragmentScreen.Companion;
        String name = routeKey.getId().getName();
        ScreenProvider screenProvider = new ScreenProvider(routeKey, 2);
        return companion.invoke(name, true, screenProvider);
    }

    /**
     * Builds a new model.Category that copies only id and name from the source category; the other
     * arguments do not affect the result.
     */
    public static model.Category buildEntry(Category category,
            List list, int i) {
        ModelMapper.checkParameterNotNull(category, "<this>");
        model.Category entry = new model.Category();
        entry.setId(category.getId());
        entry.setName(category.getName());
        return entry;
    }

    /**
     * errorRelay is attached twice: as the error callback and as the next-item callback.
     */
    public static final Observable withErrorTracking(Observable assignmentObservable, final ErrorRelay errorRelay) {
        ModelMapper.checkParameterNotNull(assignmentObservable, "<this>");
        ModelMapper.checkParameterNotNull(errorRelay, "errorTracker");
        // On an error the relay's subject receives a BranchLookup holding the Throwable; on each
        // item it receives one holding null. doOnError and doOnNext pass items and the error
        // through unchanged, so callers still see the original stream.
        Consumer<Throwable> switchLambda = error -> errorRelay.subject.onNext(new BranchLookup<>(error));
        return assignmentObservable.doOnError(switchLambda)
                .doOnNext(item -> errorRelay.subject.onNext(new BranchLookup<>(null)));
    }

    /**
     * Reports whether the lesson's rendered rules text parses as a java.net.URL. Any exception,
     * including one from a null lesson, makes the result false.
     */
    public static final boolean isValidUrl(Lesson lesson) {
        boolean valid = false;
        try {
            Rendered rendered = lesson.getRules();
            String renderedText;
            // A missing Rendered or missing text falls back to a literal string instead of
            // throwing here, so the URL constructor decides the outcome.
            if (rendered == null || (renderedText = rendered.getRenderedText()) == null) {
                renderedText = "";
            }
            // The constructor only parses the text and opens no connection. Text without a known
            // scheme, such as plain words, throws MalformedURLException, which the catch below
            // turns into false.
            new URL(renderedText);
            valid = true;
        } catch (Exception ignored) {
        }
        return valid;
    }

    /**
     * Chooses the name under which a reflected field is stored. A field without FieldAlias keeps
     * its Java name. With the annotation, z true always gives name(), and z false gives
     * alternate() unless it is empty.
     */
    public static String resolveFieldName(Field field, boolean z) {
        FieldAlias fieldAlias = field.getAnnotation(FieldAlias.class);
        if (fieldAlias == null) {
            return field.getName();
        }
        // For example, with name "a" and alternate "b", z true gives "a" and z false gives "b";
        // with an empty alternate, both give "a".
        return z ? fieldAlias.name() : fieldAlias.alternate().isEmpty() ? fieldAlias.name() : fieldAlias.alternate();
    }

    /**
     * Migrate destructively.
     *
     * @param database   sqliteDatabase
     * @param oldVersion old version
     * @param newVersion new version
     */
    public static void migrateDestructively(SQLiteDatabase database, int oldVersion, int newVersion) {
        InstabugSDKLogger.i("MigrationEngine", "Did not migrate from v" + oldVersion + " to v" + newVersion + ". Falling back to destructive migration");
        new DestructiveMigration().run(database);
    }

    /**
     * Closes the resource without letting a failure escape from close().
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Throwable th) {
            StringBuilder message = new StringBuilder().append("Failed to close ");
            message.append(closeable.getClass().getSimpleName());
            InstabugSDKLogger.e("ClosableUtils", message.toString(), th);
        }
    }

    /**
     * Animates an integer from 0 up to i, handing each frame's value to AdminUpdateListener, which
     * is bound to the text view.
     */
    public static final void animateTextCounter(TextView textView, int i, boolean z) {
        ModelMapper.checkParameterNotNull(textView, "<this>");
        ValueAnimator ofInt = ValueAnimator.ofInt(0, i);
        // z false gives a duration of 0, so the animator ends on its first frame at the final
        // value i, with no visible counting.
        ofInt.setDuration(z ? textView.getResources().getInteger(R.integer.profile_admin_animation_duration) : 0L);
        ofInt.addUpdateListener(new AdminUpdateListener(textView));
        ofInt.start();
    }

    /**
     * Longest ladder in this class: the lists end with MigrationL and MigrationM. For example, i =
     * 24 runs L and M, and version 25 only needs ndk_crashes_table.
     */
    public static void migrateUpToNdkCrashes(SQLiteDatabase database, int i, int i2) {
        if (i == 12) {
            new MigrationRunner(new MigrationStep[]{new MigrationC(), new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL(), new MigrationM()}).run(database);
            return;
        }
        if (i == 14) {
            new MigrationRunner(new MigrationStep[]{new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL(), new MigrationM()}).run(database);
            return;
        }
        if (i == 15) {
            new MigrationRunner(new MigrationStep[]{new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL(), new MigrationM()}).run(database);
            return;
        }
        if (i == 17) {
            new MigrationRunner(new MigrationStep[]{new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL(), new MigrationM()}).run(database);
            return;
        }
        if (i == 18) {
            new MigrationRunner(new MigrationStep[]{new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL(), new MigrationM()}).run(database);
            return;
        }
        if (i == 19) {
            new MigrationRunner(new MigrationStep[]{new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL(), new MigrationM()}).run(database);
            return;
        }
        if (i == 20) {
            new MigrationRunner(new MigrationStep[]{new MigrationH(), new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL(), new MigrationM()}).run(database);
            return;
        }
        if (i == 21) {
            new MigrationRunner(new MigrationStep[]{new MigrationI(), new MigrationJ(), new MigrationK(), new MigrationL(), new MigrationM()}).run(database);
            return;
        }
        if (i == 22) {
            new MigrationRunner(new MigrationStep[]{new MigrationJ(), new MigrationK(), new MigrationL(), new MigrationM()}).run(database);
            return;
        }
        if (i == 23) {
            new MigrationRunner(new MigrationStep[]{new MigrationK(), new MigrationL(), new MigrationM()}).run(database);
            return;
        }
        if (i == 24) {
            new MigrationRunner(new MigrationStep[]{new MigrationL(), new MigrationM()}).run(database);
        } else if (i == 25) {
            // session_id is the primary key, so the table holds one row per session; sync_state
            // defaults to 0 for rows inserted without it.
            database.execSQL("CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT)");
        } else {
            migrateDestructively(database, i, i2);
        }
    }

    /**
     * Both null, or the same reference, gives true through ==. A null obj with a non-null obj2
     * gives false, and otherwise obj.equals(obj2) decides, so the result is only as symmetric as
     * that equals.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj.equals(obj2);
    }

    /**
     * Prepares a value for one comma-separated field. Double quotes become backslash-quote first,
     * so a quote inside a wrapped field cannot end the field.
     */
    public static final String escapeCsvField(String str) {
        ModelMapper.checkParameterNotNull(str, "<this>");
        String escaped = kotlin.text.StringsKt.replace(str, "\"", "\\\"", false);
        // Only a comma or a newline triggers wrapping. a"b,c becomes "a\"b,c" with surrounding
        // quotes, while say "hi" becomes say \"hi\" with no outer quotes.
        if (kotlin.text.StringsKt.contains(escaped, ",", false) || kotlin.text.StringsKt.contains(escaped, "\n", false)) {
            return '\"' + escaped + '\"';
        }
        return escaped;
    }

    /**
     * Version 15 runs LegacyMigration alone. Every version other than 12, 14
     * and 15 is migrated destructively.
     */
    public static void migrateUpTo15(SQLiteDatabase database, int i, int i2) {
        if (i == 12) {
            // Version 12 runs C, D and then LegacyMigration, so it reaches the same end state as
            // 14 and 15.
            new MigrationRunner(new MigrationStep[]{new MigrationC(), new MigrationD(), new LegacyMigration(null)}).run(database);
        } else if (i != 14) {
            if (i != 15) {
                migrateDestructively(database, i, i2);
            } else {
                new MigrationRunner(new MigrationStep[]{new LegacyMigration(null)}).run(database);
            }
        } else {
            new MigrationRunner(new MigrationStep[]{new MigrationD(), new LegacyMigration(null)}).run(database);
        }
    }

    /**
     * Counts the elements whose isEnabled() is true. Every element is cast to Toggleable, so any
     * other element type throws ClassCastException; an empty list gives 0.
     */
    public static final int countEnabled(List list) {
        ModelMapper.checkParameterNotNull(list, "<this>");
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (((Toggleable) obj).isEnabled()) {
                arrayList.add(obj);
            }
        }
        return arrayList.size();
    }

    /**
     * Truncates toward zero: 7199 seconds gives 1 hour, and 3600 gives 1.
     */
    public static final long secondsToHours(long j) {
        return TimeUnit.SECONDS.toHours(j);
    }

    /**
     * Truncates toward zero: 119 seconds gives 1 minute, and 59 gives 0.
     */
    public static final long secondsToMinutes(long j) {
        return TimeUnit.SECONDS.toMinutes(j);
    }

    /**
     * Builds a path string from the first i entries of three parallel arrays. The code in iArr
     * selects the form of each segment: 1 or 2 appends [index] from iArr2, 3, 4 or 5 appends .name
     * from strArr, and any other code appends nothing. For example, i = 2 with iArr {1, 3}, iArr2
     * {4, 0} and strArr {null, "id"} gives $[4].id. Each array needs at least i entries.
     */
    public static String buildJsonPath(int i, int[] iArr, String[] strArr, int[] iArr2) {
        StringBuilder begin = new StringBuilder().append('$');
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = iArr[i2];
            if (i3 == 1 || i3 == 2) {
                begin.append('[');
                begin.append(iArr2[i2]);
                begin.append(']');
            } else if (i3 == 3 || i3 == 4 || i3 == 5) {
                // The dot is written even when the name is null, so a null name yields a trailing
                // "." for that segment.
                begin.append('.');
                if (strArr[i2] != null) {
                    begin.append(strArr[i2]);
                }
            }
        }
        return begin.toString();
    }

    /**
     * Upgrade that stops after MigrationE: 12 runs C, D, LegacyMigration and E, 14 runs D,
     * LegacyMigration and E, and 15 runs LegacyMigration and E.
     */
    public static void migrateUpTo18(SQLiteDatabase database, int i, int i2) {
        if (i == 12) {
            new MigrationRunner(new MigrationStep[]{new MigrationC(), new MigrationD(), new LegacyMigration(null), new MigrationE()}).run(database);
            return;
        }
        if (i == 17) {
            // Version 17 needs only one step, so MigrationE runs on its own without a
            // MigrationRunner.
            new MigrationE().run(database);
            return;
        }
        if (i == 14) {
            new MigrationRunner(new MigrationStep[]{new MigrationD(), new LegacyMigration(null), new MigrationE()}).run(database);
        } else if (i == 15) {
            new MigrationRunner(new MigrationStep[]{new LegacyMigration(null), new MigrationE()}).run(database);
        } else {
            migrateDestructively(database, i, i2);
        }
    }

    /**
     * Upgrade whose newest step rebuilds session_table. Versions 12 through 17 run the chain up to
     * MigrationF, and version 18 runs the inline rebuild.
     */
    public static void migrateSessionTable(SQLiteDatabase database, int i, int i2) {
        if (i == 12) {
            new MigrationRunner(new MigrationStep[]{new MigrationC(), new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF()}).run(database);
            return;
        }
        if (i == 14) {
            new MigrationRunner(new MigrationStep[]{new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF()}).run(database);
            return;
        }
        if (i == 15) {
            new MigrationRunner(new MigrationStep[]{new LegacyMigration(null), new MigrationE(), new MigrationF()}).run(database);
        } else if (i == 17) {
            new MigrationRunner(new MigrationStep[]{new MigrationE(), new MigrationF()}).run(database);
        } else if (i == 18) {
            // The rebuilt table keeps exactly these eighteen columns; any other column in the old
            // session_table is dropped with it.
            database.execSQL("CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )");
            // No column list is given on the insert side, so values match by position, and the
            // SELECT order must stay identical to the CREATE order above.
            database.execSQL("INSERT INTO session_table_temp SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status FROM session_table");
            database.execSQL("DROP TABLE IF EXISTS session_table");
            database.execSQL("ALTER TABLE session_table_temp RENAME TO session_table");
        } else {
            migrateDestructively(database, i, i2);
        }
    }

    public static boolean isNullOrEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    /**
     * Reads year, month and day of month (Calendar fields 1, 2 and 5) for now and for the
     * timestamp, both in the device's default time zone. It returns true when the timestamp's day
     * is today's plus one within the same month and year: today's day 10 and the timestamp's day
     * 11 gives true.
     */
    public static final boolean isNextDay(long j) {
        Calendar instance = Calendar.getInstance();
        int i = instance.get(1);
        int i2 = instance.get(2);
        int i3 = instance.get(5);
        // j is in seconds and Calendar expects milliseconds; reusing the same Calendar works only
        // because today's fields were read above.
        instance.setTimeInMillis(TimeUnit.SECONDS.toMillis(j));
        int i4 = instance.get(1);
        int i5 = instance.get(2);
        return instance.get(5) == i3 + 1 && i5 == i2 && i4 == i;
    }

    /**
     * Same ladder as migrateSessionTable, extended by MigrationG, and the same inline rebuild of
     * session_table now applies at version 19.
     */
    public static void migrateSessionTableV19(SQLiteDatabase database, int i, int i2) {
        if (i == 12) {
            new MigrationRunner(new MigrationStep[]{new MigrationC(), new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG()}).run(database);
            return;
        }
        if (i == 14) {
            new MigrationRunner(new MigrationStep[]{new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG()}).run(database);
            return;
        }
        if (i == 15) {
            new MigrationRunner(new MigrationStep[]{new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG()}).run(database);
            return;
        }
        if (i == 17) {
            new MigrationRunner(new MigrationStep[]{new MigrationE(), new MigrationF(), new MigrationG()}).run(database);
            return;
        }
        if (i == 18) {
            new MigrationRunner(new MigrationStep[]{new MigrationF(), new MigrationG()}).run(database);
        } else if (i == 19) {
            database.execSQL("CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )");
            database.execSQL("INSERT INTO session_table_temp SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status FROM session_table");
            database.execSQL("DROP TABLE IF EXISTS session_table");
            database.execSQL("ALTER TABLE session_table_temp RENAME TO session_table");
        } else {
            migrateDestructively(database, i, i2);
        }
    }

    /**
     * Upgrade whose newest step wipes stored reports. Older versions run the chain up to
     * MigrationH, and version 20 clears crashes_table and bugs_table and deletes the attachment
     * directory.
     */
    public static void migrateClearAttachments(SQLiteDatabase database, int i, int i2) {
        if (i == 12) {
            new MigrationRunner(new MigrationStep[]{new MigrationC(), new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH()}).run(database);
            return;
        }
        if (i == 14) {
            new MigrationRunner(new MigrationStep[]{new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH()}).run(database);
            return;
        }
        if (i == 15) {
            new MigrationRunner(new MigrationStep[]{new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH()}).run(database);
            return;
        }
        if (i == 17) {
            new MigrationRunner(new MigrationStep[]{new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH()}).run(database);
            return;
        }
        if (i == 18) {
            new MigrationRunner(new MigrationStep[]{new MigrationF(), new MigrationG(), new MigrationH()}).run(database);
            return;
        }
        if (i == 19) {
            new MigrationRunner(new MigrationStep[]{new MigrationG(), new MigrationH()}).run(database);
        } else if (i == 20) {
            InstabugSDKLogger.d("IBG_MIGRATION", "migration 20_21");
            // Without an application context the whole step is skipped, including the table
            // deletes, and no destructive fallback runs.
            if (Instabug.getApplicationContext() == null) {
                return;
            }
            // A null database skips only the deletes; the attachment directory is still cleared
            // afterwards.
            if (database != null) {
                InstabugSDKLogger.d("IBG_MIGRATION", "clearBugsAndCrashesTables");
                database.execSQL("DELETE FROM crashes_table");
                database.execSQL("DELETE FROM bugs_table");
            }
            Context applicationContext = Instabug.getApplicationContext();
            InstabugSDKLogger.d("IBG_MIGRATION", "clearInstabugAttachmentDirectory started");
            File attachmentDirectory = AttachmentManager.getAttachmentDirectory(applicationContext);
            // A missing attachment directory ends the step after the tables are cleared, so the
            // finished message is not logged.
            if (attachmentDirectory == null) {
                return;
            }
            AttachmentManager.deleteRecursive(attachmentDirectory);
            InstabugSDKLogger.d("IBG_MIGRATION", "clearInstabugAttachmentDirectory finished");
        } else {
            migrateDestructively(database, i, i2);
        }
    }

    /**
     * Upgrade whose newest step, at version 21, creates anrs_table; older versions run the chain
     * up to MigrationI.
     */
    public static void migrateAnrsTable(SQLiteDatabase database, int i, int i2) {
        if (i == 12) {
            new MigrationRunner(new MigrationStep[]{new MigrationC(), new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI()}).run(database);
            return;
        }
        if (i == 14) {
            new MigrationRunner(new MigrationStep[]{new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI()}).run(database);
            return;
        }
        if (i == 15) {
            new MigrationRunner(new MigrationStep[]{new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI()}).run(database);
            return;
        }
        if (i == 17) {
            new MigrationRunner(new MigrationStep[]{new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI()}).run(database);
            return;
        }
        if (i == 18) {
            new MigrationRunner(new MigrationStep[]{new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI()}).run(database);
            return;
        }
        if (i == 19) {
            new MigrationRunner(new MigrationStep[]{new MigrationG(), new MigrationH(), new MigrationI()}).run(database);
            return;
        }
        if (i == 20) {
            new MigrationRunner(new MigrationStep[]{new MigrationH(), new MigrationI()}).run(database);
            return;
        }
        if (i == 21) {
            database.execSQL("CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")");
        } else {
            migrateDestructively(database, i, i2);
        }
    }

    /**
     * Upgrade whose newest step, at version 22, rebuilds surveys_table with an in_app_rating
     * column; older versions run the chain up to MigrationJ.
     */
    public static void migrateSurveysTable(SQLiteDatabase database, int i, int i2) {
        if (i == 12) {
            new MigrationRunner(new MigrationStep[]{new MigrationC(), new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ()}).run(database);
            return;
        }
        if (i == 14) {
            new MigrationRunner(new MigrationStep[]{new MigrationD(), new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ()}).run(database);
            return;
        }
        if (i == 15) {
            new MigrationRunner(new MigrationStep[]{new LegacyMigration(null), new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ()}).run(database);
            return;
        }
        if (i == 17) {
            new MigrationRunner(new MigrationStep[]{new MigrationE(), new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ()}).run(database);
            return;
        }
        if (i == 18) {
            new MigrationRunner(new MigrationStep[]{new MigrationF(), new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ()}).run(database);
            return;
        }
        if (i == 19) {
            new MigrationRunner(new MigrationStep[]{new MigrationG(), new MigrationH(), new MigrationI(), new MigrationJ()}).run(database);
            return;
        }
        if (i == 20) {
            new MigrationRunner(new MigrationStep[]{new MigrationH(), new MigrationI(), new MigrationJ()}).run(database);
            return;
        }
        if (i == 21) {
            new MigrationRunner(new MigrationStep[]{new MigrationI(), new MigrationJ()}).run(database);
        } else if (i == 22) {
            // in_app_rating is new here and defaults to 0, so every survey copied from the old
            // table starts at 0.
            database.execSQL("CREATE TABLE IF NOT EXISTS surveys_table_temp ( survey_id INTEGER PRIMARY KEY,survey_type INTEGER,in_app_rating INTEGER DEFAULT 0 ,survey_title TEXT,survey_token TEXT,conditions_operator TEXT,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,attemptCount INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,paused INTEGER,sessionCounter INTEGER,questions TEXT,thanks_list TEXT,targetAudiences TEXT,customAttributes TEXT,userEvents TEXT,surveyState TEXT,surveyTargeting TEXT,surveyTriggerEvent TEXT,isLocalized BOOLEAN,currentLocale TEXT,supportedLocales TEXT)");
            // Both sides name their columns, so supportedLocales and currentLocale may appear in a
            // different order than in the CREATE statement; the two lists only need to match each
            // other.
            database.execSQL("INSERT INTO surveys_table_temp(survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale) SELECT survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale FROM surveys_table");
            database.execSQL("DROP TABLE IF EXISTS surveys_table");
            database.execSQL("ALTER TABLE surveys_table_temp RENAME TO surveys_table");
        } else {
            migrateDestructively(database, i, i2);
        }
    }

    // Replays the latest value (buffer of one) and stays connected while there are subscribers.
    @Override
    public <Element> Flowable<Element> share(Flowable<Element> observableSource) {
        ObjectHelper.verifyPositive(1, "bufferSize");
        return observableSource.replay(1).refCount();
    }

    @Override
    public void apply(ActionButtonConfig actionButtonConfig, Context context) {
        ModelMapper.checkParameterNotNull(actionButtonConfig, "$this$Builder");
        ModelMapper.checkParameterNotNull(context, "context");
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.button_corner_radius);
        actionButtonConfig.cornerRadius = new ColorOrSize.Dimension(dimensionPixelSize);
        // targetType is fixed to Drawable's class, and the chain below chooses a typed zero value
        // for that type. The Integer, Long, Float, ColorStateList, String and Size values are not
        // Drawables, so those branches leave obj null; the Drawable branch supplies
        // EmptyDrawable.instance.
        kotlin.reflect.KClass targetType = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Drawable.class);
        Object obj = null;
        if (ModelMapper.areEqual(targetType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Integer obj2 = 0;
            if ((Object) obj2 instanceof Drawable) {
                obj = obj2;
            }
            obj = (Drawable) obj;
        } else {
            if (ModelMapper.areEqual(targetType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                Long obj3 = 0L;
                if ((Object) obj3 instanceof Drawable) {
                    obj = obj3;
                }
                obj = (Drawable) obj;
            } else if (ModelMapper.areEqual(targetType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                Float obj4 = Float.valueOf(0.0f);
                if ((Object) obj4 instanceof Drawable) {
                    obj = obj4;
                }
                obj = (Drawable) obj;
            } else if (ModelMapper.areEqual(targetType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Drawable.class))) {
                obj = EmptyDrawable.instance;
            } else if (ModelMapper.areEqual(targetType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ColorStateList.class))) {
                ColorStateList colorStateList = CommonUtils.toColorStateList(0);
                if ((Object) colorStateList instanceof Drawable) {
                    obj = colorStateList;
                }
                obj = (Drawable) obj;
            } else if (ModelMapper.areEqual(targetType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CharSequence.class))) {
                String str = "";
                if ((Object) str instanceof Drawable) {
                    obj = str;
                }
                obj = (Drawable) obj;
            } else if (ModelMapper.areEqual(targetType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Size.class))) {
                Size size = new Size(0, 0);
                if ((Object) size instanceof Drawable) {
                    obj = size;
                }
                obj = (Drawable) obj;
            } else if (ModelMapper.areEqual(targetType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ColorOrSize.class))) {
                ColorOrSize.Dimension dimension = new ColorOrSize.Dimension(0);
                if ((Object) dimension instanceof Drawable) {
                    obj = dimension;
                }
                obj = (Drawable) obj;
            }
        }
        // The icon is whatever the branch left in obj, which is null when no comparison matched.
        actionButtonConfig.icon = (Drawable) obj;
    }

    @Override
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        if (num == null) {
            return;
        }
        int intValue = num.intValue();
        if (intValue == 0) {
            Log.d("a", "logging level: " + num);
            ActionsOrchestrator.obtainOrchestrator().addWorkerThreadAction(new WorkerAction(new ActionProvider(AppUtils.INSTANCE))).orchestrate();
        } else if (intValue == 1) {
            Log.d("a", "logging level: " + num);
        } else if (intValue == 2) {
            Log.d("a", "logging level: " + num);
        }
    }

    /**
     * Lower bound: 2 with bound 5 gives 5, and 7 gives 7. A NaN in either argument makes the
     * comparison false, so f is returned.
     */
    public static float coerceAtLeast(float f, float f1) {
        if (f < f1) {
            return f1;
        }
        return f;
    }

    // Ceiling without Math.ceil, valid for values above -16384.
    public static int fastCeil(float f) {
        // The sum is computed in double. For 2.5, 2.5 + 16384.999999999996 truncates to 16387,
        // giving 3; for 2.0 it truncates to 16386, giving 2.
        return (int) (f + 16384.999999999996) - 16384;
    }

    // Floor without Math.floor, valid for values above -16384.
    public static int fastFloor(float f) {
        // Shifting by 16384 makes the value positive, so truncation acts as floor. For -2.5, the
        // sum 16381.5 truncates to 16381, giving -3; for 2.5 it gives 2.
        return (int) (f + 16384.0) - 16384;
    }

    /**
     * Upper bound: 7 with bound 5 gives 5, and 3 gives 3. A NaN in either argument makes the
     * comparison false, so f is returned.
     */
    public static float coerceAtMost(float f, float f1) {
        if (f > f1) {
            return f1;
        }
        return f;
    }
}
