package com.fenrolix.core.helpers

interface CookieHelper {
    fun setWebkitCookie(urlString: String, name: String, value: String)
    fun hasAuthCookies(): Boolean
    /**
     * Checks if the WebView's native CookieManager contains auth cookies.
     */
    fun containAuthCookies(): Boolean
    fun restoreAuthCookies(): Boolean
    fun getAllCookies(): String
    fun migrateOldCookies()
    /**
     * onComplete defaults to a no-op, so callers need not wait for removal to finish.
     */
    fun removeAllCookies(onComplete: () -> Unit = {})
    fun syncCookies()
    fun clearHttpCookies()
}
