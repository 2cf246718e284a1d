/*
 * Two sides a spot order can take, mapped elsewhere to order sides.
 */
package com.fenrolix.order.entities.open.spot.base

enum class SpotBuySellType{
    BUY,SELL
}
