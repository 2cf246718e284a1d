/*
 * Carries the outcome of an order submission for display: product and symbol details, submit
 * status and error, order figures with their precisions, the PSwapOrderResultVO or spot holding
 * result, account data, and banner and sharing flags. The outer class and each nested data class
 * have an empty form. The outer class and Error test emptiness by data-class equality against that
 * form, so any one differing field makes a value non-empty.
 */
package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.holding.HoldingVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.OpenPositionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class OrderResultVO(
    val pSwapOrderResult: PSwapOrderResultVO,
    val spotHoldingResult: HoldingVO.HoldingAssetVO,

    val productType: ProductType,

    val icon: String,
    val symbol: String,
    val displayName: String,
    val displayShortName: String,

    val submitStatus: SubmitStatus,
    val error: Error,

    val orderType: OrderTypeDto,
    val orderSide: OrderSide,
    val orderQty: PrexNumber,
    val avgPrice: PrexNumber,
    val triggerPrice: PrexNumber,
    val triggerDirection: ConditionalOrderTriggerDirection,
    val qtyPrecision: Int,
    val pricePrecision: Int,
    val showRecurringEntryViewTooltip: Boolean,

    val wsAccountVO: WsPrivateAccountVO,

    val lowTradingCostBannerTitle: String,
    val showLowTradingCostBanner: Boolean,
    val shareToPositionFeed: Boolean,
    val showShareToPositionFeedNudge: Boolean,
    val orderAttributionType: OrderAttributionType,
    val enableShareToPositionFeed: Boolean,
) {
    /**
     * Computed once from orderQty, dropping the sign (for example -3 becomes 3). It is declared in
     * the body, so equality and isEmpty ignore it.
     */
    val absoluteOrderQty = orderQty.abs()

    /**
     * Builds a fresh empty() on each call and compares all constructor fields. Because empty()
     * uses SubmitStatus.Submitted, an empty result still reports Submitted.
     */
    val isEmpty: Boolean
        get() = this == empty()

    val isNotEmpty: Boolean
        get() = !isEmpty

    companion object {
        /**
         * Arguments are positional, so their order must match the constructor exactly; adding or
         * reordering a field means updating this list.
         */
        fun empty(): OrderResultVO = OrderResultVO(
            PSwapOrderResultVO.empty, HoldingVO.HoldingAssetVO.empty,
            ProductType.PRODUCT_TYPE_INVALID,
            "",
            "",
            "",
            "",
            SubmitStatus.Submitted,
            Error.empty(),
            OrderTypeDto.ORDER_TYPE_MARKET,
            OrderSide.ORDER_SIDE_INVALID,
            PrexNumber.ZERO,
            PrexNumber.ZERO,
            PrexNumber.ZERO,
            ConditionalOrderTriggerDirection.NO_DIRECTION,
            0,
            0,
            false,
            WsPrivateAccountVO.empty(),
            "",
            false,
            false,
            false,
            OrderAttributionType.NONE,
            false
        )
    }

    data class PSwapOrderResultVO(
        val positionId: String,
        val liqPrice: PrexNumber,
        val leverage: Int,
        val initMargin: PrexNumber,
        val expectedInitMargin: PrexNumber,
        val autoSl: OpenPositionVO.AutoSlVO?,
    ) {
        companion object {
            /**
             * A single shared instance, unlike the outer empty(), which builds a new one on each
             * call; autoSl is null here.
             */
            val empty: PSwapOrderResultVO = PSwapOrderResultVO(
                positionId = "",
                liqPrice = PrexNumber.ZERO,
                leverage = 0,
                initMargin = PrexNumber.ZERO,
                expectedInitMargin = PrexNumber.ZERO,
                autoSl = null
            )
        }
    }

    data class Error(
        val type: OrderV2ErrorType?,
        val message: String,
        val debugMessage: String,
        val buttonText: String
    ) {

        /**
         * True only when type is null and message, debugMessage and buttonText are all empty.
         */
        val isEmpty: Boolean get() = this == empty()

        val isNotEmpty: Boolean get() = !isEmpty

        companion object {
            fun empty() = Error(null, "", "", "")
        }
    }

    /**
     * Only Failed is paired with a populated error elsewhere; the empty result defaults to
     * Submitted.
     */
    enum class SubmitStatus {
        Submitted, Executed, Failed
    }
}
