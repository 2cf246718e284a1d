/*
 * Renders the reduce-only switch row of the perpetual order form from the order controller's
 * state. The extension function maps the controller value into the row's display object.
 * ReduceOnlyToggle draws nothing when that object is hidden; otherwise it draws a divider above a
 * label-and-toggle row. Toggle changes go straight to the caller, and nothing here stores them, so
 * the switch moves only when the caller passes back a new display object.
 */
package com.fenrolix.order.presentation.open.perp.reduceOnly

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.toggle.Toggle
import com.fenrolix.library.fds.parts.toggle.ToggleType
import com.fenrolix.library.fds.parts.toggle.toggleType
import com.fenrolix.library.fds.parts.toggle.isOn
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.android.fenrolix.core.presentation.R

/**
 * Only the OneWay position mode shows the row; every other mode hides it, while the reduce-only
 * flag is copied unchanged either way.
 */
internal fun PerpetualOrderControllerVO.reduceOnlyToggleRO(): ReduceOnlyToggleRO = ReduceOnlyToggleRO(
    visible = positionModeVO == PositionModeVO.OneWay,
    reduceOnly = reduceOnly,
)

@Composable
internal fun ReduceOnlyToggle(
    modifier: Modifier = Modifier,
    ro: ReduceOnlyToggleRO,
    onClickToggle: (ToggleType) -> Unit,
) {
    // Returning before the Column emits nothing, so a hidden row takes no space, divider included.
    if (!ro.visible) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexDivider(color = PrexTheme.fdsColor.borderDefaultLevel2)
        Content(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            ro = ro,
            onClickToggle = onClickToggle,
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: ReduceOnlyToggleRO,
    onClickToggle: (ToggleType) -> Unit,
) {
    // Keyed on the flag, so the toggle state is recomputed only when the caller sends a changed
    // reduceOnly value.
    val toggleType = remember(ro.reduceOnly) { ro.reduceOnly.toggleType }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexText(
            text = stringResource(R.string.Trade_r250401_Reduce_only_label),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularL,
        )
        // The weighted spacer takes all leftover width, pinning the label left and the toggle
        // right.
        Spacer(modifier = Modifier.weight(1f))
        Toggle(
            toggleType = toggleType,
            onChange = onClickToggle,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Local state stands in for the caller, feeding each toggle result back as reduceOnly so the
    // preview switch moves.
    val ro = remember { mutableStateOf(ReduceOnlyToggleRO(visible = true, reduceOnly = true)) }
    PrexTheme {
        ReduceOnlyToggle(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.value,
            onClickToggle = {
                ro.value = ro.value.copy(reduceOnly = it.isOn)
            },
        )
    }
}
