/*
 * Opens an in-app WebView for one saved proxy account and sends all of its traffic through a local
 * forwarding server that this activity starts and stops. onCreate resolves the account row from
 * the "ip_id" extra, starts the forwarder on a daemon accept thread and points the WebView proxy
 * override at its loopback port before it installs the Compose content. After that, MainContent
 * draws the toolbar, the navigation row, the progress line, the sheet and the error screen from
 * the activity's state holders, which the action and callback objects built with this activity
 * also write. loadInfoPage renders a self-contained HTML summary of the exit address into the same
 * WebView. onDestroy releases the WebView and closes the forwarder exactly once.
 */
package com.zallelin.client.browser;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.zallelin.client.P302App;

import java.lang.reflect.Array;
import java.net.ServerSocket;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;

import unnamed.ProfileItem;
import unnamed.ActivityContent;
import unnamed.ActivityContract;
import unnamed.AppStorage;
import unnamed.ProbeResult;
import unnamed.ArrayUtils;
import unnamed.BaseActivity;
import unnamed.AiService;
import unnamed.WeightModifier;
import unnamed.BoxPolicy;
import unnamed.BrowserAction;
import unnamed.BrowserCallback;
import kotlin.jvm.functions.Function0;
import unnamed.CollectionJoiner;
import unnamed.Arrangement;
import unnamed.ComponentHost;
import unnamed.ComposableBlock;
import unnamed.ComposableLambda;
import unnamed.Composables;
import unnamed.AddressGoAction;
import unnamed.ComposeWrapper;
import unnamed.Composer;
import unnamed.Connectivity;
import unnamed.ContentBlock;
import unnamed.AddressFieldRestart;
import unnamed.ContentLoader;
import unnamed.MutableIntState;
import unnamed.CrossAlignment;
import unnamed.DetailRow;
import unnamed.Dimensions;
import kotlin.collections.EmptyList;
import unnamed.Dialogs;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ErrorRetry;
import kotlin.Pair;
import kotlin.Result;
import unnamed.FeatureFlag;
import unnamed.FillModifier;
import android.view.View;
import unnamed.HtmlEscape;
import unnamed.LabelPair;
import unnamed.LanguageList;
import unnamed.LanguageTag;
import unnamed.LayoutNodes;
import unnamed.LifecycleContainer;
import unnamed.LifecycleRegistry;
import androidx.lifecycle.Lifecycle;
import kotlin.collections.CollectionsKt;
import unnamed.LocalMap;
import unnamed.LocaleProvider;
import unnamed.ThemeLocals;
import unnamed.SpacedByAlignment;
import unnamed.AndroidView;
import unnamed.Modifier;
import unnamed.ModifierKit;
import unnamed.ModifierRoot;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.ObservableState;
import unnamed.Placement;
import unnamed.ProgressIndicator;
import kotlin.jvm.functions.Function1;
import unnamed.Providers;
import unnamed.UpstreamConfig;
import unnamed.WebViewFeature;
import unnamed.ProxyRule;
import unnamed.ProxyServer;
import unnamed.ProxyViewModel;
import unnamed.RandomSource;
import unnamed.RememberPlacement;
import unnamed.ResultCallback;
import unnamed.ResultLauncher;
import unnamed.ResultObserver;
import unnamed.ResultRegistry;
import unnamed.RoundedShape;
import unnamed.RememberCache;
import unnamed.RowPolicy;
import unnamed.RestartScope;
import unnamed.Semantics;
import unnamed.Sentinel;
import unnamed.SentinelValue;
import unnamed.AiCheck;
import unnamed.Severity;
import unnamed.ChromeSemantics;
import unnamed.Sizing;
import unnamed.SolidColor;
import unnamed.AddressValueChange;
import unnamed.StateFactory;
import unnamed.MutableState;
import kotlin.text.StringsKt;
import unnamed.Strings;
import unnamed.StyleWrapper;
import unnamed.StyledDp;
import unnamed.GeoInfo;
import unnamed.SubscriptionState;
import unnamed.Task;
import unnamed.Templates;
import unnamed.Text;
import unnamed.TextStyle;
import unnamed.TextStyles;
import unnamed.BrowserIconContent;
import unnamed.ThemeColors;
import unnamed.TypeConverter;
import unnamed.Ui;
import unnamed.UiHooks;
import unnamed.UiNodes;
import unnamed.ValueSlot;
import unnamed.HorizontalArrangement;
import unnamed.ViewEffect;
import unnamed.WebViewFactory;
import unnamed.WebkitHolders;
import unnamed.Widgets;

/**
 * Holds one browsing session for a single account. Most fields are state holders that Compose
 * reads during MainContent, so writing them from a callback triggers recomposition instead of
 * direct view updates.
 */
public final class BrowserActivity extends BaseActivity {

    /**
     * Assigned in onCreate only after the row lookup and the browser availability check both pass.
     * Readers treat null as an error and throw through throwUninitialized("row").
     */
    public ProfileItem account;
    /**
     * The local forwarder for this session, set in onCreate right after its accept thread starts.
     * onDestroy closes it once, using its closed flag.
     */
    public ProxyServer proxyServer;
    /**
     * Null until something attaches a WebView. loadInfoPage does nothing while it is null, and
     * onDestroy sets it back to null after destroying it.
     */
    public WebView webView;
    /**
     * Invoked first in every loadInfoPage call. The constructor fills it with a LocaleProvider
     * built with tag 17.
     */
    public Function0 infoLoader;
    public volatile Pair cachedState;
    /**
     * A random 32-character value made once per activity instance and passed to the ProxyServer
     * constructor.
     */
    public final String sessionToken;
    /**
     * Null means there is no failure. A non-null string makes MainContent show ErrorScreen and a
     * Bad status dot, and loadInfoPage resets it to null.
     */
    public final MutableState errorMessage;
    public ValueCallback fileChooserCallback;
    /**
     * Feeds the address text into AddressField and starts as an empty string, so the placeholder
     * shows first.
     */
    public final MutableState addressState;
    /**
     * Its Boolean value is passed as the third argument of the go-back icon button in the
     * navigation row.
     */
    public final MutableState isExpanded;
    /**
     * Its Boolean value is passed as the third argument of the go-forward icon button, next to the
     * back button.
     */
    public final MutableState isPinned;

