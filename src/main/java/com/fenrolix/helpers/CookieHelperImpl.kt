/*
 * Keeps two session cookies and a few app-info cookies consistent between the java.net cookie
 * store used for HTTP calls and the Android WebView cookie manager, and keeps each session
 * cookie's domain and value in encrypted preferences. restoreAuthCookies reads those four saved
 * keys and writes the cookies into both stores. If only plain preferences hold the keys, it first
 * moves them into encrypted preferences. syncCookies copies store cookies into the WebView, moving
 * any under the legacy domain to the public one, while removeAllCookies clears both stores and the
 * saved keys. Every WebView step is skipped when the WebView cookie manager could not be obtained.
 */
package com.fenrolix.helpers

import com.fenrolix.GlobalAccessor
import com.fenrolix.android.kotlinUtils.string.isNotEmptyStrings
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.common.PrexLogger
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.helpers.CookieHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.util.PrexLog
import java.net.CookieManager
import java.net.HttpCookie
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CookieHelperImpl(
    private val httpCookieManager: CookieManager,
    private val encryptedPrefHelper: SharedPreferenceHelper,
    private val prefHelper: SharedPreferenceHelper,
    private val accessor: GlobalAccessor,
    private val deviceHelper: DeviceHelper,
    private val prexLogger: PrexLogger
) : CookieHelper {
    /**
     * Copies only when at least one store cookie is absent from the WebView, so once both sides
     * match, repeated calls cost a scan but no writes.
     */
    override fun syncCookies() {
        if (checkShouldSyncCookie())
            setCookies()
    }

    /**
     * Runs on the main dispatcher. callBack fires only after the WebView has removed its cookies
     * and flushed, or at once when there is no WebView cookie manager, so by then the HTTP store
     * and the encrypted session keys have been cleared.
     */
    override fun removeAllCookies(callBack: () -> Unit) {
        CoroutineScope(PrexDispatchers.main).launch {
            httpCookieManager.cookieStore.removeAll()
            removeAuthCookies()
            webkitCookieManager?.removeAllCookies {
                webkitCookieManager?.flush()
                callBack()
            } ?: callBack()
        }
    }

    /**
     * True only when both the domain key and the value key of both session cookies are in
     * encrypted preferences; three of the four keys count as absent.
     */
    override fun containAuthCookies(): Boolean {
        val containBolts = encryptedPrefHelper.contains(AUTH_COOKIE_BOLTS_DOMAIN_KEY) &&
            encryptedPrefHelper.contains(AUTH_COOKIE_BOLTS_VALUE_KEY)
        val containNuts = encryptedPrefHelper.contains(AUTH_COOKIE_NUTS_DOMAIN_KEY) &&
            encryptedPrefHelper.contains(AUTH_COOKIE_NUTS_VALUE_KEY)
        return containBolts && containNuts
    }

    /**
     * Writes to the WebView only; the HTTP store and preferences are untouched, and the value goes
     * in unquoted, unlike the session cookies written elsewhere.
     */
    override fun setWebkitCookie(url: String, name: String, value: String) {
        webkitCookieManager?.setCookie(url, "$name=$value")
    }

    /**
     * Same four-key check as containAuthCookies, run against plain preferences so that values
     * saved there can be moved to encrypted storage.
     */
    private fun containNonEncryptedAuthCookies(): Boolean {
        val containBolts = prefHelper.contains(AUTH_COOKIE_BOLTS_DOMAIN_KEY) &&
            prefHelper.contains(AUTH_COOKIE_BOLTS_VALUE_KEY)
        val containNuts = prefHelper.contains(AUTH_COOKIE_NUTS_DOMAIN_KEY) &&
            prefHelper.contains(AUTH_COOKIE_NUTS_VALUE_KEY)
        return containBolts && containNuts
    }

    /**
     * Complete encrypted values win. Otherwise complete plain values are moved: each key is read
     * and removed, then saved encrypted, so this branch runs at most once per saved set. When
     * neither store holds all four keys it returns false and writes no cookies at all, app-info
     * ones included.
     */
    override fun restoreAuthCookies(): Boolean {
        if (containAuthCookies()) {
            val boltsDomain = encryptedPrefHelper.load(AUTH_COOKIE_BOLTS_DOMAIN_KEY, "")
            val boltsValue = encryptedPrefHelper.load(AUTH_COOKIE_BOLTS_VALUE_KEY, "")
            val nutsDomain = encryptedPrefHelper.load(AUTH_COOKIE_NUTS_DOMAIN_KEY, "")
            val nutsValue = encryptedPrefHelper.load(AUTH_COOKIE_NUTS_VALUE_KEY, "")

            restoreCookies(boltsDomain, boltsValue, nutsDomain, nutsValue)

            return true
        } else if (containNonEncryptedAuthCookies()) {
            val boltsDomain = prefHelper.loadAndRemove(AUTH_COOKIE_BOLTS_DOMAIN_KEY, "")
            val boltsValue = prefHelper.loadAndRemove(AUTH_COOKIE_BOLTS_VALUE_KEY, "")
            val nutsDomain = prefHelper.loadAndRemove(AUTH_COOKIE_NUTS_DOMAIN_KEY, "")
            val nutsValue = prefHelper.loadAndRemove(AUTH_COOKIE_NUTS_VALUE_KEY, "")

            encryptedPrefHelper.save(AUTH_COOKIE_BOLTS_DOMAIN_KEY, boltsDomain)
            encryptedPrefHelper.save(AUTH_COOKIE_BOLTS_VALUE_KEY, boltsValue)
            encryptedPrefHelper.save(AUTH_COOKIE_NUTS_DOMAIN_KEY, nutsDomain)
            encryptedPrefHelper.save(AUTH_COOKIE_NUTS_VALUE_KEY, nutsValue)

            restoreCookies(boltsDomain, boltsValue, nutsDomain, nutsValue)

            return true
        } else {
            return false
        }
    }

    /**
     * Builds debug text such as "a : 1(x.example -> /) b : 2(x.example -> /)". The size check is
     * needed because reduce throws on an empty list.
     */
    override fun getAllCookies(): String {
        val allCookies = httpCookieManager.cookieStore.cookies
        return if (allCookies.size > 0) {
            allCookies.map {
                "${it.name} : ${it.value}(${it.domain} -> ${it.path})"
            }.reduce { acc, s -> "$acc $s" }
        } else {
            ""
        }
    }

    override fun clearHttpCookies() {
        httpCookieManager.cookieStore.removeAll()
    }

    /**
     * Counts store cookies carrying either session name, so one of each passes, and so would two
     * cookies with the same name under different domains.
     */
    override fun hasAuthCookies(): Boolean {
        return httpCookieManager.cookieStore.cookies.count {
            it.name == BOLTS_TOKEN || it.name == NUTS_TOKEN
        } >= 2
    }
    /**
     * Deletes all four saved session keys from encrypted preferences; plain preferences are not
     * touched here.
     */
    private fun removeAuthCookies() {
        encryptedPrefHelper.removeSync(AUTH_COOKIE_BOLTS_DOMAIN_KEY)
        encryptedPrefHelper.removeSync(AUTH_COOKIE_BOLTS_VALUE_KEY)
        encryptedPrefHelper.removeSync(AUTH_COOKIE_NUTS_DOMAIN_KEY)
        encryptedPrefHelper.removeSync(AUTH_COOKIE_NUTS_VALUE_KEY)
    }

    // True when the WebView is missing any cookie held by the HTTP cookie store
    private fun checkShouldSyncCookie(): Boolean {
        // For each stored URI, the store's cookies become "name=value" strings, and the WebView
        // header is split on ";" with quotes and spaces stripped, so a WebView value written as
        // name="v" still matches. A null header or a missing WebView manager counts as out of
        // sync.
        httpCookieManager.cookieStore.urIs.forEach { uri ->
            val cookies = httpCookieManager.cookieStore.get(uri).map { "${it.name}=${it.value}" }
            val cookiesFromWebView = webkitCookieManager?.getCookie(uri.toString())?.split(";")?.map {
                it.replace("\"", "").trim()
            } ?: return true
            for (cookie in cookies) {
                if (cookiesFromWebView.contains(cookie).not()) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The bolts cookie is keyed by its domain string as a URI, while the nuts one gets a trailing
     * slash; both get path "/" and their own domain. WebView values are quoted. If any of the four
     * strings is empty, nothing is written and a warning logs which values were empty; app-info
     * cookies are written either way.
     */
    private fun restoreCookies(boltsDomain: String, boltsValue: String, nutsDomain: String, nutsValue: String) {
        if (isNotEmptyStrings(boltsDomain, boltsValue, nutsDomain, nutsValue)) {
            httpCookieManager.cookieStore.add(
                URI.create(boltsDomain),
                HttpCookie(BOLTS_TOKEN, boltsValue).apply {
                    domain = boltsDomain
                    path = "/"
                }
            )
            httpCookieManager.cookieStore.add(
                URI.create("$nutsDomain/"),
                HttpCookie(NUTS_TOKEN, nutsValue).apply {
                    domain = nutsDomain
                    path = "/"
                }
            )

            webkitCookieManager?.setCookie(boltsDomain, """$BOLTS_TOKEN="$boltsValue"""")
            webkitCookieManager?.setCookie(nutsDomain, """$NUTS_TOKEN="$nutsValue"""")
        } else {
            prexLogger.w("bolts or nuts is empty ${boltsValue.isEmpty()}, ${nutsValue.isEmpty()}")
        }

        // Always set AppInfo Cookies
        setAppInfoCookies()
    }

    /**
     * A cookie under the legacy domain is written to the WebView under that domain and under the
     * same domain with the legacy suffix swapped for the public base URL. Only the swapped copy is
     * saved, and the cookie is queued for removal from the store. A cookie under the running
     * environment is saved, then written under its legacy-domain variant and a prefixed app host.
     * The inner loop walks the whole store for every URI, so each cookie is handled and queued
     * once per stored URI.
     */
    private fun setCookies() {
        val deleteUris = mutableListOf<Pair<URI, HttpCookie>>()
        val currentReleaseBaseUrl = PrexApiEndpoint.Public.baseUrl

        httpCookieManager.cookieStore.urIs.forEach { uri ->
            val runningBaseUrl = accessor.globalEntryPoint.apiEndpoint.baseUrl

            // copy FE cookie and set to released cookie
            httpCookieManager.cookieStore.cookies.forEach { cookie ->
                // Migrate the previous domain if it exists
                if (cookie.domain?.endsWith(prevUrl) == true || prevUrl.endsWith(cookie.domain)) {
                    copyCookie(cookie.domain, cookie.name, cookie.value)
                    copyCookie(cookie.domain.replace(prevUrl, currentReleaseBaseUrl), cookie.name, cookie.value, true)
                    deleteUris.add(uri to cookie)
                }

                // Only move current backend env.
                if (cookie.domain?.endsWith(runningBaseUrl) == true || runningBaseUrl.endsWith(cookie.domain)) {
                    copyCookie(cookie.domain, cookie.name, cookie.value, true)
                    copyCookie(cookie.domain.replace(currentReleaseBaseUrl, prevUrl), cookie.name, cookie.value)
                    // Hosts ending in dev-env.example get an "app-" prefix and the public host
                    // gets an "app." prefix, matching the hosts setAppInfoCookies writes to.
                    if (runningBaseUrl.endsWith("dev-env.example")) {
                        // Also copy to the "app-" prefixed host (WS cookie)
                        copyCookie(cookie.domain.replace(runningBaseUrl, "app-$runningBaseUrl"), cookie.name, cookie.value)
                    } else if (runningBaseUrl.endsWith(PrexApiEndpoint.Public.baseUrl)) {
                        copyCookie(cookie.domain.replace(runningBaseUrl, "app.$runningBaseUrl"), cookie.name, cookie.value)
                    }
                }
            }
        }
        // After a migration, the saved values, now under the public domain, are replayed through
        // restoreAuthCookies, which also writes the app-info cookies. Without a migration, only
        // the app-info cookies are refreshed.
        if (deleteUris.isNotEmpty()) {
            deleteUris.forEach { uri ->
                httpCookieManager.cookieStore.remove(uri.first, uri.second)
            }

            // Restore only once
            restoreAuthCookies()
        } else {
            setAppInfoCookies()
        }

        // Flushes so the WebView writes made above reach persistent storage.
        webkitCookieManager?.flush()
    }

    /**
     * Always writes the quoted value to the WebView. With save set, only the two session cookie
     * names are saved, replacing any earlier domain and value; other names are ignored.
     */
    private fun copyCookie(domain: String, name: String, value: String, save: Boolean = false) {
        webkitCookieManager?.setCookie(domain, """$name="$value"""")
        if (save) {
            when (name) {
                BOLTS_TOKEN -> {
                    encryptedPrefHelper.save(AUTH_COOKIE_BOLTS_DOMAIN_KEY, domain)
                    encryptedPrefHelper.save(AUTH_COOKIE_BOLTS_VALUE_KEY, value)
                }
                NUTS_TOKEN -> {
                    encryptedPrefHelper.save(AUTH_COOKIE_NUTS_DOMAIN_KEY, domain)
                    encryptedPrefHelper.save(AUTH_COOKIE_NUTS_VALUE_KEY, value)
                }
            }
        }
    }

    /**
     * Writes appVersion and webview=true for the running base URL and its "app." host, plus the
     * "app-" host when the base URL ends in dev-env.example.
     */
    private fun setAppInfoCookies() {
        val baseUrl = accessor.globalEntryPoint.apiEndpoint.baseUrl
        val appVersion = deviceHelper.appVersion
        if (baseUrl.endsWith("dev-env.example")) {
            webkitCookieManager?.setCookie("app-$baseUrl", "appVersion=$appVersion")
            webkitCookieManager?.setCookie("app-$baseUrl", "webview=true")
        }

        webkitCookieManager?.setCookie(baseUrl, "appVersion=$appVersion")
        webkitCookieManager?.setCookie("app.$baseUrl", "appVersion=$appVersion")
        webkitCookieManager?.setCookie(baseUrl, "webview=true")
        webkitCookieManager?.setCookie("app.$baseUrl", "webview=true")
    }

    /**
     * Rewrites only saved domains that end in the legacy domain, swapping that part for the public
     * base URL. The values stay as they are, and cookies already in either store are not changed.
     */
    override fun migrateOldCookies() {
        // Migrate the previous domain if it exists
        val boltsDomain = encryptedPrefHelper.load(AUTH_COOKIE_BOLTS_DOMAIN_KEY, "")
        val currentReleaseBaseUrl = PrexApiEndpoint.Public.baseUrl
        if (boltsDomain.endsWith(prevUrl)) {
            prexLogger.d("Cookie", "Migrate old cookie bolts")
            encryptedPrefHelper.save(AUTH_COOKIE_BOLTS_DOMAIN_KEY, boltsDomain.replace(prevUrl, currentReleaseBaseUrl))
        }

        val nutsDomain = encryptedPrefHelper.load(AUTH_COOKIE_NUTS_DOMAIN_KEY, "")
        if (nutsDomain.endsWith(prevUrl)) {
            prexLogger.d("Cookie", "Migrate old cookie nuts")
            encryptedPrefHelper.save(AUTH_COOKIE_NUTS_DOMAIN_KEY, nutsDomain.replace(prevUrl, currentReleaseBaseUrl))
        }
    }

    /**
     * Reads, then removes, so the plain copy is gone once restoreAuthCookies has moved it.
     */
    private fun SharedPreferenceHelper.loadAndRemove(key: String, default: String): String {
        val value = load(key, default)
        remove(key)
        return value
    }

    /**
     * Obtained once during construction. getInstance can throw when no WebView implementation is
     * available; the field then stays null and every WebView step in this class is skipped.
     */
    private var webkitCookieManager: android.webkit.CookieManager? =
        try {
            android.webkit.CookieManager.getInstance()
        } catch (e: Exception) {
            PrexLog.e("WebView", "Failed to get webkit cookie manager. e: $e")
            null
        }
    companion object {
        /**
         * Legacy domain suffix matched by setCookies and migrateOldCookies.
         */
        private const val prevUrl = "legacy-web.example"

        /**
         * Encrypted and plain preferences share these four keys; the plain copies are only read to
         * move them across.
         */
        const val AUTH_COOKIE_BOLTS_DOMAIN_KEY = "AUTH_COOKIE_BOLTS_DOMAIN"
        const val AUTH_COOKIE_BOLTS_VALUE_KEY = "AUTH_COOKIE_BOLTS_VALUE"
        const val AUTH_COOKIE_NUTS_DOMAIN_KEY = "AUTH_COOKIE_NUTS_DOMAIN"
        const val AUTH_COOKIE_NUTS_VALUE_KEY = "AUTH_COOKIE_NUTS_VALUE"
        /**
         * Names of the two session cookies; hasAuthCookies, restoreCookies and copyCookie match on
         * them.
         */
        const val BOLTS_TOKEN = "session_id_bolts"
        const val NUTS_TOKEN = "session_id_nuts"
    }
}
