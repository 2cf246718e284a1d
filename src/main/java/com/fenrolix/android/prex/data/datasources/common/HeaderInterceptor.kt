/*
 * Rebuilds every outgoing request with fixed client headers: user agent, language, JSON content
 * type, web origin, version and platform. It also adds an app-check token for the user/me call
 * when remote config enables it. After the call, it saves the country and IP response headers into
 * in-memory storage once, and records whether a websocket upgrade negotiated per-message deflate.
 * The init block sets up PrexHeaderValues with the device helper before any intercept call uses
 * it.
 */
package com.fenrolix.android.prex.data.datasources.common

import androidx.appcompat.app.AppCompatDelegate
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.android.kotlinUtils.system.getSimpleLanguageTag
import com.fenrolix.auth.helpers.SecurityHelper
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.InMemoryStorageHelper
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInMilli
import kotlinx.coroutines.withTimeoutOrNull

class HeaderInterceptor(
    private val endpoint: PrexApiEndpoint,
    deviceHelper: DeviceHelper,
    private val inMemoryStorageHelper: InMemoryStorageHelper,
    private val securityHelper: SecurityHelper.App,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val appStartTTIHelper: AppStartTTIHelper,
): Interceptor {

    init {
        PrexHeaderValues.init(deviceHelper)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val req: Request = chain.request()
        val locales = AppCompatDelegate.getApplicationLocales()
        var request = req.newBuilder()
        request.addHeader("User-Agent", PrexHeaderValues.userAgent())

        // Accept-Language follows the first application locale only when localization is enabled.
        // An empty locale list or a null first entry falls back to the system default, and when
        // localization is disabled English is used.
        var accLang = Locale.ENGLISH
        with(ResourceProvider.enableLocalization) {
            accLang = if (this) {
                locales.run {
                    if (this.isEmpty) Locale.getDefault()
                    else this[0] ?: Locale.getDefault()
                }
            } else {
                Locale.ENGLISH
            }
        }

        request = request.addHeader("Accept-Language", getSimpleLanguageTag(accLang))
            .addHeader("Content-Type", "application/json")
            .addHeader("origin", endpoint.webEndpoint())
            .addHeader("X-Prex-Client-Version", PrexHeaderValues.appVersion())
            .addHeader("X-Prex-Client-Platform", "ANDROID")

        request = request.addAppCheckToken(
            req.url.toString(),
            securityHelper,
            remoteConfigRepository,
            inMemoryStorageHelper
        )

        val newReq = request.build()
        // Requests whose URL ends in user/auth or user/create are not printed to the debug log.
        if (
            req.url.toString().let {
                it.endsWith("user/auth").not() && it.endsWith("user/create").not()
            }
        ) {
            PrexLog.d("request: $newReq")
        }
        val response =  chain.proceed(newReq)


        runBlocking {
            val savedCountry = inMemoryStorageHelper.containString("header_country")

            // Each value is saved only once. A missing or empty header stores an empty string,
            // which still counts as contained, so later responses never overwrite it.
            if (!savedCountry) {
                response.header("x-prex-ipcountry").let {
                    inMemoryStorageHelper.saveString("header_country", it.takeIf { it.isNullOrEmpty().not() }.orEmpty())
                    PrexLog.d("set country: $it")
                }
            }

            val savedIp = inMemoryStorageHelper.containString("header_ip")

            if (!savedIp) {
                response.header("x-prex-connecting-ip").let {
                    inMemoryStorageHelper.saveString("header_ip", it.takeIf { it.isNullOrEmpty().not() }.orEmpty())
                    PrexLog.d("set ip = $it")
                }
            }

            // Only an upgrade response reports compression, and a missing Sec-Websocket-Extensions
            // header counts as not compressed.
            response.header("Connection").let { connection ->
                if (connection == "upgrade") {
                    response.header("Sec-Websocket-Extensions").let {
                        val secExtensionIsCompressed = it?.contains("permessage-deflate").orFalse()
                        appStartTTIHelper.setSocketConnectedWithPerMessageDeflate(secExtensionIsCompressed)

                        PrexLog.i(
                            if (secExtensionIsCompressed) "wsDataIsCompressed"
                            else "wsDataIsNotCompressed"
                        )
                    }
                }
            }

        }

        return response
    }

}

/**
 * Returns the builder with an X-Firebase-AppCheck header only when app check is enabled and the
 * URL ends with /api/v1/user/me; otherwise the builder comes back untouched. The token fetch
 * blocks the calling thread for up to 5 seconds. A null token sends "!NO_TOKEN", a timeout sends
 * "!TIMEOUT", and the elapsed milliseconds are saved as header_app_check_token_gen_time.
 */
fun Request.Builder.addAppCheckToken(
    url: String,
    securityHelper: SecurityHelper.App,
    remoteConfigRepository: RemoteConfigRepository,
    inMemoryStorageHelper: InMemoryStorageHelper,
): Request.Builder = runBlocking {
    if (!remoteConfigRepository.appCheckEnable()) return@runBlocking null
    if (!url.endsWith("/api/v1/user/me")) return@runBlocking null
    val startTimeMs = getCurrentTimeStampInMilli()
    val value = withTimeoutOrNull(5_000L) {
        securityHelper.getToken() ?: "!NO_TOKEN"
    } ?: "!TIMEOUT"
    val endTimeMs = getCurrentTimeStampInMilli()
    inMemoryStorageHelper.saveNumber("header_app_check_token_gen_time", endTimeMs - startTimeMs)
    return@runBlocking value
}?.let {
    addHeader("X-Firebase-AppCheck", it)
} ?: this
