/*
 * Shows a bottom sheet where the user picks a recurring-buy frequency: a row of period-type chips,
 * then either a notice (daily), a wheel of concrete periods (weekly or monthly), or an instruction
 * (no type chosen). The sheet is opened through openSelectRecurringPeriodBottomSheet, which
 * collects a StateFlow of SelectRecurringPeriodRO, so every chip tap or wheel stop goes out to
 * UserAction and the chosen period comes back only as a new ro.period. Confirm needs both
 * ro.enableConfirm and a local flag that the wheel clears while it scrolls; confirming sends
 * ro.period to UserAction and then closes the sheet.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.prex.presentations.ui.recurring.RecurringAID
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexChip
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexWheelPicker
import com.fenrolix.core.component.PrexWheelPickerState
import com.fenrolix.core.component.TitleBodyBottomSheetView
import com.fenrolix.core.component.rememberPrexWheelPickerState
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import com.fenrolix.android.prex.presentations.ui.recurring.getFrequencyDescription
import com.fenrolix.android.prex.presentations.ui.recurring.getPeriod

@Composable
private fun SelectRecurringPeriodBottomSheet(
    ro: SelectRecurringPeriodRO,
    userAction: UserAction,
) {
    // The controller comes from the composition local. Both the close icon and confirm notify
    // userAction before calling closeSheet.
    val controller = LocalSheetController.current
    TitleBodyBottomSheetView(
        closeBtnModifier = Modifier.taid("x_icon"),
        title = stringResource(R.string.Recurring_buy_r250401_Set_a_frequency),
        titleMargin = 16.dp,
        isShowCloseBtn = true,
        onSingleClickClose = {
            userAction.onSelectBottomSheetPeriodDismissed()
            controller.closeSheet()
        },
        body = {
            PrexText(
                text = stringResource(R.string.Recurring_buy_r250401_Recurring_buy_execution_notice),
                modifier = Modifier.taid("set_frequency_description"),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM,
            )
            Spacer(Modifier.height(16.dp))
            PeriodSelectionContent(
                modifier = Modifier.fillMaxWidth(),
                ro = ro,
                userAction = userAction,
                onConfirm = {
                    userAction.onSelectBottomSheetConfirmButtonClick(ro.period)
                    controller.closeSheet()
                },
            )
        },
    )
}

@Composable
private fun PeriodSelectionContent(
    modifier: Modifier = Modifier,
    ro: SelectRecurringPeriodRO,
    userAction: UserAction,
    onConfirm: () -> Unit,
) {
    // Local confirm gate that starts true. PeriodWheelPicker sets it false while its wheel scrolls
    // and true after it settles. The Daily branch resets it to true. It lives only as long as
    // PeriodSelectionContent stays composed.
    var enableConfirm by remember { mutableStateOf(true) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With maxItemsInEachRow = 3 and fixed 107dp chips, SpaceBetween spreads up to three chips
        // across each row. A fourth type would start a new row 12dp below.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            maxItemsInEachRow = 3,
        ) {
            // The highlighted chip is decided only by comparing against ro.period from the flow,
            // so a tap has no visible effect until userAction updates the RO.
            ro.periodTypeList.forEach { periodType ->
                PrexChip(
                    modifier = Modifier
                        .width(107.dp)
                        .taid(RecurringAID.setFrequency(periodType)),
                    text = when (periodType) {
                        RecurringPeriod.Daily -> stringResource(R.string.Recurring_buy_r250401_Daily)
                        is RecurringPeriod.Monthly -> stringResource(R.string.Recurring_buy_r250401_Monthly)
                        is RecurringPeriod.Weekly -> stringResource(R.string.Recurring_buy_r250401_Weekly)
                        // Unspecified has no label of its own, so if it appears in periodTypeList
                        // its chip renders with empty text.
                        RecurringPeriod.Unspecified -> ""
                    },
                    selected = periodType == ro.period,
                    onClick = {
                        userAction.onSelectBottomSheetPeriodChanged(periodType)
                    },
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The fixed 254dp height means swapping between the text views and the 222dp wheel does
        // not change the sheet's height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(254.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Weekly and Monthly are matched by type, so any concrete weekly or monthly period in
            // ro.period selects its wheel. Unspecified and any other case fall to the instruction
            // text.
            when (val period = ro.period) {
                is RecurringPeriod.Daily -> {
                    // Needed because leaving a wheel mid-scroll cancels that wheel's effect before
                    // its delayed re-enable runs. That would leave enableConfirm false. The effect
                    // runs once each time the Daily branch enters composition.
                    LaunchedEffect(Unit) { enableConfirm = true }
                    DailySelection()
                }

                is RecurringPeriod.Weekly -> {
                    // Feeds the wheel ro.weeklyPeriodList, starting at ro.initialWeekly. It shares
                    // the same local confirm gate as the monthly wheel.
                    WeeklySelection(
                        ro = ro,
                        action = userAction,
                        setEnableConfirm = { enable ->
                            enableConfirm = enable
                        },
                    )
                }

                is RecurringPeriod.Monthly -> {
                    // Same wheel as the weekly case, but built from ro.monthlyPeriodList and
                    // starting at ro.initialMonthly.
                    MonthlySelection(
                        ro = ro,
                        action = userAction,
                        setEnableConfirm = { enable ->
                            enableConfirm = enable
                        },
                    )
                }

                else -> {
                    EmptySelection()
                }
            }
        }
        // Both gates must be true. ro.enableConfirm comes from the RO, and enableConfirm is the
        // local scroll gate, so a settled wheel cannot enable confirm if the RO disallows it.
        ConfirmButton(
            modifier = Modifier
                .fillMaxWidth()
                .taid("tab_set_frequency_confirm")
                .height(46.dp),
            enabled = ro.enableConfirm && enableConfirm,
            onClick = { onConfirm() },
        )
    }
}

@Composable
private fun EmptySelection() {
    // Shown when no weekly, monthly or daily period is selected yet. It does not touch the local
    // confirm gate.
    PrexText(
        text = stringResource(R.string.Recurring_buy_r250401_Select_frequency_instruction),
        color = PrexTheme.fdsColor.contentDefaultLevel1,
        textAlign = TextAlign.Center,
        maxLines = Int.MAX_VALUE,
        style = PrexTheme.typeScale.titleStrongXS,
    )
}

@Composable
private fun DailySelection() {
    // Daily needs no further choice, so only an explanatory line fills the box.
    PrexText(
        text = stringResource(R.string.Recurring_buy_r250401_Order_recur_daily),
        color = PrexTheme.fdsColor.contentDefaultLevel5,
        textAlign = TextAlign.Center,
        maxLines = Int.MAX_VALUE,
        style = PrexTheme.typeScale.titleStrongXS,
    )
}

@Composable
private fun WeeklySelection(
    ro: SelectRecurringPeriodRO,
    action: UserAction,
    setEnableConfirm: (Boolean) -> Unit,
) {
    PeriodWheelPicker(
        periods = ro.weeklyPeriodList,
        initPeriod = ro.initialWeekly,
        action = action,
        setEnableConfirm = setEnableConfirm,
    )
}

@Composable
private fun MonthlySelection(
    ro: SelectRecurringPeriodRO,
    action: UserAction,
    setEnableConfirm: (Boolean) -> Unit,
) {
    PeriodWheelPicker(
        periods = ro.monthlyPeriodList,
        initPeriod = ro.initialMonthly,
        action = action,
        setEnableConfirm = setEnableConfirm,
    )
}

@Composable
private fun PeriodWheelPicker(
    periods: List<RecurringPeriod>,
    initPeriod: RecurringPeriod,
    action: UserAction,
    setEnableConfirm: (Boolean) -> Unit,
) {
    // The wheel state is created from initPeriod and the period list. Afterwards the wheel reports
    // positions through onItemSelected instead of reading ro.period.
    val state = rememberPrexWheelPickerState(
        item = initPeriod,
        list = periods,
    )

    // Confirm is disabled while the wheel scrolls and re-enabled shortly after it settles
    val isScrollInProgress = state.isScrollInProgress
    // The effect restarts each time isScrollInProgress flips, which cancels any pending delay. For
    // example, if the wheel stops at 0ms and is dragged again at 60ms, the 100ms wait is cancelled
    // and confirm stays disabled. Confirm is only re-enabled 100ms after the last stop.
    LaunchedEffect(isScrollInProgress) {
        if (state.isScrollInProgress) {
            setEnableConfirm(false)
        } else {
            delay(100)
            setEnableConfirm(true)
        }
    }
    // Each item the wheel settles on goes straight to onSelectBottomSheetPeriodChanged. That is
    // what moves ro.period and therefore what confirm will submit.
    RecurringPeriodWheelPicker(
        items = periods,
        state = state,
        onItemSelected = {
            action.onSelectBottomSheetPeriodChanged(it)
        },
    )
}

@Composable
private fun RecurringPeriodWheelPicker(
    items: List<RecurringPeriod>,
    state: PrexWheelPickerState,
    onItemSelected: (RecurringPeriod) -> Unit,
) {
    // The 222dp wheel sits inside the 254dp box, which centres it.
    PrexWheelPicker(
        modifier = Modifier.fillMaxWidth(),
        list = items,
        state = state,
        onItemSelected = {
            onItemSelected(it)
        },
        height = 222.dp,
        pickerItem = { _, period ->
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each row shows the period's label from getPeriod, with its frequency description
                // beneath in a smaller, lighter style.
                PrexText(
                    text = period.getPeriod(),
                )
                Spacer(modifier = Modifier.height(4.dp))
                PrexText(
                    text = period.getFrequencyDescription(),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularS,
                )
            }
        },
    )
}

@Composable
private fun ConfirmButton(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Disabled colors are set explicitly so the gated state is visible. The click is routed
    // through singleClickable rather than calling onClick directly.
    Button(
        modifier = modifier,
        enabled = enabled,
        onClick = singleClickable({ onClick() }),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = PrexTheme.color.primaryBlue,
            disabledContainerColor = PrexTheme.color.neutral4,
            disabledContentColor = PrexTheme.color.neutral3,
        ),
        content = {
            PrexText(
                text = stringResource(R.string.Common_Confirm),
                color = Color.Unspecified,
            )
        },
    )
}

/**
 * The second argument to openSheet calls onSelectBottomSheetPeriodDismissed, the same notification
 * the close icon sends. Callers supply the RO flow that userAction updates.
 */
fun SheetController.openSelectRecurringPeriodBottomSheet(
    roFlow: StateFlow<SelectRecurringPeriodRO>,
    userAction: UserAction,
) {
    this.openSheet(CommonBottomSheet, {
        userAction.onSelectBottomSheetPeriodDismissed()
    }) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. It
        // recomposes the sheet with each new RO, which is how chip and wheel changes become
        // visible.
        SelectRecurringPeriodBottomSheet(
            ro = roFlow.collectAsStateWithLifecycle().value,
            userAction = userAction,
        )
    }
}
