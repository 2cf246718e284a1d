/*
 * Wraps the list of orders returned by a Get, with no paging flags.
 */
package com.fenrolix.android.entities

class OrderHistoryByIds {
    class Get {
        data class OutputDto(
            val history: List<OrderDto>,
        )
    }
}
