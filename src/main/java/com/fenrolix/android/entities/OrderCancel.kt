/*
 * Cancel request that requires symbol, with orderId and clientOrderId both nullable.
 */
package com.fenrolix.android.entities

class OrderCancel {
    class Post {
        data class InputDto(
            val symbol: String,
            val orderId: String?,
            val clientOrderId: String?,
        )
    }
}
