package com.fenrolix.android.prex.utils.cookie

import com.fenrolix.util.PrexLog
import java.net.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.JavaNetCookieJar

/**
 * Delegates all storage to the wrapped JavaNetCookieJar, built over the given manager by default;
 * if a jar is passed in, manager goes unused here.
 */
class LoggableCookieJar (
    manager: CookieManager,
    private val javaNetCookieJar: JavaNetCookieJar = JavaNetCookieJar(manager)
) : CookieJar {

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookieList = javaNetCookieJar.loadForRequest(url)
        // Matches "/user/" anywhere in the full URL text, including the query, and logs only those
        // requests.
        if (url.toString().contains("/user/")) {
            PrexLog.d("[Cookie] CookieJar.loadForRequest : Url = $url / Cookie List = $cookieList")
        }
        return cookieList
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (url.toString().contains("/user/")) {
            PrexLog.d("[Cookie] CookieJar.saveFromResponse : Url = $url / Cookie List = $cookies")
        }
        // The cookies are logged before they are handed to the delegate.
        javaNetCookieJar.saveFromResponse(url, cookies)
    }
}
