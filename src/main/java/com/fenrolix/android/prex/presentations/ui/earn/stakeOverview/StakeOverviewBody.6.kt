package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

// Auto-convert section: description with info icon, and a turn on / turn off control.
@Composable
fun AutoConvertSection(
    state: LazyListState,
    action: StakeUserAction,
    ro: LaunchPoolItemRO,
) {
    val sheetController = LocalSheetController.current
    // Built once per composition and kept across recompositions with the sheet controller read at
    // that time.
    val showAutoConvertActiveSheetManager = remember {
        AutoConvertActiveSheetManager(
            sheetController = sheetController
        )
    }

    // Runs again whenever the flag changes and acts only when it is true. The sheet is shown
    // first, and only then is the status change reported to the action.
    LaunchedEffect(ro.showAutoConvertActiveSheet) {
        if (ro.showAutoConvertActiveSheet) {
            showAutoConvertActiveSheetManager.showAutoConvertActiveSheet()
            action.changeAutoConvertActiveSheetStatus()
        }
    }

    val scope = rememberCoroutineScope()
    // The created manager is kept across recompositions. Its callback ignores the url and always
    // reports the same fixed tooltip identifier and label, together with the remembered scope and
    // the list state.
    val autoConvertInfoManager = remember { AutoConvertTooltipSheetManager(sheetController) { url -> action.onClickLearnMoreFlipsterEarn("stake_auto_convert_earn_tooltip", "Learn more about", scope, state) } }

    // Created once, so the turn-off callback keeps the action and ro captured on first
    // composition.
    val manager = remember {
        AutoConvertTurnOffSheetManager(
            sheetController = sheetController,
            onClickTurnOff = {
                action.changeAutoConvert(ro, false)
            }
        )
    }

    Column {
        Spacer(modifier = Modifier.height(8.dp))
        StakeOverViewDivider()
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keyed on action, ro and the manager so the callback uses the current ro. The click
            // is reported before the tooltip sheet opens.
            val onClickInfoIcon: () -> Unit = remember(action, ro, autoConvertInfoManager) {
                {
                    action.onClickAutoConvertInfo(ro)
                    autoConvertInfoManager.showAutoConvertSheet(ro.autoConversionTooltip)
                }
            }
            val inlineInfoIcon = inlineInfoIcon(onClickInfoIcon = onClickInfoIcon)
            PrexText(
                modifier = Modifier
                    .taid("auto_convert_description")
                    .weight(1F),
                text = buildAnnotatedString {
                    append("Auto convert staked assets to USDT")
                    withStyle(SpanStyle(color = PrexTheme.fdsColor.contentStatePositive)) {
                        // The leading and trailing spaces keep the highlighted APR text apart from
                        // the preceding text and the icon.
                        append(" and earn up to ${ro.maximalAchievableAprText} APR ")
                    }
                    // The "infoIcon" id must match a key in the map from inlineInfoIcon, or the
                    // icon is not drawn. "[icon]" is the alternate text.
                    appendInlineContent("infoIcon", "[icon]")
                },
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                inlineContent = inlineInfoIcon,
            )
            Spacer(modifier = Modifier.width(12.dp))

            // The control is disabled while ro.isBeforeStaking is true.
            val isSwitchEnabled = ro.isBeforeStaking.not()
            if (ro.autoConversionOn) {
                Box(
                    modifier = Modifier
                        .size(
                            width = 68.dp,
                            height = 28.dp
                        )
                        .taid("launch_pool_turn_off")
                        .singleClickable(
                            onClick = remember(isSwitchEnabled, manager, ro) {
                                {
                                    // The Box stays clickable either way, so this check is what
                                    // makes taps do nothing while disabled.
                                    if (isSwitchEnabled) {
                                        manager.showAutoConvertTurnOffSheet(ro)
                                    }
                                }
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    TextLink2(
                        text = "Turn off",
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                    )
                }
            } else {
                val contentColor = if (isSwitchEnabled) {
                    PrexTheme.fdsColor.contentDefaultLevel4
                } else {
                    PrexTheme.fdsColor.contentInteractionDisabled
                }

                // With enabled false, the button ignores taps, and the disabled colour is passed
                // as its background.
                OutlinedButton(
                    onClick = remember(action, ro) {
                        {
                            action.changeAutoConvert(ro, true)
                        }
                    },
                    modifier = Modifier
                        .taid("launch_pool_turn_on")
                        .size(
                            width = 68.dp,
                            height = 28.dp
                        ),
                    enabled = isSwitchEnabled,
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = contentColor,
                    ),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    PrexText(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = "Turn on",
                        textAlign = TextAlign.Center,
                        style = PrexTheme.typeScale.textSemiboldM,
                    )
                }
            }
        }
    }
}
