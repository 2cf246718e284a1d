/*
 * Applies each merged socket snapshot to the OrderViewModel state. A perpetual-swap product
 * updates the perpetual order, position card and pending-order card models, and a spot product
 * updates the spot order model. The order value is then rebuilt from the snapshot. If the
 * signed-in user's account appears in the snapshot, that entry is written into the order result. A
 * product of neither type still updates the order value and the result.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotTickerVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.order.copyWithSocketData
import kotlinx.coroutines.flow.FlowCollector

internal class OrderViewModelSocketTablesCollector(
    private val viewModel: OrderViewModel,
) : FlowCollector<OrderVO.SocketTables> {

    override suspend fun emit(tables: OrderVO.SocketTables) {
        val model = viewModel
        // Only a PSwapVO takes this branch. All three swap models get the same positions, pending
        // orders and account map from one snapshot, so they stay consistent with each other.
        tables.productDetail.let { productVO ->
            (productVO as? PSwapVO)?.let { pswap ->
                model.perpetualOrderModel.update(
                    pSwapVO = pswap,
                    marginMap = tables.marginMap,
                    positionMap = tables.positions,
                    pendingOrders = tables.pendingOrders,
                    wsPrivateAccount = tables.wsAccountMap,
                )
                model.positionCardCollectionModel.update(
                    pSwap = pswap,
                    positionMap = tables.positions,
                    pendingOrderMap = tables.pendingOrders,
                    marginMap = tables.marginMap,
                    wsAccountMap = tables.wsAccountMap,
                )
                model.pendingOrderCardCollectionModel.update(
                    pSwap = pswap,
                    positionMap = tables.positions,
                    pendingOrderMap = tables.pendingOrders,
                    wsAccountMap = tables.wsAccountMap,
                )
            }
        }
        // For a spot product the ticker must be a SpotTickerVO, or this hard cast throws.
        tables.productDetail.let { productVO ->
            (productVO as? SpotVO)?.let { spotVO ->
                model.spotOrderModel.update(
                    spot = spotVO,
                    spotTicker = tables.productTicker as SpotTickerVO,
                    walletVOs = tables.walletMap,
                    privateSpotVOs = tables.privateSpotMap,
                    pendingOrderVOs = tables.spotPendingOrderMap,
                )
            }
        }
        // logSocketBasedVOChange is passed as the callback that copyWithSocketData calls with an
        // old and a new value.
        model._orderVO.value = model._orderVO.value.copyWithSocketData(tables) { old, new ->
            model.logSocketBasedVOChange(old, new)
        }
        // When the map has no entry for the current account ID, the order result keeps its earlier
        // account data.
        tables.wsAccountMap[model.store.state.user.accountId]?.let { wsAccountVO ->
            model._orderResultVO.value = model._orderResultVO.value.copy(
                wsAccountVO = wsAccountVO,
            )
        }
    }
}
