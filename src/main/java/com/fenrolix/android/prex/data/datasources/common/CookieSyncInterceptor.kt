/*
 * Passes each request through unchanged, and afterwards syncs cookies through CookieHelper,
 * whether the call succeeds or throws. When the path ends with /user/logout, it clears all cookies
 * instead.
 */
package com.fenrolix.android.prex.data.datasources.common

import com.fenrolix.core.helpers.CookieHelper
import com.fenrolix.util.PrexLog
import okhttp3.Interceptor
import okhttp3.Response

class CookieSyncInterceptor(
    private val cookieHelper: CookieHelper
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            try {
                chain.proceed(chain.request())
            } catch (e: Exception) {
                PrexLog.e(
                    "Network",
                    "Request Exception: $e"
                )
                throw e
            }
        } finally {
            // This runs in finally, so a logout call that fails still removes all cookies.
            if (chain.request().url.encodedPath.endsWith("/user/logout")) {
                cookieHelper.removeAllCookies()
            } else {
                cookieHelper.syncCookies()
            }
        }
    }
}
