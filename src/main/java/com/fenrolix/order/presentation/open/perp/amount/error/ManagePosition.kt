/*
 * Renders a "Manage positions" link with an arrow under the amount input, but only when the error
 * is the maximum-position-count case. The public composable reads the error from the content
 * model, asks the private visibility check, and only then emits the private row. Tapping the row
 * calls the caller's callback. Any other error or a null error shows nothing.
 */
package com.fenrolix.order.presentation.open.perp.amount.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO

@Composable
private fun visible(vo: PerpetualOrderErrorVO?): Boolean {
    // Keyed on the error so the type check only reruns when a different error object arrives.
    return remember(vo) {
        vo is PerpetualOrderErrorVO.MaxPositionCountReached
    }
}

@Composable
fun ManagePosition(
    modifier: Modifier = Modifier,
    ro: AmountInputErrorContentRO,
    function: () -> Unit,
) {
    val vo = ro.error
    if (visible(vo)) {
        // The caller's modifier gets the click handler and is applied to the whole row, so the
        // text, gap and arrow form one tap target.
        Content(modifier.singleClickable(onClick = { function() }))
    }
}

@Composable
private fun Content(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexText(
            text = stringResource(R.string.Trade_r250401_Manage_positions),
            modifier = Modifier.taid("tab_manage_positions"),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(modifier = Modifier.width(6.dp))
        // Rotating the left-arrow drawable by 180 degrees makes it point right.
        PrexIcon(
            resId = R.drawable.ic_arrow_left,
            modifier = Modifier.rotate(180f),
        )
    }
}
