/*
 * Shows the trade confirmation settings screen, where two switches turn the close-all and
 * instant-flip confirmation prompts on or off. The page reads the view model's settings state and
 * passes it to a stateless content composable, which draws both switches inside one card. Switch
 * changes and back navigation go to the view model through callbacks, so a switch shows a new
 * position only after the view model emits updated state.
 */
package com.fenrolix.android.prex.presentations.ui.my.tradeConfirmSettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.prex.presentations.ui.component.TitleDescControlSwitchType
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun TradeConfirmSettingsPage(viewModel: TradeConfirmSettingsViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and each new emitted value
    // recomposes the page with the current flags.
    val tradeConfirmSettingsRO by viewModel.tradeConfirmSettingsRO.collectAsStateWithLifecycle()
    PrexScaffold(
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(
                    onClick = { viewModel.navigateUp() }
                ),
                title = { Text(text = "Trade confirmation") }
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Gets only plain state and callbacks, so all changes go through the view model
                // rather than local UI state.
                TradeConfirmSettingsContent(
                    tradeConfirmSettingsRO = tradeConfirmSettingsRO,
                    onClickCloseAllSwitch = viewModel::onClickShowCloseAllSwitchNudge,
                    onClickInstantFlipSwitch = viewModel::onClickShowInstantFlipPreview
                )
            }
        }
    )
}

@Composable
fun TradeConfirmSettingsContent(
    tradeConfirmSettingsRO: TradeConfirmSettingsRO,
    onClickCloseAllSwitch: (Boolean) -> Unit,
    onClickInstantFlipSwitch: (Boolean) -> Unit
) {

    // The card carries a fixed taid tag, while each switch below gets its own tag.
    PrexCard(
        modifier = Modifier.fillMaxWidth().taid("tab_pnl_analysis"),
        backgroundColor = PrexTheme.color.neutral5,
        shape = RoundedCornerShape(4.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The switch is controlled: checked always mirrors the state object, and a tap only
            // sends the requested new value to the callback. The tag comes from the same flag, so
            // it changes whenever the switch turns on or off.
            TitleDescControlSwitchType(
                title = "Close all",
                checked = tradeConfirmSettingsRO.isShowAllPositionCloseConfirmNudge,
                desc = "Confirm the closure of all positions before closing out. It can prevent false taps of closing out all positions.",
                onCheckedChange = onClickCloseAllSwitch,
                tag = TradeConfirmSettingsAID.closeAllToggleAID(
                    activated = tradeConfirmSettingsRO.isShowAllPositionCloseConfirmNudge
                )
            )

            // Same controlled pattern and state-dependent tag as the close-all switch, using the
            // instant-flip flag.
            TitleDescControlSwitchType(
                title = "Instant flip",
                desc = "Confirm position flip before flipping the position. It can prevent false taps of flipping the position immediately",
                checked = tradeConfirmSettingsRO.isShowInstantFlipConfirmNudge,
                onCheckedChange = onClickInstantFlipSwitch,
                tag = TradeConfirmSettingsAID.instantFlipToggleAID(tradeConfirmSettingsRO.isShowInstantFlipConfirmNudge)
            )
        }
    }
}
