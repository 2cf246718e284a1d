package com.fenrolix.helpers

import com.datadog.android.rum.GlobalRumMonitor
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.entities.tradeMode.analyticsTitle
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano
import com.fenrolix.core.Logger
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.NetworkStateLogger
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.util.PrexLog
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

class AppStartTTIHelperImpl(
   private val networkStateLogger: NetworkStateLogger,
   private val deviceHelper: DeviceHelper,
): AppStartTTIHelper {
   /**
    * INITIAL moves to RUNNING in tryBegin and to FINISHED in shotTTILogging. No new span starts
    * while FINISHED.
    */
   private var state: State = State.INITIAL
   private var ttiDuration: AppStartAttribute? = null
   private var appCreateDuration: AppStartAttribute? = null
   private var activityCreateDuration: AppStartAttribute? = null
   private var socketConnectionDuration: AppStartAttribute? = null
   private var socketAcceptDuration: AppStartAttribute? = null
   private val apiResponseDurationMap: ConcurrentHashMap<AppStartTTIHelper.ApiType, AppStartAttribute> = ConcurrentHashMap()
   private val apiResponseHeadersMap: ConcurrentHashMap<AppStartTTIHelper.ApiType, Map<String, List<String>>> = ConcurrentHashMap()
   private var splashDuration: AppStartAttribute? = null
   private var isBounced: Boolean = false
   /**
    * Once set here, it stays set, and the lazyLoading logs are skipped from then on.
    */
   private var hasEnteredBackground: Boolean = false
   private var cachedDataLoadDuration: AppStartAttribute? = null
   private var isSocketConnectedWithPerMessageDeflate: Boolean? = null
   private var isSnapshotCached: Boolean = false
   private var isSortedSymbolsCached: Boolean = false

   /**
    * Starting a new run clears the per-run spans and the API maps. appCreateDuration, isBounced,
    * hasEnteredBackground and both cache flags are kept, so a run started after FINISHED still
    * reports the first app-create span.
    */
   override fun tryBegin(timestamp: Long) {
      PrexLog.d("AppStartTTI", "tryBegin(): state=$state")
      if (state != State.RUNNING) {
         ttiDuration = null
         activityCreateDuration = null
         socketConnectionDuration = null
         socketAcceptDuration = null
         apiResponseDurationMap.clear()
         apiResponseHeadersMap.clear()
         splashDuration = null
         cachedDataLoadDuration = null
         state = State.RUNNING

         beginTTI(timestamp)
      }
   }

   override fun finish() {
      PrexLog.d("AppStartTTI", "finish(): state=$state")
      if (state == State.RUNNING) {
         finishTTI()
      }
   }

   override fun shotTTILogging() {
      if (state == State.RUNNING) {
         // The RUM view is sent only once the TTI span yields an elapsed value. Moving to FINISHED
         // makes later calls do nothing until tryBegin starts another run.
         if (ttiDuration?.elapsedInNanos() != null) {
            val ttiInfo = ttiInfo()
            val rumMonitor = GlobalRumMonitor.get()
            // The view is started and stopped at once, so it acts as a single event that carries
            // ttiInfo as its attributes.
            rumMonitor.startView(key = "AppStart", name = "AppStart", attributes = ttiInfo)
            rumMonitor.stopView(key = "AppStart")
            PrexLog.d("AppStartTTI", "shotTTILogging(): ttiInfo=$ttiInfo")
            state = State.FINISHED
         }
      }
   }

   override fun discard() {
      if (state == State.RUNNING) {
         // Set at most once while TTI is still unmeasured. It is never cleared, so it carries into
         // later runs.
         if (ttiDuration?.elapsedInNanos() == null && !isBounced) {
            PrexLog.d("AppStartTTI", "discard()")
            isBounced = true
         }
      }
   }

   override fun enterBackground() {
      PrexLog.d("AppStartTTI", "enterBackground()")
      hasEnteredBackground = true
   }

   private fun ttiInfo(): Map<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
         // TTI is reported as the activity-side span plus the app-create span, with a missing span
         // counting as 0. For example, 300 ms of app create plus 1.2 s of TTI gives 1.5 s, sent in
         // nanoseconds.
         val tti = (ttiDuration?.elapsedInNanos() ?: 0L) + (appCreateDuration?.elapsedInNanos() ?: 0L)
         put("startup.tti", tti)
         put("startup.app_create", appCreateDuration?.elapsedInNanos())
         put("startup.activity_create", activityCreateDuration?.elapsedInNanos())
         put("startup.socket_connection", socketConnectionDuration?.elapsedInNanos())
         put("startup.socket_accept", socketAcceptDuration?.elapsedInNanos())
         put("startup.api_response", apiResponseDurationMap[AppStartTTIHelper.ApiType.Snapshot]?.elapsedInNanos())
         put("startup.splash", splashDuration?.elapsedInNanos())
         put("startup.log_version", 8)
         put("startup.is_bounced", isBounced)
         put("startup.extra_api", createExtraApi())
         put("startup.extra_timestamp", createExtraTimestamp())
         put("startup.extra", createExtra())
         put("startup.is_cached", isSnapshotCached && isSortedSymbolsCached)
         // The cached load time is reported only when both caches were used, otherwise 0.
         put("startup.cached_data_load", if (isSnapshotCached && isSortedSymbolsCached) cachedDataLoadDuration?.elapsedInNanos() else 0L)
      }
   }

   private fun createExtraTimestamp(): String {
      val timestampTOList = mutableListOf(
         TimestampMetric(
            name = "tti",
            appCreateDuration?.start,
            ttiDuration?.end,
         ),
         TimestampMetric(
            name = "app_create",
            appCreateDuration?.start,
            appCreateDuration?.end
         ),
         TimestampMetric(
            name = "activity_create",
            activityCreateDuration?.start,
            activityCreateDuration?.end,
         ),
         TimestampMetric(
            name = "socket_connection",
            socketConnectionDuration?.start,
            socketConnectionDuration?.end,
         ),
         TimestampMetric(
            name = "socket_accept",
            socketAcceptDuration?.start,
            socketAcceptDuration?.end
         ),
         TimestampMetric(
            name = "api_response",
            apiResponseDurationMap[AppStartTTIHelper.ApiType.Snapshot]?.start,
            apiResponseDurationMap[AppStartTTIHelper.ApiType.Snapshot]?.end
         ),
         TimestampMetric(
            name = "splash",
            splashDuration?.start,
            splashDuration?.end
         )
      )
      // The cached_data_load entry is added only when both caches were used, matching
      // startup.is_cached.
      if (isSnapshotCached && isSortedSymbolsCached) {
         timestampTOList.add(TimestampMetric(
            name = "cached_data_load",
            start = cachedDataLoadDuration?.start,
            end = cachedDataLoadDuration?.end
         ))
      }
      return gson.toJson(timestampTOList)
   }

   private fun createExtraApi(): String {
      // Each ApiMetric takes the span start as haveBeenQueuedTs and the span end as startedTs. The
      // cache status is the first value of the "cf-cache-status" header, and Map.get matches that
      // key exactly.
      val apiTOList = listOf(
         ApiMetric(
            url = AppStartTTIHelper.ApiType.Snapshot.url,
            duration = apiResponseDurationMap[AppStartTTIHelper.ApiType.Snapshot]?.elapsedInNanos(),
            haveBeenQueuedTs = apiResponseDurationMap[AppStartTTIHelper.ApiType.Snapshot]?.start,
            startedTs = apiResponseDurationMap[AppStartTTIHelper.ApiType.Snapshot]?.end,
            cacheStatus = apiResponseHeadersMap[AppStartTTIHelper.ApiType.Snapshot]?.get("cf-cache-status")?.firstOrNull()
         ),
         ApiMetric(
            url = AppStartTTIHelper.ApiType.SymbolsPerp.url,
            duration = apiResponseDurationMap[AppStartTTIHelper.ApiType.SymbolsPerp]?.elapsedInNanos(),
            haveBeenQueuedTs = apiResponseDurationMap[AppStartTTIHelper.ApiType.SymbolsPerp]?.start,
            startedTs = apiResponseDurationMap[AppStartTTIHelper.ApiType.SymbolsPerp]?.end,
            cacheStatus = apiResponseHeadersMap[AppStartTTIHelper.ApiType.SymbolsPerp]?.get("cf-cache-status")?.firstOrNull()
         ),
         ApiMetric(
            url = AppStartTTIHelper.ApiType.SymbolsSpot.url,
            duration = apiResponseDurationMap[AppStartTTIHelper.ApiType.SymbolsSpot]?.elapsedInNanos(),
            haveBeenQueuedTs = apiResponseDurationMap[AppStartTTIHelper.ApiType.SymbolsSpot]?.start,
            startedTs = apiResponseDurationMap[AppStartTTIHelper.ApiType.SymbolsSpot]?.end,
            cacheStatus = apiResponseHeadersMap[AppStartTTIHelper.ApiType.SymbolsSpot]?.get("cf-cache-status")?.firstOrNull()
         )
      )
      return gson.toJson(apiTOList)
   }

   private fun createExtra(): String {
      val extraMap = mapOf(
         "ws_compression" to isSocketConnectedWithPerMessageDeflate
      )
      return gson.toJson(extraMap)
   }

   private fun beginTTI(timestamp: Long) {
      // A span already started in this run is never restarted.
      if (ttiDuration == null && state != State.FINISHED) {
         ttiDuration = AppStartAttribute.begin(timestamp)
      }
   }

   private fun finishTTI() {
      if (state != State.FINISHED) {
         ttiDuration?.finish()
      }
   }

   override fun beginAppCreate() {
      if (appCreateDuration == null && state != State.FINISHED) {
         appCreateDuration = AppStartAttribute.begin()
      }
   }

   override fun finishAppCreate() {
      if (state != State.FINISHED) {
         appCreateDuration?.finish()
      }
   }

   override fun beginActivityCreate(timestamp: Long) {
      if (activityCreateDuration == null && state != State.FINISHED) {
         PrexLog.i("lazyLoadingStart")
         activityCreateDuration = AppStartAttribute.begin(timestamp)
      }
   }

   override fun finishActivityCreate() {
      if (state != State.FINISHED) {
         activityCreateDuration?.finish()
      }
   }

   override fun beginSocketConnection() {
      if (socketConnectionDuration == null && state != State.FINISHED) {
         PrexLog.d("AppStartTTI", "beginSocketConnection()")
         socketConnectionDuration = AppStartAttribute.begin()
      }
   }

   override fun finishSocketConnection() {
      // This is read before finish() so the lazyLoadingFullLoaded log fires only on the first
      // finish. Unlike the other finish methods, this one does not check state.
      val isFirstFinish = socketConnectionDuration?.end == null
      socketConnectionDuration?.finish()
      if (isFirstFinish) {
         PrexLog.d("AppStartTTI", "finishSocketConnection()")
         if (!hasEnteredBackground) {
            val appCreateDuration =
              appCreateDuration?.elapsedInNanos() ?: 0L
            val loadingStartTs = activityCreateDuration?.start ?: 0L
            val socketConnectionEndTs = socketConnectionDuration?.end ?: 0L
            val socketConnectionDuration = socketConnectionDuration?.elapsedInNanos() ?: 0L
            val socketAcceptDuration = socketAcceptDuration?.elapsedInNanos() ?: 0L
            // Data load runs from activity start to socket connection end, plus app create. For
            // example, app create of 200 ms, activity start at 1.0 s and socket end at 2.5 s gives
            // 1.7 s. With no activity span, the start counts as 0.
            val dataLoadDuration = socketConnectionEndTs - loadingStartTs + appCreateDuration

            PrexLog.i(
              "lazyLoadingFullLoaded",
              additionalParams = mapOf(
                "data_loading_complete" to dataLoadDuration.toString(),
                "socket_connection" to socketConnectionDuration.toString(),
                "socket_accept" to socketAcceptDuration.toString()
              )
            )
         }
      }
   }

   /**
    * The accept start time is taken on every call for the websocket_connected log, but the TTI
    * span is created only on the first call.
    */
   override fun beginSocketAccept(url: String) {
      socketAcceptStartTs = getCurrentTimeStampInNano()
      isWaitingFirstData = true
      webSocketUrl = url
      if (socketAcceptDuration == null && state != State.FINISHED) {
         socketAcceptDuration = AppStartAttribute.begin()
      }
   }

   override fun finishSocketAccept(isSuccess: Boolean) {
      PrexLog.i("websocket_connected",
         additionalParams = mapOf(
            "duration" to getCurrentTimeStampInNano() - socketAcceptStartTs,
            "url" to webSocketUrl,
            "from_background" to (isOnRestart ?: false),
            "is_success" to isSuccess,
            "domain" to "etc",
            "log_version" to 1
         ))
      // Cleared after one log, so only the first connect after onRestart is marked
      // from_background.
      isOnRestart = null
      if (!isSuccess) {
         // A failed accept stops waiting, so no websocket_message_received log is sent for it.
         isWaitingFirstData = false
         isOnRestartForDataReceive = false
      }
      socketAcceptDuration?.finish()
   }

   private var webSocketUrl = ""
   private var isOnRestartForDataReceive: Boolean = false
   private var socketAcceptStartTs: Long = 0
   private var lastMessageTime: Long = 0
   private var messageCount = 0
   private var messageErrorCount = 0
   private var isWaitingFirstData: Boolean = false
   private val mutex = Mutex()
   private var intervals = mutableListOf<Long>()
   private var intervalDeltas = mutableListOf<Long>()
   private var statsCollectionJob: Job? = null
   private var totalMessageSize = 0L

   /**
    * Only one repeating job runs, on Dispatchers.Default. It flushes every 30 s until it is
    * cancelled.
    */
   private fun startStatsCollectionIfNotStarted() {
      if (statsCollectionJob?.isActive == true) return
      statsCollectionJob = CoroutineScope(Dispatchers.Default).launch {
         while (isActive) {
            delay(SOCKET_RECEIVED_DATA_LOGGING_INTERVAL)
            logWebSocketStats()
         }
      }
   }

   private suspend fun logWebSocketStats() {
      // Nothing is logged for a window with no messages.
      if (messageCount == 0) return

      mutex.withLock {
         PrexLog.i(
            "websocket_message_aggregate",
            additionalParams = mapOf(
               "message_count" to messageCount,
               "avg_size" to totalMessageSize.toDouble() / messageCount,
               "total_size" to totalMessageSize,
               "avg_message_interval" to intervals.average(),
               "min_message_interval" to intervals.minOrNull(),
               "max_message_interval" to intervals.maxOrNull(),
               // 평균 지터(항상 양수)
               "avg_interval_jitter" to intervalDeltas.average(),
               "error_count" to messageErrorCount,
               "domain" to "etc",
               "log_version" to 1
            )
         )
         // Reset under the lock so each log covers one 30 s window. lastMessageTime is kept, so
         // the first interval after a flush spans the boundary.
         messageCount = 0
         messageErrorCount = 0
         totalMessageSize = 0
         intervals.clear()
         intervalDeltas.clear()
      }
   }


   private suspend fun collectMessageStats(messageSize: Int, isError: Boolean) {
      startStatsCollectionIfNotStarted()
      calculateInterval(messageSize, isError)
   }

   private suspend fun calculateInterval(messageSize: Int, isError: Boolean) {
      mutex.withLock {
         messageCount++
         if (isError) {
            messageErrorCount++
         }
         totalMessageSize += messageSize

         // The first message gives no interval, and jitter needs two intervals. For example,
         // messages at 0, 100 and 250 ms give intervals 100 and 150 and a delta of 50.
         if (lastMessageTime > 0) {
            val interval = getCurrentTimeStampInNano() - lastMessageTime
            intervals.add(interval)

            if (intervals.size >= 2) {
               val delta = abs(interval - intervals[intervals.size - 2])
               intervalDeltas.add(delta)
            }
         }
         lastMessageTime = getCurrentTimeStampInNano()
      }
   }

   override suspend fun onSocketMessageReceivedInDataSource(messageSize: Int, isError: Boolean) {
      collectMessageStats(messageSize, isError)
   }

   override fun onSocketDataReceived() {
      if (isWaitingFirstData) {
         PrexLog.i("websocket_message_received",
            additionalParams = mapOf(
               "duration" to getCurrentTimeStampInNano() - socketAcceptStartTs,
               "url" to webSocketUrl,
               "from_background" to isOnRestartForDataReceive,
               "domain" to "etc",
               "log_version" to 1
            ))
      }
      // Always cleared, so only the first data after a successful accept is logged.
      isWaitingFirstData = false
      isOnRestartForDataReceive = false
      isOnRestartWebSocketConnection = false
   }

   override fun onSocketDisconnected() {
      // Stats still pending in the current window are not flushed here. The next message starts a
      // new job.
      statsCollectionJob?.cancel()
      statsCollectionJob = null
   }

   override suspend fun <T> wrapApiResponse(
      apiType: AppStartTTIHelper.ApiType,
      block: suspend () -> T
   ): T {
      PrexLog.d("AppStartTTI", "wrapApiResponse($apiType): start")
      // The span is created only on the first call per ApiType in a run. It is finished on both
      // success and exception, so a failed call still records an end and counts toward
      // isAllDataCollected.
      if (apiResponseDurationMap[apiType] == null && state != State.FINISHED) {
         apiResponseDurationMap[apiType] = AppStartAttribute.begin()
      }
      try {
         val result = block()
         PrexLog.d("AppStartTTI", "wrapApiResponse($apiType): end")
         apiResponseDurationMap[apiType]?.finish()
         return result
      } catch (e: Exception) {
         PrexLog.w("AppStartTTI", "wrapApiResponse($apiType): exception occurred")
         // A failing API call marks the start as bounced when TTI is not yet measured, then
         // rethrows the exception to the caller.
         discard()
         apiResponseDurationMap[apiType]?.finish()
         throw e
      }
   }

   override fun beginSplash() {
      if (splashDuration == null && state != State.FINISHED) {
         splashDuration = AppStartAttribute.begin()
      }
   }

   override fun finishSplash() {
      if (state != State.FINISHED) {
         splashDuration?.finish()
      }
   }

   override fun setSocketConnectedWithPerMessageDeflate(enabled: Boolean) {
      isSocketConnectedWithPerMessageDeflate = enabled
   }

   override fun setSnapshotCacheEnabled(enabled: Boolean) {
      PrexLog.d("AppStartTTI", "setSnapshotCacheEnabled(): $enabled")
      // The "loaded" log needs setSortedSymbolsCacheEnabled(true) to have run before this call,
      // because it reads the symbols flag before the snapshot flag is stored.
      if (!hasEnteredBackground) {
         if (enabled && isSortedSymbolsCached) {
            PrexLog.i("lazyLoadingCacheLoaded")
         } else {
            PrexLog.i("lazyLoadingCacheInvalid")
         }
      }
      isSnapshotCached = enabled
   }

   override fun setSortedSymbolsCacheEnabled(enabled: Boolean) {
      PrexLog.d("AppStartTTI", "setSortedSymbolsCacheEnabled(): $enabled")
      isSortedSymbolsCached = enabled
   }

   override fun beginCachedDataLoad() {
      if (cachedDataLoadDuration == null && state != State.FINISHED) {
         PrexLog.d("AppStartTTI", "beginCachedDataLoad(): state=$state")
         cachedDataLoadDuration = AppStartAttribute.begin()
      }
   }

   override fun finishCachedDataLoad() {
      if (state != State.FINISHED) {
         PrexLog.d("AppStartTTI", "finishCachedDataLoad(): state=$state")
         cachedDataLoadDuration?.finish()
      }
   }

   override fun setApiResponseHeaders(
      apiType: AppStartTTIHelper.ApiType,
      headers: Map<String, List<String>>
   ) {
      // 이미 저장된 헤더는 덮어쓰지 않는다.
      if (apiResponseHeadersMap.containsKey(apiType)) {
         return
      }
      PrexLog.d("AppStartTTI", "setApiResponseHeaders($apiType): size = ${headers.size}")
      apiResponseHeadersMap[apiType] = headers
   }

   /**
    * Ready only when the socket connection span has ended and every ApiType has an ended span. An
    * ApiType that is never wrapped keeps this false, so the view is then not sent from
    * tryShotLoggingIfReady.
    */
   private fun isAllDataCollected(): Boolean {
      // web socket이 끝나야 한다.
      if (socketConnectionDuration?.end == null) {
         return false
      }
      // API 수집은 모두 끝나야 한다.
      for (apiType in AppStartTTIHelper.ApiType.values()) {
         if (apiResponseDurationMap[apiType]?.end == null) {
            return false
         }
      }

      return true
   }

   override fun tryShotLoggingIfReady() {
      if (state != State.RUNNING) {
         return
      }
      if (isAllDataCollected()) {
         shotTTILogging()
      }
   }

   private var isOnRestart: Boolean? = null
   override fun onRestart() {
      isOnRestart = true
      isOnRestartForDataReceive = true
      isOnRestartWebSocketConnection = true
   }

   private var isOnRestartWebSocketConnection: Boolean = false
   private var webSocketConnectionStartTimeInNano: Long? = null
   private var webSocketRetryExcessiveStartTimeInNano: Long = 0L
   private var webSocketRetryExcessiveLogSentTimeInNano: Long? = null

   companion object {
      /**
       * 10 s in nanoseconds, compared with getCurrentTimeStampInNano differences.
       */
      private const val SOCKET_RETRY_EXCESSIVE_LOGGING_INTERVAL_IN_NANOS = 10_000_000_000L
      /**
       * 30 s in milliseconds, as taken by delay.
       */
      private const val SOCKET_RECEIVED_DATA_LOGGING_INTERVAL = 30 * 1000L
   }
   override suspend fun onWebsocketConnectionAttempt(url: String, retryCount: Int) {
      Logger.i(
         "websocket_connection_attempt",
         mapOf(
            "url" to url,
            "retry_count" to retryCount,
            "from_background" to isOnRestartWebSocketConnection,
            "is_pip_mode" to deviceHelper.isInPipMode,
            "domain" to "etc",
            "log_version" to 1
         ))
      // Retry count 0 starts a new attempt sequence and resets both start times and the last
      // excessive-retry log time.
      if (retryCount == 0) {
         webSocketConnectionStartTimeInNano = getCurrentTimeStampInNano()
         webSocketRetryExcessiveStartTimeInNano = getCurrentTimeStampInNano()
         webSocketRetryExcessiveLogSentTimeInNano = null
      }
      val currentTime = getCurrentTimeStampInNano()
      // The excessive-retry log fires when more than 10 s have passed since the sequence start or
      // the last such log. With attempts at 0, 4, 8 and 12 s, it fires at 12 s and next after 22
      // s. It is checked only when an attempt happens.
      if (currentTime - (webSocketRetryExcessiveLogSentTimeInNano ?: webSocketRetryExcessiveStartTimeInNano) > SOCKET_RETRY_EXCESSIVE_LOGGING_INTERVAL_IN_NANOS) {
         webSocketRetryExcessiveLogSentTimeInNano = currentTime
         networkStateLogger.logNetworkState(
            type = "websocket_retry_excessive",
            domain = "etc",
            additionalParams = mapOf(
               "url" to url,
               "duration" to currentTime - webSocketRetryExcessiveStartTimeInNano,
               "retry_count" to retryCount,
               "from_background" to isOnRestartWebSocketConnection,
               "is_pip_mode" to deviceHelper.isInPipMode,
            )
         )
      }
   }

   override fun onWebsocketConnectionSuccess(url: String, retryCount: Int) {
      val connectionStartTime = webSocketConnectionStartTimeInNano
      val duration = connectionStartTime?.let { startTime ->
         val elapsedTime = getCurrentTimeStampInNano() - startTime
         // A non-positive elapsed time is reported as a null duration.
         if (elapsedTime > 0) elapsedTime else null
      }
      Logger.i(
         "websocket_connection_success",
         mapOf(
            "url" to url,
            "retry_count" to retryCount,
            "from_background" to isOnRestartWebSocketConnection,
            "duration" to duration,
            "is_pip_mode" to deviceHelper.isInPipMode,
            "domain" to "etc",
            "log_version" to 1
         ))
      // Success and failure both clear the start time, so a later success without a retryCount 0
      // attempt logs a null duration.
      isOnRestartWebSocketConnection = false
      webSocketConnectionStartTimeInNano = null
   }

   override fun onWebsocketConnectionFailure(
      url: String,
      retryCount: Int,
      errorCode: Int,
      errorMessage: String
   ) {
      Logger.w(
         "websocket_connection_failure",
         mapOf(
            "url" to url,
            "retry_count" to retryCount,
            "from_background" to isOnRestartWebSocketConnection,
            "error_message" to "$errorCode $errorMessage",
            "error_category" to "websocket_errors",
            "network_status" to deviceHelper.getNetworkType(),
            "is_pip_mode" to deviceHelper.isInPipMode,
            "domain" to "etc",
            "log_version" to 1
         ))
      isOnRestartWebSocketConnection = false
      webSocketConnectionStartTimeInNano = null
   }

   // ================================================
   // Order Submitted Latency
   // ================================================
   private var orderConfirmClickTimeInNano: Long = 0L
   private var orderApiCallStartTimeInNano: Long = 0L
   private var orderApiCallEndTimeInNano: Long = 0L
   private var orderData: OrderData? = null
   private var orderIsSuccess: Boolean = false
   private var orderErrorCategory: String? = null
   private var orderErrorMessage: String? = null
   /**
    * Clearing the API times on click stops a call from an earlier order being paired with this
    * click. orderData is kept and is replaced on the next API start.
    */
   override fun onOrderConfirmClick() {
      orderConfirmClickTimeInNano = getCurrentTimeStampInNano()
      orderApiCallStartTimeInNano = 0L
      orderApiCallEndTimeInNano = 0L
   }

   override fun onOrderApiCallStart(
      productType: ProductType?,
      positionModeVO: PositionModeVO?,
      orderType: OrderTypeDto?,
      symbol: String?,
      leverage: Int?,
      amount: PrexNumber?,
      amountUsdt: PrexNumber?,
      side: OrderSide?,
   ) {
      orderApiCallStartTimeInNano = getCurrentTimeStampInNano()
      orderData = OrderData(
         productType = productType,
         positionModeVO = positionModeVO,
         orderType = orderType,
         symbol = symbol,
         leverage = leverage,
         amount = amount,
         amountUsdt = amountUsdt,
         side = side,
      )
   }

   override fun onOrderApiCallEnd(
      isSuccess: Boolean,
      errorCategory: String?,
      errorMessage: String?
   ) {
      orderApiCallEndTimeInNano = getCurrentTimeStampInNano()
      orderIsSuccess = isSuccess
      orderErrorCategory = errorCategory
      orderErrorMessage = errorMessage
   }

   override fun onOrderResultShow() {
      // A value of 0 means unset. The log needs all three times and order data. For example, a
      // click at 0, an API from 50 to 350 ms and a result at 400 ms give 400, 50, 300 and 50 ms
      // for duration, pre, API and post.
      if (orderApiCallStartTimeInNano != 0L && orderApiCallEndTimeInNano != 0L && orderConfirmClickTimeInNano != 0L && orderData != null) {
         val currentTime = getCurrentTimeStampInNano()
         PrexLog.i(
            "order_submitted_latency",
            additionalParams = mapOf(
               "product_type" to orderData?.productType?.let { analyticsType(it) },
               "position_mode" to orderData?.positionModeVO?.let { it.analyticsTitle() },
               "order_type" to orderData?.orderType?.let { analyticsType(it) },
               "symbol" to orderData?.symbol,
               "leverage" to orderData?.leverage,
               "amount" to orderData?.amount,
               "amount_usdt" to orderData?.amountUsdt,
               "side" to orderData?.side?.analytics(),
               "duration" to currentTime - orderConfirmClickTimeInNano,
               "api_duration" to orderApiCallEndTimeInNano - orderApiCallStartTimeInNano,
               "pre_api_duration" to orderApiCallStartTimeInNano - orderConfirmClickTimeInNano,
               "post_api_duration" to currentTime - orderApiCallEndTimeInNano,
               "is_success" to orderIsSuccess,
               "error_category" to orderErrorCategory,
               "error_message" to orderErrorMessage,
               "domain" to "trade",
               "log_version" to 1
            ))
         // Clearing the times makes a second result display for the same order log nothing.
         orderConfirmClickTimeInNano = 0L
         orderApiCallStartTimeInNano = 0L
         orderApiCallEndTimeInNano = 0L
      }
   }

   private class OrderData(
      val productType: ProductType?,
      val positionModeVO: PositionModeVO?,
      val orderType: OrderTypeDto?,
      val symbol: String?,
      val leverage: Int?,
      val amount: PrexNumber?,
      val amountUsdt: PrexNumber?,
      val side: OrderSide?,
   )
}

