/*
 * Declares the push-style event streams of the WebSocket layer. Each property is a SharedFlow of
 * one record type, so collectors get emissions while subscribed and there is no .value to read,
 * unlike the StateFlow tables in PrexWebSocketTable.
 */
package com.fenrolix.core.repository.websocket

import com.fenrolix.android.entities.adhoc.AdhocPublicVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.notificationcenter.NotificationUpdateVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.userAlerts.UserAlertsVO

import kotlinx.coroutines.flow.SharedFlow

interface PrexWebSocketEvent {

    val newPositionInsertFlow: SharedFlow<PositionVO>

    val newListingSpotFlow: SharedFlow<SpotVO>

    val newListingPSwapFlow: SharedFlow<PSwapVO>

    val adhocPublicFlow: SharedFlow<AdhocPublicVO>

    val notificationUpdateFlow: SharedFlow<NotificationUpdateVO>

    val userAlertsFlow: SharedFlow<UserAlertsVO>
}
