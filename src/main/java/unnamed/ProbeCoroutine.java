/*
 * Runs one of five coroutine bodies for a proxy view model, picked by the kind byte. The bodies
 * are: probing an upstream proxy and turning the returned geo JSON into a ProbeResult, asking the
 * API for IP purity, posting diagnostics and returning their id, replacing the pending job in a
 * holder, or recording a tab view. invoke always goes through create, which builds a fresh
 * instance with the same kind and argument, and then runs invokeSuspend on it with Unit. Any
 * throwable from a body is rethrown unchanged and unchecked.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ProbeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Selects the body in create and invokeSuspend: 0 probe, 1 purity, 2 diagnostics, 3 job swap,
    * anything else tab telemetry.
    */
   public final byte kind;
   /**
    * Per-kind input: ProfileItem, SubscriptionState, JSONObject, ProbeHolder or MutableState, cast
    * back to that type in create and invokeSuspend.
    */
   public final Object argument;
   /**
    * Holds the view model for kinds 0, 1, 2 and 4; for kind 3 create stores the launching
    * CoroutineScope here instead.
    */
   public Object receiver;

   /**
    * Builds a kind 4 instance, the tab-view telemetry body, over the given state.
    */
   public ProbeCoroutine(MutableState state, ProxyViewModel viewModel, Continuation completion) {
      // Arity 2 matches invoke's two parameters, the scope and the continuation.
      super(2, completion);
      this.kind = 4;
      this.argument = state;
      this.receiver = viewModel;
   }

   /**
    * Builds a kind 3 instance; receiver stays null until create stores the scope in it.
    */
   public ProbeCoroutine(ProbeHolder holder, Continuation completion) {
      super(2, completion);
      this.kind = 3;
      this.argument = holder;
   }

   /**
    * General constructor for kinds 0 to 2, which create also uses to copy them.
    */
   public ProbeCoroutine(ProxyViewModel viewModel, Object argument, Continuation completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.receiver = viewModel;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each branch builds a fresh coroutine through create, starts it with Unit and returns the
      // body's value.
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      CoroutineScope scopeValue = (CoroutineScope) scope;
      Continuation completion = (Continuation) continuation;
      switch (kind) {
         case 0:
            return ((ProbeCoroutine) this.create(scopeValue, completion)).invokeSuspend(unit);
         case 1:
            return ((ProbeCoroutine) this.create(scopeValue, completion)).invokeSuspend(unit);
         case 2:
            return ((ProbeCoroutine) this.create(scopeValue, completion)).invokeSuspend(unit);
         case 3:
            return ((ProbeCoroutine) this.create(scopeValue, completion)).invokeSuspend(unit);
         // Kind 4 and any unknown kind discard the body's value and yield Unit.
         default:
            ((ProbeCoroutine) this.create(scopeValue, completion)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Continuation create(Object receiver, Continuation completion) {
      // Copies kind and argument into a new instance so each invocation has its own state; the
      // scope argument is kept only for kind 3.
      byte kind = this.kind;
      Object argument = this.argument;
      switch (kind) {
         case 0:
            return new ProbeCoroutine((ProxyViewModel) this.receiver, (ProfileItem) argument, completion, (byte) 0);
         case 1:
            return new ProbeCoroutine((ProxyViewModel) this.receiver, (SubscriptionState) argument, completion, (byte) 1);
         case 2:
            return new ProbeCoroutine((ProxyViewModel) this.receiver, (JSONObject) argument, completion, (byte) 2);
         case 3:
            // Kind 3 needs the scope to launch its job, so it is stored as the receiver.
            ProbeCoroutine coroutine = new ProbeCoroutine((ProbeHolder) argument, completion);
            coroutine.receiver = receiver;
            return coroutine;
         default:
            // Any kind outside 0 to 3, say 7, is rebuilt as kind 4, because that constructor fixes
            // the kind.
            return new ProbeCoroutine((MutableState) argument, (ProxyViewModel) this.receiver, completion);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         byte kind = this.kind;
         // Result of the kind 3 slot swap; stays false unless compareAndSet wins.
         boolean started = false;
         // Null failure code used when the exit IP matches.
         String absent = null;
         Object argument = this.argument;
         switch (kind) {
            case 0: {
               // Rethrows if the coroutine was resumed with a failure; every branch starts this
               // way.
               ResultKt.throwOnFailure(result);
               ProxyViewModel viewModel = (ProxyViewModel) this.receiver;
               SubscriptionState entry = ((ProfileItem) argument).profile;
               viewModel.getClass();
               // Only a protocol equal to socks5, in any letter case, passes true; every other
               // protocol passes false.
               boolean socks = entry.protocol.equalsIgnoreCase("socks5");
               String host = entry.host;
               int port = entry.port;
               String username = entry.username;
               String password = entry.password;
               UpstreamConfig spec = new UpstreamConfig(socks, host, port, username, password);
               String expectedIp = entry.ip;
               // Throws NullPointerException before probing if the profile has no expected IP.
               expectedIp.getClass();
               // Timing starts before the probe, so elapsed covers the whole request, failures
               // included.
               long startedAt = System.currentTimeMillis();
               ProbeResponse response;
               try {
                  response = ProbeClient.probe(spec);
               } catch (IOException e) {
                  long elapsed = System.currentTimeMillis() - startedAt;
                  String code = ProxyConnector.toConnectException(e).reason;
                  return new ProbeResult(false, false, null, elapsed, null, code, startedAt);
               }
               long elapsed = System.currentTimeMillis() - startedAt;
               int status = response.status;
               ProbeResult probeResult;
               // Status mapping: 407 gives code auth with the first flag false, 429 gives busy
               // with it true, and other non-200 codes set it only below 500 (404 true, 502
               // false), with a code built by Templates.prefixed.
               if (status == 407) {
                  probeResult = new ProbeResult(false, false, null, elapsed, null, "auth", startedAt);
               } else if (status == 429) {
                  probeResult = new ProbeResult(true, false, null, elapsed, null, "busy", startedAt);
               } else if (status != 200) {
                  boolean reachable = status < 500;
                  String code = Templates.prefixed(status, "http_");
                  probeResult = new ProbeResult(reachable, false, null, elapsed, null, code, startedAt);
               } else {
                  String bodyText = response.body;
                  Object parsed;
                  // Parsing catches any Throwable and wraps it as a Result.Failure, which the next
                  // line turns into a null root.
                  try {
                     parsed = new JSONObject(bodyText);
                  } catch (Throwable e) {
                     parsed = new Result.Failure(e);
                  }
                  JSONObject root = (JSONObject) (parsed instanceof Result.Failure ? null : parsed);
                  JSONObject data;
                  String ip;
                  GeoInfo geo;
                  // Geo data is built only when the body parsed, its code field is missing or 0, a
                  // data object exists and the trimmed ip is non-empty; otherwise geo stays null.
                  if (root != null && (!root.has("code") || root.optInt("code", 0) == 0)
                        && (data = root.optJSONObject("data")) != null
                        && (ip = ProxyJsonParser.optTrimmedString("ip", data)).length() != 0) {
                     JSONObject country = data.optJSONObject("country");
                     String countryCodeRaw;
                     if (country == null || (countryCodeRaw = ProxyJsonParser.optTrimmedString("code", country)) == null) {
                        countryCodeRaw = "";
                     }
                     // Locale.ROOT keeps upper-casing independent of the device locale, so us
                     // becomes US everywhere.
                     String countryCode = countryCodeRaw.toUpperCase(Locale.ROOT);
                     String countryName;
                     if (country == null || (countryName = ProxyJsonParser.optTrimmedString("name", country)) == null) {
                        countryName = "";
                     }
                     String region = ProxyJsonParser.optTrimmedString("region", data);
                     String city = ProxyJsonParser.optTrimmedString("city", data);
                     String timezone = ProxyJsonParser.optTrimmedString("timezone", data);
                     String isp = ProxyJsonParser.optTrimmedString("isp", data);
                     String asOrg = ProxyJsonParser.optTrimmedString("asOrg", data);
                     String networkType = ProxyJsonParser.optTrimmedString("networkType", data);
                     // AI check data is optional: a missing ai object, a missing services array or
                     // a list with no valid entries each leave aiCheck null.
                     JSONObject ai = data.optJSONObject("ai");
                     AiCheck aiCheck;
                     if (ai != null) {
                        JSONArray services = ai.optJSONArray("services");
                        if (services != null) {
                           IntRange indices = RangesKt.until(0, services.length());
                           ArrayList list = new ArrayList<>();
                           Iterator iterator = indices.iterator();
                           while (true) {
                              IntProgressionIterator cursor = (IntProgressionIterator) iterator;
                              if (!cursor.hasNext()) {
                                 break;
                              }
                              // optJSONObject returns null for entries that are not objects, and
                              // these are skipped just like entries with an empty id.
                              JSONObject item = services.optJSONObject(cursor.nextInt());
                              String serviceId;
                              AiService service;
                              if (item != null && (serviceId = ProxyJsonParser.optTrimmedString("id", item)).length() != 0) {
                                 // ok has three states: null when absent or JSON null, otherwise
                                 // the boolean value.
                                 Boolean ok = item.has("ok") && !item.isNull("ok")
                                       ? Boolean.valueOf(item.optBoolean("ok")) : null;
                                 String nameRaw = ProxyJsonParser.optTrimmedString("name", item);
                                 // An empty name falls back to the id; empty reason and source
                                 // become null.
                                 String name = nameRaw.length() == 0 ? serviceId : nameRaw;
                                 String reasonRaw = ProxyJsonParser.optTrimmedString("reason", item);
                                 String reason = reasonRaw.length() == 0 ? null : reasonRaw;
                                 String sourceRaw = ProxyJsonParser.optTrimmedString("source", item);
                                 String source = sourceRaw.length() == 0 ? null : sourceRaw;
                                 service = new AiService(serviceId, name, ok, reason, source);
                              } else {
                                 service = null;
                              }
                              if (service != null) {
                                 list.add(service);
                              }
                           }
                           if (!list.isEmpty()) {
                              // checkedAt is read only once at least one service was kept, and an
                              // empty value is stored as null.
                              String checkedAtRaw = ProxyJsonParser.optTrimmedString("checkedAt", ai);
                              String checkedAt = checkedAtRaw.length() == 0 ? null : checkedAtRaw;
                              aiCheck = new AiCheck(checkedAt, list);
                           } else {
                              aiCheck = null;
                           }
                        } else {
                           aiCheck = null;
                        }
                     } else {
                        aiCheck = null;
                     }
                     geo = new GeoInfo(ip, countryCode, countryName, region, city, timezone, isp, asOrg, networkType, aiCheck);
                  } else {
                     geo = null;
                  }
                  // A 200 response without usable geo data still counts as reachable, with code
                  // http_200 and no exit IP.
                  if (geo == null) {
                     probeResult = new ProbeResult(true, false, null, elapsed, null, "http_200", startedAt);
                  } else {
                     boolean matches = Intrinsics.areEqual(geo.ip, expectedIp);
                     String exitIp = geo.ip;
                     String code = !matches ? "geo_mismatch" : absent;
                     probeResult = new ProbeResult(true, matches, exitIp, elapsed, geo, code, startedAt);
                  }
               }
               return probeResult;
            }
            case 1: {
               ResultKt.throwOnFailure(result);
               ProxyApiClient apiClient = ((ProxyViewModel) this.receiver).apiClient;
               String ip = ((SubscriptionState) argument).ip;
               // Both getClass calls throw NullPointerException early on a null client or IP.
               apiClient.getClass();
               ip.getClass();
               JSONObject params = new JSONObject().put("ip", ip);
               // Calls the API tool check_ip_purity with a single ip field and parses its reply.
               return ProxyJsonParser.parsePurity(apiClient.callTool("check_ip_purity", params));
            }
            case 2: {
               ResultKt.throwOnFailure(result);
               ProxyApiClient apiClient = ((ProxyViewModel) this.receiver).apiClient;
               JSONObject payload = (JSONObject) argument;
               apiClient.getClass();
               // diag_id is read with optString, so a missing id fails the length check and ends
               // in the IOException below.
               String diagId = ProxyApiClient.sendRequest(apiClient, "POST", "/v1/client/diagnostics", null, payload, 4).optString("diag_id");
               if (diagId.length() != 0) {
                  // Only ids of 1 to 64 letters, digits, underscores or hyphens are returned;
                  // anything else is an IOException.
                  Pattern pattern = Pattern.compile("^[A-Za-z0-9_-]{1,64}$");
                  if (pattern.matcher(diagId).matches()) {
                     return diagId;
                  }
               }
               throw new IOException("no diag id");
            }
            case 3: {
               ResultKt.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope) this.receiver;
               ProbeHolder holder = (ProbeHolder) argument;
               // The previous pending job is taken out atomically and passed to the new ProbeBody
               // together with the holder.
               Job previous = (Job) holder.pending.getAndSet(null);
               AtomicReference pending = holder.pending;
               // Launched with the default start and an empty extra context, so the job runs in
               // the scope's own context.
               Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProbeBody(previous, holder, null, (byte) 3));
               // Publish the new job only if no other job has been stored meanwhile; a job that
               // loses the slot is cancelled.
               while (true) {
                  if (pending.compareAndSet(null, job)) {
                     started = true;
                  } else if (pending.get() == null) {
                     // The slot was cleared between the failed compareAndSet and this read, so
                     // publishing is retried rather than cancelling.
                     continue;
                  } else {
                     job.cancel(null);
                  }
                  // Returns boxed true only when this launch now owns the slot, false after
                  // cancelling it.
                  return started;
               }
            }
            default: {
               ResultKt.throwOnFailure(result);
               ObservableState state = (MutableState) argument;
               List languageOptions = ProxyScreens.languageOptions;
               // A null tab type records nothing; otherwise one client_tab_view event carries the
               // tab as its only property.
               String tab = ((TabState) state.getValue()).type;
               if (tab != null) {
                  Telemetry telemetry = ((ProxyViewModel) this.receiver).telemetry;
                  Map map = Collections.singletonMap("tab", tab);
                  telemetry.track("client_tab_view", map);
               }
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Every failure leaves with its original type; the throw keyword only satisfies flow
         // analysis, since sneakyThrow never returns normally.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
      throw (T) thrown;
   }
}
