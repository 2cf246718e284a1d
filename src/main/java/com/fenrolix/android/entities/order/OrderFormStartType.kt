/*
 * Lists the ways an order form can be opened.
 */
package com.fenrolix.android.entities.order

enum class OrderFormStartType {
    DEFAULT,
    MARKET_ORDER,
    TRIGGER_PRICE_ORDER,
    TRIGGER_TIME_ORDER,
    EVENTS,
    FEED,
}
