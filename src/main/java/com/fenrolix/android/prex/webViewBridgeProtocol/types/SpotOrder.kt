/*
 * Describes a spot order with string fields, some nullable. Its nested PartialUpdate has the same
 * fields except orderId, each nullable, so an update never carries the order's id.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

import kotlin.jvm.Transient

data class SpotOrder(
    val orderId: String,
    val symbol: String,
    val side: String?,
    val qty: String,
    val amount: String?,
    val leavesAmount: String?,
    val triggerPrice: String?,
    val triggerDirection: String?,
) {
    data class PartialUpdate(
        val symbol: String?,
        val side: String?,
        val qty: String?,
        val amount: String?,
        val leavesAmount: String?,
        val triggerPrice: String?,
        val triggerDirection: String?,
    ): com.fenrolix.android.prex.webViewBridgeProtocol.utils.PartialUpdate {
        /**
         * Fixed when the update is built. Transient, so serializers that skip transient JVM fields
         * leave it out. orderId plays no part in it.
         */
        @Transient
        override val isEmpty: Boolean =
            symbol == null &&
            side == null &&
            qty == null &&
            amount == null &&
            leavesAmount == null &&
            triggerPrice == null &&
            triggerDirection == null
    }
}
