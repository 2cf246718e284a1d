/*
 * Mirrors the websocket data tables into web views bound over a named bridge channel, and answers
 * interval snapshot commands that the web views send. Each table flow is collected in its own
 * coroutine, and a TableDeltaResolver turns each emission into a partial update that is broadcast,
 * buffered, to every session. Sessions live in `sessions`: binding creates one and sends it a full
 * snapshot, and web messages replace its interval and currency subscriptions and send a filtered
 * snapshot. commitSubscriptionChanges then merges all sessions' subscriptions and dispatches store
 * actions for only the keys that were added or dropped. Snapshot commands go through the store
 * with a response channel and a five-second timeout, and each successful send stops the liveliness
 * monitor.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.fenrolix.android.domain.data.models.websocket.BaseCommandResponseDto
import com.fenrolix.android.domain.data.models.websocket.CommandRequestPayloadDto
import com.fenrolix.android.domain.data.models.websocket.CommandResponsePayloadDto
import com.fenrolix.android.domain.data.models.websocket.parseResponse
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.wvbIntervalData.RequestCommandAction
import com.fenrolix.android.domain.domain.wvbIntervalData.SubscribeCurrenciesAction
import com.fenrolix.android.domain.domain.wvbIntervalData.SubscribeIntervalsAction
import com.fenrolix.android.domain.domain.wvbIntervalData.UnsubscribeCurrenciesAction
import com.fenrolix.android.domain.domain.wvbIntervalData.UnsubscribeIntervalsAction
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.entities.instrument.PSwapTickerVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotTickerVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.interval.IntervalKeyVO
import com.fenrolix.android.entities.interval.IntervalVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.OrderBookVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.jsonparser.SealedTypeAdapterFactory
import com.fenrolix.android.prex.data.datasources.rest.IntervalKeyVOTypeAdapter
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.android.prex.webViewBridgeProtocol.types.Account
import com.fenrolix.android.prex.webViewBridgeProtocol.types.CurrencyDetails
import com.fenrolix.android.prex.webViewBridgeProtocol.types.IntervalData
import com.fenrolix.android.prex.webViewBridgeProtocol.types.Margin
import com.fenrolix.android.prex.webViewBridgeProtocol.types.Position
import com.fenrolix.android.prex.webViewBridgeProtocol.types.Pswap
import com.fenrolix.android.prex.webViewBridgeProtocol.types.PswapDetails
import com.fenrolix.android.prex.webViewBridgeProtocol.types.PswapOrder
import com.fenrolix.android.prex.webViewBridgeProtocol.types.PswapTicker
import com.fenrolix.android.prex.webViewBridgeProtocol.types.OrderBookSnapshot
import com.fenrolix.android.prex.webViewBridgeProtocol.types.R230522ProtocolTypes
import com.fenrolix.android.prex.webViewBridgeProtocol.types.Spot
import com.fenrolix.android.prex.webViewBridgeProtocol.types.SpotDetails
import com.fenrolix.android.prex.webViewBridgeProtocol.types.SpotOrder
import com.fenrolix.android.prex.webViewBridgeProtocol.types.SpotTicker
import com.fenrolix.android.prex.webViewBridgeProtocol.types.Wallet
import com.fenrolix.android.prex.webViewBridgeProtocol.types.isNotEmpty
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.AccountPartialUpdater
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.CurrencyDetailsPartialUpdater
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.IntervalDataPartialUpdater
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.LivelinessMonitor
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.MarginPartialUpdater
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.PositionPartialUpdater
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.PswapDetailsPartialUpdater
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.PswapOrderPartialUpdater
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.PswapPartialUpdater
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.PswapTickerPartialUpdater
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.SpotDetailsPartialUpdater
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.SpotOrderPartialUpdater
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.SpotPartialUpdater
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.SpotTickerPartialUpdater
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.TableDeltaResolver
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.WalletPartialUpdater
import com.fenrolix.android.prex.webviewbridge.AppMessageHandler
import com.fenrolix.android.prex.webviewbridge.GsonFactory
import com.fenrolix.android.prex.webviewbridge.ManagedWebViewProtocolController
import com.fenrolix.android.prex.webviewbridge.ManagedWebViewProtocolMessageHandler
import com.fenrolix.android.prex.webviewbridge.SendMessageMode
import com.fenrolix.android.prex.webviewbridge.WebViewBridgeHandle
import com.fenrolix.android.prex.webviewbridge.WebViewBridgeInitializationOptions
import com.fenrolix.android.prex.webviewbridge.WebViewBridgeManagerHandle
import com.fenrolix.android.prex.webviewbridge.WebViewProtocol
import com.fenrolix.android.prex.webviewbridge.types.registerGlobalSealedTypeAdapters
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Acts as the bridge protocol, its message handler and controller, a Gson source and a websocket
 * topic requester. It passes itself as the requester in every subscribe, unsubscribe and command
 * action it dispatches to the store.
 */
