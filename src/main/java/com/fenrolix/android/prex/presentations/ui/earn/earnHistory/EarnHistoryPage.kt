/*
 * Shows a screen of earning history built from an EarnHistoryRO state object, and sends every user
 * gesture back through an EarnHistoryUserAction. The public entry collects the view model's state
 * and passes it to a private stateless overload. That overload builds a scaffold with a currency
 * chip row, then either a spinner or the content with a monthly detail overlay on top. The content
 * stacks a header (a cumulative total and a year picker sheet) above a list of monthly rows. Local
 * state mirrors two RO fields so that a currency tap can show a spinner at once, and each new RO
 * value for those fields overwrites that local state.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.widget.CurrencyEarningHistoryChips
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.widget.EarnHistoryMonthlyWidget
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.EmptyBody
import com.fenrolix.core.component.NonSelectablePrexChip
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.widget.SelectSheet

@Composable
fun EarnHistoryPage(model: EarnHistoryViewModel){
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so new RO
    // values only cause recomposition while the screen is at least started.
    val ro by model.earnHistoryRO.collectAsStateWithLifecycle()

    EarnHistoryPage(
        ro,
        model.userAction
    )
}

@Composable
private fun EarnHistoryPage(
    ro: EarnHistoryRO,
    action: EarnHistoryUserAction
){
    // Keyed remember: local writes persist until ro.isUpdateInProgress changes, and then the state
    // is rebuilt from the RO. For example, a tap sets local true; the RO then emits true and later
    // false, and the false hides the spinner.
    var isUpdateInProgressState by remember(
        ro.isUpdateInProgress
    ){
        mutableStateOf(ro.isUpdateInProgress)
    }
    // Same keyed mirroring as above, so the chip highlight moves on tap and is then overwritten
    // whenever ro.selectedCurrency changes.
    var selectedCurrencyState by remember(
        ro.selectedCurrency
    ){
        mutableStateOf(ro.selectedCurrency)
    }
    // The Unit key makes onPageLoaded run once each time this page enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit){
        action.onPageLoaded()
    }

    // System back and the app bar arrow both go to the same onBackPressed action.
    BackHandler {
        action.onBackPressed()
    }

    PrexScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(PrexTheme.color.neutral6),
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(
                    modifier = Modifier
                        .taid("back_icon")
                ){
                    action.onBackPressed()
                },
                title = {
                   PrexText(text = stringResource(CoreR.string.from_earn_history))
                }
            )
        }
    ){
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CurrencyEarningHistoryChips(
                currencies = ro.currencies,
                selectedCurrency = selectedCurrencyState
            ){
                // Ignores a tap on the already selected chip and any tap while an update is in
                // progress. This limits the screen to one currency request at a time. Local state
                // is set before the action so that the spinner and new highlight show in the same
                // frame, before the RO catches up.
                if(it != selectedCurrencyState && !isUpdateInProgressState){
                    isUpdateInProgressState = true
                    selectedCurrencyState = it
                    action.onCurrencySelected(it)
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ){
                // While this is true, the content and overlay leave composition entirely, so the
                // content's remembered scroll position is lost and starts from the top again
                // afterwards.
                if(isUpdateInProgressState){
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        color = PrexTheme.color.neutral1,
                        strokeWidth = 2.dp
                    )
                }else{
                    EarnHistoryPageContent(
                        Modifier.fillMaxSize(),
                        ro,
                        action
                    )

                    // The overlay is drawn after the content in the same Box, so it covers the
                    // content when a month is selected.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = ro.selectedMonth.isNotEmpty(),
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // AnimatedVisibility keeps calling its content during the exit animation.
                        // This check stops the widget from composing once selectedMonth becomes
                        // empty.
                        if (ro.selectedMonth.isNotEmpty()) {
                            // APR is shown for every currency except the literal "Total"
                            // selection.
                            EarnHistoryMonthlyWidget(
                                monthly = ro.selectedMonthlyHistory,
                                monthList = ro.monthList,
                                selectedMonth = ro.selectedMonth,
                                showApr = ro.selectedCurrency != "Total",
                                vipTooltipSheet = ro.vipEarnPoolToolTipBottomSheet,
                                tradeTooltipSheet = ro.tradeEarnPoolToolTip,
                                action = action
                            )
                        }
                    }
                }
            }

        }
    }
}

/**
 * Makes the header and list scroll together as one column. The list gets the currency-filtered
 * monthly history and the same placeholder flag as the header, so both show skeletons together.
 */
@Composable
internal fun EarnHistoryPageContent(
    modifier: Modifier,
    ro: EarnHistoryRO,
    action: EarnHistoryUserAction
){

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EarnHistoryHeader(ro, action)
        Spacer(modifier = Modifier.height(24.dp))
        // The monthly rows come from selectedEarnHistoryByCurrency, so the list changes with the
        // chip selection in the page above.
        EarnHistoryList(
            Modifier.weight(1f),
            ro.selectedEarnHistoryByCurrency.monthlyHistoryList,
            ro.showPlaceHolder,
            action
        )
    }
}

