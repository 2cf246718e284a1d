/*
 * Enumerates the price movement an alert watches for: up, down or equal.
 */
package com.fenrolix.order.entities

enum class AlertPriceDirectionTypeVO {
    Up,
    Down,
    Equal
}
