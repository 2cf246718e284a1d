/*
 * Forwards analytics events and user identity changes to segmentSdk on a background coroutine
 * scope. Construction launches one job that initializes both SDKs. Each public method launches a
 * coroutine that joins that job first, so nothing reaches the SDK before initialization ends.
 * Calls return immediately, and their coroutines may finish in any order.
 */
package com.fenrolix.helpers

import com.fenrolix.GlobalEntryPoint
import com.fenrolix.analytics.ExperimentKey
import com.fenrolix.analytics.ExperimentVariant
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.analytics.AnalyticsEvent
import com.fenrolix.core.analytics.AnalyticsEventParam
import com.fenrolix.core.analytics.AnalyticsEventType
import com.fenrolix.core.analytics.AnalyticsSdk
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AnalyticsHelperImpl(
    private val segmentSdk: AnalyticsSdk,
    private val secretConfigLoggingSdk: AnalyticsSdk,
    globalEntryPoint: GlobalEntryPoint,
) : AnalyticsHelper {
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    private var initializeJob: Job? = null

    init {
        initializeJob = scope.launch {
            segmentSdk.initialize(globalEntryPoint.segmentApiKey)
            secretConfigLoggingSdk.initialize("Debug api key")
        }
    }

    override fun sendEvent(event: AnalyticsEvent, params: Map<out AnalyticsEventParam, Any?>) {
        scope.launch {
            // Waits for SDK initialization; once that job has completed, join returns at once.
            initializeJob?.join()
            // Only parameters the event declares in event.params are sent; any others are dropped
            // silently.
            val validatedParams = validate(params, event.params)
            when (event.type) {
                AnalyticsEventType.Track -> segmentSdk.track(event.name, validatedParams)
                AnalyticsEventType.Identify -> segmentSdk.identify(event.name, validatedParams)
                AnalyticsEventType.Screen -> segmentSdk.screen(event.name, validatedParams)
                AnalyticsEventType.Group -> segmentSdk.group(event.name, validatedParams)
            }
        }
    }

    override fun setUserId(userId: Long, userParams: Map<out AnalyticsEventParam, Any?>) {
        scope.launch {
            initializeJob?.join()
            // User params are filtered against the SignInCompleted event's parameter set, and the
            // user id is sent as the identify name.
            val validatedParams = validate(userParams, com.fenrolix.analytics.AnalyticsEvent.SignInCompleted.params)
            segmentSdk.identify(userId.toString(), validatedParams)
        }
    }

    override fun resetUserId() {
        scope.launch {
            initializeJob?.join()
            segmentSdk.resetIdentify()
        }
    }

    private fun validate(params: Map<out AnalyticsEventParam, Any?>, availableParams: Set<out AnalyticsEventParam>): Map<String, Any> {
        // Keys become their name strings and values are mapped for the SDK: null becomes the text
        // NULL, and a PrexNumber becomes its analytics double, or NULL when that is null.
        // Experiment keys become their name and variants their value; anything else passes through
        // unchanged.
        return params.filterKeys { it in availableParams }.mapKeys { it.key.name }.mapValues {
            when (it.value) {
                null -> "NULL"
                is PrexNumber -> (it.value as PrexNumber).analyticsDoubleNumber() ?: "NULL"
                is ExperimentKey -> (it.value as ExperimentKey).name
                is ExperimentVariant -> (it.value as ExperimentVariant).value
                else -> it.value!!
            }
        }
    }
}
