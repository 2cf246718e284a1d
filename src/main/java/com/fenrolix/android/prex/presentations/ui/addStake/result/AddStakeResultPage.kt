/*
 * Renders the confirmation screen shown after a stake is added. The public entry collects the
 * screen state from the view model and passes it, with the action handler, to stateless
 * composables, so every redraw comes from a new state value. The body stacks a centred summary
 * over a footer, with a flexible gap between them. The footer's content depends on flags in that
 * state. Taps and toggles go straight to the action handler, and the screen keeps no local state
 * apart from the scaffold state.
 */
package com.fenrolix.android.prex.presentations.ui.addStake.result

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.*
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.PrexSwitch
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.*

@Composable
internal fun AddStakeResultPage(
    model: AddStakeResultViewModel = hiltViewModel()
) {
    // Collection runs only while the lifecycle is at least STARTED, and each emitted state
    // triggers a recomposition with the new values.
    val ro by model.addStakeResultRO.collectAsStateWithLifecycle()
    // Delegates to the private overload, which works only with plain values and holds no view
    // model reference.
    AddStakeResultPage(ro, model.userAction)
}

@Composable
private fun AddStakeResultPage(
    ro: AddStakeResultRO,
    userAction: AddStakeResultUserAction,
) {
    // Kept across recompositions, so scaffold state such as snackbars is not reset when the state
    // changes.
    val state = rememberScaffoldState()
    // With enabled set to false this handler does not consume back presses, so the block is not
    // run on back and other handlers receive the event.
    BackHandler(enabled = false) {
        userAction.done()
    }

    PrexScaffold(scaffoldState = state) {
        AddStakeResultBody(ro, userAction)
    }
}

@Composable
fun AddStakeResultBody(
    ro: AddStakeResultRO,
    action: AddStakeResultUserAction,
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AddStakeCenterView(ro)
        // The weight takes up all leftover height in the full-size column, which pushes the footer
        // to the bottom of the screen whatever the height of the centre view.
        Spacer(Modifier.weight(1f))
        AddStakeResultFooter(ro, action)
    }
}

@Composable
fun AddStakeCenterView(ro: AddStakeResultRO) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed top offset places the icon and text at a set distance from the top rather than
        // centring them vertically.
        Spacer(Modifier.height(104.dp))
        PrexIcon(
            modifier = Modifier.size(40.dp),
            resId = R.drawable.ic_stake_hedge_stake,
            tint = PrexTheme.fdsColor.contentAccentInfo
        )
        Spacer(Modifier.height(24.dp))
        PrexText(
            text = "Staking completed",
            modifier = Modifier.taid("launch_pool_staking_completed_title"),
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.fdsColor.contentAccentInfo,
        )
        Spacer(Modifier.height(12.dp))
        // The amount and currency are joined with one space, so an amount of 100 with currency ABC
        // shows as "100 ABC".
        PrexText(
            text = "${ro.amount} ${ro.currencyName}",
            modifier = Modifier.taid("staking_completed_value_no1"),
            style = PrexTheme.typeScale.titleStrongL,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
    }

}

@Composable
fun AddStakeResultFooter(
    ro: AddStakeResultRO,
    action: AddStakeResultUserAction,
) {

    Column(horizontalAlignment = Alignment.Start) {
        // The panel and its 16dp gap are shown or hidden together, so hiding the panel leaves no
        // extra space above the Done button.
        if (ro.showAutoConvertPanel) {
            AutoConvertPanel(ro, action)
            Spacer(Modifier.height(16.dp))
        }
        // The Done button is always shown and always enabled, so the screen can always be left
        // through done().
        Button(
            modifier = Modifier
                .taid("launch_pool_flipster_earn_done")
                .fillMaxWidth()
                .taid("tab_done"),
            onClick = singleClickable {
                action.done()
            },
            content = { PrexText("Done", modifier = Modifier.taid("done_button")) },
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Accent,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false),
        )
        if (ro.showStakeHedgeButton) {
            // The gap sits inside the condition, so when the hedge button is hidden there is no
            // spacing under Done.
            Spacer(Modifier.size(12.dp))
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .taid("tab_protect_staked_assets"),
                onClick = singleClickable {
                    action.clickStakeHedgeButton()
                },
                content = { PrexText("Protect staked assets", modifier = Modifier.taid("protect_staked_assets_button")) },
                hierarchy = ButtonHierarchy.Secondary,
                colorSet = DefaultButtonColorSet.Neutral,
                state = ButtonState.Enabled,
                size = ButtonSize.Large(false),
            )
        }
    }
}


@Composable
fun AutoConvertPanel(
    ro: AddStakeResultRO,
    userAction: AddStakeResultUserAction
) {
    PrexCard(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Column(
            modifier = Modifier
                .taid("launch_pool_flipster_earn_description")
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Column(horizontalAlignment = Alignment.Start) {
                    PrexText(
                        text = "Auto convert staked assets to USDT",
                        style = PrexTheme.typeScale.textStrongM,
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                    )
                    // The APR text is inserted exactly as provided, and no unit or percent sign is
                    // added here.
                    PrexText(
                        text = "and earn up to ${ro.flipsterBaseAPRText} APR",
                        style = PrexTheme.typeScale.textStrongM,
                        color = PrexTheme.fdsColor.contentStatePositive,
                    )
                }
                // The weight pushes the switch to the right edge of the row, whatever the width of
                // the text.
                Spacer(Modifier.weight(1f))
                // The switch is controlled. Its checked value comes only from the state, and a
                // toggle just reports the new value, so the switch changes only when an updated
                // state arrives.
                PrexSwitch(
                    modifier = Modifier
                        .taid("auto_convert_toggle")
                        .height(24.5.dp),
                    checked = ro.isAutoConvertOn,
                    onCheckedChange = { userAction.toggleAutoConvert(it) }
                )
            }
            Spacer(Modifier.height(4.dp))
            PrexText(
                text = "After the launch pool ends, the staked asset will be automatically converted to USDT.",
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                maxLines = Int.MAX_VALUE
            )
        }
    }
}
