/*
 * Request body for an amend POST. Only symbol is required, and the price and quantity values are
 * carried as nullable Strings.
 */
package com.fenrolix.android.entities

class OrderAmend {
    class Post {
        data class InputDto(
            val symbol: String,
            val orderId: String?,
            val origClientOrderId: String?,
            val price: String?,
            val orderQty: String?,
            val leavesQty: String?,
            val clientOrderId: String?,
            val text: String?,
        )
    }
}
