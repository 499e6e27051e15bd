// Stand-in for the chromium support-library boundary ProfileStoreBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface ProfileStoreBoundaryInterface {
    Object getOrCreateProfile(String name);
}
