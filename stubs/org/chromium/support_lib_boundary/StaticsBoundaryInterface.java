// Stand-in for the Chromium support-library statics boundary (WebView statics): a type only here.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
