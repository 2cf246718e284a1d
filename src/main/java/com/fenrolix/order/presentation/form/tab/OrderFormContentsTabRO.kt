/*
 * Holds the display state of the order form's contents tab bar: the tabs shown, per-tab red-dot
 * flags, the selected index and a placeholder flag. The companion defines the perpetual and spot
 * tab lists and an empty default built from the perpetual list.
 */
package com.fenrolix.order.presentation.form.tab

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.order.OrderVO

data class OrderFormContentsTabRO(
    val productType: ProductType,
    val items: List<OrderVO.ContentsTab>,
    val redDot: Map<OrderVO.ContentsTab, Boolean>,
    val selectedTabIndex: Int,
    val showPlaceholder: Boolean
) {

    companion object {
        internal val perpetualTabs = listOf(
            OrderVO.ContentsTab.Chart,
            OrderVO.ContentsTab.Events,
            OrderVO.ContentsTab.Social,
            OrderVO.ContentsTab.Stats,
        )
        /**
         * Spot products show only Chart and Stats, in the same relative order as in perpetualTabs.
         */
        internal val spotTabs = listOf(
            OrderVO.ContentsTab.Chart,
            OrderVO.ContentsTab.Stats,
        )

        // Initialized after the tab lists so that it picks up perpetualTabs.
        val empty = OrderFormContentsTabRO(
            productType = ProductType.PRODUCT_TYPE_INVALID,
            items = perpetualTabs,
            redDot = mapOf(),
            selectedTabIndex = 0,
            showPlaceholder = true
        )
    }
}
