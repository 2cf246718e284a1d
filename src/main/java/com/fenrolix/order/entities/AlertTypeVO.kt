/*
 * Enumerates the three alert kinds: simple price, percent interval or channel.
 */
package com.fenrolix.order.entities

enum class AlertTypeVO {
    SimplePrice,
    PercentInterval,
    Channel
}