@Composable
internal fun EarnHistoryHeader(
    ro: EarnHistoryRO,
    action: EarnHistoryUserAction,
){
    // The controller is read here during composition, because the chip's click lambda runs outside
    // composition and cannot read a CompositionLocal.
    val sheetController = LocalSheetController.current
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each element of the header gets prexPlaceholder(ro.showPlaceHolder), so the whole
            // header shows a placeholder look while data is loading.
            PrexText(
                text = stringResource(CoreR.string.earn_cumulative),
                modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
                style = PrexTheme.typeScale.titleStrongXS,
                color = PrexTheme.color.neutral1
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                // The cumulative value is shown as received from the RO, with no formatting here,
                // and the unit beside it is always the fixed text "USDT".
                PrexText(
                    text = ro.cumulativeForOneYear,
                    style = PrexTheme.typeScale.titleStrongM,
                    color = PrexTheme.color.white,
                    modifier = Modifier.taid("earn_cum_value_no1")
                )
                Spacer(modifier = Modifier.width(4.dp))
                PrexText(
                    text = "USDT",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.white,
                    modifier = Modifier.padding(bottom = 2.dp)
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        // The chip shows the current year and opens a bottom sheet listing ro.yearList with that
        // year marked as selected.
        NonSelectablePrexChip(
            modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
            text =  ro.selectedYear,
            vectorResourceId = R.drawable.ic_icon_chevron_down,
        ){
            // The click is reported to the action before the sheet opens.
            action.clickYearFilter()
            sheetController.openSheet(
                CommonBottomSheet
            ) {
                SelectSheet(
                    title = stringResource(CoreR.string.common_select_year),
                    items = ro.yearList,
                    selectedItem = ro.selectedYear,
                ) { index, item ->
                    action.onYearSelected(item)
                    // The sheet closes only after onYearSelected has been dispatched with the
                    // chosen item.
                    sheetController.closeSheet()
                }
            }
        }
    }
}

@Composable
fun EarnHistoryList(
    modifier: Modifier,
    list: List<MonthlyHistoryRO>,
    isPlaceHolder: Boolean,
    action: EarnHistoryUserAction
){
    // An empty list shows EmptyBody with the caller's modifier and placeholder. A non-empty list
    // draws a rounded card and puts the rows inside it.
    if(list.isEmpty()){
        EmptyBody(
            modifier = modifier.prexPlaceholder(isPlaceHolder)
        )
    }else{
        Column(
            modifier = Modifier
                .background(
                    color = PrexTheme.color.neutral5,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(vertical = 8.dp, horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The index from forEachIndexed gives each row its own test id. Each row's click
            // passes that month's text and integer value so the month detail overlay can be
            // opened.
            list.forEachIndexed { index, item ->
                MonthlyItem(
                    index = index,
                    monthText = item.monthText,
                    cumulativeEarnings = item.cumulativeEarnings,
                    isZero = item.isZero
                ){
                    action.clickMonthlyEarnItemOpen(
                        monthText = item.monthText,
                        monthIntValue = item.monthIntValue
                    )
                }
            }
        }
    }
}

@Composable
fun MonthlyItem(
    index: Int,
    monthText : String,
    cumulativeEarnings: String,
    isZero: Boolean,
    onClick: () -> Unit
){
    // The whole 50 dp row is the tap target, with the month on the left and the amount, unit and
    // chevron pushed to the right by the weighted spacer.
    Row(
        modifier = Modifier
            .height(50.dp)
            .singleClickable(onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        PrexText(
            text = monthText,
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.color.neutral1
        )
        Spacer(modifier = Modifier.weight(1f))
        // Zero amounts show in neutral color with no sign. Other amounts get a "+" prefix in
        // green, so "12.5" shows as "+12.5". Both branches use the same index-based test id.
        if(isZero){
            PrexText(
                text = cumulativeEarnings,
                style = PrexTheme.typeScale.titleStrongXS,
                color = PrexTheme.color.neutral1,
                modifier = Modifier.taid(EarnHistoryAID.earnHistoryMonthSlotValue(index))
            )
        }else{
            PrexText(
                text = "+$cumulativeEarnings",
                style = PrexTheme.typeScale.titleStrongXS,
                color = PrexTheme.color.productBuyGreen,
                modifier = Modifier.taid(EarnHistoryAID.earnHistoryMonthSlotValue(index))
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        PrexText(
            text = "USDT",
            style = PrexTheme.typeScale.textRegularL,
            color = PrexTheme.color.neutral3
        )
        // The spacer and chevron end the row, matching the chevron used on the year chip.
        Spacer(modifier = Modifier.width(8.dp))
        PrexIcon(
            modifier = Modifier.size(20.dp),
            resId = R.drawable.ic_icon_chevron_right,
            tint = PrexTheme.color.neutral3
        )
    }
}
