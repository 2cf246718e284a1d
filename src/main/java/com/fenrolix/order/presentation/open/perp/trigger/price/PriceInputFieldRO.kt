/*
 * Holds what the trigger price input displays: the raw text, the percent distance shown beside it
 * with its sign, and the decimal precision.
 */
package com.fenrolix.order.presentation.open.perp.trigger.price

import androidx.compose.runtime.Immutable
import com.fenrolix.android.entities.SignType

@Immutable
data class PriceInputFieldRO(
	val priceInput: String,
	val priceDeltaPercent: String,
	val priceDeltaPercentSign: SignType,
	val pricePrecision: Int,
) {
	companion object {
		val empty = PriceInputFieldRO(
			priceInput = "",
			priceDeltaPercent = "",
			priceDeltaPercentSign = SignType.ZERO,
			pricePrecision = 9
		)
	}
}
