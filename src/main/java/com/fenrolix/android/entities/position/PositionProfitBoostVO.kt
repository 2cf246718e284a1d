/*
 * Prices a position profit boost from its original cost, discounted cost and bought duration. It
 * derives the discount flag, percentage and amount, and the cost actually charged.
 */
package com.fenrolix.android.entities.position

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import java.math.RoundingMode
import kotlin.time.Duration

data class PositionProfitBoostVO(
    /** 원가 */
    val cost: PrexNumber,
    /** 할인된 가격 */
    val costDiscounted: PrexNumber,
    /** 구매한 용량 (duration) */
    val durationInMin: Duration,
) {
    /**
     * Data-class equality makes this true only when all three fields equal the zero sentinel.
     */
    val isEmpty: Boolean get() = this == empty

    val isDiscounted: Boolean get() = costDiscounted < cost

    /** cost 값 대비 costDiscounted 값이 몇 퍼센트 할인받았는지 */
    val discountRatio: PrexNumber get() {
        // Example: cost 200, discounted 150 gives 150/200 = 0.75 (rounded down), then 1 − 0.75 =
        // 0.25, and ×100 = 25.
        return PrexNumber.fromNumber(1).minus(
            costDiscounted.safeDiv(cost, roundingMode = RoundingMode.DOWN)
        ).mul(100)
    }

    val discountCost: PrexNumber get() = cost - costDiscounted

    /**
     * A costDiscounted that is not below cost is ignored, and cost is charged.
     */
    val actualCost: PrexNumber get() = if (isDiscounted) {
        costDiscounted
    } else {
        cost
    }

    companion object {
        val empty: PositionProfitBoostVO = PositionProfitBoostVO(
            cost = PrexNumber.ZERO,
            costDiscounted = PrexNumber.ZERO,
            durationInMin = Duration.ZERO,
        )
    }
}
