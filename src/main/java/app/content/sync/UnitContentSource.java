/*
 * Works out the playable or viewable URL of a unit from its content type and emits it to the
 * subscriber as one UnitContent. Most types emit synchronously and share the onComplete at the end
 * of the switch. The vimeo and audio paths return early, because the stream they subscribe to
 * drives the emitter. Where no URL is supplied, the first src attribute in the unit's HTML is
 * used.
 */
package app.content.sync;

import app.lms.model.ContentType;
import app.lms.model.Labeled;
import app.lms.model.Rules;
import kotlin.collections.SetsKt;
import app.mapping.ModelMapper;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import app.unit.UnitContent;
import app.unit.UnitViewability;
import app.util2.TextUtils2;
import app.util2.YoutubeIdExtractor;

import kotlin.text.RegexOption;

import java.util.Locale;
import java.util.Set;

public final class UnitContentSource implements ObservableOnSubscribe<UnitContent> {
    public final ContentType unitType;
    public final Rules unit;
    public final String videoUrl;
    public final String unitData;
    public final VideoUrlResolver owner;
    public final String youtubeUrl;
    public final String scormUrl;

    @Override  // io.reactivex.rxjava3.core.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        ContentType contentType = this.unitType;
        Rules rules = this.unit;
        String url = this.videoUrl;
        String data = this.unitData;
        VideoUrlResolver videoUrlResolver = this.owner;
        String youtubeUrl = this.youtubeUrl;
        String scormUrl = this.scormUrl;
        ModelMapper.checkParameterNotNull(contentType, "$unitType");
        ModelMapper.checkParameterNotNull(data, "$unitData");
        ModelMapper.checkParameterNotNull(videoUrlResolver, "this$0");
        switch (contentType) {
            case video:
                Labeled videoStart = rules != null ? rules.getStart() : null;
                String startUrl = videoStart != null ? videoStart.getLabelText() : null;
                Labeled videoEnd = rules != null ? rules.getEnd() : null;
                String endUrl = videoEnd != null ? videoEnd.getLabelText() : null;
                // With no start label, end label or URL, the src attribute in the unit data is
                // emitted, which may be null when none is found.
                if (startUrl == null && endUrl == null && url == null) {
                    Set regexSetOf = SetsKt.setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL);
                    int groupValue = 1;
                    ObservableEmitter sink = (ObservableEmitter) emitter;
                    sink.onNext(new UnitContent(TextUtils2.matchGroup(data, "src\\s*=\\s*\\\\?[\"'](.+?)\\\\?[\"']", 1, regexSetOf, groupValue, 0, 16), null, null, 6));
                } else {
                    // The order of preference is the end label, then the start label, then the
                    // video URL; e.g. only a start label and a URL gives the start label.
                    String videoUrl = endUrl != null ? endUrl : startUrl != null ? startUrl : url;
                    ObservableEmitter urlSink = (ObservableEmitter) emitter;
                    urlSink.onNext(new UnitContent(videoUrl, null, null, 6));
                }
                break;
            // The youtube URL field is handed to the embedded source as its fallback URL.
            case vimeo:
                // the embedded player source completes the emitter itself
                new ObservableCreate(new EmbeddedVideoSource(data, videoUrlResolver, youtubeUrl)).subscribe(emitter::onNext, error -> emitter.onError((Throwable) error), emitter::onComplete);
                return;
            case scorm:
                ((ObservableEmitter) emitter).onNext(new UnitContent(scormUrl, null, null, 6));
                break;
            case youtube:
                // A supplied YouTube URL wins over the src in the data. The video id is then
                // extracted from whichever was found, and null is emitted when neither exists.
                if (youtubeUrl == null) {
                    youtubeUrl = TextUtils2.matchGroup(data, "src\\s*=\\s*\\\\?[\"'](.+?)\\\\?[\"']", 1, SetsKt.setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL), 1, 0, 16);
                }
                ((ObservableEmitter) emitter).onNext(new UnitContent(youtubeUrl == null ? null : YoutubeIdExtractor.Companion.extractVideoId(youtubeUrl), null, null, 6));
                break;
            case audio:
            case audio_legacy:
                // A null or empty URL makes the audio path load the unit data through the audio
                // stream utility and emit its result; a non-empty URL is emitted and completed
                // directly.
                if (!(url != null ? url : "").isEmpty()) {
                    ((ObservableEmitter) emitter).onNext(new UnitContent(url, null, null, 6));
                    ((ObservableEmitter) emitter).onComplete();
                } else {
                    videoUrlResolver.getAudioUnitStreamUtil().loadText(data).subscribe(result -> emitter.onNext(new UnitContent(result.value, null, null, 6)), emitter::onError, emitter::onComplete);
                }
                // Returns so the shared onComplete below does not run a second time after this
                // path or the subscribed stream has ended the emitter.
                return;
            case document:
                Set regexSetOf2 = SetsKt.setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL);
                String found = TextUtils2.matchGroup(data, "src\\s*=\\s*\\\\?[\"'](.+?)\\\\?[\"']", 1, regexSetOf2, 1, 0, 16);
                if (found == null) {
                    // When the data has no src attribute, the unit's URL is used instead.
                    found = url;
                }
                String documentUrl = found;
                // Captures the letters and digits after the last dot; e.g. "files/report.PDF"
                // gives "PDF", which is compared as "pdf" against the document extensions.
                String extension = TextUtils2.matchGroup(documentUrl != null ? documentUrl : "", "\\.(?=[^.]*$)([A-Za-z0-9]+)", 1, SetsKt.setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL), 0, 0, 24);
                String lowerCase = extension != null ? extension.toLowerCase(Locale.ROOT) : null;
                if (documentUrl != null && lowerCase != null && VideoUrlResolver.Companion.getDocumentExtensions().contains(lowerCase)) {
                    ObservableEmitter documentSink = (ObservableEmitter) emitter;
                    documentSink.onNext(new UnitContent(documentUrl, null, null, 6));
                } else {
                    // A missing URL, a missing extension, or one outside the set all emit the
                    // cannot-be-viewed-on-Android marker instead of a URL.
                    ObservableEmitter unsupportedSink = (ObservableEmitter) emitter;
                    unsupportedSink.onNext(new UnitContent(null, java.util.Collections.singletonList(UnitViewability.DOCUMENT_UNIT_THAT_CANNOT_BE_VIEWED_ON_ANDROID), null, 4));
                }
                break;
            default:
                ((ObservableEmitter) emitter).onNext(new UnitContent(null, null, null, 6));
                break;
        }
        ((ObservableEmitter) emitter).onComplete();
    }

    public UnitContentSource(ContentType unitType, Rules unit, String videoUrl, String unitData, VideoUrlResolver owner, String youtubeUrl, String scormUrl) {
        this.unitType = unitType;
        this.unit = unit;
        this.videoUrl = videoUrl;
        this.unitData = unitData;
        this.owner = owner;
        this.youtubeUrl = youtubeUrl;
        this.scormUrl = scormUrl;
    }
}
