/*
 * A single Function1 whose behaviour for one BrowserActivity is picked by kind: 0 turns typed text
 * into a URL and loads it, 1 builds, configures and stores the activity's WebView and loads its
 * first page, 2 returns an HTML notice page built from string resources, and any other kind
 * records a name with the current time. Kind 0 loads only once activity.webView is set, which kind
 * 1 does. The WebView setup applies a per-account profile when supported, restricts its settings,
 * rewrites the user agent and registers a page script before the first URL is loaded.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zallelin.client.R;
import com.zallelin.client.browser.BrowserActivity;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;

public final class BrowserCallback implements Function1 {

    /**
     * Selects the branch taken by invoke; values other than 0, 1 and 2 all take the default
     * branch.
     */
    public final byte kind;
    public final BrowserActivity activity;

    public BrowserCallback(BrowserActivity activity, byte kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object param) {
        BrowserActivity activity = this.activity;

        switch(kind) {
            case (byte) 0: {
                String urlParam = (String) param;
                int DEFAULT_FLAG = BrowserActivity.DEFAULT_FLAG;

                // These getClass() calls have no effect besides throwing NullPointerException when
                // the value is null.
                urlParam.getClass();
                activity.getClass();
                String buf = StringsKt.trim(urlParam).toString();

                // Blank or whitespace-only input does nothing and still returns Unit.
                if(buf.length() != 0) {
                    Pattern httpAddress = Pattern.compile("^https?://", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                    httpAddress.getClass();
                    if(!httpAddress.matcher(buf).find()) {
                        // text with a dot and no spaces is taken as an address, anything else is searched
                        if(!StringsKt.contains(buf, ' ', false) && StringsKt.contains(buf, '.', false)) {
                            buf = "https://".concat(buf);
                        } else {
                            buf = "https://www.google.com/search?q=" + Uri.encode(buf);
                        }
                    }
                    // Before loading, infoLoader is invoked and any shown error is cleared; with
                    // no WebView yet the URL is dropped.
                    activity.infoLoader.invoke();
                    activity.errorMessage.setValue(null);
                    WebView browser = activity.webView;
                    if(browser != null) {
                        browser.loadUrl(buf);
                    }
                }

                return Unit.INSTANCE;
            }

            case (byte) 1: {
                Context context = (Context) param;
                final BrowserActivity that = activity;
                int DEFAULT_FLAG = BrowserActivity.DEFAULT_FLAG;

                context.getClass();
                that.getClass();
                WebView wv = new WebView(that);
                Object success;
                boolean isMultiProfileSupported;
                // Any Throwable from the feature check, not only a false answer, leaves the
                // multi-profile path off.
                try {
                    success = WebViewFeature.isFeatureSupported("MULTI_PROFILE");
                } catch (Throwable e) {
                    success = new Result.Failure(e);
                }

                if(success instanceof Result.Failure) {
                    isMultiProfileSupported = false;
                } else {
                    isMultiProfileSupported = (Boolean) success;
                }

                if(isMultiProfileSupported) {
                    // Only reached when multi-profile is supported; an unset account throws
                    // UninitializedPropertyAccessException and no WebView is returned.
                    ProfileItem row = that.account;
                    if(row == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("row");
                        throw null;
                    }
                    String seed = row.profile.id;
                    seed.getClass();
                    // the profile name keeps only letters, digits and dashes of the id
                    StringBuilder buf = new StringBuilder();
                    int length = seed.length();
                    for(int index = 0; index < length; ++index) {
                        char it = seed.charAt(index);
                        if(Character.isLetterOrDigit(it) || it == '-') {
                            buf.append(it);
                        }
                    }

                    // Example: id "ab_c.1-2" keeps "abc1-2" and yields profile "ip-abc1-2";
                    // Character.isLetterOrDigit also keeps non-ASCII letters, and only the first
                    // 40 kept characters are used.
                    String name = "ip-".concat(StringsKt.take(buf.toString(), 40));
                    FeatureFlag multiProfile = WebViewFeature.multiProfileFlag;
                    if(!multiProfile.isSupportedByWebView()) {
                        throw WebViewFeature.unsupported();
                    }
                    // The holder is created once and cached in ProfileStoreHolder.instance for
                    // later WebViews.
                    ProfileStoreHolder storage = ProfileStoreHolder.instance;
                    if(storage == null) {
                        storage = new ProfileStoreHolder(WebViewFactory.provider.getProfileStore());
                        ProfileStoreHolder.instance = storage;
                    }
                    if(!multiProfile.isSupportedByWebView()) {
                        throw WebViewFeature.unsupported();
                    }
                    ((ProfileBoundaryInterface) ArrayUtils.cast(ProfileBoundaryInterface.class,
                            ((ProfileStoreBoundaryInterface) storage.profileStore).getOrCreateProfile(name))).getName();
                    WeakHashMap adapters = WebViewCompat.adapters;
                    if(!multiProfile.isSupportedByWebView()) {
                        throw WebViewFeature.unsupported();
                    }
                    // The profile is created if absent and attached to this WebView before any
                    // settings or URL are applied, so each account id maps to one named profile.
                    WebViewCompat.getAdapter(wv).boundary.setProfile(name);
                }

                // -1 is MATCH_PARENT, so the WebView fills its parent in both directions.
                wv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                WebSettings settings = wv.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setLoadWithOverviewMode(true);
                settings.setUseWideViewPort(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                // File and content URLs are blocked, media needs a user gesture, mode 1
                // (MIXED_CONTENT_NEVER_ALLOW) refuses http resources on https pages, and pages
                // cannot open new windows.
                settings.setAllowFileAccess(false);
                settings.setAllowContentAccess(false);
                settings.setMediaPlaybackRequiresUserGesture(true);
                settings.setMixedContentMode(1);
                settings.setSupportMultipleWindows(false);
                settings.setJavaScriptCanOpenWindowsAutomatically(false);

                // strip the WebView markers from the user agent
                String userAgentString = settings.getUserAgentString();
                userAgentString.getClass();
                userAgentString = StringsKt.replace(userAgentString, "; wv", "", false);
                Pattern versionPattern = Pattern.compile("Version/\\d+(\\.\\d+)* ");
                versionPattern.getClass();
                // Every "; wv" and every "Version/" token with its dotted digits and trailing
                // space are removed; a Version token not followed by a space is left in place.
                String strippedAgent = versionPattern.matcher(userAgentString).replaceAll("");
                strippedAgent.getClass();
                settings.setUserAgentString(strippedAgent);
                if(WebViewFeature.isFeatureSupported("REQUESTED_WITH_HEADER_ALLOW_LIST")) {
                    // An empty allow list means no origin receives the X-Requested-With header.
                    WebSettingsCompat.setRequestedWithHeaderOriginAllowList(wv.getSettings(), Collections.emptySet());
                }

                if(WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
                    // The single "*" entry applies the script to every origin.
                    Set allowedOrigins = Collections.singleton("*");
                    allowedOrigins.getClass();
                    WeakHashMap adapters = WebViewCompat.adapters;
                    if(!WebViewFeature.scriptFlag.isSupportedByWebView()) {
                        throw WebViewFeature.unsupported();
                    }
                    WebViewAdapter adapter = WebViewCompat.getAdapter(wv);
                    String[] origins = (String[]) allowedOrigins.toArray(new String[0]);
                    // hides the WebRTC and media device APIs from every page and its frames
                    String script = "(function(){\n  var names=['RTCPeerConnection','webkitRTCPeerConnection','mozRTCPeerConnection','RTCDataChannel','RTCSessionDescription',\n    'RTCIceCandidate','RTCRtpSender','RTCRtpReceiver','RTCRtpTransceiver','RTCDtlsTransport','RTCIceTransport',\n    'RTCSctpTransport','RTCCertificate','RTCDTMFSender','RTCPeerConnectionIceEvent','RTCDataChannelEvent','RTCTrackEvent'];\n  function patch(w){\n    if(!w||w.__nortc)return;\n    try{Object.defineProperty(w,'__nortc',{value:true})}catch(e){}\n    names.forEach(function(k){\n      try{Object.defineProperty(w,k,{value:undefined,writable:false,configurable:false,enumerable:false})}\n      catch(e){try{delete w[k]}catch(_){}}\n    });\n    try{\n      var md=w.navigator&&w.navigator.mediaDevices;\n      if(md){\n        Object.defineProperty(md,'enumerateDevices',{value:function(){return Promise.resolve([])},writable:false,configurable:false});\n        Object.defineProperty(md,'getUserMedia',{value:function(){return Promise.reject(new w.DOMException('Permission denied','NotAllowedError'))},writable:false,configurable:false});\n      }\n    }catch(e){}\n    try{\n      var P=w.HTMLIFrameElement&&w.HTMLIFrameElement.prototype;\n      ['contentWindow','contentDocument'].forEach(function(p){\n        var d=P&&Object.getOwnPropertyDescriptor(P,p);\n        if(d&&d.get){\n          var g=d.get;\n          Object.defineProperty(P,p,{get:function(){var v=g.call(this);try{patch(p==='contentWindow'?v:(v&&v.defaultView))}catch(e){}return v},configurable:false,enumerable:d.enumerable});\n        }\n      });\n    }catch(e){}\n  }\n  patch(window);\n})();";
                    // addDocumentStartJavaScript registers the script to run before page scripts
                    // in each matching document; its returned handler is only held in this local.
                    ScriptHandlerBoundaryInterface reactor = (ScriptHandlerBoundaryInterface) ArrayUtils.cast(ScriptHandlerBoundaryInterface.class,
                            adapter.boundary.addDocumentStartJavaScript(script, origins));
                }

                // The clients receive the activity, and the WebView is stored on it before the
                // first load, which is the view later kind 0 calls load into.
                wv.setWebViewClient(new BrowserWebViewClient(that));
                wv.setWebChromeClient(new BrowserChromeClient(that));
                that.webView = wv;
                String startUrl = that.getIntent().getStringExtra("start_url");
                // only addresses from the known list may be opened from the intent
                if(startUrl == null || !AllowedUrls.urls.values().contains(startUrl)) {
                    startUrl = null;
                }

                // A start_url that is absent or matches no AllowedUrls value falls back to the
                // activity's info page; a match clears errorMessage and loads directly.
                if(startUrl != null) {
                    that.errorMessage.setValue(null);
                    wv.loadUrl(startUrl);
                } else {
                    that.loadInfoPage();
                }

                return wv;
            }

            case (byte) 2: {
                String htmlParam = (String) param;
                int DEFAULT_FLAG = BrowserActivity.DEFAULT_FLAG;
                htmlParam.getClass();
                List escapes = HtmlEscape.LINKS;
                // Title and body come from string resources and pass through HtmlEscape.escape
                // before being placed between the fixed markup pieces handed in order to
                // Templates.page.
                String title = activity.getString(R.string.br_down_title);
                title.getClass();
                String escapedTitle = HtmlEscape.escape(title);
                String body = activity.getString(R.string.br_down_body);
                body.getClass();
                return Templates.page("<!doctype html><meta charset=utf-8><meta name=viewport content='width=device-width'><body style='font:15px system-ui;padding:24px'>", escapedTitle, "<br>", HtmlEscape.escape(body), "</body>");
            }

            default: {
                String name = (String) param;
                int DEFAULT_FLAG = BrowserActivity.DEFAULT_FLAG;
                name.getClass();
                // Any other kind stores the name with the current wall-clock milliseconds in
                // cachedState, replacing the previous pair.
                Long now = System.currentTimeMillis();
                activity.cachedState = new Pair(name, now);
                return Unit.INSTANCE;
            }
        }
    }
}
