// Stand-in for the vendor's ProjectUtils: reports the running build's version.
package com.calvatro.common.utils;

public final class ProjectUtils {

    private ProjectUtils() {
    }

    /**
     * The implementation version from the jar manifest, or "unknown" when run from classes.
     */
    public static String getCurrentVersion() {
        String v = ProjectUtils.class.getPackage() == null ? null : ProjectUtils.class.getPackage().getImplementationVersion();
        return v == null ? "unknown" : v;
    }
}
