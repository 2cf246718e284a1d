/*
 * Response shape for a GET whose order field holds a list of OrderDto.
 */
package com.fenrolix.android.entities

class Order {
    class Get {
        data class OutputDto(
            val order: List<OrderDto>,
        )
    }
}
