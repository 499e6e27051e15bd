/*
 * Runs one of three coroutine bodies, chosen by the kind byte that the constructor in use fixes.
 * The three Object fields carry that kind's inputs, and create fills the remaining slot with the
 * scope it receives: store for kind 1, owner for kind 2. invoke never runs the receiving instance
 * itself; it builds a copy through create and calls invokeSuspend on that copy with Unit as the
 * resume value. No branch passes a continuation on, so each run ends by returning or throwing, and
 * every throwable leaves through rethrow.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Kind 0 completes an OAuth callback, kind 1 appends health and sign-in checks to a list, and kind
 * 2 launches two sv tasks. create builds a fresh copy for each run.
 */
public final class OAuthCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set to 0, 1 or 2 by the constructor; create and invokeSuspend treat any value other than 0
    * and 1 as kind 2.
    */
   public final byte kind;
   /**
    * Kind 0: the callback parameter map; kind 1: the scope from create; kind 2: the pb1 value.
    */
   public Object store;
   /**
    * Kinds 0 and 1: the ProxyViewModel; kind 2: the scope from create, in which both jobs are
    * launched.
    */
   public Object owner;
   /**
    * Kind 0: the redirect the callback arrived on; kind 1: the list that receives check records;
    * kind 2: the hy1 value.
    */
   public final Object input;

   public OAuthCallbackCoroutine(ProxyViewModel viewModel, LinkedHashMap params, String redirect, Continuation completion) {
      super(2, completion);
      this.kind = 0;
      this.owner = viewModel;
      this.store = params;
      this.input = redirect;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation continuation = (Continuation)completion;
      switch (kind) {
         // Kinds 0 and 1 always return unit; only kind 2 passes invokeSuspend's value back.
         case 0:
            ((OAuthCallbackCoroutine)create(coroutineScope, continuation)).invokeSuspend(unit);
            return unit;
         case 1:
            ((OAuthCallbackCoroutine)create(coroutineScope, continuation)).invokeSuspend(unit);
            return unit;
         default:
            return ((OAuthCallbackCoroutine)create(coroutineScope, continuation)).invokeSuspend(unit);
      }
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      switch (this.kind) {
         case 0:
            // Kind 0 has no use for the scope, so the copy keeps only the view model, the map and
            // the redirect.
            return new OAuthCallbackCoroutine((ProxyViewModel)this.owner, (LinkedHashMap)this.store, (String)this.input, completion);
         case 1: {
            OAuthCallbackCoroutine copy = new OAuthCallbackCoroutine((ProxyViewModel)this.owner, (ArrayList)this.input, completion);
            copy.store = scope;
            return copy;
         }
         default: {
            OAuthCallbackCoroutine copy = new OAuthCallbackCoroutine((pb1)this.store, (hy1)this.input, completion);
            copy.owner = scope;
            return copy;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch (this.kind) {
            case 0: {
               ResultKt.throwOnFailure(result);
               AuthContext auth = ((ProxyViewModel)this.owner).tokenManager;
               LinkedHashMap params = (LinkedHashMap)this.store;
               String redirect = (String)this.input;
               // May be null; a null entry passes the mismatch check but is reported as expired
               // further down, unless an error parameter ends the run first.
               JSONObject pending = auth.pendingAuthorization();
               // The stored redirect, or Backend.REDIRECT_CUSTOM when none is stored, must equal
               // this callback's redirect; on a mismatch the pending entry is left in prefs.
               if (pending != null && !Intrinsics.areEqual(pending.optString("redirect", Backend.REDIRECT_CUSTOM), redirect)) {
                  throw new ApiException("mismatch");
               }

               // Every exit past this point, error or success, leaves no pending entry in prefs,
               // while the local pending copy is still read below.
               auth.prefs.putString("oauth.pending", null);
               String error = (String)params.get("error");
               // An error parameter always ends the run: access_denied maps to cancelled,
               // invalid_client and unauthorized_client discard the pending entry with true and
               // map to other, and any other code maps to denied.
               if (error != null) {
                  if (!error.equals("invalid_client") && !error.equals("unauthorized_client")) {
                     throw new ApiException(error.equals("access_denied") ? "cancelled" : "denied");
                  }

                  auth.discardPending(pending, true);
                  throw new ApiException("other");
               }

               String code = (String)params.get("code");
               // A missing code becomes empty, so the check below reports it as expired.
               if (code == null) {
                  code = "";
               }

               // the pending authorization must match the callback and be at most 30 minutes old
               if (pending == null
                  || code.length() == 0
                  || !Intrinsics.areEqual(pending.optString("state"), params.get("state"))
                  || ((Number)auth.clock.invoke()).longValue() - pending.optLong("at") > 1800000L) {
                  // A missing state in the pending entry reads as empty and never equals a null
                  // parameter; for age, at = 1000 with a clock of 1801000 differs by exactly
                  // 1800000 and passes, while 1801001 ends here.
                  throw new ApiException("expired");
               }

               Pair[] form = new Pair[6];
               // A pending entry without a client id cannot be exchanged, so it is reported as
               // expired; a failed token request (TokenRequestException) is turned into expired too.
               String clientId = pending.optString("client_id");
               if (clientId.length() == 0) {
                  throw new ApiException("expired");
               }
               TokenResponse token;

               try {
                  form[0] = new Pair("grant_type", "authorization_code");
                  form[1] = new Pair("code", code);
                  String redirectUri = pending.optString("redirect", Backend.REDIRECT_CUSTOM);
                  form[2] = new Pair("redirect_uri", redirectUri);
                  form[3] = new Pair("client_id", clientId);
                  // getString throws JSONException when verifier is absent, and only
                  // TokenRequestException is caught below.
                  String verifier = pending.getString("verifier");
                  form[4] = new Pair("code_verifier", verifier);
                  form[5] = new Pair("resource", Backend.RESOURCE);
                  token = auth.requestToken(MapsKt.mapOf(form));
               } catch (TokenRequestException failure) {
                  // The discard flag is true only when auth recorded invalid_client as its last
                  // error.
                  auth.discardPending(pending, Intrinsics.areEqual(auth.lastError, "invalid_client"));
                  throw new ApiException("expired");
               }

               synchronized (auth.lock) {
                  auth.saveToken(token, clientId);
               }

               return Unit.INSTANCE;
            }
            case 1: {
               String noDetail = "";
               ArrayList results = (ArrayList)this.input;
               CoroutineScope scope = (CoroutineScope)this.store;
               ResultKt.throwOnFailure(result);
               ProxyViewModel viewModel = (ProxyViewModel)this.owner;
               OkHttpClient network = viewModel.httpClient;
               long start = System.currentTimeMillis();

               boolean healthy;
               try {
                  OkHttpClient client = network;
                  Request.Builder builder = new Request.Builder();
                  builder.url(Backend.HEALTH_URL);
                  builder.header(Backend.CLIENT_HEADER, Backend.CLIENT_HEADER_VALUE);
                  Request request = builder.build();
                  Response response = client.newCall(request).execute();

                  try {
                     int status = response.code();
                     // Only a 2xx status counts as healthy: 204 passes, while 301 and 500 do not.
                     healthy = 200 <= status && status < 300;
                  } catch (Throwable failure) {
                     // closeFinally closes the response and keeps any close failure as suppressed
                     // on the throwable that is rethrown.
                     CloseableKt.closeFinally(response, failure);
                     throw failure;
                  }

                  response.close();
               } catch (IOException failure) {
                  healthy = false;
               }

               long elapsed = Long.valueOf(System.currentTimeMillis() - start).longValue();
               // Each record carries a name, the outcome, the elapsed milliseconds and a detail,
               // which is unreachable when the check failed.
               results.add(new CheckRecord("api_health", healthy, elapsed, healthy ? "" : "unreachable"));
               long signInStart = System.currentTimeMillis();

               Object token;
               try {
                  token = viewModel.tokenManager.getToken();
               } catch (Throwable failure) {
                  // Any throwable from getToken becomes a Result.Failure, so sign_in is reported as
                  // failed with expired.
                  token = new Result.Failure(failure);
               }

               // A normal return counts as signed in unless the returned object is itself a
               // Result.Failure.
               boolean failed = token instanceof Result.Failure;
               // Records go into the shared list in a fixed order: api_health first, then sign_in.
               results.add(new CheckRecord("sign_in", !failed, System.currentTimeMillis() - signInStart, failed ? "expired" : noDetail));
               return Unit.INSTANCE;
            }
            default: {
               ResultKt.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope)this.owner;
               pb1 firstArg = (pb1)this.store;
               hy1 secondArg = (hy1)this.input;
               // Both sv tasks get the same pb1 and hy1 pair and differ only in kind 1 or 2;
               // launch with DEFAULT start schedules each without waiting, and only the second Job
               // is returned.
               BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new sv(firstArg, secondArg, null, (byte)1));
               return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new sv(firstArg, secondArg, null, (byte)2));
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Kind-1 constructor; store stays null until create puts the scope there.
    */
   public OAuthCallbackCoroutine(ProxyViewModel viewModel, ArrayList results, Continuation completion) {
      super(2, completion);
      this.kind = 1;
      this.owner = viewModel;
      this.input = results;
   }

   /**
    * Kind-2 constructor; owner stays null until create puts the scope there.
    */
   public OAuthCallbackCoroutine(pb1 firstArg, hy1 secondArg, Continuation completion) {
      super(2, completion);
      this.kind = 2;
      this.store = firstArg;
      this.input = secondArg;
   }

   // passes checked throwables on without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
