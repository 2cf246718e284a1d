package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.domain.data.repositories.MaintenanceRepository
import com.fenrolix.android.domain.eventually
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
    // Read and written on the processor's threads too.
    @Volatile private var restarts = 0
    @Volatile private var countryAsked = 0
    @Volatile private var country = "id"
    @Volatile private var secondary = "alt-one.example"
    @Volatile private var failure: Exception = SSLHandshakeException("blocked")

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

    private fun stored() = Triple(prefs.load("PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN", ""), prefs.load("PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN_SET_TIME_MILLIS", 0L) > 0, restarts)

    /**
     * Pings once and checks the domain then stored, its set time (as zero or not) and the restarts so far: it waits (the
     * processor answers on its own threads, slow on a loaded machine) until the country was asked and [expected] holds,
     * then a moment more, so that a change that should not happen still shows.
     */
    private fun ping(expected: Triple<String, Boolean, Int>) {
        val asked = countryAsked
        store.dispatch(PingPublicDomainAction)
        eventually { countryAsked > asked && stored() == expected }
        Thread.sleep(150)
        assertEquals(expected, stored())
    }

    @Test
    fun aListedFailureInAnEnabledCountryMovesToTheSecondaryDomainWhichIsFollowedAndLeftOutsideThoseCountries() {
        failure = IOException("timeout") // not a listed failure, and no secondary domain yet: nothing changes
        ping(Triple("", false, 0))
        failure = SSLHandshakeException("blocked")
        ping(Triple("alt-one.example", true, 1))
        ping(Triple("alt-one.example", true, 1)) // the same domain: no second restart

        failure = IOException("timeout") // once on a secondary domain, any failure follows a new one
        secondary = "alt-two.example"
        ping(Triple("alt-two.example", true, 2))

        country = "us"
        ping(Triple("", false, 3))
        ping(Triple("", false, 3))
    }
}
