package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * Kind 0 completes an OAuth callback, kind 1 appends health and sign-in checks to a list, and kind
 * 2 launches two sv tasks. p builds a fresh copy for each run.
 */
public final class OAuthCallbackCoroutine extends uv1 implements gd0 {
   public final byte kind;
   public Object store;
   public Object owner;
   public final Object input;

   public OAuthCallbackCoroutine(ProxyViewModel viewModel, LinkedHashMap params, String redirect, dv completion) {
      super(2, completion);
      this.kind = 0;
      this.owner = viewModel;
      this.store = params;
      this.input = redirect;
   }

   @Override
   public final Object h(Object scope, Object completion) {
      byte kind = this.kind;
      f42 unit = f42.a;
      lw coroutineScope = (lw)scope;
      dv continuation = (dv)completion;
      switch (kind) {
         // Kinds 0 and 1 always return unit; only kind 2 passes r's value back.
         case 0:
            ((OAuthCallbackCoroutine)p(continuation, coroutineScope)).r(unit);
            return unit;
         case 1:
            ((OAuthCallbackCoroutine)p(continuation, coroutineScope)).r(unit);
            return unit;
         default:
            return ((OAuthCallbackCoroutine)p(continuation, coroutineScope)).r(unit);
      }
   }

   @Override
   public final dv p(dv completion, Object scope) {
      switch (this.kind) {
         case 0:
            return new OAuthCallbackCoroutine((ProxyViewModel)this.owner, (LinkedHashMap)this.store, (String)this.input, completion);
         // Each copy keeps the scope in the field its kind reads later: store for kind 1, owner
         // for kind 2.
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
   public final Object r(Object result) {
      try {
         switch (this.kind) {
            case 0: {
               m80.F(result);
               AuthContext auth = ((ProxyViewModel)this.owner).tokenManager;
               LinkedHashMap params = (LinkedHashMap)this.store;
               String redirect = (String)this.input;
               JSONObject pending = auth.pendingAuthorization();
               // The redirect check applies only when a pending entry exists; a missing stored
               // redirect falls back to the default.
               if (pending != null && !xl0.k(pending.optString("redirect", "com.relayco.client:/oauth/callback"), redirect)) {
                  throw new ApiException("mismatch");
               }

               // Null is written under oauth.pending before any further check, so every outcome
               // below runs after that write.
               auth.prefs.p("oauth.pending", null);
               String error = (String)params.get("error");
               if (error != null) {
                  // invalid_client and unauthorized_client also discard the pending entry and
                  // report other. access_denied reports cancelled; any other error reports denied.
                  if (!error.equals("invalid_client") && !error.equals("unauthorized_client")) {
                     throw new ApiException(error.equals("access_denied") ? "cancelled" : "denied");
                  }

                  auth.discardPending(pending, true);
                  throw new ApiException("other");
               }

               String code = (String)params.get("code");
               // A missing code becomes empty, which then fails the check below as expired.
               if (code == null) {
                  code = "";
               }

               // the pending authorization must match the callback and be at most 30 minutes old
               if (pending == null
                  || code.length() == 0
                  || !xl0.k(pending.optString("state"), params.get("state"))
                  || ((Number)auth.clock.a()).longValue() - pending.optLong("at") > 1800000L) {
                  // For example, an entry 1,800,001 ms old is rejected, as is a state mismatch.
                  throw new ApiException("expired");
               }

               o71[] form = new o71[6];
               // getString throws JSONException when the key is absent; only TokenRequestException
               // is turned into expired.
               String clientId = pending.getString("client_id");
               TokenResponse token;

               try {
                  form[0] = new o71("grant_type", "authorization_code");
                  form[1] = new o71("code", code);
                  String redirectUri = pending.optString("redirect", "com.relayco.client:/oauth/callback");
                  form[2] = new o71("redirect_uri", redirectUri);
                  form[3] = new o71("client_id", clientId);
                  String verifier = pending.getString("verifier");
                  form[4] = new o71("code_verifier", verifier);
                  form[5] = new o71("resource", "https://mcp.relayco.example/mcp");
                  token = auth.requestToken(dw0.Q(form));
               } catch (TokenRequestException failure) {
                  // Passes true only when lastError is invalid_client.
                  auth.discardPending(pending, xl0.k(auth.lastError, "invalid_client"));
                  throw new ApiException("expired");
               }

               // The token is saved while holding auth.lock.
               synchronized (auth.lock) {
                  auth.saveToken(token, clientId);
               }

               return f42.a;
            }
            case 1: {
               String noDetail = "";
               ArrayList results = (ArrayList)this.input;
               lw scope = (lw)this.store;
               m80.F(result);
               ProxyViewModel viewModel = (ProxyViewModel)this.owner;
               NetworkClient network = viewModel.networkClient;
               long start = System.currentTimeMillis();

               boolean healthy;
               try {
                  g41 client = network.httpClient;
                  zh builder = new zh((byte)3);
                  builder.l("https://relayco.example/v1/health");
                  builder.h("x-relayco-client", "relayco-android/1.0.0");
                  ge request = new ge(builder);
                  oh response = new cf1(client, request).c();

                  try {
                     int status = response.i;
                     // Only statuses 200 to 299 count as healthy.
                     healthy = 200 <= status && status < 300;
                  } catch (Throwable failure) {
                     m6.f(response, failure);
                     throw failure;
                  }

                  response.close();
               } catch (IOException failure) {
                  // An IOException counts as unhealthy, and the elapsed time is still recorded.
                  healthy = false;
               }

               long elapsed = Long.valueOf(System.currentTimeMillis() - start).longValue();
               // A non-2xx status and an IOException both report unreachable.
               results.add(new CheckResult("api_health", healthy, elapsed, healthy ? "" : "unreachable"));
               long signInStart = System.currentTimeMillis();

               Object token;
               try {
                  token = viewModel.tokenManager.accessToken();
               } catch (Throwable failure) {
                  // Any throwable from accessToken becomes a th1, so sign_in is reported as failed
                  // with expired.
                  token = new th1(failure);
               }

               boolean failed = token instanceof th1;
               results.add(new CheckResult("sign_in", !failed, System.currentTimeMillis() - signInStart, failed ? "expired" : noDetail));
               return f42.a;
            }
            default: {
               m80.F(result);
               lw scope = (lw)this.owner;
               pb1 firstArg = (pb1)this.store;
               hy1 secondArg = (hy1)this.input;
               // Both tasks launch on the same scope; only the second launch's value is returned.
               ta2.s(scope, null, new sv(firstArg, secondArg, null, (byte)1), 1);
               return ta2.s(scope, null, new sv(firstArg, secondArg, null, (byte)2), 1);
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public OAuthCallbackCoroutine(ProxyViewModel viewModel, ArrayList results, dv completion) {
      super(2, completion);
      this.kind = 1;
      this.owner = viewModel;
      this.input = results;
   }

   public OAuthCallbackCoroutine(pb1 firstArg, hy1 secondArg, dv completion) {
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
