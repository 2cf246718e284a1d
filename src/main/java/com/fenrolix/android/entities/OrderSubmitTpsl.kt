/*
 * Request and reply shapes for a Post that sends an optional order plus a list of sub-orders.
 */
package com.fenrolix.android.entities

class OrderSubmitTpsl {
    class Post {
        data class InputDto(
            val order: OrderSubmitDto?,
            val subOrder: List<OrderSubmitDto>
        )
        data class OutputDto(
            val order: OrderDto?,
            val subOrder: List<OutputSubOrderDto>
        )
        /**
         * Each sub-order result is either an OrderDto or a SimpleErrorResponseDto, so one
         * sub-order can fail while others succeed.
         */
        sealed class OutputSubOrderDto {
            data class Order(val content: OrderDto): OutputSubOrderDto()
            data class SimpleErrorResponse(val content: SimpleErrorResponseDto): OutputSubOrderDto()
        }
    }
}
