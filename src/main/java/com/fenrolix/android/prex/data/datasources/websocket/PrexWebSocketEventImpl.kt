/*
 * Converts JSON updates from a websocket feed into view objects and republishes them on one shared
 * flow per kind of update. Each update method parses its input with Gson, fills defaults for
 * missing fields, and emits one value per entry on its private MutableSharedFlow. Callers see only
 * the read-only SharedFlow views. These flows have no replay and no buffer, so emit suspends until
 * every current subscriber takes the value, and a value emitted while nobody collects is lost.
 * Parse errors are caught and logged inside each method, so no exception reaches the caller.
 */
package com.fenrolix.android.prex.data.datasources.websocket

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.fenrolix.android.domain.data.models.websocket.PSwapDto
import com.fenrolix.android.domain.data.models.websocket.PositionDto
import com.fenrolix.android.domain.data.models.websocket.SpotDto
import com.fenrolix.android.domain.data.models.websocket.toVO
import com.fenrolix.android.entities.adhoc.AdhocPublicVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.notificationcenter.NotificationUpdateVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.userAlerts.UserAlertsVO
import com.fenrolix.android.prex.data.datasources.websocket.response.Update
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.util.PrexLog
import java.lang.reflect.Type
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class PrexWebSocketEventImpl(
    private val gson: Gson,
    private val timeHelper: TimeHelper,
) : MutablePrexWebSocketEvent {
    private val _userAlertsFlow = MutableSharedFlow<UserAlertsVO>()
    override val userAlertsFlow: SharedFlow<UserAlertsVO> = _userAlertsFlow.asSharedFlow()

    private val _notificationUpdateFlow = MutableSharedFlow<NotificationUpdateVO>()
    override val notificationUpdateFlow: SharedFlow<NotificationUpdateVO> = _notificationUpdateFlow.asSharedFlow()

    private val _newListingPSwapFlow = MutableSharedFlow<PSwapVO>()
    override val newListingPSwapFlow: SharedFlow<PSwapVO> = _newListingPSwapFlow.asSharedFlow()

    private val _newListingSpotFlow = MutableSharedFlow<SpotVO>()
    override val newListingSpotFlow: SharedFlow<SpotVO> = _newListingSpotFlow.asSharedFlow()

    private val _adhocPublicFlow = MutableSharedFlow<AdhocPublicVO>()
    override val adhocPublicFlow: SharedFlow<AdhocPublicVO> = _adhocPublicFlow.asSharedFlow()

    private val _newPositionInsertFlow = MutableSharedFlow<PositionVO>()
    override val newPositionInsertFlow: SharedFlow<PositionVO> = _newPositionInsertFlow.asSharedFlow()

    /**
     * Gson cannot learn the element type of a List from a class literal, because generic types are
     * erased. The anonymous TypeToken subclass keeps List<Update.UserAlertUpdate>, and it is built
     * once and reused on every call.
     */
    private val alertTypeToken: Type = object : TypeToken<List<Update.UserAlertUpdate>>() {}.type

    override suspend fun updateUserAlerts(element: JsonElement) {
        try {
            val updateInfo: List<Update.UserAlertUpdate> = gson.fromJson(element, alertTypeToken)
            updateInfo.forEach { info ->
                val eventTime: Long = info.t?.toLong() ?: 0
                val dismissible = info.c?.toInt() ?: 0
                val message = info.m ?: ""
                val icon = info.i ?: ""
                val link = info.l ?: ""
                val variant = info.v ?: ""
                val body = info.b ?: ""

                // Arguments are positional, and icon goes first here even though the fields are
                // read in another order, so any reordering must follow UserAlertsVO.from.
                val vo = UserAlertsVO.from(
                    icon,
                    eventTime,
                    dismissible,
                    message,
                    link,
                    variant,
                    body
                )

                // Alerts are emitted one at a time in list order. Each emit waits for the current
                // subscribers before the next entry is handled.
                _userAlertsFlow.emit(vo)
            }
        } catch (e: Exception) {
            // The try wraps the whole list. If the third entry throws, the first two are already
            // emitted and the rest are skipped.
            PrexLog.e("WebSocket", "Exception while parsing alerts: ${e.message}, $element")
        }
    }

    override suspend fun updateNotifications(element: JsonElement) {
        try {
            val updateInfo: Update.NotificationUpdate = gson.fromJson(element, Update.NotificationUpdate::class.java)
            // A missing u yields a notification id of 0, which is still emitted.
            val notificationId = updateInfo.u?.toInt() ?: 0

            val vo = NotificationUpdateVO(notificationId)
            _notificationUpdateFlow.emit(vo)
        } catch (e: Exception) {
            PrexLog.e("WebSocket", "Exception while parsing notification: ${e.message}, $element")
        }
    }

    override suspend fun updateNewListingPSwap(map: Map<String, JsonElement>, source: String) {
        try {
            // Map keys are the symbols passed into toVO. Each entry's value is parsed on its own.
            map.forEach { (symbol, elem) ->
                val dto: PSwapDto = gson.fromJson(elem, PSwapDto::class.java)
                // The timestamp is read inside the loop, so entries in one batch can carry
                // different nanosecond stamps.
                val timeStamp = timeHelper.trustedTimeStampInNano.toString()
                val vo: PSwapVO = dto.toVO(symbol, source, timeStamp)

                PrexLog.i("WebSocket", "PSwapMap insert new symbol named $symbol", methodName = "New Symbol Listing (PSwap)")
                _newListingPSwapFlow.emit(vo)
            }
        } catch (e: Exception) {
            // The whole map is logged, but the exception message is not. Entries emitted before
            // the failure stay emitted.
            PrexLog.e("WebSocket", "Exception while parsing pswap map insert $map")
        }
    }

    override suspend fun updateNewPositionInsert(map: Map<String, JsonElement>, source: String) {
        try {
            // The position id key is used only in the log line. toVO receives only the source and
            // the timestamp.
            map.forEach { (positionId, elem) ->
                val dto: PositionDto = gson.fromJson(elem, PositionDto::class.java)
                val timeStamp = timeHelper.trustedTimeStampInNano.toString()
                val vo = dto.toVO(source, timeStamp)

                PrexLog.i("WebSocket", "PositionMap insert new position named $positionId", methodName = "New Position Insert")
                _newPositionInsertFlow.emit(vo)
            }
        } catch (e: Exception) {
            PrexLog.e("WebSocket", "Exception while parsing position map insert $map")
        }
    }

    override suspend fun updateNewListingSpot(map: Map<String, JsonElement>, source: String) {
        try {
            map.forEach { (symbol, elem) ->
                val dto: SpotDto = gson.fromJson(elem, SpotDto::class.java)
                val timeStamp = timeHelper.trustedTimeStampInNano.toString()
                val vo = dto.toVO(symbol, source, timeStamp)

                PrexLog.i("WebSocket", "SpotMap insert new symbol named $symbol", methodName = "New Symbol Listing (Spot)")
                _newListingSpotFlow.emit(vo)
            }
        } catch (e: Exception) {
            PrexLog.e("WebSocket", "Exception while parsing spot map insert $map")
        }
    }

    override suspend fun updateAdhocPublic(element: JsonElement) {
        try {
            // asString reads a string from a JSON primitive. A JSON object throws here and ends in
            // the catch below.
            val s = element.asString
            // The imported toVO extension on String builds the AdhocPublicVO.
            val vo = s.toVO()
            PrexLog.i("WebSocket", "AdhocPublicMap insert new value named $vo", methodName = "Adhoc Public")
            _adhocPublicFlow.emit(vo)
        } catch (e: Exception) {
            PrexLog.e("WebSocket", "Exception while parsing adhoc public update $element")
        }
    }
}
