/*
 * Holds one page of order history with flags telling whether earlier or later pages exist.
 */
package com.fenrolix.android.entities

class OrderHistory2 {
    class Get {
        data class OutputDto(
            val hasPrev: Boolean,
            val hasNext: Boolean,
            val history: List<OrderDto>,
        )
    }
}
