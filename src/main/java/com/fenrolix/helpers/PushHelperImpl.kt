/*
 * Keeps the latest push notification's state, copied from the Iterable SDK's payload bundle,
 * behind a mutex so suspend callers update it consistently.
 * copyAndStorePushInformationFromExternal fills title, body and payloads, resolvePushInformation
 * wipes them and the SDK bundle and marks them handled, and setPayloadsHandleReady reopens
 * handling. onNewPushArrived notifies collectors through a shared flow, and login and logout bind
 * or unbind the Iterable user.
 */
package com.fenrolix.helpers

import androidx.core.os.bundleOf
import com.iterable.iterableapi.IterableApi
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.entities.pushParams.topMover.TopMoverAlertParamsVO
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.common.PrexLogger
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.PushHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import org.json.JSONException
import org.json.JSONObject

class PushHelperImpl(private val prexLogger: PrexLogger) : PushHelper {
    private val mutex = Mutex()
    /**
     * Set to true by resolvePushInformation, and back to false when new payloads are stored or
     * setPayloadsHandleReady runs.
     */
    private var _isPayloadsResolved = false
    override val isPayloadsResolved: Boolean
        get() = _isPayloadsResolved
    private var lastPushReceivedTime: Long = 0L
    private var _title: String = ""
    override val title: String
        get() = _title
    private var _body: String = ""
    override val body: String
        get() = _body
    private var _payloads: Map<String, String> = mapOf()
    override val payloads: Map<String, String>
        get() = _payloads
    /**
     * There is no replay or buffer, so an emission with no active collector is dropped.
     */
    private val _newPushArrivedSharedFlow = MutableSharedFlow<Boolean>()
    override val newPushArrivedSharedFlow: SharedFlow<Boolean> =
        _newPushArrivedSharedFlow.asSharedFlow()

    override fun login(userId: String) {
        prexLogger.d("Iterable enable push called")
        IterableApi.getInstance().setUserId(userId)
        prexLogger.d("Iterable enable push called success")
    }

    override fun logout() {
        val userId = IterableApi.getInstance()
        prexLogger.d("Iterable remove user id called")
        userId.setUserId(null, "")
        prexLogger.d("Iterable remove user id called success")
    }

    override suspend fun copyAndStorePushInformationFromExternal() {
        // A missing SDK bundle counts as an empty one, so every read below falls back to empty.
        val bundle =
            IterableApi.getInstance().payloadData ?: bundleOf()

        // Title and body are stored before the payload check, so they update even when the push
        // has no payload. They are locked apart from the payloads, so a reader can briefly see the
        // new title with the old payloads.
        mutex.withLock {
            _title = bundle.getString("title", "") ?: ""
            _body = bundle.getString("body", "") ?: ""
        }

        // manual_v1 takes precedence over payload_v2 when both are present.
        val payloads = bundle.getString("manual_v1")
            ?: bundle.getString("payload_v2") ?: ""

        if (payloads.isEmpty()) {
            prexLogger.d("Push payloads is empty")
            return
        }

        val payloadsMap: MutableMap<String, String> = mutableMapOf()
        try {
            /* String to json */
            val payloadsJson = JSONObject(payloads.trimIndent())
            /* Json to map */
            val keysIterator: Iterator<String> = payloadsJson.keys()
            while (keysIterator.hasNext()) {
                val key: String = keysIterator.next()
                // If getString throws partway through, the keys read before it stay in the map and
                // are still stored.
                payloadsMap.putIfAbsent(key, payloadsJson.getString(key))
            }
            prexLogger.d("Push payloads from external: $payloadsMap")
        } catch (e: JSONException) {
            prexLogger.e("Push payloads parsing failed during string to json due to invalid format string", e)
        } catch (e: Exception) {
            prexLogger.e("Push payloads parsing failed", e)
        }
        // An empty or unparsable payload leaves the earlier payloads and the resolved flag
        // unchanged.
        if (payloadsMap.isEmpty()) {
            return
        }

        mutex.withLock {
            _payloads = payloadsMap
            _isPayloadsResolved = false
            lastPushReceivedTime = Clock.System.now().toEpochMilliseconds() * 1000000
        }
    }

    /**
     * Clear the push bundle and set payloads as resolved
     */
    override suspend fun resolvePushInformation() {
        mutex.withLock {
            // With the SDK bundle cleared, a later copy of the same push finds no payload and
            // stores nothing.
            IterableApi.getInstance().payloadData?.clear()
            _payloads = mapOf()
            _isPayloadsResolved = true
            _title = ""
            _body = ""
        }
    }

    override suspend fun setPayloadsHandleReady() {
        mutex.withLock {
            _isPayloadsResolved = false
        }
    }

    override fun onNewPushArrived() {
        // A fresh scope lets this non-suspending method emit. Each emit suspends until the current
        // collectors take the value.
        CoroutineScope(PrexDispatchers.default).launch {
            _newPushArrivedSharedFlow.emit(true)
        }
    }

    override fun sendAnalyticsEventByParams(
        params: Map<String, Any?>,
        analyticsHelper: AnalyticsHelper
    ) {
        val paramsDto = when {
            // The keys must match the identifier set exactly. For example, those keys plus one
            // extra makes the size larger, so no event is sent.
            params.isNotEmpty() && params.keys.size == TopMoverAlertParamsVO.identifiers.size && params.keys.containsAll(
                TopMoverAlertParamsVO.identifiers
            ) -> TopMoverAlertParamsDto(
                symbol = params["symbol"] as? String,
                percentageDiff = params["percentageDiff"] as? String,
                side = params["side"] as? String,
            )

            else -> null
        }
        // If toVO returns null, no event is sent.
        paramsDto?.toVO()?.let { paramsVO ->
            analyticsHelper.sendEvent(
                event = AnalyticsEvent.TopMoverAlertAppPushClick,
                params = mapOf(
                    AnalyticsEventParam.Symbol to paramsVO.symbol,
                    AnalyticsEventParam.PercentageDiff to analyticsDoubleNumber(paramsVO.percentageDiff),
                    AnalyticsEventParam.Side to paramsVO.side.value,
                )
            )
        }
    }
}
