/*
 * Compile-time constants recording how this SDK library was built: release build type, production
 * flavor, package name, version and error-reporting settings.
 */
package com.ixrevan.sns;

public final class SdkBuildConfig {
    /**
     * As a final literal, DEBUG is inlined into callers at compile time, so branches guarded by it
     * are fixed when those callers are compiled.
     */
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "production";
    public static final String LIBRARY_PACKAGE_NAME = "com.ixrevan.sns";
    public static final String VERSION_NAME = "1.34.0";
    public static final String SENTRY_URL = "https://sentry.ixrevan.com/";
    public static final String SENTRY_KEY = "YOUR_SENTRY_KEY";
}
