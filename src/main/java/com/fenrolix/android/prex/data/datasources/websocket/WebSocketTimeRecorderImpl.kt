/*
 * Records when web socket traffic arrives. It keeps the last server timestamp paired with trusted
 * local time, and a map from topic key to the wall-clock instant that topic was last seen. Each
 * map write copies the current map, changes the copy and assigns it to the StateFlow, so
 * collectors get a new object and never see a published map change. Detail updates use keys made
 * of the table's short name, a hyphen and a first entry key. clear empties only the topic map.
 */
package com.fenrolix.android.prex.data.datasources.websocket

import com.fenrolix.android.entities.timestamp.WebSocketTimestampVO
import com.fenrolix.android.prex.data.datasources.websocket.response.EventName
import com.fenrolix.android.prex.data.datasources.websocket.response.TableName
import com.fenrolix.android.prex.data.datasources.websocket.response.Update
import com.fenrolix.core.helpers.TimeHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

internal class WebSocketTimeRecorderImpl(
    private val timeHelper: TimeHelper,
) : MutablePrexWebSocketTimeRecorder {
    /**
     * Replaced whole, not mutated; keeps its default value until the first numeric recordReceive.
     */
    private var _receivedTimeStamp = WebSocketTimestampVO()
    override val receivedTimeStamp: WebSocketTimestampVO
        get() = _receivedTimeStamp

    /**
     * A LinkedHashMap keeps first-insertion order; overwriting a topic keeps its place.
     */
    private val _receivedTimeByTopic = MutableStateFlow<MutableMap<String, Instant>>(LinkedHashMap())
    override val receivedTimeByTopic: StateFlow<Map<String, Instant>> = _receivedTimeByTopic.asStateFlow()

    /**
     * Input that isn't a whole number, such as "12a", is ignored and the previous stamp stays;
     * "1700" is stored with the current trusted nanosecond time.
     */
    override fun recordReceive(timeStamp: String) {
        timeStamp.toLongOrNull()?.let { time ->
            _receivedTimeStamp = WebSocketTimestampVO(
                time,
                timeHelper.trustedTimeStampInNano
            )
        }
    }

    override fun record(tableName: TableName) {
        // Table and event names share one map, so equal values overwrite the same entry.
        _receivedTimeByTopic.value = LinkedHashMap(_receivedTimeByTopic.value)
            .apply { this[tableName.value] = Clock.System.now() }
    }

    override fun record(eventName: EventName) {
        _receivedTimeByTopic.value = LinkedHashMap(_receivedTimeByTopic.value)
            .apply { this[eventName.value] = Clock.System.now() }
    }

    override fun recordPSwapDetailUpdate(update: Update.MarketTableUpdate) {
        // A non-empty s first drops every key containing this table's short name, then adds one
        // key for its first entry.
        update.s?.takeIf { it.isNotEmpty() }?.let { snapshot ->
            _receivedTimeByTopic.value = LinkedHashMap(_receivedTimeByTopic.value)
                .apply {
                    // Clear old entries of the market detail table
                    keys.toSet().forEach { topic ->
                        if (topic.contains(TableName.MARKET_PSWAP_DETAILS.shortName)) {
                            // Looping over a copy of the keys lets remove change the map during
                            // the loop.
                            remove(topic)
                        }
                    }
                    // Only the first entry counts. A first key ETH gives the short name, a hyphen
                    // and ETH.
                    this[TableName.MARKET_PSWAP_DETAILS.shortName + "-" + snapshot.entries.first().key] =
                        Clock.System.now()
                }
        }
        // A non-empty u only adds or refreshes its first key. If s is present too, this runs after
        // the clear, so the u key stays.
        update.u?.takeIf { it.isNotEmpty() }?.let { delta ->
            _receivedTimeByTopic.value = LinkedHashMap(_receivedTimeByTopic.value)
                .apply {
                    this[TableName.MARKET_PSWAP_DETAILS.shortName + "-" + delta.entries.first().key] =
                        Clock.System.now()
                }
        }
    }

    /**
     * Same steps as the PSwap method, but only keys containing MARKET_SPOT_DETAILS.shortName are
     * cleared.
     */
    override fun recordSpotDetailUpdate(update: Update.MarketTableUpdate) {
        update.s?.takeIf { it.isNotEmpty() }?.let { snapshot ->
            _receivedTimeByTopic.value = LinkedHashMap(_receivedTimeByTopic.value)
                .apply {
                    // Clear old entries of the market detail table
                    keys.toSet().forEach { topic ->
                        if (topic.contains(TableName.MARKET_SPOT_DETAILS.shortName)) {
                            remove(topic)
                        }
                    }
                    this[TableName.MARKET_SPOT_DETAILS.shortName + "-" + snapshot.entries.first().key] =
                        Clock.System.now()
                }
        }
        update.u?.takeIf { it.isNotEmpty() }?.let { delta ->
            _receivedTimeByTopic.value = LinkedHashMap(_receivedTimeByTopic.value)
                .apply {
                    this[TableName.MARKET_SPOT_DETAILS.shortName + "-" + delta.entries.first().key] =
                        Clock.System.now()
                }
        }
    }

    override fun clear() {
        _receivedTimeByTopic.value = LinkedHashMap()
    }
}
