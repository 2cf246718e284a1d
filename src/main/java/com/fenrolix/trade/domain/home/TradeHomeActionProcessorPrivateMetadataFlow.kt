/*
 * Adapts a plain FlowCollector to the ActionFlowCollector that PrivateMetadataCollector requires,
 * by opening a coroutineScope and pairing the collector with that scope. Every dependency and the
 * request action are forwarded unchanged. A new PrivateMetadataCollector is built on each collect
 * call, so no per-call state is kept here.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.FavoriteRepository
import com.fenrolix.core.repository.FlashEventRepository
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes exactly the parameters that PrivateMetadataCollector takes and keeps no state beyond them.
 */
internal class TradeHomeActionProcessorPrivateMetadataFlow(
    private val processor: TradeHomeActionProcessor,
    private val flashEventRepository: FlashEventRepository,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val deviceHelper: DeviceHelper,
    private val action: RequestTradeHomePrivateMetadataAction,
    private val messageHandler: MessageHandler,
    private val userRepository: UserRepository,
    private val favoriteRepository: FavoriteRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    suspend fun collect(
        collector: FlowCollector<Action>,
    ) {
        // coroutineScope returns only after its children finish and rethrows a child's failure;
        // this scope is the one that ActionFlowCollector receives alongside the collector.
        coroutineScope {
            PrivateMetadataCollector(
                processor = processor,
                flashEventRepository = flashEventRepository,
                sharedPreferenceHelper = sharedPreferenceHelper,
                deviceHelper = deviceHelper,
                action = action,
                messageHandler = messageHandler,
                userRepository = userRepository,
                favoriteRepository = favoriteRepository,
                remoteConfigRepository = remoteConfigRepository,
            ).collect(ActionFlowCollector(collector, this))
        }
    }
}
