/*
 * Renders the heading of a close result as two texts: a centered title built from the position
 * symbol, allowed to wrap onto any number of lines and tagged through taid with an identifier
 * derived from that symbol, then a smaller line saying whether the position was fully or partially
 * closed.
 */
package com.fenrolix.android.prex.presentations.ui.close.result.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.close.CloseType
import com.fenrolix.android.prex.presentations.ui.close.CloseAID
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun CloseResultTitle(
    modifier: Modifier = Modifier,
    symbol: String,
    type: CloseType,
) {
    PrexText(
        modifier = modifier.taid(CloseAID.closeConfirmationName(symbol)),
        text = stringResource(R.string.Position_close_r250401_Perpetual_position_symbol, symbol),
        textAlign = TextAlign.Center,
        maxLines = Int.MAX_VALUE,
        style = PrexTheme.typeScale.titleStrongM
    )
    // Only the title gets the caller's modifier; this text is emitted straight into the caller's
    // layout, and the when has no else branch, so it must cover every CloseType.
    PrexText(
        text = when (type){
            CloseType.Close -> stringResource(R.string.Position_close_r250401_position_closed)
            CloseType.PartialClose -> stringResource(R.string.Position_close_r250401_position_partially_closed)
        },
        style = PrexTheme.typeScale.titleStrongS
    )
}