    /**
     * The final state holders are created here because they are final fields. The activity-result
     * launcher must also be registered here, before the lifecycle reaches STARTED, or the check
     * below throws.
     */
    public BrowserActivity() {
        SecureRandom random = RandomSource.secureRandom;
        // 24 random bytes encode to exactly 32 URL-safe Base64 characters (24 × 4 / 3) with no
        // padding, so the token needs no escaping in a URL or header.
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        sessionToken = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        showSheet = StateFactory.mutableStateOf(Boolean.FALSE);
        addressState = StateFactory.mutableStateOf("");
        errorCount = new MutableIntState(0);
        isExpanded = StateFactory.mutableStateOf(Boolean.FALSE);
        isPinned = StateFactory.mutableStateOf(Boolean.FALSE);
        errorMessage = StateFactory.mutableStateOf(null);
        // The contract and the callback make up the result pair. The callback holds this activity
        // so a delivered result can reach it.
        ActivityContract contract = new ActivityContract((byte) 1);
        ResultCallback callback = new ResultCallback(this);
        ResultRegistry registry = this.resultRegistry;
        // Each registration gets a unique key from the shared counter, so the first one is
        // "activity_rq#0", the next "activity_rq#1", and so on.
        String key = "activity_rq#" + nextRequestCode.getAndIncrement();
        LinkedHashMap containers = registry.containers;
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        // Registering at STARTED or later is refused outright. The observer added below would miss
        // the lifecycle events it needs, and pending results could not be delivered.
        if (lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is "
                    + lifecycle.currentState + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        }
        // The key must be registered before its container is looked up or created. A container
        // already stored under the same key is reused, so its existing observers are kept.
        registry.registerKey(key);
        LifecycleContainer container = (LifecycleContainer) containers.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        // The observer links the key, callback and contract to the lifecycle. It is added to the
        // lifecycle and also tracked in the container, so both can be cleared together later.
        ResultObserver observer = new ResultObserver(registry, key, callback, contract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);
        // The launcher shares the same registry, key and contract, so a result launched through it
        // comes back through the observer registered above.
        activityLauncher = new ResultLauncher(registry, key, contract);
        infoLoader = new LocaleProvider((byte) 17);
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Created in the constructor and bound to the "activity_rq#" key registered there.
     */
    public final ResultLauncher activityLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that the window preparation takes effect before the base
        // class builds anything.
        UiHooks.prepareWindow(this);
        super.onCreate(savedInstanceState);
        // The extra carries the account id. A missing extra and an id that the repository does not
        // know both end in the same finish below.
        String accountId = getIntent().getStringExtra("ip_id");
        ProfileItem row = null;
        if (accountId != null) {
            P302App application = (P302App) this.getApplicationContext();
            ProxyViewModel viewModel = application.repository();
            row = viewModel.findProfile(accountId);
        }
        if (row == null) {
            this.finish();
            return;
        }
        SubscriptionState sub = row.profile;
        String accountIdFull = sub.id;
        // Without an available browser nothing else can run, so the activity finishes before it
        // starts the forwarder.
        if (!Connectivity.isBrowserAvailable()) {
            this.finish();
            return;
        }
        // account is stored only at this point. Code that runs later can rely on it being non-null
        // for as long as the activity lives.
        this.account = row;
        P302App application = (P302App) this.getApplicationContext();
        application.repository();
        // Only the protocol text "socks5" (any letter case) sets the first flag to true. Every
        // other protocol value gives false, and the host, port and credentials are copied from the
        // subscription.
        UpstreamConfig config = new UpstreamConfig(sub.protocol.equalsIgnoreCase("socks5"), sub.host, sub.port, sub.username, sub.password);
        // The label includes the full account id. The two BrowserCallback objects with tags 2 and
        // 3 let the server report back to this activity.
        ProxyServer server = new ProxyServer(config, "Proxy302 browser " + accountIdFull, sessionToken,
                new BrowserCallback(this, (byte) 2), new BrowserCallback(this, (byte) 3));
        // Connections are accepted on a separate daemon thread, so the main thread never blocks on
        // accept and the thread cannot keep the process alive.
        Thread acceptThread = new Thread(new Task(server, (byte) 12), "p302-fwd-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
        proxyServer = server;
        // The shared browser profile still holds another row's data: clear it and record the new owner.
        if (!Connectivity.isProfileIsolated()) {
            P302App application0 = (P302App) this.getApplicationContext();
            AppStorage storage = application0.repository().prefs;
            // Worked case: the stored owner is "A" and account "B" opens, so browsing data is
            // cleared and "B" is recorded. Reopening "B" later finds them equal and clears
            // nothing. A missing owner (null) never equals a real id, so it always triggers a
            // clear.
            if (!Intrinsics.areEqual(storage.sharedPreferences.getString("browser.shared_owner", null), accountIdFull)) {
                Connectivity.clearBrowsingData(this);
                storage.putString("browser.shared_owner", accountIdFull);
            }
        }
        // Route all WebView traffic through the local forwarder.
        List<ProxyRule> rules = new ArrayList<>();
        List<String> bypass = new ArrayList<>();
        String p = Templates.prefixed(((ServerSocket) server.serverSocket).getLocalPort(), "127.0.0.1:");
        rules.add(new ProxyRule(p));
        // The single bypass entry keeps loopback traffic off the proxy rule.
        bypass.add("<-loopback>");
        // A WebView that cannot override its proxy would send traffic directly, so the activity
        // throws instead of going on without the forwarder.
        if (!WebViewFeature.isFeatureSupported("PROXY_OVERRIDE")) {
            throw new UnsupportedOperationException("Proxy override not supported");
        }
        // The proxy controller is fetched lazily from the WebView factory and cached in this
        // shared slot, so every later override reuses the same instance.
        ValueSlot pc = WebkitHolders.PROXY_CONTROLLER;
        Executor ex = this.getMainExecutor();
        // The task built with tag 8 is passed as the completion listener and runs through the main
        // executor once the override has been applied.
        Task cb = new Task(this, (byte) 8);
        FeatureFlag handler = WebViewFeature.PROXY_OVERRIDE;
        FeatureFlag rev = WebViewFeature.PROXY_OVERRIDE_REVERSE_BYPASS;
        Object list = String.class;
        List rulesList = Collections.unmodifiableList(rules);
        int size = rulesList.size();
        // Builds a size × 2 string table, one row per rule. The first column is the scheme filter
        // "*", so every scheme uses the rule, and the second column is the proxy URL.
        String[][] cast = (String[][]) Array.newInstance((Class<?>) list, size, 2);
        for (int i = 0; i < rulesList.size(); ++i) {
            cast[i][0] = "*";
            cast[i][1] = ((ProxyRule) rulesList.get(i)).url;
        }
        List lst = Collections.unmodifiableList(bypass);
        // The bypass rules go to the boundary interface as a plain string array.
        String[] arr = (String[]) lst.toArray(new String[0]);
        String[][] rulesArr = cast;
        // The four-argument override is used whenever PROXY_OVERRIDE is supported by the WebView.
        if (handler.isSupportedByWebView()) {
            ProxyControllerBoundaryInterface iface = (ProxyControllerBoundaryInterface) pc.value;
            if (iface == null) {
                iface = WebViewFactory.provider.getProxyController();
                pc.value = iface;
            }
            iface.setProxyOverride(rulesArr, arr, cb, ex);
        } else if (handler.isSupportedByWebView() && rev.isSupportedByWebView()) {
            ProxyControllerBoundaryInterface iface = (ProxyControllerBoundaryInterface) pc.value;
            if (iface == null) {
                iface = WebViewFactory.provider.getProxyController();
                pc.value = iface;
            }
            iface.setProxyOverride(rulesArr, arr, cb, ex, false);
        } else {
            // When the WebView reports no support for the override, the method throws here, so the
            // activity never shows a browser that bypasses the forwarder.
            throw WebViewFeature.unsupported();
        }
        // The UI is installed only after the proxy override has been requested, so the Compose
        // content starts with routing already configured.
        ActivityContent factory = new ActivityContent(this, (byte) 1);
        ComponentHost.setContent(this, new ComposableBlock(-752203829, true, factory));
    }

    @Override
    public final void onDestroy() {
        WebView wv = webView;
        if (wv != null) {
            // The WebView is detached from its parent before destroy(). The parent's type is
            // checked, so a parent that is not a ViewGroup is simply skipped.
            ViewParent viewParent = wv.getParent();
            ViewGroup parent = (viewParent instanceof ViewGroup) ? (ViewGroup) viewParent : null;
            if (parent != null) {
                parent.removeView(wv);
            }
            // Loading stops before destroy(), so no page work is left pending on the destroyed
            // view.
            wv.stopLoading();
            wv.destroy();
        }
        // Clearing the field makes loadInfoPage return early if it is called after destruction.
        webView = null;
        ProxyServer server = proxyServer;
        if (server != null) {
            AtomicBoolean stopped = (AtomicBoolean) server.closed;
            // The compare-and-set on closed ensures that only the first teardown closes the socket
            // and stops the executor. A second call finds the flag already true and does nothing.
            if (stopped.compareAndSet(false, true)) {
                // Any failure while closing the server socket is ignored, so the executor shutdown
                // and super.onDestroy still run.
                try {
                    ((ServerSocket) server.serverSocket).close();
                } catch (Throwable th) {
                }
                ((ExecutorService) server.executor).shutdownNow();
            }
        }
        // Called last so the base class tears down after the WebView and the forwarder.
        super.onDestroy();
    }

    /**
     * Builds one HTML page from the freshest known account data and loads it into the WebView. It
     * also clears errorMessage, so the error screen goes away as soon as the page is requested.
     */
    public final void loadInfoPage() {
        // infoLoader runs and errorMessage is cleared before the WebView check, so both happen
        // even when no WebView exists yet.
        infoLoader.invoke();
        errorMessage.setValue(null);
        String warnValue = null;
        WebView wv = webView;
        if (wv == null) {
            return;
        }
        P302App application = (P302App) this.getApplicationContext();
        ProxyViewModel viewModel = application.repository();
        ProfileItem card = account;
        if (card == null) {
            Intrinsics.throwUninitializedPropertyAccessException("row");
            throw null;
        }
        // The repository is asked again by id, so a check result saved since onCreate is shown. If
        // the row has disappeared, the account captured in onCreate is used instead.
        ProfileItem fresh = viewModel.findProfile(card.profile.id);
        if (fresh == null) {
            fresh = account;
            if (fresh == null) {
                Intrinsics.throwUninitializedPropertyAccessException("row");
                throw null;
            }
        }
        SubscriptionState sub = fresh.profile;
        ProbeResult ai = fresh.info;
        GeoInfo cached = ai != null ? ai.geo : null;
        String countryCode;
        // Country preference: a non-empty geo country code wins, and an empty code falls back to
        // the subscription's. Example: geo "" and subscription "DE" gives "DE". The geo code's
        // length is read directly, so it is expected to be non-null.
        if (cached != null) {
            countryCode = cached.countryCode;
            if (countryCode.length() == 0) {
                countryCode = null;
            }
            if (countryCode == null) {
                countryCode = sub.countryCode;
            }
        } else {
            countryCode = sub.countryCode;
        }
        String region;
        // Region follows the same rule, but a null geo region is also accepted and falls back to
        // the subscription region.
        if (cached != null) {
            region = cached.region;
            if (region != null) {
                if (region.length() == 0) {
                    region = null;
                }
                if (region == null) {
                    region = sub.region;
                }
            } else {
                region = sub.region;
            }
        } else {
            region = sub.region;
        }
        // The place name is resolved from the chosen region and country code, and it forms the
        // second part of the location row.
        String placeName = Strings.placeName(this, region, countryCode);
        List detailRows = CollectionsKt.createListBuilder();
        // The "not checked" exit-IP row is added only when no exit IP is known. Once a check has
        // recorded one, the row is left out.
        if ((ai != null ? ai.exitIp : null) == null) {
            detailRows.add(new DetailRow(Objects.requireNonNull(getString(com.zallelin.client.R.string.card_exit_ip)),
                    Objects.requireNonNull(getString(com.zallelin.client.R.string.not_checked))));
        }
        String locValue = getString(com.zallelin.client.R.string.card_place);
        // The flag and the place name are joined with a single space, and empty parts are dropped.
        // If the place name is empty, the row shows only the flag, with no trailing space.
        Iterable locationParts = CollectionsKt.listOf(new String[]{Strings.flagEmoji(countryCode), placeName});
        ArrayList locationNonEmpty = new ArrayList<>();
        for (Object part : locationParts) {
            if (((String) part).length() > 0) {
                locationNonEmpty.add(part);
            }
        }
        String locationDisplay = CollectionJoiner.joinToString(locationNonEmpty, " ", null, null, null, 62);
        detailRows.add(new DetailRow(locValue, locationDisplay));
        // Time zone preference: the geo value first, then the subscription's, with empty strings
        // treated as missing at each step. The timezone row is added only when one of them is
        // non-empty.
        String tz = cached != null ? cached.timeZone : null;
        if (tz != null && tz.length() == 0) {
            tz = null;
        }
        if (tz == null) {
            tz = sub.timeZone;
            if (tz.length() == 0) {
                tz = null;
            }
        }
        if (tz != null) {
            detailRows.add(new DetailRow(Objects.requireNonNull(getString(com.zallelin.client.R.string.card_timezone)), tz));
        }
        // A missing type becomes "", which matches no case in the switch below and is later
        // dropped as blank.
        String ipType = cached != null ? cached.networkType : null;
        if (ipType == null) {
            ipType = "";
        }
        // Organization falls back to the ISP when it is missing or empty, and then to "". Example:
        // organization "" and isp null gives "", and that part is dropped from the network row.
        String organization = cached != null ? cached.organization : null;
        if (organization != null && organization.length() == 0) {
            organization = null;
        }
        if (organization == null) {
            organization = cached != null ? cached.isp : null;
            if (organization == null) {
                organization = "";
            }
        }
        // The type is matched in lower case with Locale.ROOT, so "DC" and "dc" both map to the
        // datacenter label. Unknown types such as "edu" keep their original text unchanged.
        String ipTypeLower = ipType.toLowerCase(Locale.ROOT);
        switch (ipTypeLower) {
            case "business":
                ipType = this.getString(com.zallelin.client.R.string.net_business);
                break;
            case "mobile":
                ipType = this.getString(com.zallelin.client.R.string.net_mobile);
                break;
            case "cellular":
                ipType = this.getString(com.zallelin.client.R.string.net_mobile);
                break;
            case "dc":
                ipType = this.getString(com.zallelin.client.R.string.net_datacenter);
                break;
            case "isp":
                ipType = this.getString(com.zallelin.client.R.string.net_residential);
                break;
            case "residential":
                ipType = this.getString(com.zallelin.client.R.string.net_residential);
                break;
            case "hosting":
                ipType = this.getString(com.zallelin.client.R.string.net_datacenter);
                break;
            case "datacenter":
                ipType = this.getString(com.zallelin.client.R.string.net_datacenter);
                break;
            default:
                break;
        }
        // The type label and the organization are joined with a middle dot, and blank parts are
        // dropped. Example: type "hosting" with a blank organization gives only the datacenter
        // label, with no separator.
        Iterable networkParts = CollectionsKt.listOf(new String[]{ipType, organization});
        ArrayList networkNonBlank = new ArrayList<>();
        for (Object part : networkParts) {
            if (!StringsKt.isBlank((String) part)) {
                networkNonBlank.add(part);
            }
        }
        String networkValue = CollectionJoiner.joinToString(networkNonBlank, " \u00b7 ", null, null, null, 62);
        // The network row appears only when at least one part survived the blank filter.
        if (!StringsKt.isBlank(networkValue)) {
            detailRows.add(new DetailRow(Objects.requireNonNull(getString(com.zallelin.client.R.string.card_network)), networkValue));
        }
        // The detail rows are frozen into the list that is later rendered into the facts block of
        // the page.
        List facts = CollectionsKt.build(detailRows);
        AiCheck report;
        Iterable services;
        // Services come from the geo report when one exists. Otherwise the shared empty list is
        // used, so the loop below runs zero times instead of failing on null.
        if (cached != null && (report = cached.aiCheck) != null) {
            services = report.services;
        } else {
            services = null;
        }
        if (services == null) {
            services = EmptyList.INSTANCE;
        }
        ArrayList aiRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(services, 10));
        for (AiService service : (Iterable<AiService>) services) {
            // A note is attached only when available is exactly Boolean.FALSE. A null availability
            // gives no note, and neither does true.
            aiRows.add(new LabelPair(service.name, Composables.statusLabel(service),
                    Intrinsics.areEqual(service.available, Boolean.FALSE) ? Composables.unavailableNote(this, service) : null));
        }
        String wrtcValue = getString(com.zallelin.client.R.string.card_webrtc);
        Object multiProfile;
        // A failure while checking multi-profile support is captured instead of thrown and counts
        // as false. The page then shows the shared-data string rather than the per-profile one.
        try {
            multiProfile = WebViewFeature.isFeatureSupported("MULTI_PROFILE");
        } catch (Throwable e) {
            multiProfile = new Result.Failure(e);
        }
        List aiSvc = CollectionsKt.listOf(new String[]{wrtcValue,
                getString(((Boolean) (multiProfile instanceof Result.Failure ? Boolean.FALSE : multiProfile)).booleanValue()
                        ? com.zallelin.client.R.string.card_data : com.zallelin.client.R.string.card_data_shared)});
        // The check time is formatted in the first configured locale with the SHORT time style
        // (3). Without a check there is no time paragraph at all.
        String checkedVal;
        if (ai != null) {
            Locale locale = getResources().getConfiguration().getLocales().get(0);
            checkedVal = getString(com.zallelin.client.R.string.card_checked,
                    DateFormat.getTimeInstance(3, locale).format(new Date(ai.checkedAt)));
        } else {
            checkedVal = null;
        }
        List links = HtmlEscape.LINKS;
        // Only Chinese and Russian locales keep their own code in the lang attribute. Every other
        // language is marked "en".
        String language = getResources().getConfiguration().getLocales().get(0).getLanguage();
        String htmlLang = "zh";
        if (!Intrinsics.areEqual(language, "zh")) {
            htmlLang = "ru";
            if (!Intrinsics.areEqual(language, "ru")) {
                htmlLang = "en";
            }
        }
        String kickVal = getString(com.zallelin.client.R.string.card_kicker);
        String country;
        // The headline is the exit IP when a check recorded one, and otherwise the subscription's
        // address. The same value fills both the page title and the h1.
        if (ai == null || (country = ai.exitIp) == null) {
            country = sub.ip;
        }
        // The kind label of the subscription is what ends up in the place paragraph under the
        // headline.
        String exitType = Strings.kindLabel(this, sub);
        String aiHeading = getString(com.zallelin.client.R.string.ai_title);
        // The warning paragraph appears only for the exact warning value "geo_mismatch". Any other
        // warning adds nothing to the page.
        if (Intrinsics.areEqual(ai != null ? ai.errorCode : null, "geo_mismatch")) {
            warnValue = getString(com.zallelin.client.R.string.mismatch_warn);
        }
        String linksHeading = getString(com.zallelin.client.R.string.card_links);
        // Each facts row is rendered by the converter with tag 12 and concatenated with no
        // separator.
        String factsHtml = CollectionJoiner.joinToString(facts, "", null, null, new TypeConverter((byte) 12), 30);
        // Only non-null notes are collected, so the notes block contains one entry for each
        // service marked unavailable.
        ArrayList notes = new ArrayList<>();
        for (int i = 0; i < aiRows.size(); i++) {
            String note = ((LabelPair) aiRows.get(i)).note;
            if (note != null) {
                notes.add(note);
            }
        }
        String aiSection;
        // With no services the whole AI block is left out. Otherwise its heading is escaped and
        // the service entries and notes are rendered by converters 13 and 14 inside one div.
        if (aiRows.isEmpty()) {
            aiSection = "";
        } else {
            String heading = HtmlEscape.escape(aiHeading);
            String servicesHtml = CollectionJoiner.joinToString(aiRows, "", null, null, new TypeConverter((byte) 13), 30);
            String notesHtml = CollectionJoiner.joinToString(notes, "", null, null, new TypeConverter((byte) 14), 30);
            aiSection = Templates.finish(Templates.builderOf("<div class=ai><span class=k>", heading, "</span><div class=svc>", servicesHtml, "</div>"),
                    notesHtml, "</div>");
        }
        // Link entries come from the shared HtmlEscape.LINKS list and are rendered with converter
        // 15.
        String linksHtml = CollectionJoiner.joinToString(links, "", null, null, new TypeConverter((byte) 15), 30);
        String langHtml = HtmlEscape.escape(htmlLang);
        // Every dynamic text value is passed through HtmlEscape.escape before it is inserted, so
        // account and check data cannot add markup to the page.
        String titleHtml = HtmlEscape.escape(country);
        String kickHtml = HtmlEscape.escape(kickVal);
        String exitHtml = HtmlEscape.escape(country);
        String placeHtml = HtmlEscape.escape(exitType);
        // The optional warning and checked-time paragraphs are built as empty strings when absent,
        // so the template below can append them without any conditions.
        String mismatch = warnValue != null ? Templates.concat("<p class=warn>", HtmlEscape.escape(warnValue), "</p>") : "";
        String svcHtml = CollectionJoiner.joinToString(aiSvc, "", null, null, new TypeConverter((byte) 16), 30);
        String linksHeadingHtml = HtmlEscape.escape(linksHeading);
        String checked = checkedVal != null ? Templates.concat("<p class=checked>", HtmlEscape.escape(checkedVal), "</p>") : "";
        // The page is self-contained: inline CSS with light and dark palettes selected by
        // prefers-color-scheme, and no external resources, so it renders without any network
        // request through the proxy.
        StringBuilder builder = Templates.builderOf("<!doctype html><html lang=\"", langHtml,
                "\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n<meta name=\"color-scheme\" content=\"light dark\"><title>",
                titleHtml,
                "</title><style>\n:root{--paper:#EEF2F4;--ink:#17242C;--ink2:#3D4B52;--mute:#5B6A72;--line:rgba(23,36,44,.18);--rule:rgba(23,36,44,.7);--lemon:#A0E800;--bad:#B3373F;--warn:#8A5A00}\n@media(prefers-color-scheme:dark){:root{--paper:#17242C;--ink:#E3EAED;--ink2:#C2CDD1;--mute:#93A3AB;--line:rgba(227,234,237,.15);--rule:rgba(227,234,237,.62);--bad:#F08A8F;--warn:#E3B35A}}\n*{box-sizing:border-box}html,body{margin:0;background:var(--paper);color:var(--ink);font:15px/1.55 system-ui,\"Noto Sans CJK SC\",sans-serif;-webkit-text-size-adjust:100%}\nmain{padding:22px 18px 40px;max-width:560px;margin:0 auto}\n.kick{display:flex;align-items:center;gap:10px;color:var(--mute);font:600 11px/1.4 system-ui;letter-spacing:.12em;text-transform:uppercase;margin:0 0 12px}\n.kick:before{content:\"\";width:24px;height:2px;background:var(--ink);flex:none}\nh1{margin:0;font:600 30px/1.15 ui-monospace,monospace;letter-spacing:-.02em;word-break:break-all}\n.place{color:var(--ink2);margin:6px 0 18px}\n.facts{border-top:1.5px solid var(--rule);border-bottom:1px solid var(--line)}\n.f{display:flex;justify-content:space-between;gap:14px;padding:11px 0;border-top:1px solid var(--line)}.f:first-child{border-top:0}\n.f span{color:var(--mute);font-size:13px}.f b{font-weight:600;text-align:right;overflow-wrap:anywhere}.m{font-family:ui-monospace,monospace}\n.ai{padding:14px 0;border-bottom:1px solid var(--line)}.k{display:block;color:var(--mute);font-size:13px;margin-bottom:6px}\n.svc{display:flex;flex-wrap:wrap;gap:6px 18px}.svc b{font-weight:600}.ai small{display:block;margin-top:6px;color:var(--warn);font-size:12.5px}\n.warn{margin:0 0 16px;padding:10px 12px;border:1px solid var(--warn);border-radius:4px;color:var(--warn);font-size:13.5px}\nul{list-style:none;margin:16px 0 0;padding:0}li{position:relative;padding:4px 0 4px 18px;color:var(--ink2);font-size:13.5px}\nli:before{content:\"\";position:absolute;left:0;top:11px;width:8px;height:8px;border:1.5px solid var(--ink);border-radius:50%;background:var(--lemon)}\nh2{margin:26px 0 10px;font:600 11px/1.4 system-ui;letter-spacing:.12em;text-transform:uppercase;color:var(--mute)}\n.links{display:grid;grid-template-columns:repeat(2,minmax(0,1fr));gap:8px}\n.links a{display:block;padding:12px 14px;border:1px solid var(--rule);border-radius:4px;color:var(--ink);text-decoration:none;font-weight:600}\n.links a:active{background:rgba(127,141,147,.15)}\n.checked{margin-top:18px;color:var(--mute);font-size:12.5px}\n</style></head><body><main>\n<p class=kick>");
        // The parts are appended in reading order: kicker, headline, place line, optional warning,
        // facts, AI block, service list, links heading, links, checked time.
        Templates.appendAll(builder, kickHtml, "</p><h1 id=exit>", exitHtml, "</h1><p class=place>");
        Templates.appendAll(builder, placeHtml, "</p>\n", mismatch, "\n<div class=facts>");
        Templates.appendAll(builder, factsHtml, "</div>", aiSection, "\n<ul>");
        Templates.appendAll(builder, svcHtml, "</ul>\n<h2>", linksHeadingHtml, "</h2><nav class=links>");
        String html = builder.append(linksHtml).append("</nav>\n").append(checked).append("\n</main></body></html>").toString();
        // The page is loaded from an in-memory string with no base URL, declared as UTF-8 HTML.
        wv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * When true, MainContent renders the modal sheet inside the content box. It starts false.
     */
    public final MutableState showSheet;
    public int loadCount;
    /**
     * Read by MainContent as a 0–100 progress value. A value from 1 to 99 shows the linear
     * indicator, and any other value shows a divider.
     */
    public final MutableIntState errorCount;

    /**
     * The root Compose screen. A full-size column holds a chrome column (toolbar row and
     * navigation row, then a progress line or divider) and a weighted content box that hosts the
     * sheet and the error screen. Callbacks are remembered per activity instance so recomposition
     * does not rebuild them.
     */
    public final void MainContent(int changed, Composer composer) {
        composer.startRestartGroup(1974950403);
        // Change bits for this activity: 4 means changed and 2 means unchanged, merged with the
        // caller's bits.
        int flags = changed | (composer.changedInstance(this) ? 4 : 2);
        // Worked case: this is unchanged and bit 0 is clear, so flags & 3 equals 2 and the second
        // argument is false. The whole body may then be skipped through skipToGroupEnd.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            P302App application = (P302App) this.getApplicationContext();
            ProxyViewModel viewModel = application.repository();
            ProfileItem captured = this.account;
            if (captured == null) {
                Intrinsics.throwUninitializedPropertyAccessException("row");
                throw null;
            }
            // As in loadInfoPage, the row is looked up fresh by id, so a newer check result
            // changes the header. The captured account is the fallback.
            ProfileItem row = viewModel.findProfile(captured.profile.id);
            if (row == null) {
                row = this.account;
                if (row == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("row");
                    throw null;
                }
            }
            ProbeResult ai = row.info;
            SubscriptionState sub = row.profile;
            String countryCode = sub.countryCode;
            // The view effect is rebuilt when either this activity or the host view changes. It is
            // then registered as a side effect that runs after composition.
            View view = (View) composer.consume(Providers.localView);
            boolean viewChanged = composer.changedInstance(this) | composer.changedInstance(view);
            Object effect = composer.rememberedValue();
            SentinelValue empty = Sentinel.EMPTY;
            if (viewChanged || effect == empty) {
                effect = new ViewEffect(this, view, (byte) 8);
                composer.updateRememberedValue(effect);
            }
            Composables.sideEffect((Function0) effect, composer);
            boolean backChanged = composer.changedInstance(this);
            // The back callback is created once per activity instance and reused on later
            // recompositions.
            Object onBack = composer.rememberedValue();
            if (backChanged || onBack == empty) {
                onBack = new BrowserAction(this, (byte) 2);
                composer.updateRememberedValue(onBack);
            }
            Dialogs.backHandler(false, (Function0) onBack, composer, 0);
            FillModifier fillSize = Sizing.fillSize;
            // The outer column fills the screen with the theme background.
            Modifier screen = Widgets.background(fillSize, colors.background, ModifierKit.rectangle);
            Arrangement top = ArrayUtils.top;
            Placement column = RememberPlacement.columnPolicy(top, composer, 0);
            // Every layout node follows the same order: key hash and locals are captured, the
            // modifier is materialized, then a node is created or reused and gets its measure
            // policy, locals, key hash and modifier.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentCompositionLocalMap();
            Modifier screenNode = Composables.materialize(composer, screen);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = LayoutNodes.FACTORY;
            // While inserting, a new node is created. On recomposition the existing node is
            // reused, so the setters only update what changed.
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodes.setMeasurePolicy;
            Ui.set(setPolicy, composer, column);
            NodeSetter setLocals = UiNodes.setLocalMap;
            Ui.set(setLocals, composer, locals);
            Integer boxedHash = keyHash;
            NodeSetter setHash = UiNodes.setKeyHash;
            Ui.set(setHash, composer, boxedHash);
            Ui.markReused(composer);
            NodeSetter setModifier = UiNodes.setModifier;
            Ui.set(setModifier, composer, screenNode);
            FillModifier fillWidth = Sizing.fillWidth;
            // The chrome column spans the full width and is padded below the status bar, so the
            // toolbar is not drawn under it.
            Modifier chrome = ArrayUtils.statusBarsPadding(fillWidth);
            Placement chromeColumn = RememberPlacement.columnPolicy(top, composer, 0);
            int chromeKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap chromeLocals = composer.currentCompositionLocalMap();
            Modifier chromeNode = Composables.materialize(composer, chrome);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Ui.set(setPolicy, composer, chromeColumn);
            Ui.set(setLocals, composer, chromeLocals);
            Templates.updateKeyHash(chromeKeyHash, composer, setHash, composer);
            Ui.set(setModifier, composer, chromeNode);
            Modifier toolbarPadding = Connectivity.paddingEach(fillWidth, 4.0F, 2.0F, 4.0F, 0.0F, 8);
            CrossAlignment centerVertically = UiNodes.centerVertically;
            HorizontalArrangement start = ArrayUtils.start;
            // The toolbar row places the close button, the address summary and the info button
            // side by side, centered vertically.
            RowPolicy toolbar = RememberCache.rememberKey(start, centerVertically, composer, 48);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals2 = composer.currentCompositionLocalMap();
            Modifier toolbarNode = Composables.materialize(composer, toolbarPadding);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Ui.set(setPolicy, composer, toolbar);
            Ui.set(setLocals, composer, locals2);
            Templates.updateKeyHash(keyHash2, composer, setHash, composer);
            Ui.set(setModifier, composer, toolbarNode);
            boolean closeChanged = composer.changedInstance(this);
            Object onClose = composer.rememberedValue();
            if (closeChanged || onClose == empty) {
                onClose = new BrowserAction(this, (byte) 3);
                composer.updateRememberedValue(onClose);
            }
            StateFactory.iconButton((Function0) onClose, null, false, null, null,
                    ComposableLambda.remember(-653131563, new BrowserIconContent(colors, (byte) 1), composer), composer, 1572864, 62);
            // WeightModifier(1.0F, true) is chained in front of the clickable modifier, and the address
            // summary with its 6 dp vertical padding is built on top.
            WeightModifier border = new WeightModifier(1.0F, true);
            boolean addressClickChanged = composer.changedInstance(this);
            Object onAddressClick = composer.rememberedValue();
            if (addressClickChanged || onAddressClick == empty) {
                onAddressClick = new BrowserAction(this, (byte) 4);
                composer.updateRememberedValue(onAddressClick);
            }
            Modifier addressArea = Connectivity.padding(ModifierKit.clickable(border, false, null, null, (Function0) onAddressClick, 15), 0.0F, 6.0F, 1);
            // The semantics callback is remembered with no key, so it is created once and never
            // rebuilt.
            Object addressSemantics = composer.rememberedValue();
            if (addressSemantics == empty) {
                addressSemantics = new ChromeSemantics((byte) 27);
                composer.updateRememberedValue(addressSemantics);
            }
            Modifier addressBox = Semantics.semantics(addressArea, false, (Function1) addressSemantics);
            RowPolicy addressRow = RememberCache.rememberKey(new StyledDp(8.0F, new SpacedByAlignment((byte) 1)), centerVertically, composer, 54);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals3 = composer.currentCompositionLocalMap();
            Modifier addressNode = Composables.materialize(composer, addressBox);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Ui.set(setPolicy, composer, addressRow);
            Ui.set(setLocals, composer, locals3);
            Templates.updateKeyHash(keyHash3, composer, setHash, composer);
            Ui.set(setModifier, composer, addressNode);
            // Severity example: errorMessage set gives Bad. Otherwise no check gives Unknown, a
            // reachable check without warning gives Ok and with a warning gives Warn. An
            // unreachable check stays Bad.
            MutableState error = this.errorMessage;
            Object errorValue = error.getValue();
            Severity severity = Severity.Bad;
            if (errorValue == null) {
                if (ai == null) {
                    severity = Severity.Unknown;
                } else if (ai.reachable) {
                    severity = ai.errorCode == null ? Severity.Ok : Severity.Warn;
                }
            }
            Widgets.statusDot(severity, null, composer, 0);
            // The flag uses the geo country code when it is non-empty and otherwise the
            // subscription's code, the same rule that loadInfoPage applies.
            String exitPlace;
            if (ai != null) {
                GeoInfo geo = ai.geo;
                if (geo != null) {
                    exitPlace = geo.countryCode;
                    if (exitPlace.length() == 0) {
                        exitPlace = null;
                    }
                    if (exitPlace == null) {
                        exitPlace = countryCode;
                    }
                } else {
                    exitPlace = countryCode;
                }
            } else {
                exitPlace = countryCode;
            }
            Text.render(Strings.flagEmoji(exitPlace), null, 0L, Dimensions.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
            // The subscription address is shown on one line in heading style at 16 sp. The place
            // name follows in caption style, also limited to one line.
            String address = sub.ip;
            TextStyle titleStyle = TextStyle.copy(TextStyles.heading, Dimensions.sp(16), null, null, 0L, 0L, null, 16777213);
            Text.render(address, null, colors.text, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, titleStyle, composer, 0, 24576, 114682);
            String place = Strings.placeName(this, sub.region, countryCode);
            Text.render(place, null, colors.textMuted, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, TextStyles.caption, composer, 0, 24960, 110586);
            // Closes the address summary row before the info button, so the button sits outside
            // the clickable area.
            composer.end(true);
            boolean infoChanged = composer.changedInstance(this);
            Object onInfo = composer.rememberedValue();
            if (infoChanged || onInfo == empty) {
                onInfo = new BrowserAction(this, (byte) 5);
                composer.updateRememberedValue(onInfo);
            }
            StateFactory.iconButton((Function0) onInfo, null, false, null, null,
                    ComposableLambda.remember(953771326, new BrowserIconContent(colors, (byte) 2), composer), composer, 1572864, 62);
            // Closes the toolbar row. The navigation row that follows is a sibling inside the
            // chrome column.
            composer.end(true);
            Modifier navPadding = Connectivity.paddingEach(fillWidth, 4.0F, 0.0F, 12.0F, 6.0F, 2);
            RowPolicy navRow = RememberCache.rememberKey(start, centerVertically, composer, 48);
            int keyHash4 = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals4 = composer.currentCompositionLocalMap();
            Modifier navNode = Composables.materialize(composer, navPadding);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Ui.set(setPolicy, composer, navRow);
            Ui.set(setLocals, composer, locals4);
            Templates.updateKeyHash(keyHash4, composer, setHash, composer);
            Ui.set(setModifier, composer, navNode);
            // The back button gets its flag from isExpanded, and the forward button below gets its
            // flag from isPinned.
            boolean goBackChanged = composer.changedInstance(this);
            Object onGoBack = composer.rememberedValue();
            if (goBackChanged || onGoBack == empty) {
                onGoBack = new BrowserAction(this, (byte) 6);
                composer.updateRememberedValue(onGoBack);
            }
            StateFactory.iconButton((Function0) onGoBack, null, (Boolean) this.isExpanded.getValue(), null, null,
                    ComposableLambda.remember(-2035085826, new ContentBlock(this, colors, (byte) 1), composer), composer, 1572864, 58);
            boolean goForwardChanged = composer.changedInstance(this);
            Object onGoForward = composer.rememberedValue();
            if (goForwardChanged || onGoForward == empty) {
                onGoForward = new BrowserAction(this, (byte) 9);
                composer.updateRememberedValue(onGoForward);
            }
            StateFactory.iconButton((Function0) onGoForward, null, (Boolean) this.isPinned.getValue(), null, null,
                    ComposableLambda.remember(305331239, new ContentBlock(this, colors, (byte) 0), composer), composer, 1572864, 58);
            // The reload button always passes false as its third argument, unlike back and
            // forward.
            boolean reloadChanged = composer.changedInstance(this);
            Object onReload = composer.rememberedValue();
            if (reloadChanged || onReload == empty) {
                onReload = new BrowserAction(this, (byte) 0);
                composer.updateRememberedValue(onReload);
            }
            StateFactory.iconButton((Function0) onReload, null, false, null, null,
                    ComposableLambda.remember(2102781702, new BrowserIconContent(colors, (byte) 0), composer), composer, 1572864, 62);
            String addressValue = (String) this.addressState.getValue();
            WeightModifier addressWeight = new WeightModifier(1.0F, true);
            // The submit callback is remembered per activity instance and passed to AddressField,
            // which wraps it together with its own text state.
            boolean submitChanged = composer.changedInstance(this);
            Object onSubmit = composer.rememberedValue();
            if (submitChanged || onSubmit == empty) {
                onSubmit = new BrowserCallback(this, (byte) 0);
                composer.updateRememberedValue(onSubmit);
            }
            // The bits that describe this activity move from positions 1–3 to 10–12, the slot
            // AddressField reserves after its three parameters' change bits.
            AddressField(addressValue, addressWeight, (Function1) onSubmit, composer, flags << 9 & 0x1c00);
            composer.end(true);
            // Example: a value of 42 shows a 2 dp linear indicator, while 0 and 100 show the
            // divider instead. Each branch has its own replace-group key, so switching between
            // them replaces the node.
            int progress = this.errorCount.getIntValue();
            if (1 <= progress && progress < 100) {
                composer.startReplaceGroup(-619476475);
                boolean progressChanged = composer.changedInstance(this);
                Object progressValue = composer.rememberedValue();
                if (progressChanged || progressValue == empty) {
                    progressValue = new BrowserAction(this, (byte) 1);
                    composer.updateRememberedValue(progressValue);
                }
                ProgressIndicator.linear((Function0) progressValue, Sizing.height(fillWidth, 2.0F), colors.text, colors.track, 0, 0.0F, null, composer, 48);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-619471350);
                Widgets.divider(null, true, composer, 48, 1);
                composer.end(false);
            }
            composer.end(true);
            // The content box takes the remaining height, is padded above the on-screen keyboard,
            // and centers its children.
            Modifier content = ArrayUtils.imePadding(new WeightModifier(1.0F, true).then(fillWidth));
            BoxPolicy box = ContentLoader.boxMeasurePolicy(UiNodes.center, false);
            int keyHash5 = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals5 = composer.currentCompositionLocalMap();
            Modifier contentNode = Composables.materialize(composer, content);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Ui.set(setPolicy, composer, box);
            Ui.set(setLocals, composer, locals5);
            Templates.updateKeyHash(keyHash5, composer, setHash, composer);
            Ui.set(setModifier, composer, contentNode);
            // The sheet and the error screen use separate replace groups with distinct keys for
            // each branch, so toggling one never disturbs the other's slots.
            if ((Boolean) this.showSheet.getValue()) {
                composer.startReplaceGroup(1708136338);
                boolean sheetChanged = composer.changedInstance(this);
                Object sheetCallback = composer.rememberedValue();
                if (sheetChanged || sheetCallback == empty) {
                    sheetCallback = new BrowserCallback(this, (byte) 1);
                    composer.updateRememberedValue(sheetCallback);
                }
                AndroidView.content((Function1) sheetCallback, fillSize, null, composer, 48);
            } else {
                composer.startReplaceGroup(1412691003);
            }
            composer.end(false);
            // ErrorScreen is emitted after the sheet inside the same box, so when both are present
            // it is drawn on top.
            String failure = (String) error.getValue();
            if (failure == null) {
                composer.startReplaceGroup(1412720731);
            } else {
                composer.startReplaceGroup(1412720732);
                // Shifts this activity's bits from positions 1–3 to 4–6, where ErrorScreen keeps
                // its receiver's change bits.
                ErrorScreen(failure, composer, flags << 3 & 0x70);
            }
            composer.end(false);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart scope re-invokes MainContent with the original changed flags when state it
        // read changes. It is null when nothing was read that could change.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActivityContent(this, changed);
        }
    }

