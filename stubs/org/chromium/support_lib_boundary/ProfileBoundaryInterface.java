// Stand-in for the chromium support-library boundary ProfileBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface ProfileBoundaryInterface {
    String getName();
}
