/*
 * Keeps in-memory copies of websocket tables for market, instrument and account data, and exposes
 * each one as a StateFlow holding either a map or a single value. Most update methods take a
 * MarketTableUpdate and handle its parts in a fixed order. A snapshot (s) replaces the whole
 * table. Deletes (d), updates (u) and inserts (i) are then applied to a copy, which is published
 * once at the end. Updates whose key is absent are logged and timed per DTO type and key, and a
 * key still missing after more than 10 seconds triggers onMissingSnapshot once, until
 * onSocketDisconnect re-arms it. The pswap and spot detail flows hold one selected instrument and
 * follow the map entry that has the same symbolName.
 */
package com.fenrolix.android.prex.data.datasources.websocket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.fenrolix.android.domain.data.models.websocket.CurrencyDetailDto
import com.fenrolix.android.domain.data.models.websocket.IntervalDto
import com.fenrolix.android.domain.data.models.websocket.MarginDto
import com.fenrolix.android.domain.data.models.websocket.PSwapDto
import com.fenrolix.android.domain.data.models.websocket.PSwapTickerDto
import com.fenrolix.android.domain.data.models.websocket.PendingOrderDto
import com.fenrolix.android.domain.data.models.websocket.PositionDto
import com.fenrolix.android.domain.data.models.websocket.PrivateAccountDto
import com.fenrolix.android.domain.data.models.websocket.PrivateSpotDto
import com.fenrolix.android.domain.data.models.websocket.SpotDto
import com.fenrolix.android.domain.data.models.websocket.SpotPendingOrderDto
import com.fenrolix.android.domain.data.models.websocket.SpotTickerDto
import com.fenrolix.android.domain.data.models.websocket.StringNotNullAdapter
import com.fenrolix.android.domain.data.models.websocket.WalletDto
import com.fenrolix.android.domain.data.models.websocket.clearDetailInfo
import com.fenrolix.android.domain.data.models.websocket.copyWith
import com.fenrolix.android.domain.data.models.websocket.toVO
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
import com.fenrolix.android.entities.spot.PrivateSpotVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.datetime.currentEpochMilliseconds
import com.fenrolix.android.kotlinUtils.extension.mapValuesAsync
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.prex.data.datasources.websocket.response.Update
import com.fenrolix.core.logTag
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.math.abs

/**
 * gson parses every DTO except pending-order updates. timeHelper's trusted nanosecond timestamp is
 * passed as a string into the pswap, spot and position values. onMissingSnapshot is the callback
 * run when a missing update key outlives the 10-second window in monitorKeyMissing.
 */
