/*
 * Defines shared composable content as top-level values: two gaps of different heights for use as
 * lazy list items, and two description texts, for box content, about held assets and pending
 * trigger orders.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.controlBottomSheet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * The LazyItemScope receiver means this runs as a lazy list item; it adds a 4 dp vertical gap.
 */
internal val lambda1: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.height(4.dp))
}

/**
 * Same as lambda1, but the gap is 40 dp.
 */
internal val lambda2: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.height(40.dp))
}

/**
 * Text about held assets, tagged through taid as position_open_description; maxLines = 2 cuts off
 * anything longer.
 */
internal val lambda3: @Composable BoxScope.() -> Unit = {
    PrexText(
        text = "All asset you possess show here.",
        modifier = Modifier.taid(id = "position_open_description"),
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        maxLines = 2,
        style = PrexTheme.typeScale.textRegularM,
    )
}

/**
 * Text about pending trigger orders, with the same color, style and two-line limit as lambda3 so
 * both read alike.
 */
internal val lambda4: @Composable BoxScope.() -> Unit = {
    PrexText(
        text = "When you place a trigger order, orders that are still awaiting execution show here.",
        modifier = Modifier.taid(id = "positions_pending_description"),
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        maxLines = 2,
        style = PrexTheme.typeScale.textRegularM,
    )
}
