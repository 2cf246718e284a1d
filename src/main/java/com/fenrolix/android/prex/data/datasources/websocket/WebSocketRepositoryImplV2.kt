/*
 * Builds a WebSocketRepository from four parts and forwards each member of the four delegated
 * interfaces to them through Kotlin class delegation, so the class has no logic of its own. The
 * create factory wires the parts so that they share state: one job holder and one data source
 * reach both the subscriber and the repository. The subscriber is then handed to the connector, so
 * the parts must be built in the order shown.
 */
package com.fenrolix.android.prex.data.datasources.websocket

import com.fenrolix.android.prex.data.datasources.websocket.util.WebSocketConnector
import com.fenrolix.android.prex.data.datasources.websocket.util.WebSocketRepositoryJobHolder
import com.fenrolix.android.prex.data.datasources.websocket.util.WebSocketSubscriberImpl
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.core.repository.websocket.WebSocketClient
import com.fenrolix.core.repository.websocket.WebSocketConnector
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.core.repository.websocket.WebSocketSubscriber

class WebSocketRepositoryImplV2(
    holder: WebSocketRepositoryJobHolder,
    dataSource: WebSocketDataSource,
    subscriber: WebSocketSubscriber,
    connector: WebSocketConnector,
): WebSocketRepository,
    WebSocketRepositoryJobHolder by holder,
    WebSocketDataSource by dataSource,
    WebSocketConnector by connector,
    WebSocketSubscriber by subscriber {
        companion object {
            fun create(
                client: WebSocketClient,
                endpoint: PrexApiEndpoint,
                dataSource: WebSocketDataSource,
                ttiHelper: AppStartTTIHelper,
            ): WebSocketRepository {
                // The same holder instance goes to the subscriber and to the repository's
                // delegation, so both act on one holder's state.
                val holder = WebSocketRepositoryJobHolder()
                val subscriber = WebSocketSubscriberImpl(holder, dataSource, client)
                // Built last because it needs the subscriber already made; it shares the same
                // client instance.
                val connector = WebSocketConnector(endpoint, client, subscriber, ttiHelper)

                return WebSocketRepositoryImplV2(
                    holder = holder,
                    dataSource = dataSource,
                    connector = connector,
                    subscriber = subscriber,
                )
            }
        }
}