internal class PrexWebSocketTableImpl(
    internal val gson: Gson,
    internal val timeHelper: TimeHelper,
    private val onMissingSnapshot: () -> Unit
) : MutablePrexWebSocketTable {
    /**
     * Set to true once onMissingSnapshot has fired, which stops monitorKeyMissing from firing it
     * again. Only onSocketDisconnect sets it back to false and clears the recorded miss times.
     */
    private var isSocketDisconnectRequestedBySnapShotMissing: Boolean = false
    /**
     * Separate Gson with StringNotNullAdapter registered for String. It is used only when parsing
     * update (u) entries of the pending-order and spot-pending-order tables; their snapshots and
     * inserts use the shared gson.
     */
    private val gsonForPendingOrderTable =
        GsonBuilder()
            .registerTypeAdapter(String::class.java, StringNotNullAdapter()).create()
    /** Parsed [PSwapDto] data */
    private val _pSwapMapFlow = MutableStateFlow(PrexMutableMap<String, PSwapVO>())
    /**
     * Every write assigns a new map instance, either a fresh snapshot or a copy, instead of
     * mutating the map the flow already holds. Collectors therefore never see a half-applied
     * message.
     */
    override val pSwapMapFlow: StateFlow<PrexMutableMap<String, PSwapVO>> =
        _pSwapMapFlow.asStateFlow()
    /**
     * Holds the single selected pswap instrument and starts empty. Detail and private snapshots
     * replace it outright. Map updates then merge into it only while its symbolName matches the
     * entry being updated.
     */
    private val _pSwapDetailFlow = MutableStateFlow(PSwapVO.empty())
    override val pSwapDetailFlow: StateFlow<PSwapVO> = _pSwapDetailFlow.asStateFlow()

    /** Parsed [SpotDto] data */
    private val _spotMapFlow = MutableStateFlow(PrexMutableMap<String, SpotVO>())
    override val spotMapFlow: StateFlow<PrexMutableMap<String, SpotVO>> = _spotMapFlow.asStateFlow()

    private val _spotDetailFlow = MutableStateFlow(SpotVO.empty())

    override val spotDetailFlow: StateFlow<SpotVO> = _spotDetailFlow.asStateFlow()

    /** Parsed [CurrencyDetailDto] data */
    private val _currencyDetailMapFlow =
        MutableStateFlow(PrexMutableMap<String, CurrencyDetailVO>())
    override val currencyDetailMapFlow: StateFlow<PrexMutableMap<String, CurrencyDetailVO>> =
        _currencyDetailMapFlow.asStateFlow()

    /** Parsed [IntervalDto] data */
    private val _intervalDataMapFlow =
        MutableStateFlow(PrexMutableMap<IntervalKeyVO, IntervalVO>())

    override val intervalDataMapFlow: StateFlow<PrexMutableMap<IntervalKeyVO, IntervalVO>> =
        _intervalDataMapFlow.asStateFlow()

    private val _orderBookFlow = MutableStateFlow(OrderBookVO.empty)

    override val orderBookFlow: StateFlow<OrderBookVO> = _orderBookFlow.asStateFlow()

    private val _pSwapTickerFlow = MutableStateFlow(PSwapTickerVO.empty)

    override val pSwapTickerFlow: StateFlow<PSwapTickerVO> = _pSwapTickerFlow.asStateFlow()

    private val _spotTickerFlow = MutableStateFlow(SpotTickerVO.empty)

    override val spotTickerFlow: StateFlow<SpotTickerVO> = _spotTickerFlow.asStateFlow()

    /** Parsed [PositionDto] data */
    private val _positionMapFlow =
        MutableStateFlow(PrexMutableMap<String, PositionVO>())
    override val positionMapFlow: StateFlow<PrexMutableMap<String, PositionVO>> =
        _positionMapFlow.asStateFlow()
    /**
     * Reverse index from positionId to the position table key. removePosition needs it because
     * callers know only the id. Entries are added by position snapshots, updates and inserts, and
     * removed by deletes, removePosition and clearPrivateTables.
     */
    private val _positionIdMap = mutableMapOf<String, String>()
    /**
     * Exposes the same mutable instance typed as a read-only Map, so readers see later additions
     * and removals.
     */
    override val positionIdMap: Map<String, String> = _positionIdMap

    /** Parsed [PendingOrderDto] data */
    private val _pendingOrderMapFlow = MutableStateFlow(PrexMutableMap<String, PendingOrderVO>())

    override val pendingOrderMapFlow: StateFlow<PrexMutableMap<String, PendingOrderVO>> =
        _pendingOrderMapFlow.asStateFlow()

    /** Parsed [MarginDto] data */
    private val _marginMapFlow =
        MutableStateFlow(PrexMutableMap<String, MarginVO>())

    override val marginMapFlow: StateFlow<PrexMutableMap<String, MarginVO>> =
        _marginMapFlow.asStateFlow()

    private val _walletMapFlow = MutableStateFlow(PrexMutableMap<String, WalletVO>())
    override val walletMapFlow: StateFlow<PrexMutableMap<String, WalletVO>> =
        _walletMapFlow.asStateFlow()

    private val _privateSpotMapFlow =
        MutableStateFlow(PrexMutableMap<String, PrivateSpotVO>())
    override val privateSpotMapFlow: StateFlow<PrexMutableMap<String, PrivateSpotVO>> =
        _privateSpotMapFlow.asStateFlow()

    private val _spotPendingOrderMapFlow =
        MutableStateFlow(PrexMutableMap<String, SpotPendingOrderVO>())

    override val spotPendingOrderMapFlow: StateFlow<PrexMutableMap<String, SpotPendingOrderVO>> =
        _spotPendingOrderMapFlow.asStateFlow()

    private val _privateAccountMapFlow: MutableStateFlow<PrexMutableMap<String, WsPrivateAccountVO>> =
        MutableStateFlow(PrexMutableMap())

    override val privateAccountMapFlow: StateFlow<PrexMutableMap<String, WsPrivateAccountVO>> =
        _privateAccountMapFlow.asStateFlow()

    /**
     * Snapshot entries are parsed concurrently through parseAndMapValuesAsync, and the result is
     * published straight away. Example: s = {BTC, ETH}, d = {ETH}, u = {BTC: partial}. The flow
     * first emits {BTC, ETH}, then {BTC merged}, so a message with both s and other parts emits
     * twice.
     */
    override suspend fun updatePSwapTable(
        table: Update.MarketTableUpdate,
        source: String
    ) {
        table.s?.run {
            // A snapshot starts from an empty map, so any symbol not in it disappears from the
            // table.
            val snapshot = PrexMutableMap<String, PSwapVO>()
            val data = parseAndMapValuesAsync<PSwapDto, PSwapVO> { key, dto ->
                dto.toVO(key, source, timeHelper.trustedTimeStampInNano.toString())
            }
            snapshot.putAll(data)
            // Published before the copy below is taken, so the d, u and i parts of the same
            // message work on the new snapshot rather than the old table.
            _pSwapMapFlow.value = snapshot
        }
        // d, u and i are applied to this copy and published once at the end. When none of s, d, u
        // or i is present, the copy is still republished unchanged.
        val mutablePSwapMap = _pSwapMapFlow.value.copy()

        table.d?.run {
            // Deletes use only the keys; the JSON values are ignored. Keys not in the table are
            // logged at debug level and otherwise skipped.
            mutablePSwapMap.removeIfContains(this)
        }

        table.u?.run {
            // Updates are partial: copyWith merges the DTO into the existing value. Keys not
            // already in the map are not inserted; parseIfThen logs them and starts or checks
            // their missing-key timer.
            parseIfThen<PSwapDto>({ mutablePSwapMap.containsKey(it) }) { key, dto ->
                val oldValue = mutablePSwapMap.getValue(key)
                val newValue = oldValue.copyWith(
                    dto,
                    source,
                    timeHelper.trustedTimeStampInNano.toString()
                )
                mutablePSwapMap[key] = newValue
                // The comparison uses the entry's symbolName before the merge, so the detail flow
                // follows the same instrument even if the update changes that field.
                if (_pSwapDetailFlow.value.symbolName == oldValue.symbolName) {
                    _pSwapDetailFlow.update {
                        it.copyWith(
                            dto,
                            source,
                            timeHelper.trustedTimeStampInNano.toString()
                        )
                    }
                }
            }
        }
        // Inserts build a fresh value with toVO and overwrite any existing entry for the key, with
        // no merge.
        table.i?.run {
            parseThen<PSwapDto> { key, dto ->
                mutablePSwapMap[key] =
                    dto.toVO(key, source, timeHelper.trustedTimeStampInNano.toString())
            }
        }
        _pSwapMapFlow.value = mutablePSwapMap

    }

    /**
     * Handles only s and u; d and i parts are ignored. The snapshot here does not build new
     * entries. It merges into entries the pswap map already has and makes the merged value the
     * detail. A detail key that the list table has not delivered yet is therefore treated as
     * missing and timed.
     */
    override fun updatePSwapDetailTable(table: Update.MarketTableUpdate, source: String) {
        val mutablePSwapMap = _pSwapMapFlow.value.copy()
        table.s?.run {
            // The detail flow holds one value. With several entries each one overwrites it in turn
            // and the last parsed wins, hence the warning.
            if (this.size > 1) {
                PrexLog.w(
                    "WebSocket",
                    "pswap-details snapshot return more than 1 entry: ${this.size}"
                )
            }
            parseIfThen<PSwapDto>({ mutablePSwapMap.containsKey(it) }) { key, dto ->
                val newValue =
                    mutablePSwapMap.getValue(key).copyWith(
                        dto,
                        source,
                        timeHelper.trustedTimeStampInNano.toString()
                    )
                mutablePSwapMap[key] = newValue
                // Assigned without comparing symbols, so a detail snapshot is what switches the
                // selected pswap.
                _pSwapDetailFlow.value = newValue
            }
        }

        table.u?.run {
            if (this.size > 1) {
                PrexLog.w(
                    "WebSocket",
                    "pswap-details update return more than 1 entry: ${this.size}"
                )
            }
            parseIfThen<PSwapDto>({ mutablePSwapMap.containsKey(it) }) { key, dto ->
                val oldValue = mutablePSwapMap.getValue(key)
                mutablePSwapMap[key] = oldValue.copyWith(
                    dto,
                    source,
                    timeHelper.trustedTimeStampInNano.toString()
                )
                if (_pSwapDetailFlow.value.symbolName == oldValue.symbolName) {
                    _pSwapDetailFlow.update {
                        it.copyWith(
                            dto,
                            source,
                            timeHelper.trustedTimeStampInNano.toString()
                        )
                    }
                }
            }
        }
        _pSwapMapFlow.value = mutablePSwapMap
    }

    /**
     * Same s/u merge as updatePSwapDetailTable, without the size warnings: a snapshot entry
     * replaces the detail flow, and an update touches the detail only on a symbolName match. d and
     * i parts are ignored, and unknown keys go through missing-key monitoring.
     */
    override fun updatePrivatePSwapTable(table: Update.MarketTableUpdate, source: String) {
        val mutablePSwapMap = _pSwapMapFlow.value.copy()
        table.s?.run {
            parseIfThen<PSwapDto>({ mutablePSwapMap.containsKey(it) }) { key, dto ->
                val newValue =
                    mutablePSwapMap.getValue(key).copyWith(
                        dto,
                        source,
                        timeHelper.trustedTimeStampInNano.toString()
                    )
                mutablePSwapMap[key] = newValue
                _pSwapDetailFlow.value = newValue
            }
        }

        table.u?.run {
            parseIfThen<PSwapDto>({ mutablePSwapMap.containsKey(it) }) { key, dto ->
                val oldValue = mutablePSwapMap.getValue(key)
                mutablePSwapMap[key] = oldValue.copyWith(
                    dto,
                    source,
                    timeHelper.trustedTimeStampInNano.toString()
                )
                if (_pSwapDetailFlow.value.symbolName == oldValue.symbolName) {
                    _pSwapDetailFlow.update {
                        it.copyWith(
                            dto,
                            source,
                            timeHelper.trustedTimeStampInNano.toString()
                        )
                    }
                }
            }
        }
        _pSwapMapFlow.value = mutablePSwapMap
    }

    /**
     * Same flow as updatePSwapTable, applied to spot tables: a concurrent snapshot parse published
     * first, then d, u and i on a copy. Matching detail updates are written by reading and
     * reassigning the flow value instead of through update {}.
     */
    override suspend fun updateSpotTable(table: Update.MarketTableUpdate, source: String) {
        table.s?.run {
            val snapshot = PrexMutableMap<String, SpotVO>()
            val data = parseAndMapValuesAsync<SpotDto, SpotVO> { key, dto ->
                dto.toVO(key, source, timeHelper.trustedTimeStampInNano.toString())
            }
            snapshot.putAll(data)
            _spotMapFlow.value = snapshot
        }
        val mutableSpotMap = _spotMapFlow.value.copy()

        table.d?.run {
            mutableSpotMap.removeIfContains(this)
        }

        table.u?.run {
            parseIfThen<SpotDto>({ mutableSpotMap.containsKey(it) }) { key, dto ->
                val oldValue = mutableSpotMap.getValue(key)
                val newValue = oldValue.copyWith(
                    dto,
                    source,
                    timeHelper.trustedTimeStampInNano.toString()
                )
                mutableSpotMap[key] = newValue
                if (_spotDetailFlow.value.symbolName == oldValue.symbolName) {
                    // Merges into the current detail value, not into newValue, so fields that only
                    // the detail holds are kept.
                    _spotDetailFlow.value = _spotDetailFlow.value.copyWith(
                        dto,
                        source,
                        timeHelper.trustedTimeStampInNano.toString()
                    )
                }
            }
        }
        table.i?.run {
            parseThen<SpotDto> { key, dto ->
                mutableSpotMap[key] =
                    dto.toVO(key, source, timeHelper.trustedTimeStampInNano.toString())
            }
        }
        _spotMapFlow.value = mutableSpotMap

    }

    /**
     * Spot twin of updatePSwapDetailTable. Only s and u are handled, and both merge into entries
     * already present in the spot map. A snapshot entry becomes the selected spot detail; when
     * there are several, the last parsed wins.
     */
    override fun updateSpotDetailTable(table: Update.MarketTableUpdate, source: String) {
        val mutableSpotMap = _spotMapFlow.value.copy()
        table.s?.run {
            if (this.size > 1) {
                PrexLog.w(
                    "WebSocket",
                    "spot-details snapshot return more than 1 entry: ${this.size}"
                )
            }
            parseIfThen<SpotDto>({ mutableSpotMap.containsKey(it) }) { key, dto ->
                val newValue =
                    mutableSpotMap.getValue(key)
                        .copyWith(dto, source, timeHelper.trustedTimeStampInNano.toString())
                mutableSpotMap[key] = newValue
                _spotDetailFlow.value = newValue
            }
        }

        table.u?.run {
            if (this.size > 1) {
                PrexLog.w(
                    "WebSocket",
                    "spot-details update return more than 1 entry: ${this.size}"
                )
            }
            parseIfThen<SpotDto>({ mutableSpotMap.containsKey(it) }) { key, dto ->
                val oldValue = mutableSpotMap.getValue(key)
                mutableSpotMap[key] = oldValue.copyWith(
                    dto,
                    source,
                    timeHelper.trustedTimeStampInNano.toString()
                )
                if (_spotDetailFlow.value.symbolName == oldValue.symbolName) {
                    _spotDetailFlow.value = _spotDetailFlow.value.copyWith(
                        dto,
                        source,
                        timeHelper.trustedTimeStampInNano.toString()
                    )
                }
            }
        }
        _spotMapFlow.value = mutableSpotMap
    }

    /**
     * Rebuilds the whole order book from each message, ignoring s/d/u/i. bids and asks are JSON
     * arrays of string pairs, index 0 price and index 1 volume. Example: bids
     * [["100","2"],["99","5"]] and asks [["101","3"]] give maxVolume 5 with two bid orders and one
     * ask order. A value toPrexNumber cannot read becomes zero.
     */
    override fun updateOrderBooksTable(
        table: Update.MarketTableUpdate
    ) {
        @Suppress("UNCHECKED_CAST") try {
            val bids =
                gson.fromJson(table.bids, ArrayList::class.java) as ArrayList<List<String>>
            val asks =
                gson.fromJson(table.asks, ArrayList::class.java) as ArrayList<List<String>>

            // maxVolume is taken over both sides together, so bars on both sides share one scale.
            // An empty book leaves it at zero.
            var maxVolume = PrexNumber.ZERO
            val bidOrders = ArrayList<OrderBookVO.Order>(bids.size)
            for (bid in bids) {
                val volume = bid[1].toPrexNumber(PrexNumber.ZERO)
                maxVolume = PrexNumber.max(volume, maxVolume)
                // cumulativeQuantity is set to the level's own volume here, not to a running
                // total.
                val order = OrderBookVO.Order(
                    price = bid[0].toPrexNumber(PrexNumber.ZERO),
                    quantity = volume,
                    cumulativeQuantity = volume
                )
                bidOrders.add(order)
            }
            val askOrders = ArrayList<OrderBookVO.Order>(asks.size)
            for (ask in asks) {
                val volume = ask[1].toPrexNumber(PrexNumber.ZERO)
                maxVolume = PrexNumber.max(volume, maxVolume)
                val order = OrderBookVO.Order(
                    price = ask[0].toPrexNumber(PrexNumber.ZERO),
                    quantity = volume,
                    cumulativeQuantity = volume
                )
                askOrders.add(order)
            }
            val result = OrderBookVO(maxVolume, bidOrders, askOrders)
            _orderBookFlow.value = result
        } catch (e: Exception) {
            val bids = table.bids
            val asks = table.asks

            PrexLog.e(
                "WebSocket",
                "processOrderBookTable bids:$bids, asks:$asks"
            )
        }
    }

    /**
     * Only the snapshot part is read. Each entry overwrites the single ticker value in turn, so
     * with several entries the last parsed one is published. Parse failures are logged per entry
     * by parseThen.
     */
    override fun updatePSwapTickerTable(table: Update.MarketTableUpdate) {
        table.s?.run {
            parseThen<PSwapTickerDto> { key, value ->
                _pSwapTickerFlow.value = value.toVO(key)
            }
        }
    }

    /**
     * Spot version of updatePSwapTickerTable: only s is read, and the last successfully parsed
     * entry becomes the ticker value.
     */
    override fun updateSpotTickerTable(table: Update.MarketTableUpdate) {
        table.s?.run {
            parseThen<SpotTickerDto> { key, value ->
                _spotTickerFlow.value = value.toVO(key)
            }
        }
    }

    /**
     * Same snapshot-then-d/u/i pattern as the market tables. The snapshot maps each JSON element
     * straight through gson inside mapValuesAsync, with no per-entry catch of its own.
     */
    override suspend fun updateCurrencyDetailTable(
        table: Update.MarketTableUpdate
    ) {
        table.s?.run {
            val snapshot = PrexMutableMap<String, CurrencyDetailVO>()
            val data = this.mapValuesAsync { key, jsonElement ->
                gson.fromJson(jsonElement, CurrencyDetailDto::class.java).toVO(key)
            }
            snapshot.putAll(data)
            _currencyDetailMapFlow.value = snapshot
        }
        val mutableCurrencyDetailMap = _currencyDetailMapFlow.value.copy()
        table.d?.run {
            mutableCurrencyDetailMap.removeIfContains(this)
        }
        table.u?.run {
            parseIfThen<CurrencyDetailDto>({ mutableCurrencyDetailMap.containsKey(it) }) { key, dto ->
                mutableCurrencyDetailMap[key] = mutableCurrencyDetailMap.getValue(key).copyWith(dto)
            }
        }
        table.i?.run {
            parseThen<CurrencyDetailDto> { key, dto ->
                mutableCurrencyDetailMap[key] = dto.toVO(key)
            }
        }
        _currencyDetailMapFlow.value = mutableCurrencyDetailMap
    }

    /**
     * Table keys are strings turned into IntervalKeyVO with IntervalKeyVO.parse. A key that fails
     * to parse is logged and skipped, while its neighbours are still stored. Delete (d) parts are
     * ignored; intervals are removed only through removeIntervalData, updateIntervalDataState or
     * clearIntervalData.
     */
    override suspend fun updateIntervalDataTable(
        table: Update.MarketTableUpdate
    ) {
        table.s?.run {
            val snapshot = PrexMutableMap<IntervalKeyVO, IntervalVO>()
            this.forEach { (key, value) ->
                try {
                    val dto = gson.fromJson(value, IntervalDto::class.java)
                    try {
                        val keyVo = IntervalKeyVO.parse(key)
                        snapshot[keyVo] = dto.toVO()
                    } catch (e: Exception) {
                        PrexLog.w("Invalid IntervalKey format `$key`: $e")
                    }
                } catch (e: Exception) {
                    PrexLog.e(
                        "WebSocket",
                        "Exception while parsing IntervalDto: $key, $value"
                    )
                }
            }
            _intervalDataMapFlow.value = snapshot
            PrexLog.i(
                "WebSocket",
                "Interval is set. Interval : ${snapshot.keys}",
                "PA-1784"
            )
        }
        // Copy for u and i. It is published only when one of them is present, so a snapshot-only
        // message emits once.
        val intervalDataMapFlow = _intervalDataMapFlow.value.copy()
        val updateData = table.u
        updateData?.run {
            // The predicate parses the key as well. A malformed key throws here, and parseIfThen's
            // catch logs it as a parse error without starting a missing-key timer.
            parseIfThen<IntervalDto>({
                intervalDataMapFlow.containsKey(IntervalKeyVO.parse(it))
            }) { key, dto ->
                try {
                    val keyVo = IntervalKeyVO.parse(key)
                    // Merges through copyWith only when the parsed key is present, so an update
                    // never adds an interval.
                    intervalDataMapFlow[keyVo]?.let {
                        intervalDataMapFlow[keyVo] = it.copyWith(dto)
                    }
                } catch (e: Exception) {
                    PrexLog.w("Invalid IntervalKey format `$key`: $e")
                }
            }
        }
        val insertData = table.i
        insertData?.run {
            parseThen<IntervalDto> { key, dto ->
                try {
                    val keyVo = IntervalKeyVO.parse(key)
                    // Inserts overwrite any existing interval for the key with a value freshly
                    // built by toVO.
                    intervalDataMapFlow[keyVo] = dto.toVO()
                } catch (e: Exception) {
                    PrexLog.w("Invalid IntervalKey format `$key`: $e")
                }
                PrexLog.i(
                    "WebSocket",
                    "Interval is inserted. Interval : $key",
                    "PA-1784"
                )
            }
        }
        // Skips republishing for messages with no u or i part, which avoids a second emission
        // after a snapshot.
        if (insertData != null || updateData != null) {
            _intervalDataMapFlow.value = intervalDataMapFlow
        }
    }

    /**
     * Positions are keyed by the table key, which the logs print as the symbol, and each id is
     * recorded in _positionIdMap. Unlike other tables this does not use parseIfThen, but its
     * delete and update branches run the same missing-key timing under the name "PositionDto".
     * This method is not suspend, so the snapshot is parsed sequentially with a per-entry catch.
     */
    override fun updatePositionTable(table: Update.MarketTableUpdate, source: String) {
        table.s?.run {
            val snapshot = PrexMutableMap<String, PositionVO>()
            this.forEach { (key, value) ->
                try {
                    val position = gson.fromJson(value, PositionDto::class.java)
                        .toVO(source, timeHelper.trustedTimeStampInNano.toString())
                    snapshot[key] = position
                    // The snapshot adds id entries without clearing the index first.
                    _positionIdMap[position.positionId] = key
                } catch (e: Exception) {
                    PrexLog.e(
                        "WebSocket",
                        "Exception while parsing PositionDto: $key, $value"
                    )
                }
            }
            _positionMapFlow.value = snapshot
            PrexLog.i(
                "WebSocket",
                "Position is set. Symbol : ${snapshot.keys} ${snapshot.values.map { v -> v.positionId }}",
                "QA-2873"
            )
        }

        // Copy for d, u and i, published once at the end even when those parts are absent.
        val positionMap = _positionMapFlow.value.copy()
        table.d?.run {
            this.forEach { (key, value) ->
                try {
                    if (positionMap.containsKey(key)) {
                        // The parsed DTO is not used, but a value that fails to parse lands in the
                        // catch below before remove runs, so that position stays in the table.
                        val dto = gson.fromJson(value, PositionDto::class.java)
                        val deletedItem = positionMap.remove(key)
                        deletedItem?.positionId?.run {
                            _positionIdMap.remove(this)
                        }
                        PrexLog.i(
                            "WebSocket",
                            "Position is deleted. Symbol : ${deletedItem?.symbolName} Id : ${deletedItem?.positionId}",
                            "QA-2873"
                        )
                        // A key that is found again resets any earlier missing-key timer for it,
                        // so the 10-second countdown restarts from the next miss.
                        resetKeyMissing("PositionDto", key)
                    } else {
                        PrexLog.w(
                            "WebSocket",
                            "PositionDto doesn't contain key: $key"
                        )
                        monitorKeyMissing("PositionDto", key)
                    }
                } catch (e: Exception) {
                    PrexLog.e(
                        "WebSocket",
                        "Exception while parsing PositionDto: $key, $value / $e"
                    )
                }
            }
        }

        table.u?.run {
            this.forEach { (key, value) ->
                try {
                    if (positionMap.containsKey(key)) {
                        // Parsed a second time as a plain Map to see which field names were
                        // actually sent. Gson gives a null field both when it is absent and when
                        // it is explicitly null, and these flags pass that difference into the
                        // merge.
                        val map = gson.fromJson(value, Map::class.java)
                        val dto = gson.fromJson(value, PositionDto::class.java).copy(
                            hasLiquidationPriceField = map.containsKey("liquidationPrice"),
                            hasBoostExpiryTimestamp = map.containsKey("boostExpiryTimestamp")
                        )
                        positionMap[key] = positionMap.getValue(key).copyWith(
                            dto,
                            source,
                            timeHelper.trustedTimeStampInNano.toString()
                        )
                        // An update that carries a positionId re-points that id to this key; an
                        // update without one leaves the index unchanged.
                        dto.positionId?.run {
                            _positionIdMap[this] = key
                        }
                        resetKeyMissing("PositionDto", key)
                    } else {
                        PrexLog.w(
                            "WebSocket",
                            "PositionDto doesn't contain key: $key"
                        )
                        monitorKeyMissing("PositionDto", key)
                    }
                } catch (e: Exception) {
                    PrexLog.e(
                        "WebSocket",
                        "Exception while parsing PositionDto: $key, $value / $e"
                    )
                }
            }
        }
        // Inserts need no existing key. They build the position with toVO, overwrite any entry
        // under the key and register its id in the index.
        table.i?.run {
            this.forEach { (key, value) ->
                try {
                    val dto = gson.fromJson(value, PositionDto::class.java)
                    val position =
                        dto.toVO(source, timeHelper.trustedTimeStampInNano.toString())
                    positionMap[key] = position
                    _positionIdMap[position.positionId] = key
                    PrexLog.i(
                        "WebSocket",
                        "Position is added. Symbol : ${position.symbolName} Id : ${position.positionId}",
                        "QA-1221"
                    )
                } catch (e: Exception) {
                    PrexLog.e(
                        "WebSocket",
                        "Exception while parsing PositionDto: $key, $value"
                    )
                }
            }
        }
        _positionMapFlow.value = positionMap
    }

    /**
     * Pending orders follow the snapshot then d/u/i pattern. Update entries are parsed with
     * gsonForPendingOrderTable rather than gson. Update keys not in the table are skipped
     * silently, without the missing-key timing that parseIfThen would apply.
     */
    override fun updatePendingOrderTable(
        table: Update.MarketTableUpdate
    ) {
        table.s?.run {
            val snapshot = PrexMutableMap<String, PendingOrderVO>()

            this.forEach { (key, value) ->
                try {
                    val dto = gson.fromJson(value, PendingOrderDto::class.java)
                    snapshot[key] = dto.toVO(key)
                } catch (e: Exception) {
                    PrexLog.e(
                        "WebSocket",
                        "Exception while parsing PendingOrderDto: $key, $value"
                    )
                }
            }
            _pendingOrderMapFlow.value = snapshot
        }
        val mutablePendingOrderMap = _pendingOrderMapFlow.value.copy()
        table.d?.run {
            mutablePendingOrderMap.removeIfContains(this)
        }
        table.u?.run {
            this.forEach { (key, value) ->
                try {
                    // The containsKey check runs before parsing, so the value of an unknown key is
                    // never parsed or logged.
                    if (mutablePendingOrderMap.containsKey(key)) {
                        val dto = gsonForPendingOrderTable.fromJson(value, PendingOrderDto::class.java)
                        mutablePendingOrderMap[key] = mutablePendingOrderMap.getValue(key).copyWith(dto)
                    }
                } catch (e: Exception) {
                    PrexLog.e(
                        "WebSocket",
                        "Exception while parsing ${table.logTag}: $key, $value"
                    )
                }
            }
        }
        table.i?.run {
            parseThen<PendingOrderDto> { key, dto ->
                mutablePendingOrderMap[key] = dto.toVO(key)
            }
        }
        _pendingOrderMapFlow.value = mutablePendingOrderMap

    }

    /**
     * Standard snapshot then d/u/i pipeline for margins. Updates go through parseIfThen, so
     * unknown keys are timed as missing under "MarginDto". The snapshot keys are logged once each
     * snapshot has been published.
     */
    override fun updateMarginTable(table: Update.MarketTableUpdate) {
        table.s?.run {
            val snapshot = PrexMutableMap<String, MarginVO>()
            this.forEach { (key, value) ->
                try {
                    val dto = gson.fromJson(value, MarginDto::class.java)
                    snapshot[key] = dto.toVO(key)
                } catch (e: Exception) {
                    PrexLog.e(
                        "WebSocket",
                        "Exception while parsing MarginDto: $key, $value"
                    )
                }
            }
            _marginMapFlow.value = snapshot
            PrexLog.i(
                "WebSocket",
                "Margin is set. ${snapshot.keys}"
            )
        }
        val marginMap = _marginMapFlow.value.copy()
        table.d?.run {
            marginMap.removeIfContains(this)
        }
        table.u?.run {
            parseIfThen<MarginDto>({ marginMap.containsKey(it) }) { key, dto ->
                marginMap[key] = marginMap.getValue(key).copyWith(dto)
            }
        }
        table.i?.run {
            parseThen<MarginDto> { key, dto ->
                marginMap[key] = dto.toVO(key)
            }
        }
        _marginMapFlow.value = marginMap
    }

    /**
     * Wallets use the same pipeline as margins. Updates merge with copyWith and unknown update
     * keys are timed under "WalletDto"; inserts overwrite with toVO.
     */
    override fun updateWalletTable(table: Update.MarketTableUpdate) {
        table.s?.run {
            val snapshot = PrexMutableMap<String, WalletVO>()
            this.forEach { (key, value) ->
                try {
                    val dto = gson.fromJson(value, WalletDto::class.java)
                    snapshot[key] = dto.toVO(key)
                } catch (e: Exception) {
                    PrexLog.e(
                        "WebSocket",
                        "Exception while parsing WalletDto: $key, $value"
                    )
                }

            }
            _walletMapFlow.value = snapshot
        }
        val mutableWalletMap = _walletMapFlow.value.copy()
        table.d?.run {
            mutableWalletMap.removeIfContains(this)
        }
        table.u?.run {
            parseIfThen<WalletDto>({ mutableWalletMap.containsKey(it) }) { key, dto ->
                mutableWalletMap[key] = mutableWalletMap.getValue(key).copyWith(dto)
            }
        }
        table.i?.run {
            parseThen<WalletDto> { key, dto ->
                mutableWalletMap[key] = dto.toVO(key)
            }
        }
        _walletMapFlow.value = mutableWalletMap
    }

    /**
     * The VO is built from only the buy and sell remaining daily limit amounts and stored under
     * the table key. Every other DTO field is dropped on snapshot and insert, and only copyWith on
     * update sees the whole DTO.
     */
    override fun updatePrivateSpotTable(table: Update.MarketTableUpdate) {
        table.s?.run {
            val snapshot = PrexMutableMap<String, PrivateSpotVO>()
            this.forEach { (key, value) ->
                try {
                    val dto = gson.fromJson(value, PrivateSpotDto::class.java)
                    snapshot[key] = toVO(
                        dto.buyRemainingDailyLimitAmount, dto.sellRemainingDailyLimitAmount
                    )
                } catch (e: Exception) {
                    PrexLog.e(
                        "WebSocket",
                        "Exception while parsing PrivateSpotDto: $key, $value"
                    )
                }
            }
            _privateSpotMapFlow.value = snapshot
        }
        val mutablePrivateSpotMap = _privateSpotMapFlow.value.copy()
        table.d?.run {
            mutablePrivateSpotMap.removeIfContains(this)
        }
        table.u?.run {
            parseIfThen<PrivateSpotDto>({ mutablePrivateSpotMap.containsKey(it) }) { key, dto ->
                mutablePrivateSpotMap[key] = mutablePrivateSpotMap.getValue(key).copyWith(dto)
            }
        }
        table.i?.run {
            parseThen<PrivateSpotDto> { key, dto ->
                mutablePrivateSpotMap[key] = toVO(
                    dto.buyRemainingDailyLimitAmount, dto.sellRemainingDailyLimitAmount
                )
            }
        }
        _privateSpotMapFlow.value = mutablePrivateSpotMap
    }

    /**
     * Spot twin of updatePendingOrderTable. Updates use gsonForPendingOrderTable and skip unknown
     * keys silently, without missing-key timing.
     */
    override fun updateSpotPendingOrderTable(
        table: Update.MarketTableUpdate
    ) {
        table.s?.run {
            val snapshot = PrexMutableMap<String, SpotPendingOrderVO>()

            this.forEach { (key, value) ->
                try {
                    val dto = gson.fromJson(value, SpotPendingOrderDto::class.java)
                    snapshot[key] = dto.toVO(key)
                } catch (e: Exception) {
                    PrexLog.e(
                        "WebSocket",
                        "Exception while parsing SpotPendingOrderDto: $key, $value"
                    )
                }
            }
            _spotPendingOrderMapFlow.value = snapshot
        }
        val mutableSpotPendingOrderMap = _spotPendingOrderMapFlow.value.copy()
        table.d?.run {
            mutableSpotPendingOrderMap.removeIfContains(this)
        }
        table.u?.run {
            this.forEach { (key, value) ->
                try {
                    if (mutableSpotPendingOrderMap.containsKey(key)) {
                        val dto = gsonForPendingOrderTable.fromJson(value, SpotPendingOrderDto::class.java)
                        mutableSpotPendingOrderMap[key] =
                            mutableSpotPendingOrderMap.getValue(key).copyWith(dto)
                    }
                } catch (e: Exception) {
                    PrexLog.e(
                        "WebSocket",
                        "Exception while parsing ${table.logTag}: $key, $value"
                    )
                }
            }
        }
        table.i?.run {
            parseThen<SpotPendingOrderDto> { key, dto ->
                mutableSpotPendingOrderMap[key] = dto.toVO(key)
            }
        }
        _spotPendingOrderMapFlow.value = mutableSpotPendingOrderMap
    }

    /**
     * Same pipeline for the private account table. Unknown update keys are timed under
     * "PrivateAccountDto", and inserts overwrite existing entries.
     */
    override fun updatePrivateAccountTable(table: Update.MarketTableUpdate) {
        table.s?.run {
            val snapshot = PrexMutableMap<String, WsPrivateAccountVO>()
            this.forEach { (key, value) ->
                try {
                    val dto = gson.fromJson(value, PrivateAccountDto::class.java)
                    snapshot[key] = dto.toVO(key)
                } catch (e: Exception) {
                    PrexLog.e(
                        "WebSocket",
                        "Exception while parsing PrivateAccountDto: $key, $value"
                    )
                }
            }
            _privateAccountMapFlow.value = snapshot
        }
        val mutablePrivateAccountMap = _privateAccountMapFlow.value.copy()
        table.d?.run {
            mutablePrivateAccountMap.removeIfContains(this)
        }
        table.u?.run {
            parseIfThen<PrivateAccountDto>({ mutablePrivateAccountMap.containsKey(it) }) { key, dto ->
                mutablePrivateAccountMap[key] = mutablePrivateAccountMap.getValue(key).copyWith(dto)
            }
        }
        table.i?.run {
            parseThen<PrivateAccountDto> { key, dto ->
                mutablePrivateAccountMap[key] = dto.toVO(key)
            }
        }
        _privateAccountMapFlow.value = mutablePrivateAccountMap
    }

    /**
     * Resets every private table and the positionId index to empty. Market maps, detail flows,
     * tickers, the order book, intervals and the missing-key timers are left as they are.
     */
    override fun clearPrivateTables() {
        PrexLog.i(
            "WebSocket",
            "clearPrivateTables"
        )
        _positionMapFlow.value = PrexMutableMap()
        _positionIdMap.clear()

        _pendingOrderMapFlow.value = PrexMutableMap()

        _marginMapFlow.value = PrexMutableMap()

        _walletMapFlow.value = PrexMutableMap()

        _privateSpotMapFlow.value = PrexMutableMap()

        _spotPendingOrderMapFlow.value = PrexMutableMap()

        _privateAccountMapFlow.value = PrexMutableMap()
    }

    /**
     * Applies clearDetailInfo to the current detail rather than resetting it to PSwapVO.empty(),
     * so whatever that function keeps survives.
     */
    override fun clearPSwapDetail() {
        _pSwapDetailFlow.value = _pSwapDetailFlow.value.clearDetailInfo()
    }

    override fun clearSpotDetail() {
        _spotDetailFlow.value = _spotDetailFlow.value.clearDetailInfo()
    }

    override fun clearOrderBook() {
        _orderBookFlow.value = OrderBookVO.empty
    }

    override fun clearPSwapTicker() {
        _pSwapTickerFlow.value = PSwapTickerVO.empty
    }

    override fun clearSpotTicker() {
        _spotTickerFlow.value = SpotTickerVO.empty
    }

    override fun clearIntervalData() {
        PrexLog.i(
            "WebSocket",
            "Interval is cleared.",
            "PA-1784"
        )
        _intervalDataMapFlow.value = PrexMutableMap()
    }

    /**
     * An unknown positionId yields a null key, and containsKey(null) is false, so that case only
     * logs a warning. The id entry is removed from the index whether or not the position was
     * found.
     */
    override fun removePosition(positionId: String) {
        val symbol = positionIdMap[positionId]
        val positionMap = _positionMapFlow.value.copy()
        if (positionMap.containsKey(symbol)) {
            positionMap.remove(symbol)
            _positionMapFlow.value = positionMap
            PrexLog.i(
                "WebSocket",
                "PositionMap - removed by key: $symbol",
                "QA-2873"
            )
        } else {
            PrexLog.w(
                "WebSocket",
                "PositionMap doesn't contain key: $positionId"
            )
        }
        _positionIdMap.remove(positionId)
    }

    /**
     * Removes one pending order by key and publishes the copy. An absent key only logs a warning
     * and emits nothing.
     */
    override fun removePendingOrder(key: String) {
        val pendingOrderMap = _pendingOrderMapFlow.value.copy()
        if (pendingOrderMap.containsKey(key)) {
            pendingOrderMap.remove(key)
            _pendingOrderMapFlow.value = pendingOrderMap
        } else {
            PrexLog.w(
                "WebSocket",
                "PendingOrderMap doesn't contain key: $key"
            )
        }
    }

    /**
     * Same remove-then-publish pattern for one interval: a hit publishes a copy without it, and a
     * miss only logs a warning.
     */
    override fun removeIntervalData(key: IntervalKeyVO) {
        val intervalDataMap = _intervalDataMapFlow.value.copy()
        if (intervalDataMap.containsKey(key)) {
            intervalDataMap.remove(key)
            _intervalDataMapFlow.value = intervalDataMap
            PrexLog.i(
                "WebSocket",
                "Interval is removed. Interval : $key",
                "PA-1784"
            )
        } else {
            PrexLog.w(
                "WebSocket",
                "IntervalDataMap doesn't contain key: $key"
            )
        }
    }

    /** Void Parsing Scheme for single [Map] */
    private inline fun <reified Value : Any> Map<String, JsonElement>.parseThen(
        block: (key: String, value: Value) -> Unit
    ) {
        // Entries are parsed one at a time. A failing entry is logged with its key and raw JSON
        // and skipped, while the rest still run.
        this.forEach { (key, value) ->
            try {
                block(key, gson.fromJson(value, Value::class.java))
            } catch (e: Exception) {
                PrexLog.e(
                    "WebSocket",
                    "Exception while parsing ${Value::class.java.simpleName}: $key, $value"
                )
            }
        }
    }

    /** Applies [consumer] to entries whose key passes [predicate]; tracks keys missing from the snapshot. */
    private inline fun <reified Value : Any> Map<String, JsonElement>.parseIfThen(
        predicate: (key: String) -> Boolean,
        mapper: (json: JsonElement) -> Value = { gson.fromJson(it, Value::class.java) },
        consumer: (key: String, value: Value) -> Unit
    ) {
        // The predicate, mapper and consumer all run inside one try. A throw from any of them is
        // logged and leaves that key's missing-key timer untouched. Only a successful consume
        // resets the timer, and only a failed predicate starts or checks it.
        this.forEach { (key, value) ->
            try {
                val simpleName = Value::class.java.simpleName
                if (predicate(key)) {
                    consumer(key, mapper(value))
                    resetKeyMissing(simpleName, key)
                } else {
                    PrexLog.w(
                        "WebSocket",
                        "$simpleName doesn't contain key: $key"
                    )
                    monitorKeyMissing(simpleName, key)
                }
            } catch (e: Exception) {
                val simpleName = Value::class.java.simpleName
                PrexLog.e(
                    "WebSocket",
                    "Exception while parsing $simpleName: $key, $value / $e"
                )
            }
        }
    }

    /**
     * Maps "DtoSimpleName_key" to the epoch millisecond of the first miss seen for that pair.
     * Entries are removed by resetKeyMissing or all at once by onSocketDisconnect.
     */
    private var snapshotMissingClassStartTimeMap: MutableMap<String, Long> = mutableMapOf()

    private fun resetKeyMissing(
        simpleName: String,
        key: String
    ) {
        // Called after a key is found again, so the next miss starts a fresh 10-second window.
        snapshotMissingClassStartTimeMap.remove("${simpleName}_$key")
    }

    /**
     * The first miss only records the time, so a single miss never fires the callback. Example: a
     * miss at 0 ms is recorded; a miss at 4,000 ms gives diff 4,000 and nothing happens; a miss at
     * 12,000 ms gives diff 12,000, which is over 10,000, so the flag is set and onMissingSnapshot
     * runs.
     */
    private fun monitorKeyMissing(
        simpleName: String,
        key: String
    ) {
        if (isSocketDisconnectRequestedBySnapShotMissing.not()) {
            val simpleNameAndKeyJoinString = "${simpleName}_$key"
            val now = currentEpochMilliseconds()
            if (snapshotMissingClassStartTimeMap.containsKey(simpleNameAndKeyJoinString)) {
                val start = snapshotMissingClassStartTimeMap[simpleNameAndKeyJoinString]!!
                // abs keeps the elapsed value positive even if the wall clock moved backwards
                // between misses.
                val diff = abs(now - start)
                if (diff > 10_000) {
                    PrexLog.w(
                        tag = "WebSocket",
                        message = "Reconnect socket by missing key: simpleName = $simpleName , key = $key",
                        methodName = "Snapshot missing"
                    )
                    isSocketDisconnectRequestedBySnapShotMissing = true
                    // The flag is set before the callback, so a miss recorded during the callback
                    // cannot fire it again.
                    onMissingSnapshot()
                }
            } else {
                snapshotMissingClassStartTimeMap[simpleNameAndKeyJoinString] = now
            }
        }
    }

    /**
     * Re-arms missing-key monitoring only after a disconnect that the monitor itself requested.
     * Other disconnects keep both the flag and the recorded times.
     */
    override fun onSocketDisconnect() {
        if (isSocketDisconnectRequestedBySnapShotMissing) {
            PrexLog.i(
                tag = "WebSocket",
                message = "Socket Disconnected after missing snapshot",
                methodName = "Snapshot missing"
            )
            snapshotMissingClassStartTimeMap.clear()
            isSocketDisconnectRequestedBySnapShotMissing = false
        }
    }

    /**
     * Parsing [Map] data
     */
    private suspend inline fun <reified Value : Any, R> Map<String, JsonElement>.parseAndMapValuesAsync(
        crossinline transform: (key: String, value: Value) -> R
    ): Map<String, R> =
        this.mapValuesAsync { key, value ->
            transform(key, gson.fromJson(value, Value::class.java))
        }


    /**
     * Each key in data is removed when present; keys not in the map are only logged at debug
     * level. The JSON values are never read.
     */
    private fun MutableMap<String, *>.removeIfContains(data: Map<String, JsonElement>) {
        data.forEach { (key, _) ->
            if (this.containsKey(key)) {
                this.remove(key)
            } else {
                PrexLog.d(
                    "WebSocket",
                    "doesn't contain key: $key"
                )
            }
        }
    }

    /**
     * state is a JSON array of interval key strings. Every interval whose key.toString() is not in
     * that array is removed. Example: table keys A and B with state ["A"] leaves only A. On
     * success a copy is published even when nothing was removed.
     */
    override fun updateIntervalDataState(state: JsonElement) {
        // If state is not an array or holds a non-string element, the failure is logged as a
        // warning and the table is left unchanged, because publishing happens inside this block.
        runCatching {
            val intervalState = state.asJsonArray.map { e -> e.asString }
            PrexLog.i(
                "WebSocket",
                "Interval state = $intervalState"
            )
            val intervalDataMap = _intervalDataMapFlow.value.copy()

            // Iterates a snapshot list of keys, so removing entries does not modify the key set
            // being iterated.
            intervalDataMap.keys.toList().forEach { key ->
                if (intervalState.contains(key.toString()).not()) {
                    intervalDataMap.remove(key)
                    PrexLog.i(
                        "WebSocket",
                        "Interval is removed. Key = $key"
                    )
                }
            }
            _intervalDataMapFlow.value = intervalDataMap
        }.onFailure { e ->
            PrexLog.w(
                "WebSocket",
                "updateIntervalDataState failed. $e"
            )
        }
    }
}
