/*
 * Draws a small bordered text badge for a currency badge type. AssetBadge returns early for None,
 * then takes its label from getText and one color from getColor for both text and border.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.selectAsset.CurrencyBadgeType
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.theme.PrexTheme

/**
 * Only DepositAPR and Withdrawal get theme colors; every other type falls back to transparent.
 */
@Composable
private fun getColor(
    type: CurrencyBadgeType
) = when (type) {
    is CurrencyBadgeType.DepositAPR -> PrexTheme.fdsColor.bgAccentBuy
    is CurrencyBadgeType.Withdrawal -> PrexTheme.fdsColor.contentDefaultLevel2
    else -> Color.Transparent
}

/**
 * DepositAPR shows its apr formatted by toPercentString followed by APR; Withdrawal shows its own
 * text; any other type gives an empty string.
 */
fun getText(
    type: CurrencyBadgeType
): String = when (type) {
    is CurrencyBadgeType.DepositAPR -> "${type.apr.toPercentString()} APR"
    is CurrencyBadgeType.Withdrawal -> type.text
    else -> ""
}


@Composable
fun AssetBadge(
    modifier: Modifier,
    type: CurrencyBadgeType,
) {
    // A None badge renders nothing.
    if (type is CurrencyBadgeType.None) return
    // getColor is called twice with the same type, so text and border match. The height is fixed
    // at 16dp after the caller's modifier.
    PrexTextBadge(
        modifier = modifier
            .height(16.dp),
        text = getText(type),
        textColor = getColor(type),
        border = BorderStroke(
            width = 1.dp,
            color = getColor(type),
        ),
        shape = RoundedCornerShape(4.dp),
        contentPadding = PaddingValues(horizontal = 4.dp)
    )
}
