/*
 * Renders a screen where the user types a new average cost for a held symbol, previews the
 * outcome, and confirms it in a bottom sheet. AverageCostPage collects the view model's
 * AverageCostRO flow for the app bar and error overlay, and AverageCostContent collects the same
 * flow again to lay out the title, symbol row, decimal input, holding summary and update button.
 * User input reaches the view model only as AverageCostAction values sent through onAction;
 * besides a focus requester and scroll states, the page keeps no state of its own. Pressing update
 * sends a preview action and then opens a confirmation sheet that observes the same flow, and
 * confirming closes the sheet before sending the confirm action. While showPlaceHolder is true,
 * the elements are drawn as placeholders.
 */
package com.fenrolix.android.prex.presentations.ui.averageCost

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexDecimalTextField
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.widget.failed.ErrorWidget
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.order.domain.averageCost.AverageCostAction
import com.fenrolix.order.domain.averageCost.AverageCostClickDismissAction
import com.fenrolix.order.domain.averageCost.AverageCostInputChangedAction
import com.fenrolix.order.domain.averageCost.ConfirmUpdateAverageCostAction
import com.fenrolix.order.domain.averageCost.ShowAverageCostPreviewAction

import kotlinx.coroutines.flow.StateFlow

/**
 * Hosts the scaffold, wires the close button to navigateUp and passes every content action
 * straight to viewModel.onAction.
 */
@Composable
fun AverageCostPage(viewModel: AverageCostViewModel) {
    // Remembered so that the same requester instance is attached to the input field and focused by
    // the effect; a new instance on each recomposition would no longer be the one attached to the
    // field.
    val focusRequester = remember { FocusRequester() }

    // Used here only for the app bar placeholder and the error overlay; the content collects the
    // flow on its own.
    val roState by viewModel.averageCostRO.collectAsStateWithLifecycle()
    PrexScaffold(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        topBar = {
            AverageCostAppBar(
                showPlaceHolder = roState.showPlaceHolder,
                onClickClose = {
                    viewModel.navigateUp()
                },
            )
        },
        content = {
            // Keyed on the view model, so focus is requested once per view model, not on every state
            // change. It sits in the scaffold's content, which is composed when the scaffold is
            // measured, so the input field has attached this requester when it runs.
            LaunchedEffect(viewModel) {
                // Focus the input field when the page is shown
                focusRequester.requestFocus()
            }
            AverageCostContent(
                requester = focusRequester,
                flow = viewModel.averageCostRO,
                onAction = {
                    viewModel.onAction(it)
                },
            )
        },
    )

    // The overlay is shown for as long as the state carries a non-null error, so it goes away only
    // when a later state has none. Dismissing sends AverageCostClickDismissAction and leaves the
    // rest to the view model.
    roState.error?.let {
        ErrorWidget(
            description = it.message,
            errorCode = it.debugMessage,
            onDismiss = {
                viewModel.onAction(AverageCostClickDismissAction)
            },
        )
    }
}

/**
 * An app bar with an empty navigation slot and a single close icon in the actions slot.
 */
@Composable
private fun AverageCostAppBar(showPlaceHolder: Boolean, onClickClose: () -> Unit) {
    // The padding comes before size and singleClickable in the chain, so the click area and the
    // placeholder cover only the 14dp icon, not the 18dp margin around it.
    PrexAppBar(
        navigation = PrexAppBarNavigation.empty,
        actions = {
            PrexIcon(
                modifier = Modifier
                    .padding(18.dp)
                    .size(14.dp)
                    .singleClickable(onClick = onClickClose)
                    .prexPlaceholder(showPlaceHolder)
                ,
                resId = R.drawable.ic_average_cost_close,
            )
        },
    )
}

/**
 * Takes the flow rather than a snapshot so it can hand that same flow to the confirmation sheet,
 * which then keeps seeing live updates while it is open.
 */
@Composable
private fun AverageCostContent(
    requester: FocusRequester,
    flow: StateFlow<AverageCostRO>,
    onAction: (AverageCostAction) -> Unit,
) {
    // A delegated local: the button lambdas below read ro through this State when they run, so
    // they get the latest value rather than the one from the composition that created them.
    val ro by flow.collectAsStateWithLifecycle()
    val bottomSheetController = LocalSheetController.current

    // The outer column scrolls the whole page. The inner weighted column holds the form, and the
    // update button plus bottom spacing follow it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AverageCostContentTitle(ro.showPlaceHolder)
            Spacer(Modifier.height(24.dp))
            AverageCostSymbolInfo(ro)
            Spacer(Modifier.height(12.dp))
            AverageCostInputField(
                requester = requester,
                ro = ro,
                onAction = onAction,
            )
            Spacer(Modifier.height(12.dp))
            AverageCostHoldingInfo(ro)
        }
        Spacer(Modifier.height(12.dp))
        // The button is enabled or disabled only by enableUpdateButton, which the view model
        // computes.
        AverageCostButton(
            enable = ro.enableUpdateButton,
            showPlaceHolder = ro.showPlaceHolder,
            onClick = {
                onAction(
                    ShowAverageCostPreviewAction(
                        ro.symbol,
                        ro.currency,
                        ro.inputAverageCost,
                    )
                )
                bottomSheetController.openAverageCostConfirmSheet(
                    averageCostROFlow = flow,
                    onClickBack = {
                        bottomSheetController.closeSheet()
                    },
                    onClickConfirm = {
                        bottomSheetController.closeSheet()
                        onAction(
                            ConfirmUpdateAverageCostAction(
                                ro.symbol,
                                ro.currency,
                                ro.inputAverageCost,
                            )
                        )
                    },
                )
            },
        )
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * A title and a description, each masked separately while the placeholder is shown.
 */
