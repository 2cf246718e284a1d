/*
 * Merges the latest slow and fast socket snapshots into one SocketTables. Product detail and
 * ticker come from the fast part, and every other field comes from the slow part. The combine pass
 * calls this whenever either side emits, so a new ticker is paired with the last slow snapshot,
 * and the reverse.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.entities.order.OrderVO
import kotlinx.coroutines.flow.FlowCollector

class SocketTablesCombiner() {
    suspend fun combine(
        collector: FlowCollector<OrderVO.SocketTables>,
        args: Array<Any?>,
    ) {
        // args[0] must be the slow snapshot and args[1] the fast one. If the two flows are
        // swapped, these casts throw.
        val slowSocketTables = args[0] as OrderVO.SocketSlowTables
        val fastSocketTables = args[1] as OrderVO.SocketFastTables
        val productDetail = fastSocketTables.productDetail
        val orderBook = slowSocketTables.orderBook
        val productTicker = fastSocketTables.productTicker
        val marginMap = slowSocketTables.marginMap
        val positions = slowSocketTables.positions
        val pendingOrders = slowSocketTables.pendingOrders
        val walletMap = slowSocketTables.walletMap
        val privateSpotMap = slowSocketTables.privateSpotMap
        val spotPendingOrderMap = slowSocketTables.spotPendingOrderMap
        val wsAccountMap = slowSocketTables.wsAccountMap
        val isSocketConnected = slowSocketTables.isSocketConnected
        collector.emit(
            OrderVO.SocketTables(
                productDetail = productDetail,
                orderBook = orderBook,
                productTicker = productTicker,
                marginMap = marginMap,
                positions = positions,
                pendingOrders = pendingOrders,
                walletMap = walletMap,
                privateSpotMap = privateSpotMap,
                spotPendingOrderMap = spotPendingOrderMap,
                wsAccountMap = wsAccountMap,
                isSocketConnected = isSocketConnected,
            )
        )
    }
}
