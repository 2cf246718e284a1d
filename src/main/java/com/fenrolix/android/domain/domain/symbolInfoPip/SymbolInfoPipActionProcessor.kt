/*
 * Turns each RequestSymbolInfoPipAction into a websocket interval-snapshot command for the
 * symbol's five-minute mid-price series, then waits for that command's single reply. The reply is
 * parsed into chart points. Those points are emitted as a RequestSymbolInfoSuccessPipAction
 * together with the instrument and the live swap and position flows for the symbol. Each request
 * runs in its own inner flow, so failures are logged per request and do not end the outer action
 * stream.
 */
package com.fenrolix.android.domain.domain.symbolInfoPip

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.fenrolix.android.domain.data.models.websocket.BaseCommandResponseDto
import com.fenrolix.android.domain.data.models.websocket.CommandRequestPayloadDto
import com.fenrolix.android.domain.data.models.websocket.CommandResponsePayloadDto
import com.fenrolix.android.domain.data.models.websocket.parseResponse
import com.fenrolix.android.domain.data.models.websocket.toVO
import com.fenrolix.android.entities.interval.Interval
import com.fenrolix.android.entities.interval.IntervalDataType
import com.fenrolix.android.entities.interval.IntervalKeyVO
import com.fenrolix.android.entities.order.pip.SymbolInfoPipVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.jsonparser.SealedTypeAdapterFactory
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.core.repository.websocket.pSwapDetailFlow
import com.fenrolix.core.repository.websocket.positionMapFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class SymbolInfoPipActionProcessor(
    val webSocketRepository: WebSocketRepository,
    val snapshotRepository: SnapshotRepository
): ActionProcessor<AppState>() {
    /**
     * The sealed-type adapter makes serialising through the CommandRequestPayloadDto base type
     * write a type field naming the concrete subtype, so the server can tell request kinds apart.
     */
    val gson: Gson = GsonBuilder().registerTypeAdapterFactory(
        SealedTypeAdapterFactory.of(
        CommandRequestPayloadDto::class,
        CommandRequestPayloadDto.TYPE_ADAPTER.typeFieldName,
        CommandRequestPayloadDto.TYPE_ADAPTER.typeValueNamingPolicy
    ))
        .create()
    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        // Each sub-processor maps the incoming action flow to an output action flow, and all
        // outputs are merged into one. A new handler is added by appending it to the list.
        actionProcessor = { actions ->
            val sharedActions = actions.shareIn(scope, SharingStarted.Eagerly)
            val subProcessors = listOf(requestSymbolInfoPip)
            val subFlows = subProcessors.map { it(actions) }
            subFlows.merge()
        }
    }
    /**
     * Requests go through flatMapMerge, so they run concurrently and results are emitted in
     * completion order, not request order. The catch operators attached to each inner flow confine
     * an exception to that one request.
     */
    @OptIn(ExperimentalUuidApi::class)
    private val requestSymbolInfoPip: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RequestSymbolInfoPipAction>()
            .flatMapMerge { action ->
                flow<Action> {
                    // Only one subscription key is requested, the string form of the symbol's
                    // mid-price and five-minute interval key.
                    val subscriptionKeys = listOf(IntervalKeyVO(action.symbol, IntervalDataType.MID_PRICE, Interval.FIVE_MINUTES).toString())
                    val request = CommandRequestPayloadDto.IntervalSnapshot(
                        subscriptionKeys,
                        20
                    )
                    // Passing the base class, not the runtime subtype, makes Gson use the
                    // registered sealed adapter, so the type field is included.
                    val requestJson = gson.toJsonTree(request, CommandRequestPayloadDto::class.java)
                    val channel = Channel<Pair<String, BaseCommandResponseDto<JsonElement>>>()
                    // A fresh random id per command lets concurrent requests be told apart when
                    // replies arrive.
                    val reqId = Uuid.random().toString()
                    webSocketRepository.sendCommand(reqId, requestJson, channel)
                    // A closed channel makes receiveCatching fail and getOrNull give null, so the
                    // request ends quietly without emitting anything.
                    val response = channel.receiveCatching().getOrNull()?.second?.response
                    if (response != null) {
                        // Replies that parse to any other payload type are ignored and produce no
                        // action.
                        when (val payloadData = request.parseResponse(response)) {
                            is CommandResponsePayloadDto.IntervalSnapshot -> {
                                if (payloadData.snapshot != null) {
                                    // Concatenates every list in the snapshot's values into one
                                    // series. For example, values [[a, b], [c]] yield three chart
                                    // points in the order a, b, c.
                                    val chartData = payloadData.snapshot?.values?.flatten()
                                        ?.map {
                                            val data = it.toVO()
                                            // Each point pairs the interval's begin time,
                                            // converted from a nanosecond timestamp, with its
                                            // closing price.
                                            SymbolInfoPipVO.ChartDataVO(
                                                data.beginTs.toInstantFromNano(),
                                                data.priceClose
                                            )
                                        }
                                    if (chartData != null) {
                                        // The instrument and flows are looked up only once chart
                                        // data exists. The flows are handed on uncollected, so
                                        // whoever consumes the action decides when to subscribe.
                                        val instrument = snapshotRepository.getInstrument(action.symbol)
                                        val pSwapFlow = webSocketRepository.table.pSwapDetailFlow(action.symbol)
                                        val positionFlow = webSocketRepository.table.positionMapFlow(action.symbol)
                                        val newAction = RequestSymbolInfoSuccessPipAction(
                                            instrument,
                                            pSwapFlow,
                                            positionFlow,
                                            chartData
                                        )
                                        emit(
                                            newAction
                                        )
                                    }
                                }
                            }
                            else -> { }
                        }
                    }
                }.catchAndHandleThrowable { e ->
                    Logger.w("SymbolInfoPip", "SymbolInfoPip data fetch failed: $e")
                }.catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
            }
    }
}
