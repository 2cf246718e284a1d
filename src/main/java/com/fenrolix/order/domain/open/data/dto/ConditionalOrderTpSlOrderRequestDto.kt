/*
 * Builds the body of a conditional-order TpSl request. The update factory passes a Trigger
 * through, while the remove factory always sends a null trigger. Each Trigger factory fills one
 * price field, leaves the other null and always requires a direction.
 */
package com.fenrolix.order.domain.open.data.dto

data class ConditionalOrderTpSlOrderRequestDto(
    val requestId: String,
    val timestamp: String,
    val type: String,
    val trigger: Trigger?,
    val attribution: String?,
) {
    companion object {
        fun update(
            requestId: String,
            timestamp: String,
            type: String,
            trigger: Trigger?,
            attribution: String?,
        ) = ConditionalOrderTpSlOrderRequestDto(
            requestId = requestId,
            timestamp = timestamp,
            type = type,
            trigger = trigger,
            attribution = attribution,
        )

        /**
         * Takes no trigger parameter at all, so a removal request cannot carry one.
         */
        fun remove(
            requestId: String,
            timestamp: String,
            type: String,
            attribution: String?,
        ) = ConditionalOrderTpSlOrderRequestDto(
            requestId = requestId,
            timestamp = timestamp,
            type = type,
            trigger = null,
            attribution = attribution,
        )
    }

    /**
     * Only triggerDirection is non-null, so calling this constructor directly may set both price
     * fields or neither.
     */
    data class Trigger(
        val triggerPrice: String?,
        val triggerPriceRatio: String?,
        val triggerDirection : String,
    ) {
        companion object {
            /**
             * The price may itself be null, which yields a Trigger with both price fields null.
             */
            fun price(triggerPrice: String?, triggerDirection: String) =
                Trigger(
                    triggerPrice = triggerPrice,
                    triggerPriceRatio = null,
                    triggerDirection = triggerDirection
                )

            /**
             * Mirrors price but fills the ratio field instead of the price.
             */
            fun priceRatio(triggerPriceRatio: String?, triggerDirection: String) =
                Trigger(
                    triggerPrice = null,
                    triggerPriceRatio = triggerPriceRatio,
                    triggerDirection = triggerDirection
                )
        }
    }
}