@HiltViewModel
class R230522Protocol @Inject constructor(
    store: Store<out AppState>,
    webSocketDataSource: WebSocketDataSource,
) : SubscribeViewModel(store),
    WebViewProtocol<R230522ProtocolTypes.AppMessage, R230522ProtocolTypes.WebViewMessage, R230522ProtocolTypes.LocalMetadata, R230522ProtocolTypes.RemoteMetadata>,
    ManagedWebViewProtocolController<R230522ProtocolTypes.LocalMetadata, R230522ProtocolTypes.RemoteMetadata>,
    ManagedWebViewProtocolMessageHandler<R230522ProtocolTypes.AppMessage, R230522ProtocolTypes.WebViewMessage>,
    GsonFactory,
    WebSocketTopicRequester {
    companion object {
        /**
         * Used both as the protocol identifier and as the bridge channel name.
         */
        private const val CHANNEL_NAME: String = "socket:r230522"
        /**
         * After this many milliseconds, getIntervalSnapshot closes the response channel, and the
         * pending receive then fails as a timeout.
         */
        private const val COMMAND_TIMEOUT_MS = 5000L
    }

    /**
     * Storage the GsonFactory interface requires for the `gson` instance, which serializes command
     * payloads and responses below.
     */
    override var cachedGson: Gson? = null
    override val identifier: String = CHANNEL_NAME
    override val channelName: String = CHANNEL_NAME

    /**
     * Every use is null-safe, so while this is unset no monitoring happens. It is stopped on each
     * successful send and on each incoming web message, and bridge connections are added on bind
     * and removed on unbind.
     */
    internal var livelinessMonitor: LivelinessMonitor? = null

    /**
     * Counter behind generateCommandRequestId; it rises by one per id and is never reset.
     */
    private var requestSeq = 0

    override val localMetadata: R230522ProtocolTypes.LocalMetadata = R230522ProtocolTypes.LocalMetadata(true)
    /**
     * Concurrent collections that the managed-protocol interfaces fill and read; handles and app
     * message handlers are keyed by string.
     */
    override val bridgeManagerHandles: ConcurrentHashMap.KeySetView<WebViewBridgeManagerHandle, Boolean> = ConcurrentHashMap.newKeySet<WebViewBridgeManagerHandle>()
    override val bridgeHandles = ConcurrentHashMap<String, WebViewBridgeHandle>()
    override val appMessageHandlers = ConcurrentHashMap<String, AppMessageHandler<R230522ProtocolTypes.AppMessage>>()

    /**
     * The StateFlows carry whole keyed maps and go to handleUpdate. The plain Flows carry single
     * objects, which go to handleScalarUpdate keyed by their symbolName. The orderbook flow skips
     * delta resolution entirely.
     */
    private val pswapMap: StateFlow<PrexMutableMap<String, PSwapVO>> = webSocketDataSource.table.pSwapMapFlow
    private val spotMap: StateFlow<PrexMutableMap<String, SpotVO>> = webSocketDataSource.table.spotMapFlow
    private val pswapDetails: Flow<PSwapVO> = webSocketDataSource.table.pSwapDetailFlow
    private val spotDetails: Flow<SpotVO> = webSocketDataSource.table.spotDetailFlow
    private val pswapTicker: Flow<PSwapTickerVO> = webSocketDataSource.table.pSwapTickerFlow
    private val spotTicker: Flow<SpotTickerVO> = webSocketDataSource.table.spotTickerFlow
    private val currencyDetailsMap: StateFlow<PrexMutableMap<String, CurrencyDetailVO>> = webSocketDataSource.table.currencyDetailMapFlow
    private val intervalDataMap: StateFlow<PrexMutableMap<IntervalKeyVO, IntervalVO>> = webSocketDataSource.table.intervalDataMapFlow
    private val accountMap: StateFlow<PrexMutableMap<String, WsPrivateAccountVO>> = webSocketDataSource.table.privateAccountMapFlow
    private val pswapOrderMap: StateFlow<PrexMutableMap<String, PendingOrderVO>> = webSocketDataSource.table.pendingOrderMapFlow
    private val spotOrderMap: StateFlow<PrexMutableMap<String, SpotPendingOrderVO>> = webSocketDataSource.table.spotPendingOrderMapFlow
    private val positionMap: StateFlow<PrexMutableMap<String, PositionVO>> = webSocketDataSource.table.positionMapFlow
    private val walletMap: StateFlow<PrexMutableMap<String, WalletVO>> = webSocketDataSource.table.walletMapFlow
    private val marginMap: StateFlow<PrexMutableMap<String, MarginVO>> = webSocketDataSource.table.marginMapFlow
    private val orderbook: Flow<OrderBookVO> = webSocketDataSource.table.orderBookFlow

    // Table delta resolvers
    internal val pswapTableDeltaResolver: TableDeltaResolver<String, PSwapVO, Pswap, Pswap.PartialUpdate> = TableDeltaResolver(PswapPartialUpdater)
    /**
     * Each resolver keeps the last state it has seen, so it can emit partial updates to live
     * sessions and rebuild full snapshots for new or resumed ones.
     */
    internal val spotTableDeltaResolver: TableDeltaResolver<String, SpotVO, Spot, Spot.PartialUpdate> = TableDeltaResolver(SpotPartialUpdater)
    /**
     * The details and ticker resolvers are fed one object at a time, so their state grows by
     * symbol rather than being replaced by whole maps.
     */
    internal val pswapDetailsTableDeltaResolver: TableDeltaResolver<String, PSwapVO, PswapDetails, PswapDetails.PartialUpdate> = TableDeltaResolver(PswapDetailsPartialUpdater)
    internal val spotDetailsTableDeltaResolver: TableDeltaResolver<String, SpotVO, SpotDetails, SpotDetails.PartialUpdate> = TableDeltaResolver(SpotDetailsPartialUpdater)
    internal val pswapTickerTableDeltaResolver: TableDeltaResolver<String, PSwapTickerVO, PswapTicker, PswapTicker.PartialUpdate> = TableDeltaResolver(PswapTickerPartialUpdater)
    internal val spotTickerTableDeltaResolver: TableDeltaResolver<String, SpotTickerVO, SpotTicker, SpotTicker.PartialUpdate> = TableDeltaResolver(SpotTickerPartialUpdater)
    /**
     * Entries for a currency are removed once no session subscribes to it any more, in
     * commitSubscriptionChanges.
     */
    internal val currencyDetailsTableDeltaResolver: TableDeltaResolver<String, CurrencyDetailVO, CurrencyDetails, CurrencyDetails.PartialUpdate> = TableDeltaResolver(CurrencyDetailsPartialUpdater)
    /**
     * Keyed by IntervalKeyVO. An entry is dropped when its key loses its last subscribing session.
     */
    internal val intervalTableDeltaResolver: TableDeltaResolver<IntervalKeyVO, IntervalVO, IntervalData, IntervalData.PartialUpdate> = TableDeltaResolver(IntervalDataPartialUpdater)
    internal val accountTableDeltaResolver: TableDeltaResolver<String, WsPrivateAccountVO, Account, Account.PartialUpdate> = TableDeltaResolver(AccountPartialUpdater)
    internal val pswapOrderTableDeltaResolver: TableDeltaResolver<String, PendingOrderVO, PswapOrder, PswapOrder.PartialUpdate> = TableDeltaResolver(PswapOrderPartialUpdater)
    internal val spotOrderTableDeltaResolver: TableDeltaResolver<String, SpotPendingOrderVO, SpotOrder, SpotOrder.PartialUpdate> = TableDeltaResolver(SpotOrderPartialUpdater)
    internal val positionTableDeltaResolver: TableDeltaResolver<String, PositionVO, Position, Position.PartialUpdate> = TableDeltaResolver(PositionPartialUpdater)
    internal val walletTableDeltaResolver: TableDeltaResolver<String, WalletVO, Wallet, Wallet.PartialUpdate> = TableDeltaResolver(WalletPartialUpdater)
    internal val marginTableDeltaResolver: TableDeltaResolver<String, MarginVO, Margin, Margin.PartialUpdate> = TableDeltaResolver(MarginPartialUpdater)

    // Session ids subscribed to each interval key and currency, and the bound sessions
    private val intervalSubscriptions = ConcurrentHashMap<IntervalKeyVO, MutableSet<String>>()
    /**
     * Maps each currency to the ids of the sessions subscribed to it. Its keys are exactly what
     * the store was last asked to subscribe, because commitSubscriptionChanges rebuilds it
     * wholesale.
     */
    private val currencySubscriptions = ConcurrentHashMap<String, MutableSet<String>>()
    /**
     * Filled in onBind and removed in onUnbind. A message, pause or resume for an id not present
     * here is ignored or only logged.
     */
    internal val sessions = ConcurrentHashMap<String, SessionState>()

    init {
        // Called from init, so the table collectors start as soon as the view model is
        // constructed.
        initialize()
    }

    /**
     * Runs the parent initialization first, then starts one collector per table on viewModelScope.
     * When a resolver returns null, nothing is broadcast. For example, if the pswap map emits with
     * one changed symbol, the resolver returns a partial update and every session receives a
     * TableUpdates in which only pswap is set.
     */
    override fun initialize() {
        super.initialize()
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            pswapMap.collect { value ->
                pswapTableDeltaResolver.handleUpdate(value)?.let {
                    broadcastAppMessage(R230522ProtocolTypes.AppMessage(R230522ProtocolTypes.TableUpdates(pswap = it), null), SendMessageMode.BUFFERED)
                }
            }
        }
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            spotMap.collect { value ->
                spotTableDeltaResolver.handleUpdate(value)?.let {
                    broadcastAppMessage(R230522ProtocolTypes.AppMessage(R230522ProtocolTypes.TableUpdates(spot = it), null), SendMessageMode.BUFFERED)
                }
            }
        }
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            pswapDetails.collect { value ->
                pswapDetailsTableDeltaResolver.handleScalarUpdate(value.symbolName, value)?.let {
                    broadcastAppMessage(R230522ProtocolTypes.AppMessage(R230522ProtocolTypes.TableUpdates(pswapDetails = it), null), SendMessageMode.BUFFERED)
                }
            }
        }
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            spotDetails.collect { value ->
                spotDetailsTableDeltaResolver.handleScalarUpdate(value.symbolName, value)?.let {
                    broadcastAppMessage(R230522ProtocolTypes.AppMessage(R230522ProtocolTypes.TableUpdates(spotDetails = it), null), SendMessageMode.BUFFERED)
                }
            }
        }
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            pswapTicker.collect { value ->
                pswapTickerTableDeltaResolver.handleScalarUpdate(value.symbolName, value)?.let {
                    broadcastAppMessage(R230522ProtocolTypes.AppMessage(R230522ProtocolTypes.TableUpdates(pswapTicker = it), null), SendMessageMode.BUFFERED)
                }
            }
        }
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            spotTicker.collect { value ->
                spotTickerTableDeltaResolver.handleScalarUpdate(value.symbolName, value)?.let {
                    broadcastAppMessage(R230522ProtocolTypes.AppMessage(R230522ProtocolTypes.TableUpdates(spotTicker = it), null), SendMessageMode.BUFFERED)
                }
            }
        }
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            currencyDetailsMap.collect { value ->
                currencyDetailsTableDeltaResolver.handleUpdate(value)?.let {
                    broadcastAppMessage(R230522ProtocolTypes.AppMessage(R230522ProtocolTypes.TableUpdates(currencyDetails = it), null), SendMessageMode.BUFFERED)
                }
            }
        }
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            intervalDataMap.collect { value ->
                intervalTableDeltaResolver.handleUpdate(value)?.let {
                    broadcastAppMessage(R230522ProtocolTypes.AppMessage(R230522ProtocolTypes.TableUpdates(intervalData = it), null), SendMessageMode.BUFFERED)
                }
            }
        }
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            accountMap.collect { value ->
                accountTableDeltaResolver.handleUpdate(value)?.let {
                    broadcastAppMessage(R230522ProtocolTypes.AppMessage(R230522ProtocolTypes.TableUpdates(privateAccount = it), null), SendMessageMode.BUFFERED)
                }
            }
        }
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            pswapOrderMap.collect { value ->
                pswapOrderTableDeltaResolver.handleUpdate(value)?.let {
                    broadcastAppMessage(R230522ProtocolTypes.AppMessage(R230522ProtocolTypes.TableUpdates(pswapOrder = it), null), SendMessageMode.BUFFERED)
                }
            }
        }
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            spotOrderMap.collect { value ->
                spotOrderTableDeltaResolver.handleUpdate(value)?.let {
                    broadcastAppMessage(R230522ProtocolTypes.AppMessage(R230522ProtocolTypes.TableUpdates(spotOrder = it), null), SendMessageMode.BUFFERED)
                }
            }
        }
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            positionMap.collect { value ->
                positionTableDeltaResolver.handleUpdate(value)?.let {
                    broadcastAppMessage(R230522ProtocolTypes.AppMessage(R230522ProtocolTypes.TableUpdates(position = it), null), SendMessageMode.BUFFERED)
                }
            }
        }
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            walletMap.collect { value ->
                walletTableDeltaResolver.handleUpdate(value)?.let {
                    broadcastAppMessage(R230522ProtocolTypes.AppMessage(R230522ProtocolTypes.TableUpdates(wallet = it), null), SendMessageMode.BUFFERED)
                }
            }
        }
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            marginMap.collect { value ->
                marginTableDeltaResolver.handleUpdate(value)?.let {
                    broadcastAppMessage(R230522ProtocolTypes.AppMessage(R230522ProtocolTypes.TableUpdates(margin = it), null), SendMessageMode.BUFFERED)
                }
            }
        }
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            orderbook.collect {
                // The order book is sent whole on every emission, with no resolver. For that
                // reason it is also absent from the snapshot sendSnapshot builds for new sessions.
                broadcastAppMessage(R230522ProtocolTypes.AppMessage(R230522ProtocolTypes.TableUpdates(orderbook = OrderBookSnapshot.fromVO(it)), null), SendMessageMode.BUFFERED)
            }
        }
    }

    override fun sendAppMessage(sessionId: String, message: R230522ProtocolTypes.AppMessage, mode: SendMessageMode): Boolean {
        // The qualified super selects the ManagedWebViewProtocolMessageHandler implementation. The
        // monitor is stopped only when that call reports the send succeeded.
        return super<ManagedWebViewProtocolMessageHandler>.sendAppMessage(sessionId, message, mode).also { if (it) livelinessMonitor?.stop() }
    }

    override fun broadcastAppMessage(message: R230522ProtocolTypes.AppMessage, mode: SendMessageMode): Boolean {
        // Same rule as sendAppMessage, but for a message sent to all sessions at once.
        return super<ManagedWebViewProtocolMessageHandler>.broadcastAppMessage(message, mode).also { if (it) livelinessMonitor?.stop() }
    }

    /**
     * Re-requests every interval key and currency currently held in the merged maps, so the
     * subscriptions that sessions expect are asked for again on this connection. Empty maps
     * dispatch nothing.
     */
    override suspend fun onConnected(connectedState: WebSocketConnectedState) {
        if (intervalSubscriptions.isNotEmpty()) {
            this.dispatch(SubscribeIntervalsAction(this, intervalSubscriptions.keys.toList()))
        }
        if (currencySubscriptions.isNotEmpty()) {
            this.dispatch(SubscribeCurrenciesAction(this, currencySubscriptions.keys.toList()))
        }
    }

    /**
     * Cancels each session's pending command jobs and removes bridge connections. It then
     * unsubscribes every merged interval key and currency still held, and finally calls
     * onProtocolDestroy before the parent's onCleared.
     */
    override fun onCleared() {
        PrexLog.d("webview_bridge_r230522_protocol_destroyed")
        sessions.values.forEach {
            it.cancelAsyncTasks()
            livelinessMonitor?.removeBridgeConnections()
        }
        if (intervalSubscriptions.isNotEmpty()) {
            this.dispatch(UnsubscribeIntervalsAction(this, intervalSubscriptions.keys.toList()))
        }
        if (currencySubscriptions.isNotEmpty()) {
            this.dispatch(UnsubscribeCurrenciesAction(this, currencySubscriptions.keys.toList()))
        }
        onProtocolDestroy()
        super.onCleared()
    }

    override fun gsonBuilderOptions(builder: GsonBuilder) {
        // Registers the shared sealed-type adapters first, then an adapter for IntervalKeyVO
        // values.
        registerGlobalSealedTypeAdapters(builder)
        builder.registerTypeAdapter(IntervalKeyVO::class.java, IntervalKeyVOTypeAdapter())
        // Adds a sealed-type factory for CommandRequestPayloadDto. It uses the type field name and
        // naming policy taken from the DTO's own TYPE_ADAPTER, so payloads such as
        // IntervalSnapshot carry their type discriminator when getIntervalSnapshot serializes
        // them.
        builder.registerTypeAdapterFactory(
            CommandRequestPayloadDto.TYPE_ADAPTER.let {
                SealedTypeAdapterFactory.of(
                    CommandRequestPayloadDto::class,
                    it.typeFieldName,
                    it.typeValueNamingPolicy,
                )
            },
        )
    }

    override fun onCheckRemoteMetadata(
        sessionId: String,
        metadata: R230522ProtocolTypes.RemoteMetadata,
    ): WebViewBridgeInitializationOptions {
        // Returns the same options for every session, whatever the remote metadata contains.
        return WebViewBridgeInitializationOptions(
            useRemoteSeq = true,
            sendPauseResume = true,
        )
    }

    override fun onBind(sessionId: String) {
        // The session is created inside the coroutine, so a web message handled before this
        // coroutine runs finds no session and is dropped.
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            sessions[sessionId] = SessionState(
                suspended = false,
                intervalSubscriptions = mutableSetOf(),
                currencySubscriptions = mutableSetOf(),
                commandRequests = mutableMapOf(),
            )
            // The new session's subscription sets are still empty, so this first snapshot filters
            // out all currency and interval data and holds only the unfiltered tables.
            sendSnapshot(sessionId = sessionId)
            livelinessMonitor?.addBridgeConnection()
        }
        PrexLog.i("webview_bridge_start", null, mapOf("domain" to "etc", "log_version" to 1))
    }

    override fun onUnbind(sessionId: String) {
        // Removes the session and cancels its pending commands, then recomputes the merged
        // subscriptions. For example, if this session alone held interval key K, then K is missing
        // from the rebuilt set, UnsubscribeIntervalsAction([K]) is dispatched, and K's resolver
        // entry is removed.
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            sessions.remove(sessionId)?.cancelAsyncTasks()
            livelinessMonitor?.removeBridgeConnections()
            commitSubscriptionChanges()
        }
        PrexLog.i("webview_bridge_stop", null, mapOf("domain" to "etc", "log_version" to 1))
    }

    override fun onPaused(sessionId: String) {
        // Only flips the flag; an unknown session id leaves everything unchanged.
        sessions[sessionId]?.suspended = true
        PrexLog.i("webview_bridge_pause", null, mapOf("domain" to "etc", "log_version" to 1))
    }

    /**
     * For a known session, clears the suspended flag and dispatches a subscribe for that session's
     * interval keys, even when that set is empty; currencies are not re-requested here. It then
     * sends a fresh full snapshot. An unknown id only logs a warning.
     */
    override fun onResumed(sessionId: String) {
        val session = sessions[sessionId]
        if (session != null) {
            session.suspended = false
            this.dispatch(SubscribeIntervalsAction(this, session.intervalSubscriptions.toList()))
            viewModelScope.launch(PrexDispatchers.webviewProtocol) {
                sendSnapshot(sessionId = sessionId)
            }
            PrexLog.i("webview_bridge_resume", null, mapOf("domain" to "etc", "log_version" to 1))
        } else {
            PrexLog.w(
                "webview_bridge_session_lost",
                null,
                mapOf(
                    "error_category" to "javascript_errors",
                    "error_message" to "WebView Bridge session $sessionId for $this unexpectedly lost. removing bridge connection...",
                    "webview_bridge_context" to mapOf("session_id" to sessionId, "channel_name" to channelName),
                    "domain" to "trade",
                    "log_version" to 1,
                ),
            )
        }
    }

    override fun onWebMessage(sessionId: String, message: R230522ProtocolTypes.WebViewMessage) {
        viewModelScope.launch(PrexDispatchers.webviewProtocol) {
            // Messages for a session that is not bound, or no longer bound, are silently dropped.
            val session = sessions[sessionId] ?: return@launch
            val states = message.states
            val command = message.command
            livelinessMonitor?.stop()
            var isIntervalDataChanged = false
            // A non-null intervalData or currencies list replaces the whole matching set; an empty
            // list clears it. If either set changed, one filtered snapshot is sent and the
            // subscriptions are merged again. For example, a message with intervalData only sets
            // the flag and takes the run branch; a message with both lists is handled in the
            // currencies branch with a single snapshot; a message with neither does nothing.
            if (states != null) {
                states.intervalData?.let {
                    session.intervalSubscriptions = it.toMutableSet()
                    isIntervalDataChanged = true
                }
                states.currencies?.let {
                    session.currencySubscriptions = it.toMutableSet()
                    // The snapshot is sent before the commit, so it holds only data the resolvers
                    // already have. Data for newly subscribed keys arrives later through the
                    // interval and currency collectors' broadcasts.
                    sendSnapshot(
                        sessionId,
                        session.intervalSubscriptions,
                        session.currencySubscriptions,
                    )
                    commitSubscriptionChanges()
                } ?: run {
                    if (isIntervalDataChanged) {
                        sendSnapshot(
                            sessionId,
                            session.intervalSubscriptions,
                            session.currencySubscriptions,
                        )
                        commitSubscriptionChanges()
                    }
                }
            }
            // Only IntervalSnapshot requests are handled; any other request type matches no branch
            // and gets no reply.
            command?.also { cmd ->
                when (val request = cmd.request) {
                    is CommandRequestPayloadDto.IntervalSnapshot -> {
                        // The locally generated id is used for the store action and the session's
                        // command map. The web view's own cmd.requestId is echoed back in the
                        // response, so the web view can match the reply.
                        val requestId = generateCommandRequestId()
                        session.commandRequests[requestId]?.cancel()
                        // A channel with no buffer. The store side's reply is handed straight to
                        // the receive in getIntervalSnapshot.
                        val responseChannel = Channel<Pair<Long, BaseCommandResponseDto<JsonElement>>>()
                        // The request runs in its own job, so the message coroutine does not wait
                        // up to the timeout. Errors other than CommandRequestError, such as
                        // cancellation, end the job without sending any reply.
                        val requestJob = viewModelScope.launch(PrexDispatchers.webviewProtocol) {
                            // Answers the web view with the snapshot or the failure reason
                            val commandResponse = try {
                                BaseCommandResponseDto<JsonElement>(
                                    requestId = cmd.requestId,
                                    response = gson.toJsonTree(getIntervalSnapshot(requestId, responseChannel, request.intervals)),
                                    error = null,
                                )
                            } catch (e: CommandRequestError) {
                                BaseCommandResponseDto<JsonElement>(
                                    requestId = cmd.requestId,
                                    response = JsonNull.INSTANCE,
                                    error = e.message,
                                )
                            }
                            // The entry is removed before replying, so a later cancelAsyncTasks
                            // does not cancel a request that has already finished.
                            session.commandRequests.remove(requestId)
                            sendAppMessage(sessionId, R230522ProtocolTypes.AppMessage(null, commandResponse), SendMessageMode.BUFFERED)
                        }
                        // Registering the handle lets cancelAsyncTasks, on unbind or clear, cancel
                        // both the job and its response channel.
                        session.commandRequests[requestId] = CommandRequestHandle(requestJob, responseChannel)
                    }
                }
            }
        }
    }

    // Rebuilds the per-key subscriber sets from all sessions and (un)subscribes the difference
    private fun commitSubscriptionChanges() {
        // The previous key sets are copied before the maps are cleared, because they are needed
        // afterwards to compute the differences.
        val previousIntervalSubscriptions = intervalSubscriptions.keys.toSet()
        val previousCurrencySubscriptions = currencySubscriptions.keys.toSet()
        val subscribedIntervalKeys = mutableSetOf<IntervalKeyVO>()
        val subscribedCurrencies = mutableSetOf<String>()
        // Both maps are rebuilt from scratch, so a key with no subscribing session left is simply
        // never re-added.
        intervalSubscriptions.clear()
        currencySubscriptions.clear()
        sessions.forEach {
            it.value.intervalSubscriptions.forEach { intervalKey ->
                intervalSubscriptions.getOrPut(intervalKey) { mutableSetOf() }.add(it.key)
                subscribedIntervalKeys.add(intervalKey)
            }
            it.value.currencySubscriptions.forEach { currency ->
                currencySubscriptions.getOrPut(currency) { mutableSetOf() }.add(it.key)
                subscribedCurrencies.add(currency)
            }
        }
        // Set differences against the previous keys. For example, previous {A, B} and now {B, C}
        // give subscribe [C] and unsubscribe [A], while B causes no action.
        val subscribed = subscribedIntervalKeys - previousIntervalSubscriptions
        val unsubscribed = previousIntervalSubscriptions - subscribedIntervalKeys
        val subscribedCurrency = subscribedCurrencies - previousCurrencySubscriptions
        val unsubscribedCurrency = previousCurrencySubscriptions - subscribedCurrencies
        if (subscribed.isNotEmpty()) this.dispatch(SubscribeIntervalsAction(this, subscribed.toList()))
        if (unsubscribed.isNotEmpty()) {
            this.dispatch(UnsubscribeIntervalsAction(this, unsubscribed.toList()))
            // Dropping the resolver entry means that A's data no longer appears in later
            // snapshots.
            unsubscribed.forEach { intervalTableDeltaResolver.remove(it) }
        }
        if (subscribedCurrency.isNotEmpty()) this.dispatch(SubscribeCurrenciesAction(this, subscribedCurrency.toList()))
        if (unsubscribedCurrency.isNotEmpty()) {
            this.dispatch(UnsubscribeCurrenciesAction(this, unsubscribedCurrency.toList()))
            unsubscribedCurrency.forEach { currencyDetailsTableDeltaResolver.remove(it) }
        }
    }

    private fun generateCommandRequestId(): String {
        // The string is built with the current counter before it is incremented. With hashCode
        // 12345 and counter 0, the id is "local:12345:0" and the counter becomes 1.
        return "local:${this.hashCode()}:$requestSeq".also { requestSeq++ }
    }

    /**
     * Dispatches the request through the store and suspends until the first reply arrives on the
     * channel or the timeout closes it. It returns the snapshot mapped to IntervalData lists per
     * key, or null when the reply has no response body. Any other outcome is thrown as a
     * CommandRequestError.
     */
    internal suspend fun getIntervalSnapshot(
        requestId: String,
        responseChannel: Channel<Pair<Long, BaseCommandResponseDto<JsonElement>>>,
        intervals: List<String>,
    ): Map<IntervalKeyVO, List<IntervalData>>? {
        // Closing the channel makes the pending receive fail with ClosedReceiveChannelException
        val timeoutJob = CoroutineScope(coroutineContext).launch {
            delay(COMMAND_TIMEOUT_MS)
            responseChannel.close()
        }
        val request = CommandRequestPayloadDto.IntervalSnapshot(
            intervals = intervals,
        )
        val action = RequestCommandAction(
            requestId,
            gson.toJsonTree(request),
            responseChannel,
        )
        // The action carries the local id, the serialized request and the channel, so the reply
        // can be delivered back into this call.
        this.dispatch(action)

        try {
            // Only the second element of the received pair is used. A non-null error string is
            // thrown as ResponseError before the response is inspected.
            return responseChannel.receive().second.let { responseMessage ->
                responseMessage.error?.let { throw CommandRequestError.ResponseError(it) }
                responseMessage.response?.let { res ->
                    try {
                        request.parseResponse(res)
                    } catch (e: Exception) {
                        PrexLog.e(
                            "webview_bridge_interval_snapshot_error",
                            e,
                            mapOf(
                                "error_category" to "javascript_errors",
                                "error_message" to "Invalid intervalSnapshot response payload",
                                "request_id" to requestId,
                                "domain" to "trade",
                                "log_version" to 1,
                            ),
                        )
                        // A parse failure is logged with the request id and rethrown as a generic
                        // ResponseError, so that message is what the web view receives.
                        throw CommandRequestError.ResponseError("Invalid response payload")
                    }.let {
                        (it as? CommandResponsePayloadDto.IntervalSnapshot)?.snapshot?.map { (key, dtos) ->
                            key to dtos.map { dto -> IntervalData.fromDto(dto) }
                        }?.toMap() ?: throw CommandRequestError.InvalidType(it::class.java.name)
                    }
                }
            }
        } catch (e: ClosedReceiveChannelException) {
            PrexLog.e(
                "webview_bridge_interval_snapshot_error",
                e,
                mapOf(
                    "error_category" to "javascript_errors",
                    "error_message" to "Command timeout for intervalSnapshot request",
                    "request_id" to requestId,
                    "domain" to "trade",
                    "log_version" to 1,
                ),
            )
            // The only path to a timeout is the closed channel. Cancelling the channel through
            // CommandRequestHandle raises a cancellation instead, which is not caught here.
            throw CommandRequestError.Timeout()
        } finally {
            // Runs on every exit path, so a reply that arrives before the timeout stops the timer.
            timeoutJob.cancel()
        }
    }

    /**
     * Sends only the currency details and interval data tables, each filtered to the given
     * subscription sets. The message is skipped when both are null or empty; for example,
     * subscriptions {K} with no resolved data for K and no currency data send nothing.
     */
    private fun sendSnapshot(
        sessionId: String,
        intervalSubscriptions: Set<IntervalKeyVO>,
        currencySubscriptions: Set<String>,
    ) {
        val currencyDetailsSnapshot = currencyDetailsTableDeltaResolver.snapshot({ currency -> currency in currencySubscriptions })
        val intervalDataSnapshot = intervalTableDeltaResolver.snapshot({ intervalKey -> intervalKey in intervalSubscriptions }, true)

        val currencyDetailsHasValue = currencyDetailsSnapshot?.isNotEmpty() == true
        val intervalDataHasValue = intervalDataSnapshot?.isNotEmpty() == true

        if (currencyDetailsHasValue || intervalDataHasValue) {
            sendAppMessage(
                sessionId = sessionId,
                message = R230522ProtocolTypes.AppMessage(
                    tableUpdates = R230522ProtocolTypes.TableUpdates(
                        currencyDetails = currencyDetailsSnapshot,
                        intervalData = intervalDataSnapshot,
                    ),
                    null,
                ),
                mode = SendMessageMode.BUFFERED,
            )
        }
    }

    /**
     * Builds a full snapshot from every resolver. Currency and interval data are filtered by this
     * session's own subscriptions, while the other tables are sent whole. Unlike the filtered
     * overload, it sends even when every table is empty. An unknown session id returns without
     * sending.
     */
    private fun sendSnapshot(sessionId: String) {
        val session = sessions[sessionId] ?: return
        val pswap = pswapTableDeltaResolver.snapshot()
        val spot = spotTableDeltaResolver.snapshot()
        val pswapDetails = pswapDetailsTableDeltaResolver.snapshot()
        val spotDetails = spotDetailsTableDeltaResolver.snapshot()
        val pswapTicker = pswapTickerTableDeltaResolver.snapshot()
        val spotTicker = spotTickerTableDeltaResolver.snapshot()
        val currencySubscriptions = session.currencySubscriptions
        val currencyDetails = currencyDetailsTableDeltaResolver.snapshot({ currency -> currency in currencySubscriptions })
        val intervalSubscriptions = session.intervalSubscriptions
        val intervalData = intervalTableDeltaResolver.snapshot({ intervalKey -> intervalKey in intervalSubscriptions }, true)
        val privateAccount = accountTableDeltaResolver.snapshot()
        val pswapOrder = pswapOrderTableDeltaResolver.snapshot()
        val spotOrder = spotOrderTableDeltaResolver.snapshot()
        val position = positionTableDeltaResolver.snapshot()
        val wallet = walletTableDeltaResolver.snapshot()
        val margin = marginTableDeltaResolver.snapshot()
        sendAppMessage(
            sessionId = sessionId,
            message = R230522ProtocolTypes.AppMessage(
                tableUpdates = R230522ProtocolTypes.TableUpdates(
                    pswap = pswap,
                    spot = spot,
                    pswapDetails = pswapDetails,
                    spotDetails = spotDetails,
                    pswapTicker = pswapTicker,
                    spotTicker = spotTicker,
                    currencyDetails = currencyDetails,
                    intervalData = intervalData,
                    privateAccount = privateAccount,
                    pswapOrder = pswapOrder,
                    spotOrder = spotOrder,
                    position = position,
                    wallet = wallet,
                    margin = margin,
                ),
                null,
            ),
            mode = SendMessageMode.BUFFERED,
        )
    }

    /**
     * Its message becomes the `error` text in the command response that onWebMessage sends back to
     * the web view.
     */
    sealed class CommandRequestError(message: String) :
        Throwable(message) {
        class Timeout : CommandRequestError("Request timed out")
        class ResponseError(message: String) : CommandRequestError(message)
        /**
         * The message is a fixed prefix followed by the class name of the unexpected response.
         */
        class InvalidType(tp: String) : CommandRequestError("Unexpected response type: ${tp}")
    }

    /**
     * Per-session state. onWebMessage replaces the subscription sets as a whole, with copies made
     * by toMutableSet, and commitSubscriptionChanges reads them to build the merged maps.
     */
    internal data class SessionState(
        var suspended: Boolean,
        var intervalSubscriptions: Set<IntervalKeyVO>,
        var currencySubscriptions: Set<String>,
        var commandRequests: MutableMap<String, CommandRequestHandle>,
    ) {
        /**
         * Cancels every pending command, then clears the map, so a second call finds nothing left
         * to cancel.
         */
        fun cancelAsyncTasks() {
            for (requestJob in commandRequests.values) {
                requestJob.cancel()
            }
            commandRequests.clear()
        }
    }

    internal data class CommandRequestHandle(
        val job: Job,
        val responseChannel: Channel<Pair<Long, BaseCommandResponseDto<JsonElement>>>,
    ) {
        /**
         * Cancels the request job and the channel. Cancelling the channel makes a pending receive
         * in getIntervalSnapshot fail with a cancellation.
         */
        fun cancel() {
            job.cancel()
            responseChannel.cancel()
        }
    }
}
