/*
 * The currency in which a spot order's entered amount is expressed.
 */
package com.fenrolix.order.entities.open.spot.base

enum class SpotOrderCurrency{
    BaseCurrency,QuoteCurrency
}