@Composable
private fun ColumnScope.AverageCostContentTitle(showPlaceHolder: Boolean) {
    PrexText(
        text = stringResource(R.string.Average_cost_r250401_Enter_your_average_cost),
        modifier = Modifier.prexPlaceholder(showPlaceHolder),
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        style = PrexTheme.typeScale.titleStrongM,
    )
    Spacer(Modifier.height(8.dp))
    PrexText(
        text = stringResource(R.string.Average_cost_r250401_Average_cost_description),
        modifier = Modifier.prexPlaceholder(showPlaceHolder),
        color = PrexTheme.fdsColor.contentDefaultLevel3,
        style = PrexTheme.typeScale.textRegularM,
    )
}

/**
 * The symbol icon from symbolIconUrl and the short name, side by side and top-aligned.
 */
@Composable
private fun ColumnScope.AverageCostSymbolInfo(ro: AverageCostRO) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        SymbolImage(
            modifier = Modifier
                .size(24.dp)
                .prexPlaceholder(ro.showPlaceHolder),
            model = ro.symbolIconUrl,
        )

        Spacer(Modifier.width(8.dp))

        PrexText(
            text = ro.symbolShortName,
            modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongL,
        )
    }
}

/**
 * The input's label, then a decimal field that is bound to inputAverageCost and reports each edit
 * as AverageCostInputChangedAction.
 */
@Composable
private fun ColumnScope.AverageCostInputField(
    requester: FocusRequester,
    ro: AverageCostRO,
    onAction: (AverageCostAction) -> Unit,
) {
    PrexText(
        text = stringResource(R.string.Average_cost_r250401_Average_cost_usdt),
        modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        style = PrexTheme.typeScale.m3bodyMedium,
    )

    // The first element caps the digits before the decimal point and the second caps those after
    // it. For example, a pair of (6, 2) would accept 123456.78 but not 1234567 or 1.234.
    val lengthRange = ro.intAndFractionLength
    PrexDecimalTextField(
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(requester)
            .prexPlaceholder(ro.showPlaceHolder),
        value = ro.inputAverageCost,
        onValueChange = {
            onAction(AverageCostInputChangedAction(it))
        },
        maxIntegerPart = lengthRange.first,
        maxFractionPart = lengthRange.second,
        enabled = !ro.isInProgressUpdateAverageCost,
        decorationBox = { Default(placeholder = {
            PrexText(
                text = "0",
                color = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }) },
    )
}

/**
 * A rounded card showing current average cost, quantity and PnL. The placeholder comes after the
 * padding in the chain, so it masks the card's inner area as one block rather than each row.
 */
@Composable
private fun ColumnScope.AverageCostHoldingInfo(ro: AverageCostRO) {
    Column(
        modifier = Modifier
            .background(
                Color(0xFF1C1C1E),
                RoundedCornerShape(8.dp)
            )
            .padding(12.dp)
            .prexPlaceholder(ro.showPlaceHolder),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AverageCostHoldingInfoItem(
            title = stringResource(R.string.Average_cost_r250401_Current_average_cost),
            value = ro.currentAverageCostText,
        )
        Spacer(Modifier.height(8.dp))
        PrexDivider(
            modifier = Modifier
                .fillMaxWidth(),
            color = PrexTheme.fdsColor.borderDefaultLevel2,
            thickness = 1.dp,
        )
        Spacer(Modifier.height(8.dp))
        AverageCostHoldingInfoItem(
            title = stringResource(R.string.Average_cost_Quantity),
            value = ro.qtyInSymbolText
        )
        Spacer(Modifier.height(4.dp))
        // The PnL row takes its text colour from newPnlStatus, so the colour follows the status
        // computed for the entered cost rather than the sign of the text.
        AverageCostHoldingPnlInfoItem(
            value = ro.afterPnlText,
            pnlStatus = ro.newPnlStatus,
        )
    }
}

/**
 * The title keeps its natural width. The value gets the remaining width through weight and is
 * end-aligned, so a long value wraps inside its own share instead of pushing the title.
 */
@Composable
private fun ColumnScope.AverageCostHoldingInfoItem(title: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PrexText(
            text = title,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularS,
        )
        Spacer(Modifier.width(6.dp))
        PrexText(
            modifier = Modifier
                .weight(1f),
            text = value,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            textAlign = TextAlign.End,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}

/**
 * Same layout as AverageCostHoldingInfoItem, but with a fixed PnL title and a stronger text style
 * coloured by pnlStatus.
 */
@Composable
private fun ColumnScope.AverageCostHoldingPnlInfoItem(
    value: String,
    pnlStatus: PnlStatus,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PrexText(
            text = stringResource(R.string.Average_cost_r250401_Pnl_usdt),
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularS,
        )
        Spacer(Modifier.width(6.dp))
        PrexText(
            modifier = Modifier
                .weight(1f),
            text = value,
            color = pnlStatus.color(),
            textAlign = TextAlign.End,
            style = PrexTheme.typeScale.textStrongM,
        )
    }
}

/**
 * A full-width primary accent button whose state is derived from enable. It forwards clicks to
 * onClick unchanged and is masked while the placeholder is shown.
 */
@Composable
private fun AverageCostButton(enable: Boolean, showPlaceHolder: Boolean, onClick: () -> Unit) {
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .prexPlaceholder(showPlaceHolder),
        onClick = { onClick() },
        hierarchy = ButtonHierarchy.Primary,
        colorSet = DefaultButtonColorSet.Accent,
        state = if (enable) ButtonState.Enabled else ButtonState.Disabled,
        size = ButtonSize.Large(false),
        content = {
            PrexText(
                text = stringResource(R.string.Average_cost_r250401_Update_average_cost),
            )
        },
    )
}
