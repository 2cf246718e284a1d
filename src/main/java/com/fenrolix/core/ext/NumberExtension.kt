/*
 * Turns signed numbers and order or position sides into display categories, then maps those
 * categories to theme colors, sign prefixes, icons and labels. A number is first classified, as
 * PnlStatus, PriceChangeStatus, PositionDisplaySide or SignType, and the presentation helpers work
 * only from that category. The PnL classifiers round before comparing with zero, while the price,
 * position and sign-type classifiers compare the raw value. Helpers marked @Composable read
 * PrexTheme and can only be called during composition.
 */
package com.fenrolix.core.ext

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.SignType
import com.fenrolix.android.entities.common.utils.setUsdtAmountDisplayPrecision
import com.fenrolix.android.entities.common.utils.toAbsPnlPercentString
import com.fenrolix.android.entities.common.utils.toAbsPnlString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.badge.DefaultBadgeColors
import java.math.RoundingMode

fun PrexNumber.pnlStatus(): PnlStatus {
    // Rounding to the displayed precision first means a value that rounds to zero at that scale
    // counts as ZERO, so color and sign match the printed amount.
    val amount = setScale(setUsdtAmountDisplayPrecision().displayPrecision, PrexRoundingType.pnl)
    return when {
        amount > PrexNumber.ZERO -> PnlStatus.PLUS
        amount < PrexNumber.ZERO -> PnlStatus.MINUS
        else -> PnlStatus.ZERO
    }
}

fun PrexNumber.pnlPctStatus(): PnlStatus {
    // Percent is compared at two decimals, so with rounding a value such as 0.001 can become 0.00
    // and be shown as ZERO.
    val percent = setScale(2, PrexRoundingType.pnlPercent)
    return when {
        percent > PrexNumber.ZERO -> PnlStatus.PLUS
        percent < PrexNumber.ZERO -> PnlStatus.MINUS
        else -> PnlStatus.ZERO
    }
}

fun PrexNumber.priceChangeStatus(): PriceChangeStatus {
    // No rounding happens here, so any nonzero change, however small, counts as UP or DOWN.
    return when {
        this > PrexNumber.ZERO -> PriceChangeStatus.UP
        this < PrexNumber.ZERO -> PriceChangeStatus.DOWN
        else -> PriceChangeStatus.ZERO
    }
}

@Composable
fun PnlStatus.color(): Color {
    return when (this) {
        PnlStatus.PLUS -> PrexTheme.fdsColor.contentAccentBuy
        PnlStatus.MINUS -> PrexTheme.fdsColor.contentAccentSell
        PnlStatus.ZERO -> PrexTheme.fdsColor.contentDefaultLevel4
    }
}

fun PnlStatus.sign(): String {
    return when (this) {
        PnlStatus.PLUS -> "+"
        PnlStatus.MINUS -> "-"
        PnlStatus.ZERO -> ""
    }
}

/**
 * Unlike sign(), this gives no "+" for PLUS; only MINUS adds a prefix.
 */
fun PnlStatus.numberSign(): String {
    return when (this) {
        PnlStatus.PLUS -> ""
        PnlStatus.MINUS -> "-"
        PnlStatus.ZERO -> ""
    }
}

@Composable
fun PriceChangeStatus.color(): Color {
    return when (this) {
        PriceChangeStatus.UP -> PrexTheme.color.productBuyGreen
        PriceChangeStatus.DOWN -> PrexTheme.color.productSellRed
        PriceChangeStatus.ZERO -> PrexTheme.color.neutral3
    }
}

@DrawableRes
fun PriceChangeStatus.icon(): Int? {
    return when (this) {
        PriceChangeStatus.UP -> R.drawable.ic_trending_up
        PriceChangeStatus.DOWN -> R.drawable.ic_trending_down
        PriceChangeStatus.ZERO -> null
    }
}

fun PrexNumber.positionSide(): PositionDisplaySide {
    // The number's sign gives the direction: positive is Long, negative is Short, and exactly zero
    // is None.
    return when {
        this > PrexNumber.ZERO -> PositionDisplaySide.Long
        this < PrexNumber.ZERO -> PositionDisplaySide.Short
        else -> PositionDisplaySide.None
    }
}

fun PositionSide.positionSide(): PositionDisplaySide {
    return when (this) {
        PositionSide.LONG -> PositionDisplaySide.Long
        PositionSide.SHORT -> PositionDisplaySide.Short
        PositionSide.NONE -> PositionDisplaySide.None
    }
}

fun OrderSide.positionSideFromOrderSide(): PositionDisplaySide {
    return when (this) {
        OrderSide.ORDER_SIDE_BUY -> PositionDisplaySide.Long
        // The else branch sends ORDER_SIDE_INVALID, or any other value, to None.
        OrderSide.ORDER_SIDE_SELL -> PositionDisplaySide.Short
        else -> PositionDisplaySide.None
    }
}

/**
 * Long and Short swap, and None stays None, so applying flip twice gives back the starting value.
 */
