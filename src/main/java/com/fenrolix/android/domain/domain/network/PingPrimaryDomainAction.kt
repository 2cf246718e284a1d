/*
 * When the public endpoint is running on its secondary domain, this checks whether the primary
 * domain works again and switches back if it does. A stored timestamp limits the check to once per
 * 24 hours, and a failed check renews that timestamp.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.core.Logger
import com.fenrolix.core.data.config.PrexApiEndpoint
import kotlin.math.absoluteValue
import kotlinx.datetime.Clock

internal suspend fun NetworkActionProcessor.pingPrimaryDomainAction() {
    val now = Clock.System.now().toEpochMilliseconds()
    // A missing key loads 0, so the check runs. The absolute value also lets a stored time that
    // lies in the future pass once it is 24 hours away.
    val hasSetAfter24Hours = (now - sharedPreferenceHelper.load("PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN_SET_TIME_MILLIS", 0L)).absoluteValue >= 86_400_000L
    if (
        deviceHelper.apiEndpoint == PrexApiEndpoint.Public
        && PrexApiEndpoint.Public.isSecondaryDomain
        && hasSetAfter24Hours
    ) {
        try {
            maintenanceRepository.serverHealthCheckPrimaryPublicDomain()
            Logger.i("Network", "Primary domain is working. Reset to primary", "IndonesiaBlocking")
            // This runs only if the health check above did not throw.
            resetAlternativeDomain(PrexApiEndpoint.Public.alternativeBaseUrl)
        } catch (e: Exception) {
            Logger.i("Network", "Error while ping public primary domain. Still not working. e = $e", "IndonesiaBlocking")
            // Saving the current time restarts the 24-hour wait before the next attempt.
            sharedPreferenceHelper.saveSync("PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN_SET_TIME_MILLIS", now)
        }
    }
}

object PingPrimaryDomainAction : NetworkAction()