    /**
     * Edits a local copy of the address so typing does not write back to the caller until submit.
     * The local copy is replaced whenever a different address is passed in.
     */
    public final void AddressField(String address, Modifier modifier, Function1 onSubmit, Composer composer, int changed) {
        composer.startRestartGroup(1582936742);
        // Each parameter gets a 3-bit field: address uses 4/2, modifier 32/16 and onSubmit 256/128
        // for changed/unchanged.
        int dirty = changed | (composer.changed(address) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changedInstance(onSubmit) ? 256 : 128);
        // Worked case: all three are unchanged and bit 0 is clear, so dirty & 0x93 is 2 + 16 + 128
        // = 146 and the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            // Only an address reported as changed (bits equal 4) rebuilds the text state.
            // Otherwise the user's edits in the remembered state survive recomposition.
            boolean addressChanged = (dirty & 0xe) == 4;
            Object remembered = composer.rememberedValue();
            SentinelValue empty = Sentinel.EMPTY;
            if (addressChanged || remembered == empty) {
                remembered = StateFactory.mutableStateOf(address);
                composer.updateRememberedValue(remembered);
            }
            ObservableState text = (ObservableState) remembered;
            // The field is 40 dp high with the field background, 4 dp rounded corners and 10 dp
            // horizontal padding. Content is aligned to the start and centered vertically.
            Modifier field = Connectivity.padding(Widgets.background(Sizing.height(modifier, 40.0F), colors.fieldBackground, RoundedShape.of(4.0F)), 10.0F, 0.0F, 2);
            BoxPolicy box = ContentLoader.boxMeasurePolicy(UiNodes.centerStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentCompositionLocalMap();
            Modifier fieldNode = Composables.materialize(composer, field);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            Ui.set(UiNodes.setMeasurePolicy, composer, box);
            Ui.set(UiNodes.setLocalMap, composer, locals);
            Integer boxedHash = keyHash;
            Ui.set(UiNodes.setKeyHash, composer, boxedHash);
            Ui.markReused(composer);
            Ui.set(UiNodes.setModifier, composer, fieldNode);
            // The placeholder appears only while the edited text is empty. Both branches use a
            // replace group, so the placeholder is added and removed cleanly.
            if (((String) text.getValue()).length() == 0) {
                composer.startReplaceGroup(-1318085772);
                String placeholder = Ui.stringResource(com.zallelin.client.R.string.br_address, composer);
                Text.render(placeholder, null, colors.textFaint, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, TextStyles.caption, composer, 0, 24576, 114682);
            } else {
                composer.startReplaceGroup(-1317991594);
            }
            composer.end(false);
            String value = (String) text.getValue();
            // Text and cursor both use the theme ink color, and the text is 14 sp.
            TextStyle style = new TextStyle(colors.text, Dimensions.sp(14), null, 0L, 0, 0L, 16777212);
            SolidColor cursor = new SolidColor(colors.text);
            // Splitting "en" on commas yields the single tag "en", so the keyboard gets one
            // language hint.
            List parts = StringsKt.split("en", new String[]{","}, false, 0);
            ArrayList trimmed = new ArrayList<>(parts.size());
            int partCount = parts.size();
            for (int i = 0; i < partCount; i++) {
                trimmed.add(StringsKt.trim((String) parts.get(i)).toString());
            }
            ArrayList tags = new ArrayList<>(trimmed.size());
            int tagCount = trimmed.size();
            for (int i = 0; i < tagCount; i++) {
                tags.add(new LanguageTag((String) trimmed.get(i)));
            }
            LanguageList hints = new LanguageList(tags);
            StyleWrapper options = new StyleWrapper(hints, 49);
            // The submit action captures both onSubmit and the text state, so it is rebuilt when
            // either changes. Submitting passes the current edited text, not the original address.
            boolean submitChanged = (dirty & 0x380) == 256 | composer.changed(text);
            Object submit = composer.rememberedValue();
            if (submitChanged || submit == empty) {
                submit = new AddressGoAction(onSubmit, text, (byte) 10);
                composer.updateRememberedValue(submit);
            }
            ComposeWrapper actions = new ComposeWrapper((Function1) submit, 61);
            FillModifier fillWidth = Sizing.fillWidth;
            Object semantics = composer.rememberedValue();
            if (semantics == empty) {
                semantics = new ChromeSemantics((byte) 28);
                composer.updateRememberedValue(semantics);
            }
            Modifier fieldModifier = Semantics.semantics(fillWidth, false, (Function1) semantics);
            // The change handler writes each edit into the local text state. It is rebuilt only if
            // that state object itself changes.
            boolean textChanged = composer.changed(text);
            Object onChange = composer.rememberedValue();
            if (textChanged || onChange == empty) {
                onChange = new AddressValueChange(text, (byte) 2);
                composer.updateRememberedValue(onChange);
            }
            UiHooks.basicTextField(value, (Function1) onChange, fieldModifier, false, style, options, actions, true, 0, 0, null, null, cursor, null, composer, 100663296);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Recomposition re-enters AddressField with the same address, modifier, submit callback
        // and flags through AddressFieldRestart.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new AddressFieldRestart(this, address, modifier, onSubmit, changed);
        }
    }

