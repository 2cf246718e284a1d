/*
 * Holds reusable composable lambdas for a close-confirmation result layout. One is a quantity
 * section: a muted label above a flow row whose only value text is a placeholder dash. The other
 * is a closing-price section: a label with a literal " (USDT)" suffix above another dash
 * placeholder. Both sections run in ColumnScope, so callers must place them inside a Column. The
 * quantity value lambda runs in FlowRowScope and is handed to FlowRow as its content.
 */
package com.fenrolix.android.prex.presentations.ui.close.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * maxLines set to Int.MAX_VALUE lets the value wrap across lines, and its taid id differs from the
 * closing-price value's id.
 */
internal val quantityValueRow: @Composable FlowRowScope.() -> Unit = { -> PrexText(text = "-", modifier = Modifier.taid(id = "close_confirmation_quantity_value"), maxLines = Int.MAX_VALUE, style = PrexTheme.typeScale.titleStrongXS) }

/**
 * The opt-in is required because FlowRow is marked ExperimentalLayoutApi. The 8dp spacing only
 * shows once the row has more than one child.
 */
@OptIn(ExperimentalLayoutApi::class)
internal val quantitySection: @Composable ColumnScope.() -> Unit = { ->
    PrexText(text = stringResource(id = R.string.Withdraw_amount), color = PrexTheme.color.neutral3, style = PrexTheme.typeScale.textRegularS)
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = quantityValueRow)
}

/**
 * The unit suffix is a plain string appended after the resource lookup, so it stays the same in
 * every locale.
 */
internal val closingPriceSection: @Composable ColumnScope.() -> Unit = { ->
    PrexText(text = stringResource(id = R.string.Position_close_r250401_Est_closing_price) + " (USDT)", color = PrexTheme.color.neutral3, style = PrexTheme.typeScale.textRegularS)
    PrexText(text = "-", modifier = Modifier.taid(id = "close_confirmation_closing_price_value"), style = PrexTheme.typeScale.titleStrongXS)
}
