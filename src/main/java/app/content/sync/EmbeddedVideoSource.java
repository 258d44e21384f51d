/*
 * Finds the embedded player URL in a unit's HTML and hands it to a video fetch that reports back
 * to the subscriber. The first src attribute value is pulled out. If there is none, one empty
 * UnitContent is emitted and the stream completes; otherwise the URL is normalized and fetched
 * against the resolver's domain URL.
 */
package app.content.sync;

import kotlin.collections.SetsKt;
import app.mapping.ModelMapper;
import app.vimeo.GlobalKoinState;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import app.unit.UnitContent;
import app.util2.TextUtils2;

import kotlin.text.RegexOption;

import java.util.Set;

public final class EmbeddedVideoSource implements ObservableOnSubscribe {
    public final String data;
    public final VideoUrlResolver owner;
    public final String fallbackUrl;

    @Override  // io.reactivex.rxjava3.core.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        String html = this.data;
        VideoUrlResolver videoUrlResolver = this.owner;
        String fallback = this.fallbackUrl;
        ModelMapper.checkParameterNotNull(html, "$data");
        ModelMapper.checkParameterNotNull(videoUrlResolver, "this$0");
        Set regexSetOf = SetsKt.setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL);
        int groupValue = 1;
        // Captures the value of the first src attribute, quoted with single or double quotes and
        // allowing a backslash before each quote as in escaped HTML; a missing match becomes empty
        // below.
        String source = TextUtils2.matchGroup(html, "src\\s*=\\s*\\\\?[\"'](.+?)\\\\?[\"']", 1, regexSetOf, 1, 0, 16);
        if (source == null) {
            source = "";
        }
        if (source.length() == 0) {
            groupValue = 0;
        }
        if (groupValue == 0) {
            ObservableEmitter sink = (ObservableEmitter) emitter;
            sink.onNext(new UnitContent(null, null, null, 6));
            sink.onComplete();
            return;
        }
        String embeddedPlayerUrl = videoUrlResolver.normalizeUrl(source);
        String baseUrl = videoUrlResolver.getNetworkParameters().getDomainUrl();
        // Emission and completion from here on rest with VideoUrlCallback, which gets the emitter
        // together with the fallback URL and the base URL.
        GlobalKoinState.instance.fetchVideo(embeddedPlayerUrl, baseUrl, new VideoUrlCallback(fallback, videoUrlResolver, baseUrl, emitter));
    }

    public EmbeddedVideoSource(String data, VideoUrlResolver owner, String fallbackUrl) {
        this.data = data;
        this.owner = owner;
        this.fallbackUrl = fallbackUrl;
    }
}
