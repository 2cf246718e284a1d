/*
 * Renders a withdrawal settings screen with one option, which limits withdrawals to saved
 * addresses and can be switched on or off. The page collects the view model's withdrawalSettingRO
 * flow as state and passes each value down, so a new emission recomposes the contents with the new
 * switch position. User input goes the other way: the back arrow and the switch call methods on
 * the view model's userAction. The switch holds no state of its own here, because its checked
 * value always comes from ro.whitelistEnabled.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.component.PrexSwitch
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun WithdrawalSettingPage(
    model: WithdrawalSettingViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes afterwards, so the page reads the latest value when it becomes visible again.
    val ro by model.withdrawalSettingRO.collectAsStateWithLifecycle()
    PrexScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppBar(model.userAction)
        },
        content = {
            WithdrawalSettingContents(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp),
                ro = ro,
                action = model.userAction,
            )
        }
    )
}

@Composable
private fun AppBar(action: WithdrawalSettingUserAction) {
    PrexAppBar(
        modifier = Modifier.fillMaxWidth(),
        navigation = PrexAppBarNavigation.Back(
            modifier = Modifier.taid("back_icon"),
            onClick = remember(action) { { action.onNavigateUp() } }
        ),
        title = {
            PrexText(
                text = stringResource(R.string.Withdrawal_Setting),
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.color.neutral1
            )
        }
    )
}

@Composable
fun WithdrawalSettingContents(
    modifier: Modifier,
    ro: WithdrawalSettingRO,
    action: WithdrawalSettingUserAction,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The Boolean from the switch is forwarded unchanged to onClickWhitelistSwitch, while the
        // position shown is read from ro.whitelistEnabled.
        SettingItem(
            title = stringResource(R.string.Withdraw_r250401_Withdrawal_to_only_saved_addresses),
            descText = stringResource(R.string.Withdraw_r250401_Withdrawal_to_only_saved_addresses_description),
            isSwitchOn = ro.whitelistEnabled,
            onClickSwitch = { action.onClickWhitelistSwitch(it) }
        )
    }
}

@Composable
fun SettingItem(
    title: String,
    descText: String,
    isSwitchOn: Boolean,
    onClickSwitch: (Boolean) -> Unit,
    ){
    // A zero corner radius gives the card square corners.
    PrexCard(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
        shape = RoundedCornerShape(0.dp)
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                PrexText(
                    text = title,
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textRegularM
                )
                // Inside the Row, weight(1f) takes all width left over by the title, which pushes
                // the switch to the right edge whatever the title's length.
                Spacer(Modifier.weight(1f))
                // The tag passed to taid follows the current state: when isSwitchOn is true it
                // ends in "_enable", otherwise in "_disable", so the same switch carries a
                // different tag in each position.
                PrexSwitch(
                    checked = isSwitchOn,
                    onCheckedChange = { onClickSwitch(it) },
                    modifier = Modifier.taid(if (isSwitchOn) "tab_withdrawal_settings_saved_addresses_enable" else "tab_withdrawal_settings_saved_addresses_disable").height(20.dp)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The fixed 250dp width makes long descriptions wrap at that width instead of spanning
            // the full card.
            PrexText(
                text = descText,
                modifier = Modifier
                    .width(250.dp),
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM
            )
        }
    }
}
