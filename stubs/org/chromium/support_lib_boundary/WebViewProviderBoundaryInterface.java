// Stand-in for the chromium support-library boundary WebViewProviderBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
    void setProfile(String profileName);

    Object addDocumentStartJavaScript(String script, String[] allowedOriginRules);
}
