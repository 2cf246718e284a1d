package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

// Trading multiplier header with its info sheet, the multiplier / trading volume summary box
// and the multiplier table.
@Composable
private fun TradingMultiplierSection(
    action: StakeUserAction,
    ro: LaunchPoolItemRO,
    onClickForShowingMultiplierSheet: () -> Unit
){

    val sheetController = LocalSheetController.current
    // remember has no keys, so the manager keeps the sheet controller, callback and tooltip
    // contents from the first composition. Later changes to ro or to
    // onClickForShowingMultiplierSheet do not reach the sheet unless this scope leaves and
    // re-enters composition.
    val multiplyBottomSheetController = remember {
        TradingMultiplierSheetManager(sheetController, onClickForShowingMultiplierSheet, ro.multiplierTooltipBodyContents)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole header row, label and icon, is the tap target.
        Row(
            modifier = Modifier.singleClickable {
                // The action is told about the click before the sheet opens, so it receives this
                // item for every tap on the header.
                action.clickTradingMultiplierInfo(ro)
                multiplyBottomSheetController.showTradingMultiplierSheet()
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = "Trading multiplier",
                modifier = Modifier.taid("earn_stake_trading_multiplier_label"),
                style = PrexTheme.typeScale.textStrongM,
                color = titleColor(ro.status)
            )
            Spacer(Modifier.width(8.dp))
            PrexIcon(
                modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .size(16.dp)
                    .taid("earn_stake_trading_multiplier_icon"),
                id = R.drawable.info_1,
                tint = PrexTheme.fdsColor.contentDefaultLevel1
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        // The border color follows the stake status, like the text colors inside.
        Column(
            modifier = Modifier.fillMaxSize()
                .border(1.dp, highlightGradientLineColor(ro.status), shape = RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexText(
                    text = "Multiplied by",
                    modifier = Modifier.taid("earn_stake_multiplied_by_label"),
                    style = PrexTheme.typeScale.textRegularM,
                    color = infoTitleTextColor(ro.status)
                )
                // The weighted spacer takes the leftover width and pushes the value to the end
                // edge.
                Spacer(Modifier.weight(1f))
                // The value color depends on isBeforeStaking as well as on status. The other texts
                // here use status alone.
                PrexText(
                    text = ro.multipliedByText,
                    modifier = Modifier.taid("earn_stake_multiplied_by_value")
                        .prexPlaceholder(false),
                    style = PrexTheme.typeScale.titleStrongXS,
                    color = highlightBlueTextColorForMultiplier(ro.status, ro.isBeforeStaking)
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexText(
                    text = ro.volumeTitle,
                    modifier = Modifier.taid("earn_stake_trading_volume_label"),
                    style = PrexTheme.typeScale.textRegularM,
                    color = infoTitleTextColor(ro.status)
                )
                Spacer(Modifier.weight(1f))
                // The test tag sits on the wrapper, so the amount and the currency are found as
                // one element.
                Row(
                    modifier = Modifier.taid("earn_stake_trading_volume_value"),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PrexText(
                        text = ro.yourTradingVolumeAmount,
                        style = PrexTheme.typeScale.textRegularM,
                        color = infoValueTextColor(ro.status)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    PrexText(
                        text = ro.volumeCurrency,
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.color.neutral3
                    )
                }
            }
            // This spacer has no height, but in the spacedBy column it still adds one more 8dp gap
            // before the divider.
            Spacer(Modifier.width(8.dp))
            StakeOverViewDivider()
            // Taps on the table are reported with the whole item.
            MultiplierByTradingVolumeSection(
                ro.multipliers,
                ro.status
            ) { action.clickTradingVolumeMultiplier(ro) }
        }
    }
}
