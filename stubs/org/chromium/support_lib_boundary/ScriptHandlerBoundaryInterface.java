// Stand-in for the chromium support-library boundary ScriptHandlerBoundaryInterface (the handle
// of a document-start script; no member is called).
package org.chromium.support_lib_boundary;

public interface ScriptHandlerBoundaryInterface {
}
