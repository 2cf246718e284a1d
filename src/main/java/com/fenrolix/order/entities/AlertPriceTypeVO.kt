/*
 * Enumerates which price an alert is measured against: mid, mark or index.
 */
package com.fenrolix.order.entities

enum class AlertPriceTypeVO {
    MidPrice,
    MarkPrice,
    IndexPrice
}
