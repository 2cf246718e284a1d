/*
 * Enumerates how often an alert may fire: once, once per day, or always.
 */
package com.fenrolix.order.entities

enum class AlertPeriodTypeVO {
    Once,
    OncePerDay,
    Always
}
