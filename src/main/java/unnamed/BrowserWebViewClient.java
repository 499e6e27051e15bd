/*
 * Keeps the browser activity's shared state in step with a WebView. Page-start and history
 * callbacks publish a cleaned address and the back/forward flags, and both error callbacks write
 * to the activity's errorMessage. Auth challenges from the local proxy are answered with the
 * activity's session token. Navigations go through a scheme allow-list that either lets the
 * WebView load the page or blocks it with a toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zallelin.client.R;
import com.zallelin.client.browser.BrowserActivity;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BrowserWebViewClient extends WebViewClient {

   /**
    * Every callback reads or writes state on this activity, so it is the only shared state between
    * the methods.
    */
   public final BrowserActivity activity;

   public BrowserWebViewClient(BrowserActivity activity) {
      this.activity = activity;
   }

   /**
    * Called after each page-start, page-finish and history update, so the two flags follow every
    * navigation; isExpanded receives canGoBack and isPinned receives canGoForward.
    */
   public final void updateNavigationState(WebView view) {
      activity.isExpanded.setValue(view.canGoBack());
      activity.isPinned.setValue(view.canGoForward());
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      // Any "data:" URL, "about:blank" or null is shown as an empty address, so internally
      // generated pages never appear in the address field.
      activity.addressState.setValue(url != null && !StringsKt.startsWith(url, "data:", false) && !url.equals("about:blank") ? url : "");
      updateNavigationState(view);
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      updateNavigationState(view);
   }

   @Override
   public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
      // Uses the same filter as onPageStarted, so in-page history changes such as pushState also
      // refresh the address field.
      activity.addressState.setValue(url != null && !StringsKt.startsWith(url, "data:", false) && !url.equals("about:blank") ? url : "");
      updateNavigationState(view);
   }

   @Override
   public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
      // Errors on subresources such as images or scripts are ignored, and only the top-level
      // document can set an error message.
      if (request.isForMainFrame()) {
         Map<String, String> headers = errorResponse.getResponseHeaders();
         if (headers != null) {
            Set<Map.Entry<String, String>> entries = headers.entrySet();
            if (entries != null) {
               Map.Entry<String, String> match = null;
               for (Map.Entry<String, String> entry : entries) {
                  // The header name is matched case-insensitively, so "x-p302-error" also matches,
                  // and only the first matching header is used.
                  if (StringsKt.equals(entry.getKey(), "X-P302-Error", true)) {
                     match = entry;
                     break;
                  }
               }

               if (match != null) {
                  activity.errorMessage.setValue(match.getValue());
               }
            }
         }
      }
   }

   @Override
   public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      request.isForMainFrame();
      error.getErrorCode();
      CharSequence description = error.getDescription();
      Pair cachedState = activity.cachedState;
      Objects.toString(description);
      Objects.toString(cachedState);
      // cachedState is read as a Pair of a message and a millisecond timestamp; with an 8000 ms
      // window, an entry stored 5 s ago is shown, and one stored 9 s ago is not.
      if (request.isForMainFrame()) {
         Pair pending = activity.cachedState;
         // Only surface a recent error that is still pending
         if (pending != null && System.currentTimeMillis() - ((Number) pending.getSecond()).longValue() < 8000L) {
            activity.errorMessage.setValue(pending.getFirst());
         }
      }
   }

   @Override
   public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
      ProxyServer proxy = activity.proxyServer;
      // The proxy's state holds the realm that its challenges are expected to carry; with no proxy
      // there is no realm, and a null realm from the WebView then also matches.
      String proxyRealm = proxy != null ? (String) proxy.state : null;
      // Answer only the local proxy's challenge, and only a limited number of times
      if (Intrinsics.areEqual(realm, proxyRealm)
            && (Intrinsics.areEqual(host, "127.0.0.1") || host != null && StringsKt.startsWith(host, "127.0.0.1:", false))
            && activity.loadCount++ < 20) {
         handler.proceed("p302", activity.sessionToken);
         return;
      }

      // Cancelling instead of proceeding makes the WebView abandon the authenticated request
      // rather than retry it.
      handler.cancel();
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      String rawScheme = request.getUrl().getScheme();
      String scheme;
      if (rawScheme != null) {
         // Locale.ROOT lowercasing lets "HTTPS" match the cases below regardless of the device
         // locale.
         scheme = rawScheme.toLowerCase(Locale.ROOT);
      } else {
         scheme = null;
      }

      if (scheme != null) {
         switch(scheme) {
            case "http":
            case "https":
            case "data":
            case "blob":
            case "javascript":
            case "about":
               // Returning false lets the WebView load these schemes itself.
               return false;
         }
      }

      // Any other scheme, and a missing scheme, is blocked: true stops the load and a long toast
      // tells the user.
      Toast.makeText(activity, R.string.br_external_blocked, 1).show();
      return true;
   }
}
