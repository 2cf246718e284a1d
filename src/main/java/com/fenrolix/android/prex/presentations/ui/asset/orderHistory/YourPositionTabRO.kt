/*
 * Builds the position tab's view state from keyed maps of instruments, positions and pending
 * orders. create groups positions and pending orders by symbol name and drops any symbol that has
 * no non-null entry in instrumentMap. It turns each remaining group into a per-symbol card
 * collection, and for pending orders it keeps only open ones. The data class then derives its
 * counts and the trade-now flag from those lists, while empty supplies a placeholder state.
 */
package com.fenrolix.android.prex.presentations.ui.asset.orderHistory

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.isOpenOrder
import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.entities.position.PositionVO

data class YourPositionTabRO(
    val positionCardCollection: List<PositionCardCollection>,
    val pendingOrderCardCollection: List<PendingOrderCardCollection>,
    val showPlaceholder: Boolean,
    val shareBannerText: String,
    val isShowShareBanner: Boolean,
    val isBeforeKyc: Boolean
) {
    /**
     * Both counts are fixed at construction by summing card lists across symbols, so collections
     * holding 2 and 3 cards give 5.
     */
    val numOfOpenPositions = positionCardCollection.sumOf { it.positionCardList.size }
    val numOfPendingOrders = pendingOrderCardCollection.sumOf { it.pendingOrderCardList.size }
    /**
     * True only after KYC and when no symbol collection exists, and it is worked out on first
     * read.
     */
    val showTradeNowButton by lazy {
        !isBeforeKyc && positionCardCollection.isEmpty()
    }

    companion object {
        fun create(
            instrumentMap: Map<String, InstrumentVO?>,
            positionMap: Map<String, PositionVO>,
            pendingOrderMap: Map<String, PendingOrderVO>,
            shareBannerText: String,
            isShowShareBanner: Boolean,
            companyAccountSymbol: List<String>,
            isBeforeKyc: Boolean
        ): YourPositionTabRO {
            val positionCardMap = positionMap.values.groupBy {
                it.symbolName
            }
            // A symbol that is absent from instrumentMap or mapped to null is skipped, so its
            // positions leave both the tab and numOfOpenPositions.
            val positionCardCollections = positionCardMap.mapNotNull {
                if (it.value.isNotEmpty()) {
                    instrumentMap[it.key]?.let { instrumentVO ->
                        PositionCardCollection.create(positionList = it.value, instrument = instrumentVO)
                    }
                } else {
                    null
                }
            }

            val pendingOrderCardMap = pendingOrderMap.values.groupBy {
                it.symbolName
            }
            // Uses the same instrument lookup as positions and then keeps only open orders, so a
            // symbol whose orders are all closed yields no collection instead of an empty one.
            val pendingCardCollections = pendingOrderCardMap.mapNotNull {
                instrumentMap[it.key]?.let { instrumentVO ->
                    it.value.filter { pendingOrderVO ->
                        pendingOrderVO.filterForPendingOrder(
                            instrumentMap = it.key
                        )
                    }.let { pendingOrders ->
                        if (pendingOrders.isNotEmpty()) {
                            PendingOrderCardCollection.create(
                                instrument = instrumentVO,
                                pendingOrderList = pendingOrders
                            )
                        } else {
                            null
                        }
                    }
                }
            }

            // The banner shows only when all three hold: the text is not empty, the caller's flag
            // is set, and at least one Launch-type position has a symbol outside
            // companyAccountSymbol.
            val isReferralShareVisible = positionMap.values.any {
                it.positionType == PositionType.Launch && !companyAccountSymbol.contains(it.symbolName)
            }
            return YourPositionTabRO(
                positionCardCollection = positionCardCollections,
                pendingOrderCardCollection = pendingCardCollections,
                showPlaceholder = instrumentMap.isEmpty(),
                shareBannerText = shareBannerText,
                isShowShareBanner = shareBannerText.isNotEmpty() && isReferralShareVisible && isShowShareBanner,
                isBeforeKyc = isBeforeKyc
            )
        }

        private fun PendingOrderVO.filterForPendingOrder(instrumentMap: String): Boolean { // Check for symbolName & open order status
            return symbolName == instrumentMap && this.isOpenOrder()
        }

        /**
         * Unlike create, this puts one card-less collection in each list, so both counts are zero,
         * yet positionCardCollection is not empty and showTradeNowButton is false.
         */
        fun empty() = YourPositionTabRO(
            positionCardCollection = listOf(PositionCardCollection.empty()),
            pendingOrderCardCollection = listOf(PendingOrderCardCollection.empty()),
            showPlaceholder = true,
            shareBannerText = "",
            isShowShareBanner = false,
            isBeforeKyc = false
        )
    }
}
