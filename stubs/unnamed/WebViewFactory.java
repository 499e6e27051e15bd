// Stand-in for androidx.webkit.internal.WebViewProviderFactory and its glue holder: `provider`
// is an in-process provider whose proxy controller records the override (WebViewProxyController),
// whose profile store keeps named profiles and whose per-WebView providers record the profile
// and the document-start scripts.
package unnamed;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;
import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewFactory {
    WebViewFactory provider = new InProcess();

    String[] getSupportedFeatures2();

    WebViewProviderBoundaryInterface createWebView(WebView webView);

    ProfileStoreBoundaryInterface getProfileStore();

    ProxyControllerBoundaryInterface getProxyController();

    StaticsBoundaryInterface getStatics();

    final class InProcess implements WebViewFactory {
        private final ProxyControllerBoundaryInterface proxyController = new WebViewProxyController();
        private final ProfileStore profileStore = new ProfileStore();

        @Override
        public String[] getSupportedFeatures2() {
            // The feature list comes from WebViewFeature's property check over these five names,
            // not from an installed WebView.
            ArrayList<String> supported = new ArrayList<>();
            for (String name : new String[]{"PROXY_OVERRIDE", "PROXY_OVERRIDE_REVERSE_BYPASS", "MULTI_PROFILE",
                    "DOCUMENT_START_SCRIPT", "REQUESTED_WITH_HEADER_ALLOW_LIST"}) {
                if (WebViewFeature.isFeatureSupported(name)) {
                    supported.add(name);
                }
            }
            return supported.toArray(new String[0]);
        }

        @Override
        public WebViewProviderBoundaryInterface createWebView(WebView webView) {
            // The WebView argument is ignored, unlike the real factory, which binds the provider
            // to that WebView.
            return new WebViewProvider();
        }

        @Override
        public ProfileStoreBoundaryInterface getProfileStore() {
            return profileStore;
        }

        @Override
        public ProxyControllerBoundaryInterface getProxyController() {
            return proxyController;
        }

        @Override
        public StaticsBoundaryInterface getStatics() {
            // This returns null, unlike the real factory, which hands back a statics boundary
            // object.
            return null;
        }
    }

    final class ProfileStore implements ProfileStoreBoundaryInterface {
        public final LinkedHashMap<String, Profile> profiles = new LinkedHashMap<>();

        @Override
        public synchronized Object getOrCreateProfile(String name) {
            Profile profile = profiles.get(name);
            if (profile == null) {
                profile = new Profile(name);
                profiles.put(name, profile);
            }
            return profile;
        }
    }

    final class Profile implements ProfileBoundaryInterface {
        public final String name;

        public Profile(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    final class WebViewProvider implements WebViewProviderBoundaryInterface {
        /** The profile set on this WebView; null = the default profile. */
        public String profile;
        public final List<String> documentStartScripts = new ArrayList<>();

        @Override
        public void setProfile(String profileName) {
            profile = profileName;
        }

        @Override
        public Object addDocumentStartJavaScript(String script, String[] allowedOriginRules) {
            // Origin rules are ignored and the script is only recorded, so it never runs, and the
            // returned handler does nothing.
            documentStartScripts.add(script);
            return new ScriptHandlerBoundaryInterface() {
            };
        }
    }
}
