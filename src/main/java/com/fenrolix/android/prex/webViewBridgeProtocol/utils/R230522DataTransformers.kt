package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.entities.ConditionalOrderAction
import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.ConditionalOrderType
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.PositionAirdropType
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

/**
 * BigNumber fields: Returns "0" when value is NaN
 */
internal fun PrexNumber.toWsRepresentation() = if (isNan) "0" else toString()

/**
 * Nullable fields: Returns null when value is 0 or NaN
 */
internal fun PrexNumber.toStringOrNull() = if (isZero || isNan) null else toString()

/**
 * Converts Instant to epoch nanoseconds string for WS representation.
 * Returns "0" when Instant is not set (nanos = 0).
 */
internal fun Instant.toWsRepresentation() = epochTimeInNano().toString()

/**
 * Converts Instant to epoch nanoseconds string, or null if not set.
 */
internal fun Instant.toStringOrNull(): String? = epochTimeInNano().takeIf { it != 0L }?.toString()

/**
 * Returns the new value if it changed from old, null otherwise.
 *
 * NaN in [newValue] is treated as unchanged.
 */
internal fun getChangedValueOrNull(oldValue: PrexNumber, newValue: PrexNumber): PrexNumber? {
    // Checked before the comparison, so a NaN new value yields null even when the old value was a
    // number.
    if (newValue.isNan) return null
    return newValue.takeIf { it != oldValue }
}

/**
 * Returns the new value if it changed from old, null otherwise.
 */
internal fun <T> getChangedValueOrNull(oldValue: T, newValue: T): T? {
    // When T is nullable, a change to null also returns null and so reads as unchanged.
    return newValue.takeIf { it != oldValue }
}

@JvmName("getChangedValueOrNullOf")
internal fun PrexNumber.getChangedValueOrNull(newValue: PrexNumber): PrexNumber? = getChangedValueOrNull(this, newValue)
@JvmName("getChangedValueOrNullOf")
internal fun <T> T.getChangedValueOrNull(newValue: T): T? = getChangedValueOrNull(this, newValue)

/**
 * INVALID has no wire name and yields null; the other actions yield their capitalized names.
 */
internal fun ConditionalOrderAction.toWsRepresentation(): String? = when (this) {
    ConditionalOrderAction.OPEN -> "Open"
    ConditionalOrderAction.CLOSE -> "Close"
    ConditionalOrderAction.INVALID -> null
}

/**
 * Invalid keeps an explicit wire string, so this mapping never returns null.
 */
internal fun ConditionalOrderType.toWsRepresentation(): String = when (this) {
    ConditionalOrderType.Open -> "CONDITIONAL_ORDER_TYPE_OPEN"
    ConditionalOrderType.PositionTp -> "CONDITIONAL_ORDER_TYPE_POSITION_TP"
    ConditionalOrderType.PositionSl -> "CONDITIONAL_ORDER_TYPE_POSITION_SL"
    ConditionalOrderType.Invalid -> "CONDITIONAL_ORDER_TYPE_INVALID"
}

internal fun ConditionalOrderTriggerDirection.toWsRepresentation(): String = this.value

/**
 * Sides map to position terms, e.g. ORDER_SIDE_BUY becomes "Long"; the invalid side yields null.
 */
internal fun OrderSide.toWsRepresentation(): String? = when (this) {
    OrderSide.ORDER_SIDE_BUY -> "Long"
    OrderSide.ORDER_SIDE_SELL -> "Short"
    OrderSide.ORDER_SIDE_INVALID -> null
}

/**
 * The invalid airdrop type yields null; the other types yield their capitalized names.
 */
internal fun PositionAirdropType.toWsRepresentation(): String? = when (this) {
    PositionAirdropType.POSITION_AIRDROP_TYPE_LAUNCH -> "Launch"
    PositionAirdropType.POSITION_AIRDROP_TYPE_MANUAL -> "Manual"
    PositionAirdropType.POSITION_AIRDROP_TYPE_INVALID -> null
}