    /**
     * A full-screen failure view with a title, a description of the failure, a body and a
     * retry/home button pair. MainContent shows it only while errorMessage is non-null.
     */
    public final void ErrorScreen(String message, Composer composer, int changed) {
        composer.startRestartGroup(162195244);
        // The message uses bits 4/2 and this activity bits 32/16. When both are unchanged and bit
        // 0 is clear, flags & 0x13 equals 18 and the body may be skipped.
        int flags = changed | (composer.changed(message) ? 4 : 2) | (composer.changedInstance(this) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.ThemeColorsLocal);
            // The message is wrapped in a check record with every other field empty, so the shared
            // failure formatter can describe it in the same way as a check error.
            String exitValue = Strings.describeFailure(this, new ProbeResult(false, false, null, 0L, null, message, 0L));
            Modifier screen = Connectivity.paddingAll(Widgets.background(Sizing.fillSize, colors.background, ModifierKit.rectangle), 24.0F);
            Placement column = RememberPlacement.columnPolicy(ArrayUtils.top, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentCompositionLocalMap();
            Modifier screenNode = Composables.materialize(composer, screen);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = LayoutNodes.FACTORY;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodes.setMeasurePolicy;
            Ui.set(setPolicy, composer, column);
            NodeSetter setLocals = UiNodes.setLocalMap;
            Ui.set(setLocals, composer, locals);
            Integer boxedHash = keyHash;
            NodeSetter setHash = UiNodes.setKeyHash;
            Ui.set(setHash, composer, boxedHash);
            Ui.markReused(composer);
            NodeSetter setModifier = UiNodes.setModifier;
            Ui.set(setModifier, composer, screenNode);
            // The title, the formatted failure in monospace accent color and the body are
            // separated by 6 dp spacers, with 18 dp before the buttons.
            String title = Ui.stringResource(com.zallelin.client.R.string.br_down_title, composer);
            Text.render(title, null, colors.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, composer, 0, 0, 131066);
            ModifierRoot root = ModifierRoot.INSTANCE;
            Dimensions.spacer(composer, Sizing.height(root, 6.0F));
            Text.render(exitValue, null, colors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.mono, composer, 0, 0, 131066);
            Dimensions.spacer(composer, Sizing.height(root, 6.0F));
            String body = Ui.stringResource(com.zallelin.client.R.string.br_down_body, composer);
            Text.render(body, null, colors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.caption, composer, 0, 0, 131066);
            Dimensions.spacer(composer, Sizing.height(root, 18.0F));
            // The buttons are laid out in a row with 10 dp spacing and aligned to the top.
            RowPolicy buttons = RememberCache.rememberKey(new StyledDp(10.0F, new SpacedByAlignment((byte) 1)), UiNodes.top, composer, 6);
            int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap buttonsLocals = composer.currentCompositionLocalMap();
            Modifier buttonsNode = Composables.materialize(composer, root);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Ui.set(setPolicy, composer, buttons);
            Ui.set(setLocals, composer, buttonsLocals);
            Templates.updateKeyHash(buttonsKeyHash, composer, setHash, composer);
            Ui.set(setModifier, composer, buttonsNode);
            String retry = Ui.stringResource(com.zallelin.client.R.string.br_retry, composer);
            // Retry runs the action with tag 7 and home runs the one with tag 8. Each callback is
            // remembered per activity instance.
            boolean retryChanged = composer.changedInstance(this);
            Object onRetry = composer.rememberedValue();
            SentinelValue empty = Sentinel.EMPTY;
            if (retryChanged || onRetry == empty) {
                onRetry = new BrowserAction(this, (byte) 7);
                composer.updateRememberedValue(onRetry);
            }
            Widgets.primaryButton(retry, (Function0) onRetry, null, false, false, composer, 0, 28);
            String errorHome = Ui.stringResource(com.zallelin.client.R.string.br_home, composer);
            boolean homeChanged = composer.changedInstance(this);
            Object onHome = composer.rememberedValue();
            if (homeChanged || onHome == empty) {
                onHome = new BrowserAction(this, (byte) 8);
                composer.updateRememberedValue(onHome);
            }
            Widgets.secondaryButton(errorHome, (Function0) onHome, null, false, composer, 0, 12);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Recomposition re-invokes ErrorScreen with the same message and flags through ErrorRetry.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ErrorRetry((byte) 1, changed, this, message);
        }
    }

}
