/*
 * Turns a deep-link path into a StartTab and, for tabs that open the order form, into an
 * OrderFormStartType. The outer fromPath matches only the text before any '?'. It passes the whole
 * path to TriggerOrder.fromPath, so the trigger-type query can choose Price or Time. Default,
 * Holdings and Position have no order-form mapping.
 */
package com.fenrolix.android.domain.navigation

import com.fenrolix.android.entities.order.OrderFormStartType

/**
 * Domain representation of deep link start tabs.
 *
 * Sealed class structure:
 * - TriggerOrder: Price vs Time
 * - OrderFormStartType: derived for order form tabs
 */
sealed class StartTab {
    data object Default : StartTab()
    data object Feed : StartTab(), OrderFormStartTypeTarget {
        override fun toOrderFormStartType(): OrderFormStartType = OrderFormStartType.FEED
    }
    data object Events : StartTab(), OrderFormStartTypeTarget {
        override fun toOrderFormStartType(): OrderFormStartType = OrderFormStartType.EVENTS
    }
    data object MarketOrder : StartTab(), OrderFormStartTypeTarget {
        override fun toOrderFormStartType(): OrderFormStartType = OrderFormStartType.MARKET_ORDER
    }
    data object Holdings : StartTab()
    data object Position : StartTab()

    sealed class TriggerOrder : StartTab(), OrderFormStartTypeTarget {
        data object Price : TriggerOrder()
        data object Time : TriggerOrder()

        override fun toOrderFormStartType(): OrderFormStartType =
            when (this) {
                is Price -> OrderFormStartType.TRIGGER_PRICE_ORDER
                is Time -> OrderFormStartType.TRIGGER_TIME_ORDER
            }

        companion object {
            /**
             * Any trigger-type result other than price or time falls back to Price, so an
             * unrecognised value still opens the price trigger form.
             */
            fun fromPath(path: String): TriggerOrder {
                return when (path.parseQueryParam("trigger-type")) {
                    "price" -> Price
                    "time" -> Time
                    else -> Price
                }
            }
        }
    }

    /**
     * Both events and market-news map to Events. Anything unmatched gives Default, including
     * 'holdings', since only the singular 'holding' matches.
     */
    companion object {
        // Query part is ignored when matching the tab path
        fun fromPath(path: String): StartTab = when (path.substringBefore("?")) {
            "trigger-order" -> TriggerOrder.fromPath(path)
            "feed" -> Feed
            "events", "market-news" -> Events
            "market-order" -> MarketOrder
            "holding" -> Holdings
            "position" -> Position
            else -> Default
        }
    }
}
