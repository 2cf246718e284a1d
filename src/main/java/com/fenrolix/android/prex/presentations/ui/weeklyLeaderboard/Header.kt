/*
 * Draws the top of a leaderboard list: a row of interval tabs with a settings button, then a
 * column-title row with an info button. The composable keeps no state of its own, so tab taps and
 * the settings result go up through callbacks and the caller must pass the new selection back in.
 * Both buttons open bottom sheets through the sheet controller taken from the composition. The
 * settings sheet closes itself before it reports the checked value, while the info sheet only
 * shows text built from the selected interval and lastUpdatedAt.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.ConfirmBottomSheet
import com.fenrolix.android.prex.presentations.ui.userProfile.composable.SubTab
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.util.PrexLog

/**
 * isOptIn seeds the settings sheet's initial toggle, lastUpdatedAt goes into the info text
 * unchanged with "UTC" appended, and isMonthlyEnabled only controls the badge on the monthly tab.
 */
@Composable
fun Header(
    selectedIntervalType: IntervalType,
    lastUpdatedAt: String,
    onIntervalSelected: (IntervalType) -> Unit = {},
    isOptIn: Boolean,
    isMonthlyEnabled: Boolean = false,
    onRankVisibilityClick: () -> Unit,
    onClickConfirmOnRankVisibilitySetting: (Boolean) -> Unit,
) {
    // Read once per composition and captured by both click lambdas below, which open and close
    // sheets through it.
    val sheetController = LocalSheetController.current
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 8.dp, start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // NONE never becomes a tab, and the other entries appear in enum declaration order. If
            // selectedIntervalType is NONE, no tab is marked selected.
            IntervalType.entries
                .filter { it != IntervalType.NONE }
                .forEach { intervalType ->
                SubTab(
                    text = intervalType.tabName,
                    selected = intervalType == selectedIntervalType,
                    showBadge = isMonthlyEnabled && intervalType == IntervalType.MONTHLY,
                ) {
                    // Header does not change its selection here; the highlighted tab only moves
                    // once the caller recomposes with the new selectedIntervalType.
                    onIntervalSelected(intervalType)
                }
            }

            // The weighted spacer takes the leftover width, so the settings button sits at the end
            // of the row however many tabs there are.
            Spacer(modifier = Modifier.weight(1f))

            // The 24dp box is the touch target around an 18dp icon. The icon's own align(Center)
            // overrides the box's TopStart alignment.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .singleClickable {
                        // The sheet receives the isOptIn value captured when this click lambda was
                        // composed. Its CTA closes the sheet first and then hands the checked
                        // state to the caller.
                        sheetController.openSheet(CommonBottomSheet, {}) {
                            MyRankSettingSheet(
                                initialVisible = isOptIn,
                                onClickCTA = { isChecked ->
                                    sheetController.closeSheet.invoke()
                                    onClickConfirmOnRankVisibilitySetting(isChecked)
                                }
                            )
                        }
                        // This runs on every tap right after the sheet is requested, whether or
                        // not the user later confirms in the sheet.
                        onRankVisibilityClick()
                    },
                contentAlignment = Alignment.TopStart
            ) {
                PrexIcon(
                    modifier = Modifier
                        .size(18.dp)
                        .align(Alignment.Center),
                    resId = R.drawable.ic_settings_filled,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 10.dp, start = 24.dp, end = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,

        ) {
            PrexText(
                text = "Trader",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel1
            )

            Spacer(modifier = Modifier.weight(1f))

            PrexText(
                text = "P&L(USDT)",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel1
            )

            Box(
                modifier = Modifier
                    .size(24.dp)
                    .singleClickable {
                        // With NONE there is no matching title or description, so the tap only
                        // writes a debug log and opens no sheet.
                        if (selectedIntervalType == IntervalType.NONE) {
                            PrexLog.d("selectedIntervalType is NONE")
                        } else {
                            sheetController.openSheet(CommonBottomSheet) {
                                // Any value other than WEEKLY that gets past the NONE check falls
                                // through to the monthly wording; the same holds for the
                                // description below.
                                val title = if (selectedIntervalType == IntervalType.WEEKLY) {
                                    "Weekly P&L leaderboard"
                                } else {
                                    "Monthly P&L leaderboard"
                                }

                                // For example, with lastUpdatedAt "25.05.26 05:50" the text ends
                                // with a blank line followed by "Latest update: 25.05.26 05:50
                                // UTC".
                                val description = if (selectedIntervalType == IntervalType.WEEKLY) {
                                    "The leaderboard resets every monday at midnight UTC. " +
                                            "Ranking updates every 10 minutes." +
                                            "\n\nLatest update: ${lastUpdatedAt} UTC"
                                } else {
                                    "The leaderboard resets at midnight UTC on the first day of each month." +
                                            "\nRanking updates every 10 minutes." +
                                            "\n\nLatest update: ${lastUpdatedAt} UTC"
                                }

                                // Confirm and cancel both just close the sheet and report nothing
                                // to the caller, so this sheet is informational only.
                                ConfirmBottomSheet(
                                    title = title,
                                    message = description,
                                    confirmButtonText = "OK",
                                    onClickConfirm = {
                                        sheetController.closeSheet.invoke()
                                    },
                                    onClickCancel = {
                                        sheetController.closeSheet.invoke()
                                    }
                                )
                            }
                        }
                    },
                contentAlignment = Alignment.TopStart
            ) {
                PrexIcon(
                    modifier = Modifier
                        .size(18.dp)
                        .align(Alignment.Center),
                    resId = R.drawable.ic_info,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
        }
    }
}

/**
 * Renders the header with fixed sample values: weekly selected and opted in. isMonthlyEnabled is
 * left at its default of false, so no tab shows a badge.
 */
@Composable
fun HeaderPreview() {
    Header(
        selectedIntervalType = IntervalType.WEEKLY,
        lastUpdatedAt = "25.05.26 05:50",
        onIntervalSelected = {
        },
        isOptIn = true,
        onRankVisibilityClick = {},
        onClickConfirmOnRankVisibilitySetting = {}
    )
}
