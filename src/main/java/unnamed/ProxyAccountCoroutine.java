/*
 * Runs background jobs for ProxyViewModel, with the branch fixed by the label that create passes
 * on to each new instance; invoke builds a fresh instance and runs invokeSuspend on it once. The
 * sign-in branch shares state with later code only through preferences. It reads or creates
 * "device.id" and reads the HTTPS failure time and client keys. It may also register a client and
 * store its id. Last, it writes "oauth.pending" with the state and verifier that a later callback
 * must match. The account branch calls the REST API first and falls back to tool calls. All
 * failures leave invokeSuspend unchanged as unchecked throws.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.verify.domain.DomainVerificationManager;
import android.content.pm.verify.domain.DomainVerificationUserState;
import android.os.Build;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Body of one suspend lambda shared by five labels, where the label picks the branch. Labels 0, 3
 * and 4 only flush viewModel.telemetry. Label 1 builds an OAuth authorization URL. Label 2 loads account
 * info and the static proxy list.
 */
public final class ProxyAccountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read by create, invoke and invokeSuspend; values above 3 all behave like 4.
     */
    public final byte label;
    /**
     * Supplies telemetry, tokenManager, prefs, app, hostContext and apiClient to the branches.
     */
    public final ProxyViewModel viewModel;

    public ProxyAccountCoroutine(ProxyViewModel viewModel, Continuation completion, byte label) {
        super(2, completion);
        this.label = label;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the label so the new instance runs the same branch against the given completion.
        switch (label) {
            case 0:
                return new ProxyAccountCoroutine(viewModel, completion, (byte) 0);
            case 1:
                return new ProxyAccountCoroutine(viewModel, completion, (byte) 1);
            case 2:
                return new ProxyAccountCoroutine(viewModel, completion, (byte) 2);
            case 3:
                return new ProxyAccountCoroutine(viewModel, completion, (byte) 3);
            default:
                return new ProxyAccountCoroutine(viewModel, completion, (byte) 4);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope result = (CoroutineScope) value;
        Continuation cont = (Continuation) completion;
        // Labels 0, 3 and the default return Unit no matter what invokeSuspend returns. Labels 1
        // and 2 return the body's value: the URL string, or the account pair.
        switch (label) {
            case 0:
                // The flush branch's own return value is discarded here and Unit is returned
                // instead.
                Object obj = Unit.INSTANCE;
                ((ProxyAccountCoroutine) create(result, cont)).invokeSuspend(obj);
                return obj;
            case 1:
                return ((ProxyAccountCoroutine) create(result, cont)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ProxyAccountCoroutine) create(result, cont)).invokeSuspend(Unit.INSTANCE);
            case 3:
                ((ProxyAccountCoroutine) create(result, cont)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ProxyAccountCoroutine) create(result, cont)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Pair accountResult = null;
            int httpsFailedRecently = 0;
            switch (label) {
                case 0:
                    // Rethrows if the resumed value is a Result.Failure, before any work is done.
                    ResultKt.throwOnFailure(result);
                    viewModel.telemetry.flush();
                    return Unit.INSTANCE;
                case 1:
                    {
                        ResultKt.throwOnFailure(result);
                        AuthContext authContext = viewModel.tokenManager;
                        AppStorage preferences = viewModel.prefs;
                        preferences.getClass();
                        // Created once as a random UUID and saved, so later sign-ins send the same
                        // device_id.
                        String id = preferences.sharedPreferences.getString("device.id", null);
                        if (id == null) {
                            id = UUID.randomUUID().toString();
                            preferences.putString("device.id", id);
                            id.getClass();
                        }
                        Pair pair = new Pair("device_id", id);
                        String model = Build.MODEL;
                        // A null model becomes an empty string, which is dropped from the query
                        // later as blank.
                        String orEmpty = model == null ? "" : model;
                        Pair[] deviceFields = new Pair[4];
                        deviceFields[0] = pair;
                        // Keeps at most the first 60 characters of the model name.
                        String deviceName = StringsKt.take(orEmpty, 60);
                        deviceFields[1] = new Pair("device_name", deviceName);
                        deviceFields[2] = new Pair("os", "android");
                        deviceFields[3] = new Pair("version", Backend.APP_VERSION);
                        Map deviceInfo = MapsKt.mapOf(deviceFields);
                        Context appContext = viewModel.app;
                        int sdk = Build.VERSION.SDK_INT;
                        LinkState selected = LinkState.SELECTED;
                        LinkState verified = LinkState.VERIFIED;
                        LinkState linkState;
                        // Below API level 31 the domain verification service is not queried and
                        // the state is UNSUPPORTED.
                        if (sdk < 31) {
                            linkState = LinkState.UNSUPPORTED;
                        } else {
                            // Only the default distribution looks up link state; other hosts keep
                            // NONE.
                            boolean isDefaultDistribution = viewModel.hostContext.equals(DefaultDistribution.INSTANCE);
                            linkState = LinkState.NONE;
                            if (isDefaultDistribution) {
                                DomainVerificationManager systemService = appContext.getSystemService(DomainVerificationManager.class);
                                if (systemService != null) {
                                    Object stateResult;
                                    try {
                                        stateResult = systemService.getDomainVerificationUserState(appContext.getPackageName());
                                    } catch (Throwable th) {
                                        // Any failure of the lookup is wrapped so the next line
                                        // can treat it as no state.
                                        stateResult = new Result.Failure(th);
                                    }
                                    DomainVerificationUserState userState = (DomainVerificationUserState) (stateResult instanceof Result.Failure
                                            ? null : stateResult);
                                    if (userState != null && userState.isLinkHandlingAllowed()) {
                                        // Host state 2 maps to VERIFIED and 1 to SELECTED; a
                                        // missing host or any other value leaves NONE.
                                        Integer num = userState.getHostToStateMap().get(Backend.APP_LINK_HOST);
                                        if (num != null) {
                                            if (num.intValue() == 2) {
                                                linkState = verified;
                                            } else if (num.intValue() == 1) {
                                                linkState = selected;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        authContext.getClass();
                        // Stored as milliseconds in a string; a value that is not a number parses
                        // to null and is ignored.
                        String failedAt = authContext.prefs.sharedPreferences.getString("oauth.https_failed_at", null);
                        Long failedAtMillis;
                        if (failedAt != null) {
                            failedAtMillis = StringsKt.toLongOrNull(failedAt);
                        } else {
                            failedAtMillis = null;
                        }
                        long now = ((Number) authContext.clock.invoke()).longValue();
                        // 1 when the app link is VERIFIED or SELECTED, else 0.
                        int linkReady = linkState != verified && linkState != selected ? 0 : 1;
                        if (failedAtMillis != null) {
                            // 604800000 ms is 7 days: a failure 3 days ago gives elapsed
                            // 259200000, which is inside the window. A stored time later than now
                            // gives a negative elapsed and does not count.
                            long elapsed = now - failedAtMillis;
                            // an HTTPS callback failure within the last 7 days falls back to the custom scheme
                            if (0L <= elapsed && elapsed < 604800000L) {
                                httpsFailedRecently = 1;
                            }
                        }
                        String redirect;
                        // HTTPS needs both a usable app link and no recent failure; UNSUPPORTED or
                        // NONE always gives the custom scheme.
                        if (linkReady != 0 && httpsFailedRecently == 0) {
                            redirect = Backend.REDIRECT_HTTPS;
                        } else {
                            redirect = Backend.REDIRECT_CUSTOM;
                        }
                        authContext.getClass();
                        AppStorage storage = authContext.prefs;
                        SharedPreferences prefs = storage.sharedPreferences;
                        String clientId;
                        registered: {
                            // Keys end in the auth base, so each backend keeps its own rejection
                            // flag and client id. Without a rejection flag the fixed client id is
                            // used and no network call is made.
                            if (prefs.getString("oauth.fixed_rejected@" + Backend.AUTH_BASE, null) == null) {
                                clientId = Backend.FIXED_CLIENT_ID;
                            } else {
                                clientId = prefs.getString("oauth.client_id@" + Backend.AUTH_BASE, null);
                                // A stored registered id is reused; only when none is stored is a
                                // new client registered, listing both redirect URIs so either
                                // choice works with it.
                                if (clientId == null) {
                                    // dynamic client registration
                                    JSONObject registration = new JSONObject().put("client_name", Backend.CLIENT_NAME)
                                            .put("redirect_uris",
                                            new JSONArray().put(Backend.REDIRECT_CUSTOM)
                                            .put(Backend.REDIRECT_HTTPS))
                                            .put("grant_types",
                                            new JSONArray().put("authorization_code").put("refresh_token"))
                                            .put("response_types", new JSONArray().put("code"))
                                            .put("token_endpoint_auth_method", "none").put("scope", Backend.SCOPE);
                                    Request.Builder builder = new Request.Builder();
                                    builder.url(Backend.REGISTER_URL);
                                    builder.header("Accept", "application/json");
                                    builder.header(Backend.CLIENT_HEADER, Backend.CLIENT_HEADER_VALUE);
                                    String body = registration.toString();
                                    body.getClass();
                                    builder.method("POST", RequestBody.create(body, ProxyApiClient.MEDIA_TYPE_JSON));
                                    Request request = builder.build();
                                    Response response;
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        OkHttpClient httpClient = authContext.httpClient;
                                        // The request runs synchronously on the calling thread.
                                        response = httpClient.newCall(request).execute();
                                    } catch (IOException e) {
                                        // Any IOException while sending becomes
                                        // AuthFailure("network").
                                        throw new AuthFailure("network");
                                    }
                                    Throwable error;
                                    failed: {
                                        String responseBody;
                                        try {
                                            // The body is read before the status check, so error
                                            // responses are also consumed.
                                            responseBody = response.body().string();
                                            int code = response.code();
                                            String server = "server";
                                            // Only 200 and 201 pass; for example 404 gives "other"
                                            // and 503 gives "server".
                                            if (200 > code || code >= 202) {
                                                throw new AuthFailure(code < 500 ? "other" : server);
                                            }
                                        } catch (Throwable th) {
                                            // Every failure after the response exists jumps to the
                                            // block that closes the response before rethrowing.
                                            error = th;
                                            break failed;
                                        }
                                        Object parsed;
                                        try {
                                            // optString gives "" for a missing client_id, which
                                            // the blank check below rejects; unparsable JSON
                                            // becomes a failure value and then null.
                                            parsed = new JSONObject(responseBody).optString("client_id");
                                        } catch (Throwable th) {
                                            try {
                                                parsed = new Result.Failure(th);
                                            } catch (Throwable thrown) {
                                                error = thrown;
                                                break failed;
                                            }
                                        }
                                        try {
                                            clientId = (String) (parsed instanceof Result.Failure ? null : parsed);
                                            if (clientId == null || StringsKt.isBlank(clientId)) {
                                                // A missing, blank or unparsable client id becomes
                                                // AuthFailure("server").
                                                throw new AuthFailure("server");
                                            }
                                        } catch (Throwable th) {
                                            error = th;
                                            break failed;
                                        }
                                        // On success the response is closed, the id is saved, and
                                        // the code skips the error path.
                                        response.close();
                                        storage.putString("oauth.client_id@" + Backend.AUTH_BASE, clientId);
                                        break registered;
                                    }
                                    try {
                                        throw error;
                                    } finally {
                                        // closeFinally closes the response and, if closing fails,
                                        // adds that failure to error as suppressed.
                                        CloseableKt.closeFinally(response, error);
                                    }
                                }
                            }
                        }
                        SecureRandom random = RandomSource.secureRandom;
                        SecureRandom secureRandom = RandomSource.secureRandom;
                        secureRandom.getClass();
                        Pair[] query = new Pair[8];
                        // PKCE code verifier
                        byte[] verifierBytes = new byte[32];
                        // 32 random bytes give a 43-character unpadded base64url verifier.
                        secureRandom.nextBytes(verifierBytes);
                        String verifier = Base64.getUrlEncoder().withoutPadding().encodeToString(verifierBytes);
                        verifier.getClass();
                        secureRandom.getClass();
                        byte[] stateBytes = new byte[16];
                        // 16 bytes give a 22-character state value.
                        secureRandom.nextBytes(stateBytes);
                        String state = Base64.getUrlEncoder().withoutPadding().encodeToString(stateBytes);
                        state.getClass();
                        // Replaces any earlier pending sign-in. The callback needs this saved
                        // state, verifier, client id, redirect and timestamp to finish the
                        // exchange.
                        storage.putString("oauth.pending",
                                new JSONObject().put("state", state).put("verifier", verifier).put("client_id", clientId)
                                .put("redirect", redirect).put("at", ((Number) authContext.clock.invoke()).longValue()).toString());
                        Pair pair2 = new Pair("response_type", "code");
                        Pair pair3 = new Pair("client_id", clientId);
                        Pair pair4 = new Pair("redirect_uri", redirect);
                        Pair pair5 = new Pair("state", state);
                        Pair pair6 = new Pair("scope", Backend.SCOPE);
                        MessageDigest instance = MessageDigest.getInstance("SHA-256");
                        byte[] bytes = verifier.getBytes(Charsets.UTF_8);
                        bytes.getClass();
                        // The challenge is the unpadded base64url SHA-256 of the verifier's UTF-8
                        // bytes, matching the S256 method sent alongside.
                        byte[] digest = instance.digest(bytes);
                        digest.getClass();
                        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
                        challenge.getClass();
                        Pair pair7 = new Pair("code_challenge", challenge);
                        Pair pair8 = new Pair("code_challenge_method", "S256");
                        Pair pair9 = new Pair("resource", Backend.RESOURCE);
                        query[0] = pair2;
                        query[1] = pair3;
                        query[2] = pair4;
                        query[3] = pair5;
                        query[4] = pair6;
                        query[5] = pair7;
                        query[6] = pair8;
                        query[7] = pair9;
                        // Insertion order is kept, so the eight OAuth parameters come first, in
                        // array order, followed by the device fields.
                        LinkedHashMap params = new LinkedHashMap<>(MapsKt.mapCapacity(8));
                        MapsKt.putAll(params, query);
                        // Missing or blank device fields are left out rather than sent empty.
                        for (String key : CollectionsKt.listOf(new String[]{"device_id", "device_name", "os", "version"})) {
                            String fieldValue = (String) deviceInfo.get(key);
                            if (fieldValue != null) {
                                if (StringsKt.isBlank(fieldValue)) {
                                    fieldValue = null;
                                }
                                if (fieldValue != null) {
                                    params.put(key, fieldValue);
                                }
                            }
                        }
                        Set entries = params.entrySet();
                        entries.getClass();
                        // The entries are formatted by ValueFormatter and joined with "&" after
                        // the authorize URL and "?".
                        return (Backend.AUTHORIZE_URL + "?")
                                .concat(CollectionJoiner.joinToString((Iterable) entries, "&", null, null, new ValueFormatter((byte) 3), 30));
                    }
                case 2:
                    {
                        ResultKt.throwOnFailure(result);
                        ProxyApiClient apiClient = viewModel.apiClient;
                        apiClient.getClass();
                        AccountInfo accountInfo;
                        try {
                            // If the REST endpoint fails with ApiException, account info comes
                            // from the get_account_usage tool. A null tool result throws
                            // IOException instead of returning a pair.
                            JSONObject me = ProxyApiClient.sendRequest(apiClient, "GET", "/v1/client/me", null, null, 12);
                            // The REST branch trims name and email; the tool branch below takes
                            // them without trimming.
                            accountInfo = new AccountInfo(ProxyJsonParser.optTrimmedString("name", me), ProxyJsonParser.optTrimmedString("email", me),
                                    ProxyJsonParser.optNormalizedString("balance_ptc", me));
                        } catch (ApiException ex) {
                            JSONObject usageArgs = new JSONObject().put("days", 1);
                            usageArgs.getClass();
                            JSONObject usage = apiClient.callTool("get_account_usage", usageArgs);
                            if (usage == null) {
                                throw new IOException("account: empty");
                            }
                            JSONObject optJSONObject = usage.optJSONObject("account");
                            if (optJSONObject == null) {
                                // A missing account object acts as empty, so name and email become
                                // "" rather than failing.
                                optJSONObject = new JSONObject();
                            }
                            accountInfo = new AccountInfo(Objects.requireNonNull(optJSONObject.optString("name")),
                                    Objects.requireNonNull(optJSONObject.optString("email")),
                                    ProxyJsonParser.optNormalizedString("wallet_balance_ptc", usage));
                        }
                        apiClient.getClass();
                        ArrayList list = new ArrayList<>();
                        // At most 40 pages of 50, so up to 2000 proxies.
                        for (int page = 1; page < 41; page++) {
                            JSONObject pageResult;
                            try {
                                pageResult = ProxyApiClient.sendRequest(apiClient, "GET", "/v1/client/static-ips",
                                        "page=" + page + "&page_size=50&include_expired=0", null, 8);
                            } catch (ApiException ex) {
                                // Only a failure on the first page switches to the tool endpoint;
                                // a later failure propagates and discards the pages already read.
                                if (page != 1) {
                                    throw ex;
                                }
                                // fall back to the tool endpoint when the REST listing is unavailable
                                list = new ArrayList<>();
                                // Starts the list over, then reads at most 20 tool pages of 100; a
                                // null tool result stops paging without an error.
                                for (int toolPage = 1; toolPage < 21; toolPage++) {
                                    JSONObject listArgs = new JSONObject().put("kind", "static").put("billing", "ip")
                                            .put("page_size", 100).put("page", toolPage).put("active_only", true)
                                            .put("include_credentials", true);
                                    listArgs.getClass();
                                    JSONObject toolResult = apiClient.callTool("list_my_proxies", listArgs);
                                    if (toolResult == null) {
                                        break;
                                    }
                                    JSONArray optJSONArray = toolResult.optJSONArray("proxies");
                                    CollectionsKt.addAll(list, ProxyJsonParser.parseProxies(optJSONArray));
                                    // Stops when the server reports no more pages or sends an
                                    // empty page, even if has_more is true.
                                    if (!toolResult.optBoolean("has_more") || (optJSONArray != null ? optJSONArray.length() : 0) == 0) {
                                        break;
                                    }
                                }
                                // Leaves the REST loop once the tool listing is finished.
                                break;
                            }
                            JSONArray items = pageResult.optJSONArray("items");
                            CollectionsKt.addAll(list, ProxyJsonParser.parseProxies(items));
                            // Same stop rule as the tool listing: has_more false or an empty items
                            // array.
                            if (!pageResult.optBoolean("has_more") || (items != null ? items.length() : 0) == 0) {
                                break;
                            }
                        }
                        // Pairs the account info with the proxies gathered from whichever source
                        // answered.
                        accountResult = new Pair(accountInfo, list);
                        return accountResult;
                    }
                case 3:
                    ResultKt.throwOnFailure(result);
                    viewModel.telemetry.flush();
                    return Unit.INSTANCE;
                default:
                    ResultKt.throwOnFailure(result);
                    viewModel.telemetry.flush();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Failures such as AuthFailure, IOException and ApiException leave unwrapped, so
            // callers can tell them apart.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic types are erased, so this cast does no runtime check and any Throwable is thrown
        // as is.
        throw (T) thrown;
    }
}
