/*
 * Three sort directions, where None means no direction chosen.
 */
package com.fenrolix.trade.entities

enum class TradeSortingOrderVO {
    Asc, Desc, None
}
