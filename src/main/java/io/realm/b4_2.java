/*
 * Maps UnitModel objects onto rows of the UnitOptionsDb table. The static block declares that
 * table's 39 scalar columns and one link to CaptionsDb, a_2 resolves each column's index, and the
 * overriding getters read the current row through proxyState using those indexes. copyOrUpdate,
 * insert and insertAll write a source object's values into new rows by calling the same getters on
 * it, and they record each written object in a shared cache map that is consulted before the
 * linked caption object is written. A proxy built by copyOrUpdate takes its realm, row, column
 * info and exclusion list from a context that copyOrUpdate fills before construction and r6 reads.
 * equals and hashCode identify a proxy by realm string, table name and row key, not by field
 * values.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.UnitModel;
import app.model.Video;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Instances act as views over one stored row. Every overriding getter ignores UnitModel's own
 * state and reads the column that columnInfo names from the row held in proxyState, so a b4_2 can
 * only answer once r6 has set both fields.
 */
public class b4_2 extends UnitModel
    implements io.realm.internal.n_2 {

    /**
     * Reads the abandon_immediately column. Like every accessor here, it first calls d() on the
     * realm held in proxyState.d, then asks the row's u about the column. When u answers true the
     * method returns null, so the boxed Boolean can stand for an unset value; otherwise the row's
     * o supplies the flag. The three write paths copy hasAudioFlag() back into this same column,
     * so the value round-trips.
     */
    @Override
    public Boolean hasAudioFlag() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.abandonImmediatelyIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.abandonImmediatelyIndex);
    }

    /**
     * Reads delay_attempt_1_2. Integer getters follow the Boolean pattern but take the number from
     * the row's p and narrow it with an int cast before boxing. The write paths store the value
     * through longValue(), so a value of 30 goes in as 30L and comes back as 30.
     */
    @Override
    public Integer getWeightValue() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.delayAttempt12Index))
            return null;
        return (int) this.proxyState.c.p(this.columnInfo.delayAttempt12Index);
    }

    /**
     * Reads sync_timer. String getters skip the u check and return whatever the row's E yields for
     * the column, so null handling rests on E alone. insert and insertAll write null here with
     * nativeSetNull when this getter returned null on the source object.
     */
    @Override
    public String getLinkValue() {
        this.proxyState.d.d();
        return this.proxyState.c.E(this.columnInfo.syncTimerIndex);
    }

    /**
     * Reads the repeatable column, which is different from allow_one_answer read by isEnabledFlag.
     * copyOrUpdate stages it with the builder's d, and toString prints it under the label
     * repeatable.
     */
    @Override
    public Boolean isEnabledValue() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.repeatableIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.repeatableIndex);
    }

    /**
     * Reads show_correct_answers; its companion string column _show_correct_answers_when is read
     * separately by getRawStatus. A true answer from u yields null rather than false.
     */
    @Override
    public Boolean isVisibleFlag() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.showCorrectAnswersIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.showCorrectAnswersIndex);
    }

    /**
     * Reads delay_attempt_4_5, the last of four delay columns. The others are read by
     * getWeightValue (1_2), getSortIndexValue (2_3) and getWeightIndex (3_4), and all four are
     * written in that order by each write path.
     */
    @Override
    public Integer getMaxScoreValue() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.delayAttempt45Index))
            return null;
        return (int) this.proxyState.c.p(this.columnInfo.delayAttempt45Index);
    }

    /**
     * Reads show_statistics; returns null instead of a Boolean when the row's u reports true for
     * that column.
     */
    @Override
    public Boolean isPreviewFlag() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.showStatisticsIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.showStatisticsIndex);
    }

    /**
     * Reads show_given_answers, using the same u-then-o pattern as the other Boolean getters.
     */
    @Override
    public Boolean isRatedFlag() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.showGivenAnswersIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.showGivenAnswersIndex);
    }

    /**
     * Reads show_speed, the last scalar column in the schema. Each write path writes this column
     * just before it handles the _captions link.
     */
    @Override
    public Boolean isBookmarked() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.showSpeedIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.showSpeedIndex);
    }

    /**
     * Reads attempts_limit_times as an int. The Boolean attempts_limit column is read by
     * isSharedFlag instead.
     */
    @Override
    public Integer getRankValueIndex() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.attemptsLimitTimesIndex))
            return null;
        return (int) this.proxyState.c.p(this.columnInfo.attemptsLimitTimesIndex);
    }


    /**
     * Reads the launch_point string column. It does not touch the _captions link; that link is
     * read only by getStatusObject.
     */
    @Override
    public String getCaptionValue() {
        this.proxyState.d.d();
        return this.proxyState.c.E(this.columnInfo.launchPointIndex);
    }

    /**
     * Reads the autoplay column with the usual Boolean null rule. copyOrUpdate passes this value
     * to the builder's d for the same column index.
     */
    @Override
    public Boolean isActiveValue() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.autoplayIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.autoplayIndex);
    }

    /**
     * Reads test_password_salt as a string. The Boolean test_password column is read by
     * isRatedValue.
     */
    @Override
    public String getFooterValue() {
        this.proxyState.d.d();
        return this.proxyState.c.E(this.columnInfo.testPasswordSaltIndex);
    }

    /**
     * Reads go_back_forth; null comes back when u reports true for the column.
     */
    @Override
    public Boolean isRepeatFlag() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.goBackForthIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.goBackForthIndex);
    }

    /**
     * Reads show_score. It is distinct from isDoneFlagValue, which reads shuffle_answers, so the
     * two getters must not be swapped in the write paths.
     */
    @Override
    public Boolean isDoneFlag() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.showScoreIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.showScoreIndex);
    }

    /**
     * Reads accumulated_points through p with the int cast. toString prints it under that label.
     */
    @Override
    public Integer getIndexValue() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.accumulatedPointsIndex))
            return null;
        return (int) this.proxyState.c.p(this.columnInfo.accumulatedPointsIndex);
    }

    /**
     * Reads test_evidence, a Boolean column written back from isPublished() in all three write
     * paths.
     */
    @Override
    public Boolean isPublished() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.testEvidenceIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.testEvidenceIndex);
    }


    /**
     * Reads the embeded_file string column, spelled as in the schema declaration.
     */
    @Override
    public String getSubtitleValue() {
        this.proxyState.d.d();
        return this.proxyState.c.E(this.columnInfo.embededFileIndex);
    }

    /**
     * Reads delay_attempt_2_3. Do not confuse it with getSortIndexNumber, which reads
     * mandatory_answers.
     */
    @Override
    public Integer getSortIndexValue() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.delayAttempt23Index))
            return null;
        return (int) this.proxyState.c.p(this.columnInfo.delayAttempt23Index);
    }

    /**
     * Reads check_answers, with null for a column on which u reports true.
     */
    @Override
    public Boolean isArchived2() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.checkAnswersIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.checkAnswersIndex);
    }

    /**
     * Reads mandatory_answers as an int. The write paths widen it back to long with longValue().
     */
    @Override
    public Integer getSortIndexNumber() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.mandatoryAnswersIndex))
            return null;
        return (int) this.proxyState.c.p(this.columnInfo.mandatoryAnswersIndex);
    }

    /**
     * Reads the attempts_limit Boolean. Its numeric partner attempts_limit_times is read by
     * getRankValueIndex.
     */
    @Override
    public Boolean isSharedFlag() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.attemptsLimitIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.attemptsLimitIndex);
    }

    /**
     * Reads message_if_passed. Its counterpart message_if_notpassed is read by getBodyTextValue.
     */
    @Override
    public String getImageUrlValue() {
        this.proxyState.d.d();
        return this.proxyState.c.E(this.columnInfo.messageIfPassedIndex);
    }

    /**
     * Reads the scorm_zip string column and returns E's result unchanged.
     */
    @Override
    public String getSlugValue() {
        this.proxyState.d.d();
        return this.proxyState.c.E(this.columnInfo.scormZipIndex);
    }

    /**
     * Reads shuffle_questions; shuffle_answers is read by isDoneFlagValue.
     */
    @Override
    public Boolean isPassedFlag() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.shuffleQuestionsIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.shuffleQuestionsIndex);
    }

    /**
     * Reads show_indicator, following the u-then-o pattern.
     */
    @Override
    public Boolean isUnlockedFlag() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.showIndicatorIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.showIndicatorIndex);
    }

    /**
     * Reads the url column. The separate video_url column is read by getHintValue.
     */
    @Override
    public String getCodeValue() {
        this.proxyState.d.d();
        return this.proxyState.c.E(this.columnInfo.urlIndex);
    }

    /**
     * Reads show_answers, an INTEGER column even though most of its neighbours in the schema are
     * Booleans, so the int cast applies here.
     */
    @Override
    public Integer getDurationNumber() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.showAnswersIndex))
            return null;
        return (int) this.proxyState.c.p(this.columnInfo.showAnswersIndex);
    }

    /**
     * Holds the UnitOptionsDb table description, built once when the class is loaded. a_2 later
     * resolves column indexes by the same table and property names.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // The 40 passed here equals the number of properties registered below: 39 scalar calls to
        // b and one link added with a. a_2 also passes 40 to its superclass and declares 40 index
        // fields.
        final OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("", "UnitOptionsDb", false, 40, 0);

        // Properties are registered in an order that a_2's constructor, copyOrUpdate, insert,
        // insertAll and toString all repeat. Three properties pass a first name starting with an
        // underscore (_repeatable_when, _show_correct_answers_when, _captions), and a_2 looks
        // those three up by the underscored name and the rest by their plain name.
        builder.b("_repeatable_when", "repeatable_when", RealmFieldType.STRING, false, false, false);
        builder.b("", "repeatable", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "autoplay", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "accumulated_points", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "allow_one_answer", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "show_given_answers", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "show_correct_answers", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("_show_correct_answers_when", "show_correct_answers_when", RealmFieldType.STRING, false, false, false);
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        builder.b("", "show_answers", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "show_indicator", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "show_score", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "shuffle_questions", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "shuffle_answers", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "attempts_limit", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "attempts_limit_times", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "delay_attempt_1_2", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "delay_attempt_2_3", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "delay_attempt_3_4", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "delay_attempt_4_5", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "show_statistics", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "hide_correctly_answered_questions", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "check_answers", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "go_back_forth", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "abandon_immediately", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "message_if_passed", RealmFieldType.STRING, false, false, false);
        builder.b("", "message_if_notpassed", RealmFieldType.STRING, false, false, false);
        builder.b("", "mandatory_answers", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "test_evidence", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "test_password", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "test_password_salt", RealmFieldType.STRING, false, false, false);
        builder.b("", "source_type", RealmFieldType.STRING, false, false, false);
        builder.b("", "embeded_file", RealmFieldType.STRING, false, false, false);
        builder.b("", "file_id", RealmFieldType.STRING, false, false, false);
        builder.b("", "scorm_zip", RealmFieldType.STRING, false, false, false);
        builder.b("", "video_url", RealmFieldType.STRING, false, false, false);
        builder.b("", "launch_point", RealmFieldType.STRING, false, false, false);
        builder.b("", "sync_timer", RealmFieldType.STRING, false, false, false);
        builder.b("", "show_speed", RealmFieldType.BOOLEAN, false, false, false);
        // This is the single link property, an OBJECT column targeting the CaptionsDb type. On the
        // Java side its values are Video instances, read by getStatusObject and written by
        // setCaptions and the write paths.
        builder.a("_captions", "captions", RealmFieldType.OBJECT, "CaptionsDb");

        // The result of d() is the only value schemaInfo ever holds, because the field is static
        // final and assigned only here.
        schemaInfo = builder.d();
    }

    /**
     * Holds the column index of every UnitOptionsDb property, resolved from an OsSchemaInfo at
     * construction. The getters, setCaptions, copyOrUpdate, insert and insertAll reach column data
     * only through these fields.
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        /**
         * Each field receives, in the constructor, what the inherited a returned for its property;
         * b copies every one of them between two instances.
         */
        public long repeatableWhenIndex;
        public long repeatableIndex;
        public long autoplayIndex;
        public long accumulatedPointsIndex;
        public long allowOneAnswerIndex;
        public long showGivenAnswersIndex;
        public long showCorrectAnswersIndex;
        public long showCorrectAnswersWhenIndex;
        public long urlIndex;
        public long showAnswersIndex;
        public long showIndicatorIndex;
        public long showScoreIndex;
        public long shuffleQuestionsIndex;
        public long shuffleAnswersIndex;
        public long attemptsLimitIndex;
        public long attemptsLimitTimesIndex;
        public long delayAttempt12Index;
        public long delayAttempt23Index;
        public long delayAttempt34Index;
        public long delayAttempt45Index;
        public long showStatisticsIndex;
        public long hideCorrectlyAnsweredQuestionsIndex;
        public long checkAnswersIndex;
        public long goBackForthIndex;
        public long abandonImmediatelyIndex;
        public long messageIfPassedIndex;
        public long messageIfNotpassedIndex;
        public long mandatoryAnswersIndex;
        public long testEvidenceIndex;
        public long testPasswordIndex;
        public long testPasswordSaltIndex;
        public long sourceTypeIndex;
        public long embededFileIndex;
        public long fileIdIndex;
        public long scormZipIndex;
        public long videoUrlIndex;
        public long launchPointIndex;
        public long syncTimerIndex;
        public long showSpeedIndex;
        /**
         * Index of the _captions link column. getStatusObject reads it with the row's y and C,
         * setCaptions clears it with w or sets it, and the insert paths use nativeSetLink or
         * nativeNullifyLink on it.
         */
        public long captionsIndex;

        /**
         * Looks up the UnitOptionsDb object schema in the given OsSchemaInfo, then resolves each
         * property's index through the inherited a. Each call passes the lookup name, the property
         * name and that object schema, in the same order as the static declaration.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(40, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UnitOptionsDb");
            this.repeatableWhenIndex = a("_repeatable_when", "repeatable_when", objectSchemaInfo);
            this.repeatableIndex = a("repeatable", "repeatable", objectSchemaInfo);
            this.autoplayIndex = a("autoplay", "autoplay", objectSchemaInfo);
            this.accumulatedPointsIndex = a("accumulated_points", "accumulated_points", objectSchemaInfo);
            this.allowOneAnswerIndex = a("allow_one_answer", "allow_one_answer", objectSchemaInfo);
            this.showGivenAnswersIndex = a("show_given_answers", "show_given_answers", objectSchemaInfo);
            this.showCorrectAnswersIndex = a("show_correct_answers", "show_correct_answers", objectSchemaInfo);
            this.showCorrectAnswersWhenIndex = a("_show_correct_answers_when", "show_correct_answers_when", objectSchemaInfo);
            this.urlIndex = a("url", "url", objectSchemaInfo);
            this.showAnswersIndex = a("show_answers", "show_answers", objectSchemaInfo);
            this.showIndicatorIndex = a("show_indicator", "show_indicator", objectSchemaInfo);
            this.showScoreIndex = a("show_score", "show_score", objectSchemaInfo);
            this.shuffleQuestionsIndex = a("shuffle_questions", "shuffle_questions", objectSchemaInfo);
            this.shuffleAnswersIndex = a("shuffle_answers", "shuffle_answers", objectSchemaInfo);
            this.attemptsLimitIndex = a("attempts_limit", "attempts_limit", objectSchemaInfo);
            this.attemptsLimitTimesIndex = a("attempts_limit_times", "attempts_limit_times", objectSchemaInfo);
            this.delayAttempt12Index = a("delay_attempt_1_2", "delay_attempt_1_2", objectSchemaInfo);
            this.delayAttempt23Index = a("delay_attempt_2_3", "delay_attempt_2_3", objectSchemaInfo);
            this.delayAttempt34Index = a("delay_attempt_3_4", "delay_attempt_3_4", objectSchemaInfo);
            this.delayAttempt45Index = a("delay_attempt_4_5", "delay_attempt_4_5", objectSchemaInfo);
            this.showStatisticsIndex = a("show_statistics", "show_statistics", objectSchemaInfo);
            this.hideCorrectlyAnsweredQuestionsIndex = a("hide_correctly_answered_questions", "hide_correctly_answered_questions", objectSchemaInfo);
            this.checkAnswersIndex = a("check_answers", "check_answers", objectSchemaInfo);
            this.goBackForthIndex = a("go_back_forth", "go_back_forth", objectSchemaInfo);
            this.abandonImmediatelyIndex = a("abandon_immediately", "abandon_immediately", objectSchemaInfo);
            this.messageIfPassedIndex = a("message_if_passed", "message_if_passed", objectSchemaInfo);
            this.messageIfNotpassedIndex = a("message_if_notpassed", "message_if_notpassed", objectSchemaInfo);
            this.mandatoryAnswersIndex = a("mandatory_answers", "mandatory_answers", objectSchemaInfo);
            this.testEvidenceIndex = a("test_evidence", "test_evidence", objectSchemaInfo);
            this.testPasswordIndex = a("test_password", "test_password", objectSchemaInfo);
            this.testPasswordSaltIndex = a("test_password_salt", "test_password_salt", objectSchemaInfo);
            this.sourceTypeIndex = a("source_type", "source_type", objectSchemaInfo);
            this.embededFileIndex = a("embeded_file", "embeded_file", objectSchemaInfo);
            this.fileIdIndex = a("file_id", "file_id", objectSchemaInfo);
            this.scormZipIndex = a("scorm_zip", "scorm_zip", objectSchemaInfo);
            this.videoUrlIndex = a("video_url", "video_url", objectSchemaInfo);
            this.launchPointIndex = a("launch_point", "launch_point", objectSchemaInfo);
            this.syncTimerIndex = a("sync_timer", "sync_timer", objectSchemaInfo);
            this.showSpeedIndex = a("show_speed", "show_speed", objectSchemaInfo);
            this.captionsIndex = a("_captions", "captions", objectSchemaInfo);
        }

        /**
         * Copies all 40 indexes from src to dst. Both arguments are cast to a_2 first, so any
         * other column-info subclass throws ClassCastException before a field is copied.
         */
        @Override
        public final void b(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
            final a_2 src1 = (a_2) src;
            final a_2 dst1 = (a_2) dst;
            dst1.repeatableWhenIndex = src1.repeatableWhenIndex;
            dst1.repeatableIndex = src1.repeatableIndex;
            dst1.autoplayIndex = src1.autoplayIndex;
            dst1.accumulatedPointsIndex = src1.accumulatedPointsIndex;
            dst1.allowOneAnswerIndex = src1.allowOneAnswerIndex;
            dst1.showGivenAnswersIndex = src1.showGivenAnswersIndex;
            dst1.showCorrectAnswersIndex = src1.showCorrectAnswersIndex;
            dst1.showCorrectAnswersWhenIndex = src1.showCorrectAnswersWhenIndex;
            dst1.urlIndex = src1.urlIndex;
            dst1.showAnswersIndex = src1.showAnswersIndex;
            dst1.showIndicatorIndex = src1.showIndicatorIndex;
            dst1.showScoreIndex = src1.showScoreIndex;
            dst1.shuffleQuestionsIndex = src1.shuffleQuestionsIndex;
            dst1.shuffleAnswersIndex = src1.shuffleAnswersIndex;
            dst1.attemptsLimitIndex = src1.attemptsLimitIndex;
            dst1.attemptsLimitTimesIndex = src1.attemptsLimitTimesIndex;
            dst1.delayAttempt12Index = src1.delayAttempt12Index;
            dst1.delayAttempt23Index = src1.delayAttempt23Index;
            dst1.delayAttempt34Index = src1.delayAttempt34Index;
            dst1.delayAttempt45Index = src1.delayAttempt45Index;
            dst1.showStatisticsIndex = src1.showStatisticsIndex;
            dst1.hideCorrectlyAnsweredQuestionsIndex = src1.hideCorrectlyAnsweredQuestionsIndex;
            dst1.checkAnswersIndex = src1.checkAnswersIndex;
            dst1.goBackForthIndex = src1.goBackForthIndex;
            dst1.abandonImmediatelyIndex = src1.abandonImmediatelyIndex;
            dst1.messageIfPassedIndex = src1.messageIfPassedIndex;
            dst1.messageIfNotpassedIndex = src1.messageIfNotpassedIndex;
            dst1.mandatoryAnswersIndex = src1.mandatoryAnswersIndex;
            dst1.testEvidenceIndex = src1.testEvidenceIndex;
            dst1.testPasswordIndex = src1.testPasswordIndex;
            dst1.testPasswordSaltIndex = src1.testPasswordSaltIndex;
            dst1.sourceTypeIndex = src1.sourceTypeIndex;
            dst1.embededFileIndex = src1.embededFileIndex;
            dst1.fileIdIndex = src1.fileIdIndex;
            dst1.scormZipIndex = src1.scormZipIndex;
            dst1.videoUrlIndex = src1.videoUrlIndex;
            dst1.launchPointIndex = src1.launchPointIndex;
            dst1.syncTimerIndex = src1.syncTimerIndex;
            dst1.showSpeedIndex = src1.showSpeedIndex;
            dst1.captionsIndex = src1.captionsIndex;
        }
    }

    /**
     * Set only by r6, from the context's c. Every accessor dereferences it, so getters can run
     * only after r6.
     */
    public a_2 columnInfo;
    /**
     * Null until r6 runs, and r6 uses that null as its signal to initialise. Its d holds the realm
     * (setCaptions casts it to Realm) and its c holds the row (setCaptions reads it as a Row). Its
     * e and f hold the flag and the exclusion list that setCaptions checks on its construction
     * path.
     */
    public ProxyState<UnitModel> proxyState;

    public b4_2() {
        proxyState.b();
    }

    /**
     * Binds this proxy to the context stored in io.realm.a_2.r, which copyOrUpdate fills before
     * constructing it. context.a becomes the realm in state.d, b the row in state.c, c the column
     * info, d the flag in state.e and e the excluded field names in state.f. A second call returns
     * at once, so the binding happens only once per instance.
     */
    @Override
    public void r6() {
        if (this.proxyState != null) {
            return;
        }

        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.r.get();
        // The cast requires the context to carry this class's a_2; column info of another class
        // would throw ClassCastException here.
        this.columnInfo = (a_2) context.c;
        b0_2 state = new b0_2<>(this);
        this.proxyState = state;
        state.d = context.a;
        state.c = context.b;
        state.e = context.d;
        state.f = context.e;
    }

    /**
     * setCaptions uses this same accessor on the linked Video to reach its row and object key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Reads the file_id string column and returns E's result directly.
     */
    @Override
    public String getCategoryValue() {
        this.proxyState.d.d();
        return this.proxyState.c.E(this.columnInfo.fileIdIndex);
    }

    /**
     * Reads _repeatable_when, the first property in the schema, using the underscored lookup name
     * that a_2 resolved.
     */
    @Override
    public String getCodeRaw() {
        this.proxyState.d.d();
        return this.proxyState.c.E(this.columnInfo.repeatableWhenIndex);
    }

    /**
     * Reads allow_one_answer. It is distinct from isEnabledValue, which reads repeatable.
     */
    @Override
    public Boolean isEnabledFlag() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.allowOneAnswerIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.allowOneAnswerIndex);
    }

    /**
     * Reads hide_correctly_answered_questions with the usual null rule.
     */
    @Override
    public Boolean isMandatory() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.hideCorrectlyAnsweredQuestionsIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.hideCorrectlyAnsweredQuestionsIndex);
    }

    /**
     * Reads the source_type string column.
     */
    @Override
    public String getNoteValue() {
        this.proxyState.d.d();
        return this.proxyState.c.E(this.columnInfo.sourceTypeIndex);
    }

    /**
     * Reads message_if_notpassed, the partner of message_if_passed read by getImageUrlValue.
     */
    @Override
    public String getBodyTextValue() {
        this.proxyState.d.d();
        return this.proxyState.c.E(this.columnInfo.messageIfNotpassedIndex);
    }

    /**
     * Reads shuffle_answers. It is distinct from isDoneFlag, which reads show_score.
     */
    @Override
    public Boolean isDoneFlagValue() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.shuffleAnswersIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.shuffleAnswersIndex);
    }

    /**
     * Reads delay_attempt_3_4, the third of the four delay columns.
     */
    @Override
    public Integer getWeightIndex() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.delayAttempt34Index))
            return null;
        return (int) this.proxyState.c.p(this.columnInfo.delayAttempt34Index);
    }

    /**
     * Reads the _show_correct_answers_when string column, which accompanies the
     * show_correct_answers flag read by isVisibleFlag.
     */
    @Override
    public String getRawStatus() {
        this.proxyState.d.d();
        return this.proxyState.c.E(this.columnInfo.showCorrectAnswersWhenIndex);
    }

    /**
     * Reads the test_password Boolean column; its salt string is read by getFooterValue.
     */
    @Override
    public Boolean isRatedValue() {
        this.proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.testPasswordIndex))
            return null;
        return this.proxyState.c.o(this.columnInfo.testPasswordIndex);
    }

    /**
     * Reads the _captions link. When the row's y answers true for the column, null is returned.
     * Otherwise Video.class, the key from C, false and an empty list are handed to the realm's e,
     * and its result is returned. toString calls this only to test for null.
     */
    @Override
    public Video getStatusObject() {
        this.proxyState.d.d();
        if (this.proxyState.c.y(this.columnInfo.captionsIndex))
            return null;
        ProxyState<UnitModel> state = this.proxyState;
        return state.d.e(Video.class, state.c.C(this.columnInfo.captionsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Points the _captions link at value or clears it, by one of two paths chosen on state.b. When
     * state.b is true, the link is written through the row's table with both object keys.
     * Otherwise the realm's d() is called first, as in every getter, and the row's q stores the
     * key. In both paths null clears the link through the row's w, and a non-null value is first
     * passed to the state's a before its key is read through realmGet$proxyState.
     */
    public void setCaptions(Video value) {
        ProxyState<UnitModel> state = this.proxyState;
        io.realm.a_2 baseRealm = state.d;
        Realm realm = (Realm) baseRealm;
        if (state.b) {
            // While under construction only default values that are not excluded are written
            if (!state.e) {
                return;
            }
            // The exclusion list reaches state.f from the context's e through r6. copyOrUpdate
            // puts an empty list there, so this check does not skip for the contexts it fills.
            if (state.f.contains("_captions")) {
                return;
            }
            // Unmanaged values are copied into the Realm before linking
            if (value != null && !(value instanceof io.realm.internal.RealmObjectProxy)) {
                value = realm.H(value);
            }
            ProxyState<UnitModel> currentState = this.proxyState;
            final io.realm.internal.Row row = currentState.c;
            if (value == null) {
                // A null value clears the link with w and returns before a(value) and the key
                // lookup, both of which need a target.
                row.w(this.columnInfo.captionsIndex);
                return;
            }

            currentState.a(value);

            // On this construction path the link is written at table level from this row's key and
            // the target's key, with a final true. The other path uses the row's q without that
            // argument.
            row.getTable().setLink(this.columnInfo.captionsIndex, row.getObjectKey(), ((io.realm.internal.RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            return;
        }
        // Outside construction no copy of an unmanaged value is made, so value must already be a
        // RealmObjectProxy for the cast at the q call.
        baseRealm.d();
        if (value == null) {
            this.proxyState.c.w(this.columnInfo.captionsIndex);
            return;
        }

        this.proxyState.a(value);
        this.proxyState.c.q(this.columnInfo.captionsIndex, ((io.realm.internal.RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
    }

    /**
     * Reads video_url. The plain url column is read by getCodeValue.
     */
    @Override
    public String getHintValue() {
        this.proxyState.d.d();
        return this.proxyState.c.E(this.columnInfo.videoUrlIndex);
    }

    /**
     * Returns an object of this realm that holds object's values. That is object itself when it
     * already belongs to a realm with the same l.c, a proxy already recorded in cache, or else a
     * new row filled from object's getters. update is used only by being forwarded to the nested
     * CaptionsDbRealmProxy.copyOrUpdate, and flags go to the OsObjectBuilder.
     */
    public static UnitModel copyOrUpdate(Realm realm, a_2 columnInfo, UnitModel object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects already managed by this Realm are returned as they are
        if (object instanceof io.realm.internal.n_2 && !l0_2.Ra(object)) {
            final io.realm.internal.n_2 objectProxy = (io.realm.internal.n_2) object;
            if (objectProxy.j9().d != null) {
                final io.realm.a_2 otherRealm = objectProxy.j9().d;
                // Objects bound to a realm whose k differs from this realm's k are rejected with
                // IllegalArgumentException instead of being copied.
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When l.c also matches, object is returned unchanged. With the same k but a
                // different l.c, control falls through and object is copied as if it were
                // unmanaged.
                if (otherRealm.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        final io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) io.realm.a_2.r.get();
        // A hit returns the proxy created earlier for the same source, so two references to one
        // source end up on one row.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UnitModel) cachedRealmObject;
        }

        UnitModel realmObject;
        io.realm.internal.RealmObjectProxy cachedObject = cache.get(object);
        if (cachedObject != null) {
            realmObject = (UnitModel) cachedObject;
        } else {
            // The new row goes into the UnitOptionsDb table obtained for UnitModel.class, staged
            // through an OsObjectBuilder that carries the caller's flags.
            Table table = realm.schema.i(UnitModel.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Values are staged by type: z for strings, d for Booleans and g for Integers. Each
            // reads object's getter for that column in schema order, and a null getter result is
            // passed on unchanged.
            builder.z(columnInfo.repeatableWhenIndex, object.getCodeRaw());
            builder.d(columnInfo.repeatableIndex, object.isEnabledValue());
            builder.d(columnInfo.autoplayIndex, object.isActiveValue());
            builder.g(columnInfo.accumulatedPointsIndex, object.getIndexValue());
            builder.d(columnInfo.allowOneAnswerIndex, object.isEnabledFlag());
            builder.d(columnInfo.showGivenAnswersIndex, object.isRatedFlag());
            builder.d(columnInfo.showCorrectAnswersIndex, object.isVisibleFlag());
            builder.z(columnInfo.showCorrectAnswersWhenIndex, object.getRawStatus());
            builder.z(columnInfo.urlIndex, object.getCodeValue());
            builder.g(columnInfo.showAnswersIndex, object.getDurationNumber());
            builder.d(columnInfo.showIndicatorIndex, object.isUnlockedFlag());
            builder.d(columnInfo.showScoreIndex, object.isDoneFlag());
            builder.d(columnInfo.shuffleQuestionsIndex, object.isPassedFlag());
            builder.d(columnInfo.shuffleAnswersIndex, object.isDoneFlagValue());
            builder.d(columnInfo.attemptsLimitIndex, object.isSharedFlag());
            builder.g(columnInfo.attemptsLimitTimesIndex, object.getRankValueIndex());
            builder.g(columnInfo.delayAttempt12Index, object.getWeightValue());
            builder.g(columnInfo.delayAttempt23Index, object.getSortIndexValue());
            builder.g(columnInfo.delayAttempt34Index, object.getWeightIndex());
            builder.g(columnInfo.delayAttempt45Index, object.getMaxScoreValue());
            builder.d(columnInfo.showStatisticsIndex, object.isPreviewFlag());
            builder.d(columnInfo.hideCorrectlyAnsweredQuestionsIndex, object.isMandatory());
            builder.d(columnInfo.checkAnswersIndex, object.isArchived2());
            builder.d(columnInfo.goBackForthIndex, object.isRepeatFlag());
            builder.d(columnInfo.abandonImmediatelyIndex, object.hasAudioFlag());
            builder.z(columnInfo.messageIfPassedIndex, object.getImageUrlValue());
            builder.z(columnInfo.messageIfNotpassedIndex, object.getBodyTextValue());
            builder.g(columnInfo.mandatoryAnswersIndex, object.getSortIndexNumber());
            builder.d(columnInfo.testEvidenceIndex, object.isPublished());
            builder.d(columnInfo.testPasswordIndex, object.isRatedValue());
            builder.z(columnInfo.testPasswordSaltIndex, object.getFooterValue());
            builder.z(columnInfo.sourceTypeIndex, object.getNoteValue());
            builder.z(columnInfo.embededFileIndex, object.getSubtitleValue());
            builder.z(columnInfo.fileIdIndex, object.getCategoryValue());
            builder.z(columnInfo.scormZipIndex, object.getSlugValue());
            builder.z(columnInfo.videoUrlIndex, object.getHintValue());
            builder.z(columnInfo.launchPointIndex, object.getCaptionValue());
            builder.z(columnInfo.syncTimerIndex, object.getLinkValue());
            builder.d(columnInfo.showSpeedIndex, object.isBookmarked());

            // The UncheckedRow returned by H is the row the new proxy is bound to through the
            // context below.
            UncheckedRow uncheckedObject = builder.H();
            // The context is filled field by field before the proxy is constructed, because r6
            // copies these exact fields: the realm, the new row, column info from schema.f, the
            // false flag and an empty exclusion list.
            io.realm.a_2.b_2 objContext = (io.realm.a_2.b_2) io.realm.a_2.r.get();
            p0_2 schema = realm.s;
            // schema.a() runs before f is read here, as at every other f access in this file.
            schema.a();
            io.realm.internal.ColumnInfo unitColumnInfo = schema.f.a(UnitModel.class);
            final List<String> excludeFields = Collections.emptyList();
            objContext.a = realm;
            objContext.b = uncheckedObject;
            objContext.c = unitColumnInfo;
            objContext.d = false;
            objContext.e = excludeFields;
            b4_2 proxyObject = new b4_2();
            realmObject = proxyObject;
            objContext.a();
            // The proxy is cached before its link is copied, so a nested copy that meets object
            // again gets this proxy from the cache instead of building another row.
            cache.put(object, proxyObject);

            // The link is copied after the scalar fields. A null clears it, a Video already in
            // cache is reused, and anything else is copied through
            // CaptionsDbRealmProxy.copyOrUpdate with the column info looked up for Video.class.
            Video captionsObj = object.getStatusObject();
            if (captionsObj == null) {
                proxyObject.setCaptions(null);
            } else {
                Video cachecaptions = (Video) cache.get(captionsObj);
                if (cachecaptions != null) {
                    proxyObject.setCaptions(cachecaptions);
                } else {
                    p0_2 captionsSchema = realm.s;
                    captionsSchema.a();
                    proxyObject.setCaptions(CaptionsDbRealmProxy.copyOrUpdate(realm, (CaptionsDbRealmProxy.CaptionsDbColumnInfo) captionsSchema.f.a(Video.class), captionsObj, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes one object into a new UnitOptionsDb row through the static Table setters, without
     * OsObjectBuilder, and returns its object key. Unlike insertAll it does not first look object
     * up in cache, so calling it twice on the same unmanaged object creates two rows.
     */
    public static long insert(Realm realm, UnitModel object, Map<RealmModel, Long> cache) {
        // Reuse the row of an object already managed by this Realm
        if (object instanceof io.realm.internal.n_2 && !l0_2.Ra(object)) {
            io.realm.internal.n_2 objectProxy = (io.realm.internal.n_2) object;
            if (objectProxy.j9().d != null && objectProxy.j9().d.l.c.equals(realm.l.c)) {
                // The long that H returns for the existing row is used as its key. insertAll
                // caches the same value, and hashCode folds it in.
                return objectProxy.j9().c.H();
            }
        }
        Table table = realm.schema.i(UnitModel.class);
        // The long from table.j is the first argument of every Table.native call below.
        long tableNativePtr = table.j;
        p0_2 schema = realm.s;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(UnitModel.class);
        // The row is created and its key cached before any field is written, so a later lookup of
        // object in the shared cache during this insert, including one from the nested captions
        // insert, sees this key.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // Each scalar column is written explicitly: a non-null value goes through the setter for
        // its type, and null goes through nativeSetNull. For example, a getIndexValue() of 7 is
        // written with nativeSetLong as 7L, and a null isEnabledValue() leaves the repeatable
        // column null.
        String repeatableWhen = object.getCodeRaw();
        if (repeatableWhen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repeatableWhenIndex, objKey, repeatableWhen, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.repeatableWhenIndex, objKey, false);
        }
        Boolean repeatable = object.isEnabledValue();
        if (repeatable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.repeatableIndex, objKey, repeatable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.repeatableIndex, objKey, false);
        }
        Boolean autoplay = object.isActiveValue();
        if (autoplay != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.autoplayIndex, objKey, autoplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.autoplayIndex, objKey, false);
        }
        // Integer getters are read as Number and widened with longValue(), because nativeSetLong
        // is the only numeric setter used.
        Number accumulatedPoints = object.getIndexValue();
        if (accumulatedPoints != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.accumulatedPointsIndex, objKey, accumulatedPoints.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accumulatedPointsIndex, objKey, false);
        }
        Boolean allowOneAnswer = object.isEnabledFlag();
        if (allowOneAnswer != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowOneAnswerIndex, objKey, allowOneAnswer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allowOneAnswerIndex, objKey, false);
        }
        Boolean showGivenAnswers = object.isRatedFlag();
        if (showGivenAnswers != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showGivenAnswersIndex, objKey, showGivenAnswers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showGivenAnswersIndex, objKey, false);
        }
        Boolean showCorrectAnswers = object.isVisibleFlag();
        if (showCorrectAnswers != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showCorrectAnswersIndex, objKey, showCorrectAnswers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showCorrectAnswersIndex, objKey, false);
        }
        String showCorrectAnswersWhen = object.getRawStatus();
        if (showCorrectAnswersWhen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showCorrectAnswersWhenIndex, objKey, showCorrectAnswersWhen, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showCorrectAnswersWhenIndex, objKey, false);
        }
        String url = object.getCodeValue();
        if (url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, objKey, url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, objKey, false);
        }
        Number showAnswers = object.getDurationNumber();
        if (showAnswers != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.showAnswersIndex, objKey, showAnswers.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showAnswersIndex, objKey, false);
        }
        Boolean showIndicator = object.isUnlockedFlag();
        if (showIndicator != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showIndicatorIndex, objKey, showIndicator, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showIndicatorIndex, objKey, false);
        }
        Boolean showScore = object.isDoneFlag();
        if (showScore != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showScoreIndex, objKey, showScore, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showScoreIndex, objKey, false);
        }
        Boolean shuffleQuestions = object.isPassedFlag();
        if (shuffleQuestions != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shuffleQuestionsIndex, objKey, shuffleQuestions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shuffleQuestionsIndex, objKey, false);
        }
        Boolean shuffleAnswers = object.isDoneFlagValue();
        if (shuffleAnswers != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shuffleAnswersIndex, objKey, shuffleAnswers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shuffleAnswersIndex, objKey, false);
        }
        Boolean attemptsLimit = object.isSharedFlag();
        if (attemptsLimit != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.attemptsLimitIndex, objKey, attemptsLimit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attemptsLimitIndex, objKey, false);
        }
        Number attemptsLimitTimes = object.getRankValueIndex();
        if (attemptsLimitTimes != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.attemptsLimitTimesIndex, objKey, attemptsLimitTimes.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attemptsLimitTimesIndex, objKey, false);
        }
        Number delayAttempt12 = object.getWeightValue();
        if (delayAttempt12 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.delayAttempt12Index, objKey, delayAttempt12.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.delayAttempt12Index, objKey, false);
        }
        Number delayAttempt23 = object.getSortIndexValue();
        if (delayAttempt23 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.delayAttempt23Index, objKey, delayAttempt23.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.delayAttempt23Index, objKey, false);
        }
        Number delayAttempt34 = object.getWeightIndex();
        if (delayAttempt34 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.delayAttempt34Index, objKey, delayAttempt34.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.delayAttempt34Index, objKey, false);
        }
        Number delayAttempt45 = object.getMaxScoreValue();
        if (delayAttempt45 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.delayAttempt45Index, objKey, delayAttempt45.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.delayAttempt45Index, objKey, false);
        }
        Boolean showStatistics = object.isPreviewFlag();
        if (showStatistics != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showStatisticsIndex, objKey, showStatistics, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showStatisticsIndex, objKey, false);
        }
        Boolean hideCorrectlyAnsweredQuestions = object.isMandatory();
        if (hideCorrectlyAnsweredQuestions != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hideCorrectlyAnsweredQuestionsIndex, objKey, hideCorrectlyAnsweredQuestions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hideCorrectlyAnsweredQuestionsIndex, objKey, false);
        }
        Boolean checkAnswers = object.isArchived2();
        if (checkAnswers != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.checkAnswersIndex, objKey, checkAnswers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.checkAnswersIndex, objKey, false);
        }
        Boolean goBackForth = object.isRepeatFlag();
        if (goBackForth != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.goBackForthIndex, objKey, goBackForth, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.goBackForthIndex, objKey, false);
        }
        Boolean abandonImmediately = object.hasAudioFlag();
        if (abandonImmediately != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.abandonImmediatelyIndex, objKey, abandonImmediately, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.abandonImmediatelyIndex, objKey, false);
        }
        String messageIfPassed = object.getImageUrlValue();
        if (messageIfPassed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIfPassedIndex, objKey, messageIfPassed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIfPassedIndex, objKey, false);
        }
        String messageIfNotpassed = object.getBodyTextValue();
        if (messageIfNotpassed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIfNotpassedIndex, objKey, messageIfNotpassed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIfNotpassedIndex, objKey, false);
        }
        Number mandatoryAnswers = object.getSortIndexNumber();
        if (mandatoryAnswers != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mandatoryAnswersIndex, objKey, mandatoryAnswers.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mandatoryAnswersIndex, objKey, false);
        }
        Boolean testEvidence = object.isPublished();
        if (testEvidence != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.testEvidenceIndex, objKey, testEvidence, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.testEvidenceIndex, objKey, false);
        }
        Boolean testPassword = object.isRatedValue();
        if (testPassword != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.testPasswordIndex, objKey, testPassword, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.testPasswordIndex, objKey, false);
        }
        String testPasswordSalt = object.getFooterValue();
        if (testPasswordSalt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testPasswordSaltIndex, objKey, testPasswordSalt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.testPasswordSaltIndex, objKey, false);
        }
        String sourceType = object.getNoteValue();
        if (sourceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceTypeIndex, objKey, sourceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceTypeIndex, objKey, false);
        }
        String embededFile = object.getSubtitleValue();
        if (embededFile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.embededFileIndex, objKey, embededFile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.embededFileIndex, objKey, false);
        }
        String fileId = object.getCategoryValue();
        if (fileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIdIndex, objKey, fileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileIdIndex, objKey, false);
        }
        String scormZip = object.getSlugValue();
        if (scormZip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scormZipIndex, objKey, scormZip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scormZipIndex, objKey, false);
        }
        String videoUrl = object.getHintValue();
        if (videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, objKey, videoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlIndex, objKey, false);
        }
        String launchPoint = object.getCaptionValue();
        if (launchPoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.launchPointIndex, objKey, launchPoint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.launchPointIndex, objKey, false);
        }
        String syncTimer = object.getLinkValue();
        if (syncTimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncTimerIndex, objKey, syncTimer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncTimerIndex, objKey, false);
        }
        Boolean showSpeed = object.isBookmarked();
        if (showSpeed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showSpeedIndex, objKey, showSpeed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showSpeedIndex, objKey, false);
        }
        // The link is handled last. A key already in cache is reused; otherwise
        // CaptionsDbRealmProxy.insert writes the target and its key is used. With no captions
        // object the link is cleared by nativeNullifyLink.
        Video captionsObj = object.getStatusObject();
        if (captionsObj != null) {
            Long cachecaptions = cache.get(captionsObj);
            Long captionsKey = cachecaptions == null ? Long.valueOf(CaptionsDbRealmProxy.insert(realm, captionsObj, cache)) : cachecaptions;
            Table.nativeSetLink(tableNativePtr, columnInfo.captionsIndex, objKey, captionsKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.captionsIndex, objKey);
        }
        // Returns the key of the row just created, the same value stored in cache for object.
        return objKey;
    }

    /**
     * Bulk form of insert that returns nothing; callers find each new key in cache. The table, its
     * handle and the a_2 are resolved once before the loop, and the per-object writes match insert
     * column for column.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.i(UnitModel.class);
        long tableNativePtr = table.j;
        p0_2 schema = realm.s;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(UnitModel.class);
        while (objects.hasNext()) {
            UnitModel object = (UnitModel) objects.next();
            // Any object already in cache is skipped, whether it was written earlier in this loop
            // or by an earlier call that shared the map. An iterator yielding the same object
            // twice therefore produces one row.
            if (cache.containsKey(object)) {
                continue;
            }
            // Reuse the row of an object already managed by this Realm
            if (object instanceof io.realm.internal.n_2 && !l0_2.Ra(object)) {
                io.realm.internal.n_2 objectProxy = (io.realm.internal.n_2) object;
                if (objectProxy.j9().d != null && objectProxy.j9().d.l.c.equals(realm.l.c)) {
                    // For an object already in this realm, its existing row key is recorded, so
                    // later cache lookups of it see that row instead of inserting a copy.
                    cache.put(object, objectProxy.j9().c.H());
                    continue;
                }
            }
            // The new row and its cache entry come before the fields, in the same order as insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String repeatableWhen = object.getCodeRaw();
            if (repeatableWhen != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.repeatableWhenIndex, objKey, repeatableWhen, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.repeatableWhenIndex, objKey, false);
            }
            Boolean repeatable = object.isEnabledValue();
            if (repeatable != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.repeatableIndex, objKey, repeatable, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.repeatableIndex, objKey, false);
            }
            Boolean autoplay = object.isActiveValue();
            if (autoplay != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.autoplayIndex, objKey, autoplay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.autoplayIndex, objKey, false);
            }
            Number accumulatedPoints = object.getIndexValue();
            if (accumulatedPoints != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.accumulatedPointsIndex, objKey, accumulatedPoints.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.accumulatedPointsIndex, objKey, false);
            }
            Boolean allowOneAnswer = object.isEnabledFlag();
            if (allowOneAnswer != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowOneAnswerIndex, objKey, allowOneAnswer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.allowOneAnswerIndex, objKey, false);
            }
            Boolean showGivenAnswers = object.isRatedFlag();
            if (showGivenAnswers != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showGivenAnswersIndex, objKey, showGivenAnswers, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.showGivenAnswersIndex, objKey, false);
            }
            Boolean showCorrectAnswers = object.isVisibleFlag();
            if (showCorrectAnswers != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showCorrectAnswersIndex, objKey, showCorrectAnswers, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.showCorrectAnswersIndex, objKey, false);
            }
            String showCorrectAnswersWhen = object.getRawStatus();
            if (showCorrectAnswersWhen != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.showCorrectAnswersWhenIndex, objKey, showCorrectAnswersWhen, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.showCorrectAnswersWhenIndex, objKey, false);
            }
            String url = object.getCodeValue();
            if (url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, objKey, url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, objKey, false);
            }
            Number showAnswers = object.getDurationNumber();
            if (showAnswers != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.showAnswersIndex, objKey, showAnswers.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.showAnswersIndex, objKey, false);
            }
            Boolean showIndicator = object.isUnlockedFlag();
            if (showIndicator != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showIndicatorIndex, objKey, showIndicator, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.showIndicatorIndex, objKey, false);
            }
            Boolean showScore = object.isDoneFlag();
            if (showScore != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showScoreIndex, objKey, showScore, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.showScoreIndex, objKey, false);
            }
            Boolean shuffleQuestions = object.isPassedFlag();
            if (shuffleQuestions != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.shuffleQuestionsIndex, objKey, shuffleQuestions, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shuffleQuestionsIndex, objKey, false);
            }
            Boolean shuffleAnswers = object.isDoneFlagValue();
            if (shuffleAnswers != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.shuffleAnswersIndex, objKey, shuffleAnswers, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shuffleAnswersIndex, objKey, false);
            }
            Boolean attemptsLimit = object.isSharedFlag();
            if (attemptsLimit != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.attemptsLimitIndex, objKey, attemptsLimit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attemptsLimitIndex, objKey, false);
            }
            Number attemptsLimitTimes = object.getRankValueIndex();
            if (attemptsLimitTimes != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.attemptsLimitTimesIndex, objKey, attemptsLimitTimes.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attemptsLimitTimesIndex, objKey, false);
            }
            Number delayAttempt12 = object.getWeightValue();
            if (delayAttempt12 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.delayAttempt12Index, objKey, delayAttempt12.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.delayAttempt12Index, objKey, false);
            }
            Number delayAttempt23 = object.getSortIndexValue();
            if (delayAttempt23 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.delayAttempt23Index, objKey, delayAttempt23.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.delayAttempt23Index, objKey, false);
            }
            Number delayAttempt34 = object.getWeightIndex();
            if (delayAttempt34 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.delayAttempt34Index, objKey, delayAttempt34.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.delayAttempt34Index, objKey, false);
            }
            Number delayAttempt45 = object.getMaxScoreValue();
            if (delayAttempt45 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.delayAttempt45Index, objKey, delayAttempt45.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.delayAttempt45Index, objKey, false);
            }
            Boolean showStatistics = object.isPreviewFlag();
            if (showStatistics != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showStatisticsIndex, objKey, showStatistics, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.showStatisticsIndex, objKey, false);
            }
            Boolean hideCorrectlyAnsweredQuestions = object.isMandatory();
            if (hideCorrectlyAnsweredQuestions != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hideCorrectlyAnsweredQuestionsIndex, objKey, hideCorrectlyAnsweredQuestions, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hideCorrectlyAnsweredQuestionsIndex, objKey, false);
            }
            Boolean checkAnswers = object.isArchived2();
            if (checkAnswers != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.checkAnswersIndex, objKey, checkAnswers, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.checkAnswersIndex, objKey, false);
            }
            Boolean goBackForth = object.isRepeatFlag();
            if (goBackForth != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.goBackForthIndex, objKey, goBackForth, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.goBackForthIndex, objKey, false);
            }
            Boolean abandonImmediately = object.hasAudioFlag();
            if (abandonImmediately != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.abandonImmediatelyIndex, objKey, abandonImmediately, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.abandonImmediatelyIndex, objKey, false);
            }
            String messageIfPassed = object.getImageUrlValue();
            if (messageIfPassed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageIfPassedIndex, objKey, messageIfPassed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.messageIfPassedIndex, objKey, false);
            }
            String messageIfNotpassed = object.getBodyTextValue();
            if (messageIfNotpassed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageIfNotpassedIndex, objKey, messageIfNotpassed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.messageIfNotpassedIndex, objKey, false);
            }
            Number mandatoryAnswers = object.getSortIndexNumber();
            if (mandatoryAnswers != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.mandatoryAnswersIndex, objKey, mandatoryAnswers.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mandatoryAnswersIndex, objKey, false);
            }
            Boolean testEvidence = object.isPublished();
            if (testEvidence != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.testEvidenceIndex, objKey, testEvidence, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.testEvidenceIndex, objKey, false);
            }
            Boolean testPassword = object.isRatedValue();
            if (testPassword != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.testPasswordIndex, objKey, testPassword, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.testPasswordIndex, objKey, false);
            }
            String testPasswordSalt = object.getFooterValue();
            if (testPasswordSalt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.testPasswordSaltIndex, objKey, testPasswordSalt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.testPasswordSaltIndex, objKey, false);
            }
            String sourceType = object.getNoteValue();
            if (sourceType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceTypeIndex, objKey, sourceType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceTypeIndex, objKey, false);
            }
            String embededFile = object.getSubtitleValue();
            if (embededFile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.embededFileIndex, objKey, embededFile, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.embededFileIndex, objKey, false);
            }
            String fileId = object.getCategoryValue();
            if (fileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileIdIndex, objKey, fileId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileIdIndex, objKey, false);
            }
            String scormZip = object.getSlugValue();
            if (scormZip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.scormZipIndex, objKey, scormZip, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.scormZipIndex, objKey, false);
            }
            String videoUrl = object.getHintValue();
            if (videoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, objKey, videoUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlIndex, objKey, false);
            }
            String launchPoint = object.getCaptionValue();
            if (launchPoint != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.launchPointIndex, objKey, launchPoint, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.launchPointIndex, objKey, false);
            }
            String syncTimer = object.getLinkValue();
            if (syncTimer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.syncTimerIndex, objKey, syncTimer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.syncTimerIndex, objKey, false);
            }
            Boolean showSpeed = object.isBookmarked();
            if (showSpeed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showSpeedIndex, objKey, showSpeed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.showSpeedIndex, objKey, false);
            }
            // Same link handling as insert, written with an if instead of a conditional
            // expression. This method does not itself put captionsObj into cache.
            Video captionsObj = object.getStatusObject();
            if (captionsObj != null) {
                Long cachecaptions = cache.get(captionsObj);
                if (cachecaptions == null) {
                    cachecaptions = CaptionsDbRealmProxy.insert(realm, captionsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.captionsIndex, objKey, cachecaptions, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.captionsIndex, objKey);
            }
        }
    }

    /**
     * Renders every column as {label:value} in schema order inside "UnitOptionsDb = proxy[...]",
     * printing the text null for missing values. Each getter runs twice, once for the test and
     * once for the text, and the link is shown only as CaptionsDb or null. For example, a row with
     * only autoplay set to true starts "UnitOptionsDb =
     * proxy[{_repeatable_when:null},{repeatable:null},{autoplay:true}," and ends
     * "{_captions:null}]".
     */
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // A proxy that fails the Sa check gives "Invalid object" without reading any column.
        if (!l0_2.Sa(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UnitOptionsDb = proxy[");
        stringBuilder.append("{_repeatable_when:");
        stringBuilder.append(getCodeRaw() != null ? getCodeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{repeatable:");
        stringBuilder.append(isEnabledValue() != null ? isEnabledValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoplay:");
        stringBuilder.append(isActiveValue() != null ? isActiveValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accumulated_points:");
        stringBuilder.append(getIndexValue() != null ? getIndexValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allow_one_answer:");
        stringBuilder.append(isEnabledFlag() != null ? isEnabledFlag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_given_answers:");
        stringBuilder.append(isRatedFlag() != null ? isRatedFlag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_correct_answers:");
        stringBuilder.append(isVisibleFlag() != null ? isVisibleFlag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_show_correct_answers_when:");
        stringBuilder.append(getRawStatus() != null ? getRawStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getCodeValue() != null ? getCodeValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_answers:");
        stringBuilder.append(getDurationNumber() != null ? getDurationNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_indicator:");
        stringBuilder.append(isUnlockedFlag() != null ? isUnlockedFlag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_score:");
        stringBuilder.append(isDoneFlag() != null ? isDoneFlag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shuffle_questions:");
        stringBuilder.append(isPassedFlag() != null ? isPassedFlag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shuffle_answers:");
        stringBuilder.append(isDoneFlagValue() != null ? isDoneFlagValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attempts_limit:");
        stringBuilder.append(isSharedFlag() != null ? isSharedFlag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attempts_limit_times:");
        stringBuilder.append(getRankValueIndex() != null ? getRankValueIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delay_attempt_1_2:");
        stringBuilder.append(getWeightValue() != null ? getWeightValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delay_attempt_2_3:");
        stringBuilder.append(getSortIndexValue() != null ? getSortIndexValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delay_attempt_3_4:");
        stringBuilder.append(getWeightIndex() != null ? getWeightIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delay_attempt_4_5:");
        stringBuilder.append(getMaxScoreValue() != null ? getMaxScoreValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_statistics:");
        stringBuilder.append(isPreviewFlag() != null ? isPreviewFlag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hide_correctly_answered_questions:");
        stringBuilder.append(isMandatory() != null ? isMandatory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{check_answers:");
        stringBuilder.append(isArchived2() != null ? isArchived2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{go_back_forth:");
        stringBuilder.append(isRepeatFlag() != null ? isRepeatFlag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{abandon_immediately:");
        stringBuilder.append(hasAudioFlag() != null ? hasAudioFlag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message_if_passed:");
        stringBuilder.append(getImageUrlValue() != null ? getImageUrlValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message_if_notpassed:");
        stringBuilder.append(getBodyTextValue() != null ? getBodyTextValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mandatory_answers:");
        stringBuilder.append(getSortIndexNumber() != null ? getSortIndexNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{test_evidence:");
        stringBuilder.append(isPublished() != null ? isPublished() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{test_password:");
        stringBuilder.append(isRatedValue() != null ? isRatedValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{test_password_salt:");
        stringBuilder.append(getFooterValue() != null ? getFooterValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_type:");
        stringBuilder.append(getNoteValue() != null ? getNoteValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{embeded_file:");
        stringBuilder.append(getSubtitleValue() != null ? getSubtitleValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file_id:");
        stringBuilder.append(getCategoryValue() != null ? getCategoryValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scorm_zip:");
        stringBuilder.append(getSlugValue() != null ? getSlugValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{video_url:");
        stringBuilder.append(getHintValue() != null ? getHintValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{launch_point:");
        stringBuilder.append(getCaptionValue() != null ? getCaptionValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sync_timer:");
        stringBuilder.append(getLinkValue() != null ? getLinkValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_speed:");
        stringBuilder.append(isBookmarked() != null ? isBookmarked() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_captions:");
        stringBuilder.append(getStatusObject() != null ? "CaptionsDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm's l.c, the table name from k().o() and the row key from H using the
     * multipliers 17 and 31, with a null string counting as 0. The key is folded to int by xoring
     * its high and low halves: a key of 5 contributes 5, and 0x100000002 becomes 0x100000003
     * before the cast keeps 3. Column values play no part, so writing a field leaves the hash
     * unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d.l.c;
        String tableName = proxyState.c.k().o();
        long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are exactly b4_2 and they share all of the following:
     * the realm string l.c, the r() result compared with !=, the version ID from n, the table name
     * and the row key. Column values are never compared. Every value hashCode uses is among these,
     * so equal proxies always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (b4_2.class != o.getClass()) return false;

        b4_2 aUnitOptionsDb = (b4_2) o;

        final io.realm.a_2 otherRealm = aUnitOptionsDb.proxyState.d;
        final io.realm.a_2 thisRealm = proxyState.d;
        String path1 = thisRealm.l.c;
        String path2 = otherRealm.l.c;
        // Null-safe comparison: two null strings count as equal, while one null against a non-null
        // counts as different; the table-name check below works the same way.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.r() != otherRealm.r()) {
            return false;
        }
        // Version IDs are compared with equals, so the same row seen through realms at different
        // versions is not equal.
        if (!thisRealm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String rowTableName = proxyState.c.k().o();
        String otherRowTableName = aUnitOptionsDb.proxyState.c.k().o();
        if (rowTableName == null ? otherRowTableName != null : !rowTableName.equals(otherRowTableName)) return false;
        // The row keys come from the same H call that insert, insertAll and hashCode use, so
        // equality ends at row identity within the table.
        if (proxyState.c.H() != aUnitOptionsDb.proxyState.c.H()) return false;

        return true;
    }
}
