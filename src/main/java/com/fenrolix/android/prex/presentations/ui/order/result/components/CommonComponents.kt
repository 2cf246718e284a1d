/*
 * Shared Compose pieces for the order result screen: a spaced divider, 40dp order icons tagged
 * with the order type, a label-value row, and price and USDT text. The row puts a neutral3 title
 * at the start and the caller's content at the end. The price text and the suffix use the same
 * neutral1 colour and textRegularM style, so they read as one run when placed side by side.
 */
package com.fenrolix.android.prex.presentations.ui.order.result.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * The ColumnScope receiver limits this to Column content, and the 24dp vertical padding adds space
 * above and below the divider.
 */
@Composable
internal fun ColumnScope.OrderResultDivider() = PrexDivider(modifier = Modifier.padding(vertical = 24.dp))

/**
 * Order type 아이콘 (test tag 有)
 */
@Composable
internal fun OrderIcon(orderType: String, iconUrl: String) {
    // iconUrl alone picks the image; orderType only sets the tag.
    SymbolImage(
        model = iconUrl,
        modifier = Modifier
            .size(40.dp)
            .taid(orderType)
    )
}

/**
 * Order FAILED / CANCELED 아이콘 (test tag 有)
 */
@Composable
internal fun OrderFailedIcon(orderType: String) {
    // Uses a fixed local drawable instead of a URL, tinted with the negative-state colour.
    PrexIcon(
        modifier = Modifier
            .size(40.dp)
            .taid(orderType),
        resId = R.drawable.kantoshi_ic_circle_exmark_24,
        tint = PrexTheme.fdsColor.contentStateNegative,
    )
}

/**
 * fillMaxWidth with SpaceBetween pins the title to the left edge and the content to the right
 * edge.
 */
@Composable
internal fun MarketOrderResultItem(title: String, content: @Composable () -> Unit) = Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
) {
    PrexText(
        text = title,
        color = PrexTheme.color.neutral3,
        style = PrexTheme.typeScale.textRegularM,
    )
    content()
}

/**
 * The price string is shown exactly as given, with no formatting.
 */
@Composable
internal fun MarketOrderResultPriceText(
    modifier: Modifier = Modifier,
    price: String
) = PrexText(
    modifier = modifier,
    text = price,
    color = PrexTheme.color.neutral1,
    style = PrexTheme.typeScale.textRegularM,
)

/**
 * The leading space in the literal separates the suffix from a price placed just before it.
 */
@Composable
internal fun UsdtSuffixText() = PrexText(
    text = " USDT",
    color = PrexTheme.color.neutral1,
    style = PrexTheme.typeScale.textRegularM
)
