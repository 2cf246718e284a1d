/*
 * Models an order exchanged over the web view bridge, with numeric values such as quantities and
 * prices carried as strings. The nested PartialUpdate has every order field except orderId, all
 * nullable, and reports through isEmpty whether any of them holds a value.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

/**
 * Only orderId, slot and symbol are required; every other field may be null.
 */
data class PswapOrder(
    val orderId: String,
    val slot: Int,
    val symbol: String,
    val initLeverage: Int?,
    val side: String?,
    val qty: String?,
    val amount: String?,
    val leavesAmount: String?,
    val action: String?,
    val conditionalOrderType: String?,
    val triggerPrice: String?,
    val triggerTimestamp: String?,
    val triggerDirection: String?,
    val orderTpTriggerPrice: String?,
    val orderSlTriggerPrice: String?,
    val orderTpTriggerPriceRatio: String?,
    val orderSlTriggerPriceRatio: String?,
    val isReduceOnly: Boolean?,
) {
    /**
     * Has no orderId field, so an update does not identify its order by itself.
     */
    data class PartialUpdate(
        val slot: Int?,
        val symbol: String?,
        val initLeverage: Int?,
        val side: String?,
        val qty: String?,
        val amount: String?,
        val leavesAmount: String?,
        val action: String?,
        val conditionalOrderType: String?,
        val triggerPrice: String?,
        val triggerTimestamp: String?,
        val triggerDirection: String?,
        val orderTpTriggerPrice: String?,
        val orderSlTriggerPrice: String?,
        val orderTpTriggerPriceRatio: String?,
        val orderSlTriggerPriceRatio: String?,
        val isReduceOnly: Boolean?,
    ) : com.fenrolix.android.prex.webViewBridgeProtocol.utils.PartialUpdate {
        /**
         * Computed once at construction and marked as a transient JVM field; for example, an
         * update with only qty = "1" is not empty, and one with every field null is.
         */
        @Transient
        override val isEmpty = slot == null && symbol == null && initLeverage == null && side == null &&
            qty == null && amount == null && leavesAmount == null && action == null &&
            conditionalOrderType == null && triggerPrice == null && triggerTimestamp == null &&
            triggerDirection == null && orderTpTriggerPrice == null && orderSlTriggerPrice == null &&
            orderTpTriggerPriceRatio == null && orderSlTriggerPriceRatio == null &&
            isReduceOnly == null
    }
}
