/*
 * Turns the latest values of eight socket flows into a SocketSlowTables. It also reads the view
 * model's socket-connection flag at the moment of each pass.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.OrderBookVO
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.spot.PrivateSpotVO
import com.fenrolix.android.entities.wallet.WalletVO
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class SlowSocketTablesCombiner(
    private val viewModel: OrderViewModel,
) {
    suspend fun combine(
        collector: FlowCollector<OrderVO.SocketSlowTables>,
        args: Array<Any?>,
    ) {
        // Slots 0 to 7 must hold, in order, the order book, margins, positions, pending orders,
        // wallets, private spot entries, spot pending orders and account map, or a cast throws.
        // isSocketConnected is not one of the combined flows, so changing it alone emits nothing.
        // The new value is only picked up the next time any of the eight flows emits.
        collector.emit(
            OrderVO.SocketSlowTables(
                orderBook = args[0] as OrderBookVO,
                marginMap = args[1] as PrexMutableMap<String, MarginVO>,
                positions = args[2] as PrexMutableMap<String, PositionVO>,
                pendingOrders = args[3] as PrexMutableMap<String, PendingOrderVO>,
                walletMap = args[4] as PrexMutableMap<String, WalletVO>,
                privateSpotMap = args[5] as PrexMutableMap<String, PrivateSpotVO>,
                spotPendingOrderMap = args[6] as PrexMutableMap<String, SpotPendingOrderVO>,
                wsAccountMap = args[7] as PrexMutableMap<String, WsPrivateAccountVO>,
                isSocketConnected = viewModel.isSocketConnected,
            )
        )
    }
}
