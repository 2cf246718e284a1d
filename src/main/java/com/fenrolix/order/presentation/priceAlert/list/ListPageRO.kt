/*
 * Turns a PriceAlertListPageVO into the list screen's render object. An empty instrument gives a
 * blank placeholder. Otherwise the result carries the instrument's short name, the refresh flag
 * and one item per recognised alert.
 */
package com.fenrolix.order.presentation.priceAlert.list

import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.order.entities.PercentIntervalPriceAlertVO
import com.fenrolix.order.entities.PriceAlertListPageVO
import com.fenrolix.order.entities.SimplePriceAlertVO

data class ListPageRO(
    override val showPlaceHolder: Boolean,
    val isRefreshing: Boolean,
    val displayShortName: String,
    val items: List<AlertItemRO>,
): BasePlaceHolderRO {

    companion object Factory: BasePlaceHolderRO.Factory<PriceAlertListPageVO, ListPageRO>() {

        /**
         * The placeholder decision looks only at the instrument being empty; the alerts and the
         * refresh flag play no part in it.
         */
        override fun PriceAlertListPageVO.isNeedToShowPlaceHolder(): Boolean {
            return instrumentVO.isEmpty
        }

        override fun PriceAlertListPageVO.placeholderRO(): ListPageRO {
            return ListPageRO(
                showPlaceHolder = true,
                isRefreshing = false,
                displayShortName = "",
                items = emptyList()
            )
        }

        /**
         * Simple alerts need the instrument to build their item, while percent-interval alerts do
         * not. mapNotNull drops any other alert subtype, so items can be shorter than alerts.
         */
        override fun PriceAlertListPageVO.createRO(): ListPageRO {
            return ListPageRO(
                displayShortName = instrumentVO.displayShortName,
                isRefreshing = isRefreshing,
                showPlaceHolder = false,
                items = alerts.mapNotNull { alert ->
                    when(alert) {
                        is SimplePriceAlertVO -> alert.itemRO(instrumentVO)
                        is PercentIntervalPriceAlertVO -> alert.itemRO()
                        else -> null
                    }
                }
            )
        }

    }

}
