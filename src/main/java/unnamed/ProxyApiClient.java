/*
 * Talks to the backend API and its MCP endpoint through OkHttp, sending the bearer token from the
 * shared AuthContext with each call. sendRequest builds a URL from Backend.API_BASE, maps network
 * failures and error statuses to exceptions, and parses a JSON object. callTool wraps a tool call
 * in a JSON-RPC 2.0 envelope and unpacks the first content text. Both make at most two attempts: a
 * first 401 clears cachedToken and retries, and a second clears the session and throws
 * UnauthorizedException. Failures of sendRequest, apart from 404 and a first 401, go into a
 * requestLog capped at 200 entries.
 */
package unnamed;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class ProxyApiClient {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json");
    public final TargetPackage config;
    public final OkHttpClient httpClient;
    public final AuthContext tokenProvider;
    /**
     * Guarded by synchronizing on the deque itself; once it holds more than 200 entries, the
     * oldest are dropped first.
     */
    public final kotlin.collections.ArrayDeque<RequestRecord> requestLog;

    public ProxyApiClient(TargetPackage config, OkHttpClient httpClient, AuthContext tokenProvider) {
        this.config = config;
        this.httpClient = httpClient;
        this.tokenProvider = tokenProvider;
        this.requestLog = new kotlin.collections.ArrayDeque<>();
    }

    /**
     * Sends an API request and parses the JSON answer, retrying once after a 401.
     * Flag 4 in {@code mask} leaves out the query, flag 8 the body.
     */
    public static JSONObject sendRequest(ProxyApiClient proxyApiClient, String method, String path, String query, JSONObject json, int mask) throws IOException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Example: mask 4 turns the query into an empty string, so the URL gets no '?'; mask 12
        // also sends no JSON body. query must be non-null unless bit 4 is set, since its length is
        // read below.
        String queryString = (mask & 4) != 0 ? "" : query;
        JSONObject body = (mask & 8) != 0 ? null : json;
        TargetPackage targetPackage = proxyApiClient.config;
        String url = Templates.concat(Backend.API_BASE, path, queryString.length() == 0 ? "" : "?".concat(queryString));
        // A retry happens only after a first 401; every other outcome returns or throws inside the
        // first pass.
        for (int attempt = 0; attempt < 2; attempt++) {
            // getToken is called again on each attempt, so the retry sees the state left after
            // cachedToken was cleared.
            String token = proxyApiClient.tokenProvider.getToken();
            RequestBody requestBody = null;
            if (body != null) {
                String string = body.toString();
                requestBody = RequestBody.create(string, ProxyApiClient.MEDIA_TYPE_JSON);
            }
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.header("Accept", "application/json");
            requestBuilder.header("Authorization", "Bearer ".concat(token));
            requestBuilder.header(Backend.CLIENT_HEADER, Backend.CLIENT_HEADER_VALUE);
            if (requestBody == null) {
                if (method.equals("POST")) {
                    // POST always needs a body, so send an empty one
                    byte[] emptyBody = new byte[0];
                    requestBody = RequestBody.create(emptyBody, (MediaType) null);
                } else {
                    // Methods other than POST go out without a body when no JSON was given.
                    requestBody = null;
                }
            }
            requestBuilder.method(method, requestBody);
            Request request = requestBuilder.build();
            // Wall-clock start time, so the logged elapsed time covers the whole call, whether it
            // failed or completed.
            long startTime = System.currentTimeMillis();
            Response response;
            try {
                response = proxyApiClient.httpClient.newCall(request).execute();
            } catch (IOException e) {
                long failTime = System.currentTimeMillis();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                // Lower-casing makes the message checks case-insensitive. timeout wins for a
                // SocketTimeoutException or any message containing timeout. Otherwise
                // UnknownHostException gives nxdomain, ConnectException or a message with refused
                // gives refused, a message with reset gives reset, and anything else gives other.
                // Example: an IOException reading Connection reset is logged as reset with status
                // 0.
                String lowerMessage = message.toLowerCase(Locale.ROOT);
                // Log the failure under a short outcome name
                proxyApiClient.recordRequest(0, failTime - startTime, path, (!(e instanceof SocketTimeoutException) ? !lowerMessage.contains("timeout") : false) ? (e instanceof UnknownHostException) ? "nxdomain" : ((e instanceof ConnectException) || lowerMessage.contains("refused")) ? "refused" : lowerMessage.contains("reset") ? "reset" : "other" : "timeout");
                // The exception is rethrown after logging, so a network failure never reaches the
                // second attempt.
                throw e;
            }
            long endTime = System.currentTimeMillis();
            JSONObject result;
            handle:
            {
                try {
                    long elapsed = endTime - startTime;
                    // The body is read once, before the status check. The response is then closed
                    // on every path: by closeFinally when something is thrown, and by close()
                    // otherwise.
                    String text = response.body().string();
                    int code = response.code();
                    if (code != 401) {
                        // 404 throws NotLiveException and, unlike the other errors, writes no log
                        // entry.
                        if (code == 404) {
                            throw new NotLiveException(path.concat(": not live"));
                        }
                        if (code == 429) {
                            proxyApiClient.recordRequest(429, elapsed, path, "http_429");
                            throw new RateLimitException("rate limited");
                        }
                        // Only 200 and 201 count as success; for example, 204 is logged as
                        // http_204 and throws ApiException with that code.
                        if (200 > code || code >= 202) {
                            proxyApiClient.recordRequest(code, elapsed, path, "http_" + code);
                            throw new ApiException(response.code(), path);
                        }
                        Object parsed;
                        try {
                            // A body that is not a JSON object, such as an array or empty text,
                            // ends in IOException, and the parse error is dropped.
                            parsed = new JSONObject(text);
                        } catch (Throwable error) {
                            parsed = new Result.Failure(error);
                        }
                        if (parsed instanceof Result.Failure) {
                            throw new IOException(path + ": bad answer");
                        }
                        result = (JSONObject) parsed;
                        // Leaves the labelled block with result set, skipping the
                        // close-and-continue that only a first 401 reaches.
                        break handle;
                    }
                    // A second 401 in a row ends the session; the first one only drops the cached token
                    if (attempt != 0) {
                        proxyApiClient.recordRequest(401, elapsed, path, "http_401");
                        AuthContext auth = proxyApiClient.tokenProvider;
                        synchronized (auth.lock) {
                            auth.clearSession();
                        }
                        throw new UnauthorizedException();
                    }
                    // A first 401 is not logged. Only cachedToken is dropped; then the response is
                    // closed and the loop runs the second attempt.
                    proxyApiClient.tokenProvider.cachedToken = null;
                } catch (Throwable t) {
                    // closeFinally closes the response and attaches any close failure to t as
                    // suppressed; t is then rethrown as it was.
                    CloseableKt.closeFinally(response, t);
                    throw t;
                }
                response.close();
                continue;
            }
            response.close();
            return result;
        }
        throw new UnauthorizedException();
    }

    /** Adds a record to the request log, which keeps only the latest 200 entries. */
    public final void recordRequest(int status, long elapsed, String path, String outcome) {
        // Synchronizing on the deque makes each add-and-trim a single step for concurrent callers.
        synchronized (this.requestLog) {
            this.requestLog.addLast(new RequestRecord(System.currentTimeMillis(), path, status, outcome, elapsed));
            // Removes entries from the front until at most 200 remain. After one add, at most one
            // removal is needed; for example, 201 entries drop to 200 by losing the oldest.
            while (true) {
                kotlin.collections.ArrayDeque<RequestRecord> log = this.requestLog;
                if (log.size() <= 200) {
                    return;
                }
                log.removeFirst();
            }
        }
    }

    /**
     * Posts a telemetry batch and returns the HTTP status, or 0 when the network call fails. It
     * never throws. Events are also sent before sign-in, so a token is added only when one is cached.
     */
    public final int postEvents(JSONObject body) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(Backend.API_BASE + "/v1/client/events");
        requestBuilder.header("Accept", "application/json");
        requestBuilder.header(Backend.CLIENT_HEADER, Backend.CLIENT_HEADER_VALUE);
        // Reads cachedToken directly rather than calling getToken, and omits the header when it is
        // null.
        String token = this.tokenProvider.cachedToken;
        if (token != null) {
            requestBuilder.header("Authorization", "Bearer ".concat(token));
        }
        requestBuilder.method("POST", RequestBody.create(body.toString(), ProxyApiClient.MEDIA_TYPE_JSON));
        // try-with-resources closes the response; an error status comes back as its code, not as
        // an exception.
        try (Response response = this.httpClient.newCall(requestBuilder.build()).execute()) {
            return response.code();
        } catch (IOException e) {
            return 0;
        }
    }

    /** Calls an MCP tool through JSON-RPC, retrying once after a 401. */
    public final JSONObject callTool(String toolName, JSONObject arguments) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
            JSONException {
        // The envelope is built once, so both attempts send the same payload with id 1.
        String payload = new JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", "tools/call")
                .put("params", new JSONObject().put("name", toolName).put("arguments", arguments)).toString();
        for (int attempt = 0; attempt < 2; attempt++) {
            String token = this.tokenProvider.getToken();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(Backend.MCP_URL);
            // Both plain JSON and an event stream are accepted, and the parsing below handles
            // either.
            requestBuilder.header("Accept", "application/json, text/event-stream");
            requestBuilder.header("Authorization", "Bearer ".concat(token));
            requestBuilder.header(Backend.CLIENT_HEADER, Backend.CLIENT_HEADER_VALUE);
            requestBuilder.method("POST", RequestBody.create(payload, ProxyApiClient.MEDIA_TYPE_JSON));
            Request request = requestBuilder.build();
            Response response = this.httpClient.newCall(request).execute();
            JSONObject result;
            handle:
            {
                try {
                    String text = response.body().string();
                    int code = response.code();
                    if (code != 401) {
                        // Any status other than 200 or 401 throws ApiException tagged mcp: plus
                        // the tool name; nothing goes to the request log on this path.
                        if (code != 200) {
                            throw new ApiException(code, "mcp:" + toolName);
                        }
                        // An event-stream answer carries the JSON in its first "data:" line
                        Iterator lines = StringsKt.lineSequence(text).iterator();
                        String dataLine = null;
                        while (lines.hasNext()) {
                            String line = (String) lines.next();
                            if (StringsKt.startsWith(line, "data:", false)) {
                                dataLine = line;
                                break;
                            }
                        }
                        // Example: a body with the lines event: message and data: {"result":{}} is
                        // reduced to {"result":{}}. With no data line, the whole text is parsed as
                        // JSON.
                        if (dataLine != null) {
                            String data = StringsKt.trim(StringsKt.removePrefix(dataLine, "data:")).toString();
                            if (data != null) {
                                text = data;
                            }
                        }
                        Object parsed;
                        try {
                            parsed = new JSONObject(text);
                        } catch (Throwable error) {
                            parsed = new Result.Failure(error);
                        }
                        if (parsed instanceof Result.Failure) {
                            throw new IOException(toolName + ": bad answer");
                        }
                        JSONObject answer = (JSONObject) parsed;
                        // A JSON-RPC error object becomes an IOException carrying its message.
                        JSONObject error = answer.optJSONObject("error");
                        if (error != null) {
                            throw new IOException(toolName + ": " + error.optString("message"));
                        }
                        JSONObject rpcResult = answer.optJSONObject("result");
                        if (rpcResult == null) {
                            throw new IOException(toolName + ": empty answer");
                        }
                        // Only the first content entry's text is used. A missing content array, a
                        // first entry that is not an object, or a null or absent text all end in
                        // empty answer.
                        JSONArray content = rpcResult.optJSONArray("content");
                        if (content != null) {
                            JSONObject first = content.optJSONObject(0);
                            if (first != null) {
                                String toolText = first.isNull("text") ? null : first.optString("text");
                                if (toolText != null) {
                                    // isError is checked only once a text exists, and that text
                                    // becomes the ApiException message.
                                    if (rpcResult.optBoolean("isError")) {
                                        throw new ApiException(toolText);
                                    }
                                    Object toolResult;
                                    try {
                                        toolResult = new JSONObject(toolText);
                                    } catch (Throwable parseError) {
                                        toolResult = new Result.Failure(parseError);
                                    }
                                    // Tool text that is not JSON gives null
                                    result = (JSONObject) (!(toolResult instanceof Result.Failure) ? toolResult : null);
                                    break handle;
                                }
                            }
                        }
                        throw new IOException(toolName + ": empty answer");
                    }
                    AuthContext auth = this.tokenProvider;
                    // Same 401 handling as sendRequest: the second 401 clears the session under
                    // auth.lock and throws, while the first only drops cachedToken. No request log
                    // entry is written here.
                    if (attempt != 0) {
                        synchronized (auth.lock) {
                            auth.clearSession();
                        }
                        throw new UnauthorizedException();
                    }
                    auth.cachedToken = null;
                } catch (Throwable t) {
                    CloseableKt.closeFinally(response, t);
                    throw t;
                }
                response.close();
                continue;
            }
            response.close();
            return result;
        }
        throw new UnauthorizedException();
    }
}
