package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.IProductTicker
import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.OrderBookVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.spot.PrivateSpotVO
import com.fenrolix.android.entities.wallet.WalletVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.sample

/**
 * 8개 private socket flow + product flow를 하나로 결합하여 SocketFlowCollector에 연결.
 *
 * flow 합성:
 * 1. OrderViewModelSocketCombine: 8개 socket flow 결합 후 samplingRate로 sampling
 * 2. ProductDetailTickerCombineFlow: product detail/ticker 결합
 * 3. SocketTablesCombineFlow: sampled socket tables + product flow 결합
 *
 * @see SocketFlowCollector 결합된 flow를 소비하는 collector
 * @see OrderViewModelSocketCombine 8개 socket flow 결합
 * @see ProductDetailTickerCombineFlow product detail/ticker flow 결합
 * @see SocketTablesCombineFlow OrderVO.SocketTables + product flow 결합
 * @see OrderViewModel.getSocketSamplingRate 샘플링 주기
 */
internal suspend fun OrderViewModel.subscribeSocketFlows(
    orderBookFlow: Flow<OrderBookVO>,
    marginMapFlow: Flow<PrexMutableMap<String, MarginVO>>,
    positionsFlow: Flow<PrexMutableMap<String, PositionVO>>,
    pendingOrdersFlow: Flow<PrexMutableMap<String, PendingOrderVO>>,
    walletMapFlow: Flow<PrexMutableMap<String, WalletVO>>,
    privateSpotMapFlow: Flow<PrexMutableMap<String, PrivateSpotVO>>,
    spotPendingOrderMapFlow: Flow<PrexMutableMap<String, SpotPendingOrderVO>>,
    wsAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>>,
    productDetailFlow: Flow<IProductType>,
    productTickerFlow: Flow<IProductTicker>,
) {
    // Suspends until the calling coroutine is cancelled or a source fails. The eight socket flows
    // are positional, so their order decides which slot each value fills. Only this group is
    // sampled, so values arriving within one period collapse to the latest. An unsampled last
    // value is dropped when the group completes, and the sampling rate must be positive or sample
    // throws. Product detail and ticker are not sampled and reach the collector at their own pace.
    // Nothing is emitted until both groups have produced a value.
    SocketTablesCombineFlow(
        arrayOf<Flow<Any?>>(
            // 1. 8개 private socket flow 결합 후 samplingRate로 sampling
            OrderViewModelSlowSocketFlow(
                arrayOf<Flow<Any?>>(
                    orderBookFlow,
                    marginMapFlow,
                    positionsFlow,
                    pendingOrdersFlow,
                    walletMapFlow,
                    privateSpotMapFlow,
                    spotPendingOrderMapFlow,
                    wsAccountMapFlow
                ),
                this
            )
                .sample(getSocketSamplingRate()),
            OrderViewModelFastSocketFlow(
                arrayOf<Flow<Any?>>(
                    productDetailFlow,
                    productTickerFlow
                )
            )
        )
    )
        .collect(OrderViewModelSocketTablesCollector(this))

}