/**
 * Reading this with no provider above it throws during composition, so every tree that reads it
 * must provide a helper.
 */
val LocalAppStartTTIHelper: ProvidableCompositionLocal<AppStartTTIHelper> =
    compositionLocalOf {
        error("No AppStartTTIHelper provided")
    }

/**
 * Each startup.* key equals this prefix plus the matching short name, e.g. "startup." + "tti"
 * gives "startup.tti"; add new keys to both lists.
 */
private const val STARTUP_KEY_PREFIX = "startup."
private const val STARTUP_ATTRIBUTE_TTI = "startup.tti"
private const val STARTUP_ATTRIBUTE_SPLASH = "startup.splash"
private const val STARTUP_ATTRIBUTE_API_RESPONSE = "startup.api_response"
private const val STARTUP_ATTRIBUTE_APP_CREATE = "startup.app_create"
private const val STARTUP_ATTRIBUTE_ACTIVITY_CREATE = "startup.activity_create"
private const val STARTUP_ATTRIBUTE_CACHED_DATA_LOAD = "startup.cached_data_load"
private const val STARTUP_ATTRIBUTE_LOG_VERSION = "startup.log_version"
private const val STARTUP_ATTRIBUTE_IS_BOUNCED = "startup.is_bounced"
private const val STARTUP_ATTRIBUTE_IS_CACHED = "startup.is_cached"
private const val STARTUP_ATTRIBUTE_EXTRA_API = "startup.extra_api"
private const val STARTUP_ATTRIBUTE_EXTRA_TIMESTAMP = "startup.extra_timestamp"
private const val STARTUP_ATTRIBUTE_EXTRA = "startup.extra"
private const val STARTUP_ATTRIBUTE_SOCKET_ACCEPT = "startup.socket_accept"
private const val STARTUP_ATTRIBUTE_SOCKET_CONNECTION = "startup.socket_connection"
/**
 * Short names without the prefix, paired one-to-one with the startup.* keys above.
 */
private const val TTI =  "tti"
private const val SPLASH =  "splash"
private const val EXTRA =  "extra"
private const val API_RESPONSE =  "api_response"
private const val APP_CREATE =  "app_create"
private const val ACTIVITY_CREATE =  "activity_create"
private const val CACHED_DATA_LOAD =  "cached_data_load"
private const val LOG_VERSION =  "log_version"
private const val IS_BOUNCED =  "is_bounced"
private const val IS_CACHED =  "is_cached"
private const val EXTRA_API =  "extra_api"
private const val EXTRA_TIMESTAMP =  "extra_timestamp"
private const val SOCKET_ACCEPT =  "socket_accept"
private const val SOCKET_CONNECTION =  "socket_connection"
private const val STARTUP_LOG_VERSION = 8
private const val CF_CACHE_STATUS = "cf-cache-status"
