package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.domain.data.repositories.MaintenanceRepository
import com.fenrolix.android.domain.memoryPreferences
import com.fenrolix.android.domain.processorStore
import com.fenrolix.android.domain.unused
import com.fenrolix.android.prex.etc.HttpErrorHandlerImpl
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException
import javax.net.ssl.SSLHandshakeException

/** A failed ping of the public server in a country that blocks it: the app moves to the secondary domain, follows it when it changes, and goes back once outside those countries. */
class NetworkActionProcessorTest {
    private val prefs = memoryPreferences()
    private var restarts = 0
    private var countryAsked = 0
    private var country = "id"
    private var secondary = "alt-one.example"
    private var failure: Exception = SSLHandshakeException("blocked")

    private val store = processorStore(NetworkReducer(), WebSocketDisconnectedState(), NetworkActionProcessor(
        unused(),
        object : MaintenanceRepository by unused<MaintenanceRepository>() {
            override suspend fun serverHealthCheck() = throw failure
            override suspend fun getIPCountry() = country.also { countryAsked++ }
        },
        unused(), unused(), HttpErrorHandlerImpl(),
        object : RemoteConfigRepository by unused<RemoteConfigRepository>() {
            override suspend fun secondaryDomainEnableCountries() = listOf("ID", "VN")
            override suspend fun secondaryDomain() = secondary
        },
        object : RemoteConfigRepositoryV2 by unused<RemoteConfigRepositoryV2>() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> getList(key: RemoteConfigKey<List<*>>, type: Class<T>) =
                if (key == RemoteConfigKey.SecondaryDomainExceptionList) listOf("SSLHandshakeException") as List<T> else error("$key")
        },
        prefs,
        object : DeviceHelper by unused<DeviceHelper>() {
            override val apiEndpoint = PrexApiEndpoint.Public
            override fun restartApp() { restarts++ }
        },
        unused(),
    ))

    /** Pings once; the domain then stored, its set time (as zero or not) and the restarts so far. */
    private fun ping(): Triple<String, Boolean, Int> {
        val asked = countryAsked
        store.dispatch(PingPublicDomainAction)
        repeat(50) { if (countryAsked == asked) Thread.sleep(50) }
        Thread.sleep(150)
        return Triple(prefs.load("PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN", ""), prefs.load("PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN_SET_TIME_MILLIS", 0L) > 0, restarts)
    }

    @Test
    fun aListedFailureInAnEnabledCountryMovesToTheSecondaryDomainWhichIsFollowedAndLeftOutsideThoseCountries() {
        failure = IOException("timeout") // not a listed failure, and no secondary domain yet: nothing changes
        assertEquals(Triple("", false, 0), ping())
        failure = SSLHandshakeException("blocked")
        assertEquals(Triple("alt-one.example", true, 1), ping())
        assertEquals(Triple("alt-one.example", true, 1), ping()) // the same domain: no second restart

        failure = IOException("timeout") // once on a secondary domain, any failure follows a new one
        secondary = "alt-two.example"
        assertEquals(Triple("alt-two.example", true, 2), ping())

        country = "us"
        assertEquals(Triple("", false, 3), ping())
        assertEquals(Triple("", false, 3), ping())
    }
}