fun PositionDisplaySide.flip(): PositionDisplaySide {
    return when (this) {
        PositionDisplaySide.Long -> PositionDisplaySide.Short
        PositionDisplaySide.Short -> PositionDisplaySide.Long
        PositionDisplaySide.None -> PositionDisplaySide.None
    }
}

@Composable
fun PositionDisplaySide.color(): Color {
    return when (this) {
        PositionDisplaySide.Long -> PrexTheme.color.productBuyGreen
        PositionDisplaySide.Short -> PrexTheme.color.productSellRed
        PositionDisplaySide.None -> PrexTheme.color.neutral1
    }
}

@Composable
internal fun PositionDisplaySide.badgeColors(): DefaultBadgeColors {
    return when (this) {
        PositionDisplaySide.Long -> DefaultBadgeColors.Buy
        PositionDisplaySide.Short -> DefaultBadgeColors.Sell
        PositionDisplaySide.None -> DefaultBadgeColors.Neutral
    }
}

@DrawableRes
fun PositionDisplaySide.icon(): Int? {
    return when (this) {
        PositionDisplaySide.Long -> R.drawable.ic_long_button
        PositionDisplaySide.Short -> R.drawable.ic_short_button
        PositionDisplaySide.None -> null
    }
}

fun PositionDisplaySide.displayName(): String {
    return when (this) {
        PositionDisplaySide.Long -> "Long"
        PositionDisplaySide.Short -> "Short"
        PositionDisplaySide.None -> ""
    }
}

fun OrderSide.displayName(): String {
    return when (this) {
        OrderSide.ORDER_SIDE_BUY -> "Buy"
        OrderSide.ORDER_SIDE_SELL -> "Sell"
        else -> ""
    }
}

/** --------------- Display Color ---------------- **/
@Composable
fun getColor(type: SignType) = when (type) {
    SignType.PLUS -> PrexTheme.fdsColor.contentStatePositive
    SignType.MINUS -> PrexTheme.fdsColor.contentStateNegative
    SignType.ZERO -> PrexTheme.fdsColor.contentDefaultLevel3
}

@Composable
fun SignType.color() = getColor(this)

fun SignType.sign() = when (this) {
    SignType.PLUS -> "+"
    SignType.MINUS -> "-"
    SignType.ZERO -> ""
}

fun PrexNumber.getSignType(): SignType {
    // Uses isPositive/isNegative on the raw value, without the rounding pnlStatus applies.
    return when {
        isPositive() -> SignType.PLUS
        isNegative() -> SignType.MINUS
        else -> SignType.ZERO
    }
}

/**
 * for Positive for prexNumber, it  will have "+" front of it
 */
fun PrexNumber.getStringWithPlusSign(
    decimals: Int = this.displayPrecision,
    mode: RoundingMode = RoundingMode.HALF_UP,
    groupDigits: Boolean = false,
    stripZeros: Boolean = false,
    unit: PrexNumberUnit = PrexNumberUnit.None
): String {
    // stripZeros is inverted into padZeros, and groupDigits is passed as useComma.
    val display = this.toString(decimals, mode, padZeros = !stripZeros, useComma = groupDigits, unit = unit)
    return when {
        // Only positive values gain "+"; zero and negative values come back as toString produced
        // them.
        isPositive() -> "+$display"
        else -> display
    }
}

val OrderSide.longShortWord
    get() = when (this) {
        OrderSide.ORDER_SIDE_BUY -> "Long"
        OrderSide.ORDER_SIDE_SELL -> "Short"
        OrderSide.ORDER_SIDE_INVALID -> ""
    }

val OrderSide.buySellWord: String
    get() {
        return when (this) {
            OrderSide.ORDER_SIDE_BUY -> {
                // Resolved through ResourceProvider rather than composition, so the word follows
                // the app's string resources.
                ResourceProvider.getString(R.string.Trade_r250401_purchased)
            }

            OrderSide.ORDER_SIDE_SELL -> {
                ResourceProvider.getString(R.string.Trade_r250401_sold)
            }

            OrderSide.ORDER_SIDE_INVALID -> ""
        }
    }

val OrderSide.longShortColor
    @Composable
    get() = when (this) {
        OrderSide.ORDER_SIDE_BUY -> PrexTheme.color.productBuyGreen
        OrderSide.ORDER_SIDE_SELL -> PrexTheme.color.productSellRed
        OrderSide.ORDER_SIDE_INVALID -> PrexTheme.color.neutral3
    }

/** Display Values with Sign **/
fun PrexNumber.toDisplayPnl(): String {
    // Sign and magnitude are built separately: the sign comes from the rounded status and the
    // digits from the absolute string, so ZERO prints with no sign.
    val sign = pnlStatus().sign()
    val value = toAbsPnlString()
    return "$sign$value"
}

fun PrexNumber.toDisplayPnlPct(): String {
    val status = pnlPctStatus()
    val value = toAbsPnlPercentString()
    val sign = status.sign()
    // Wraps the result in parentheses, e.g. a positive percent gives "(+" followed by the digits
    // and ")".
    return "($sign${value})"
}
