/*
 * Builds the screen for adding a recurring purchase: a whole-number USDT amount field, a frequency
 * chip, quick amount buttons and a continue button, all drawn from the view model's `ro` state.
 * Edits and clicks go back through `viewModel.userAction`. Bottom sheets for picking the period
 * and for the preview are opened through `LocalSheetController`, fed by the view model's
 * `selectPeriodRO` and `previewRO`. A single `FocusRequester` is shared by the page effect, the
 * amount field and the click handlers, so the field is focused on entry and released whenever a
 * sheet opens.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.entities.recurring.add.isContinuable
import com.fenrolix.android.entities.recurring.isUnspecified
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.recurring.getFrequencyDescription
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexDecimalTextField
import com.fenrolix.core.component.PrexDecimalVisualTransformation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexPercentSelectorRow
import com.fenrolix.core.component.PrexPercentSelectorStyle
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.widget.failed.ErrorWidget

import kotlinx.coroutines.delay

@Composable
fun AddRecurringPage(
    viewModel: AddRecurringViewModel,
) {
    // Collected with the lifecycle-aware collector, so the state only updates while the screen's
    // lifecycle is at least STARTED; every child below reads this one snapshot.
    val ro by viewModel.ro.collectAsStateWithLifecycle()
    val sheetController = LocalSheetController.current
    // Remembered so the same requester survives recomposition; it is attached to the amount field
    // in AmountInput and used by the entry effect and both sheet-opening handlers.
    val focusRequester = remember { FocusRequester() }

    // Keyed on `showPlaceHolder`, so it runs once on first composition and again each time the
    // flag changes. Nothing happens while placeholders are shown; the work only runs after the
    // data has loaded.
    LaunchedEffect(ro.showPlaceHolder) {
        if (ro.showPlaceHolder) return@LaunchedEffect

        // A page loaded with no period yet opens the period sheet right away, so the user picks a
        // frequency before entering an amount.
        if (ro.period.isUnspecified) {
            sheetController.openSelectRecurringPeriodBottomSheet(viewModel.selectPeriodRO, viewModel.userAction)
        }
        // Waits 200 ms before focusing, giving the field time to be laid out. `runCatching` keeps
        // a failed focus request, such as one made while the requester is not attached to a node,
        // from ending the effect with an exception.
        delay(200)
        runCatching { focusRequester.requestFocus() }
    }

    PrexScaffold(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        scaffoldState = rememberScaffoldState(),
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(Modifier.taid("back_icon"), onClick = viewModel::navigateUp),
                actions = { },
            )
        }
    ) {
        // The chip and continue callbacks given here only open the sheets. Content wraps them so
        // the view model is told first and the keyboard and focus are released afterward.
        Content(
            ro = ro,
            action = viewModel.userAction,
            focusRequester = focusRequester,
            onFrequencySelectChipClick = {
                sheetController.openSelectRecurringPeriodBottomSheet(
                    viewModel.selectPeriodRO,
                    viewModel.userAction
                )
            },
            onContinueButtonClick = {
                sheetController.openRecurringPreviewBottomSheet(viewModel.previewRO, viewModel.userAction)
            },
        )
    }

    // Shown whenever the state carries a result error, using its message and debug text. Dismissal
    // is reported to the view model, which is expected to clear `resultError` so the widget goes
    // away.
    ro.resultError?.let { resultError ->
        ErrorWidget(
            description = resultError.errorMsg,
            errorCode = resultError.debugMessage,
            onDismiss = { viewModel.userAction.onErrorWidgetDismissButtonClick() },
        )
    }
}

/**
 * Lays out the amount area above the fixed selector and continue button. Both click handlers run
 * in the same order: notify the view model, open the sheet, hide the keyboard, then free focus so
 * the field does not keep focus behind the sheet.
 */
@Composable
private fun Content(
    ro: AddRecurringPageRO,
    action: UserAction,
    focusRequester: FocusRequester,
    onFrequencySelectChipClick: () -> Unit,
    onContinueButtonClick: () -> Unit,
) {
    val keyboard = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        // Weight 1f gives the scrolling part all the height left over, which keeps the selector
        // and button pinned at the bottom. Together with the page's `imePadding`, they stay above
        // the software keyboard.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            Spacer(modifier = Modifier.height(42.dp))
            AmountInput(
                modifier = Modifier.fillMaxWidth(),
                ro = ro,
                action = action,
                focusRequester = focusRequester,
                onFrequencySelectChipClick = {
                    action.onFrequencySelectChipClick()
                    onFrequencySelectChipClick()
                    keyboard?.hide()
                    focusRequester.freeFocus()
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Quick amounts go to the same `onInputAmountChanged` handler as typed text, so tapping 20
        // sends "20" just as typing it would.
        AmountSelector(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .align(Alignment.CenterHorizontally)
                .prexPlaceholder(ro.showPlaceHolder),
            onAmountClick = action::onInputAmountChanged,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Enabled state comes straight from `ro.enableContinue`. The view model decides when the
        // entered amount and period allow moving on to the preview.
        ContinueButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .taid("tab_enter_amount_continue")
                .prexPlaceholder(ro.showPlaceHolder),
            enabled = ro.enableContinue,
            onClick = {
                action.onContinueButtonClick()
                onContinueButtonClick()
                keyboard?.hide()
                focusRequester.freeFocus()
            },
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Shows the large amount field, the fixed "USDT" unit label, the frequency chip and an optional
 * reason text. The placeholder modifier on each piece masks it while `showPlaceHolder` is true.
 */
@Composable
private fun AmountInput(
    modifier: Modifier,
    ro: AddRecurringPageRO,
    action: UserAction,
    focusRequester: FocusRequester,
    onFrequencySelectChipClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // A one-line field, 80sp on an 88sp line. The number of integer digits is limited by
        // `ro.maxInputAmountIntegerPart`, and the visual transformation is remembered so it is not
        // rebuilt on each recomposition.
        PrexDecimalTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .height(88.dp)
                .focusRequester(focusRequester)
                .taid("enter_amount_text_field")
                .prexPlaceholder(ro.showPlaceHolder),
            value = ro.inputAmount,
            onValueChange = action::onInputAmountChanged,
            maxIntegerPart = ro.maxInputAmountIntegerPart,
            maxFractionPart = PrexNumber.ZERO.toInt(),
            style = TextStyle(
                fontSize = 80.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(
                    Font(R.font.pretendard)
                ),
                lineHeight = 88.sp
            ),
            textAlign = TextAlign.Center,
            color = PrexTheme.color.neutral1,
            maxLines = 1,
            transformation = remember { PrexDecimalVisualTransformation(defaultText = "0") },
        )
        Spacer(modifier = Modifier.height(4.dp))
        PrexText(
            text = "USDT",
            modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
        )
        Spacer(modifier = Modifier.height(2.dp))
        FrequencySelectChip(
            modifier = Modifier
                .taid("enter_amount_frequency")
                .prexPlaceholder(ro.showPlaceHolder),
            period = ro.period,
            onClick = onFrequencySelectChipClick,
        )
        Spacer(modifier = Modifier.height(14.dp))
        // Drawn only when the view model supplies text. The color tells the user whether they can
        // still go on: warning color when `invalidReason.isContinuable()` is true, negative color
        // when it is not.
        if (ro.invalidReasonText.isNotEmpty()) {
            PrexText(
                modifier = Modifier
                    .fillMaxWidth()
                    .taid("enter_amount_description"),
                text = ro.invalidReasonText,
                color = if (ro.invalidReason.isContinuable()) PrexTheme.fdsColor.contentStateWarning else PrexTheme.fdsColor.contentStateNegative,
                style = PrexTheme.typeScale.textRegularM,
                maxLines = 2,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The chip has two looks. With no period it uses the info accent for both border and text and
 * shows the "Set frequency" string. Once a period is set, it uses neutral colors and shows
 * `getFrequencyDescription()`.
 */
@Composable
private fun FrequencySelectChip(
    modifier: Modifier,
    period: RecurringPeriod,
    onClick: () -> Unit,
) {
    val borderColor = if (period.isUnspecified) {
        PrexTheme.fdsColor.contentAccentInfo
    } else {
        PrexTheme.fdsColor.contentDefaultLevel2
    }
    val textColor = if (period.isUnspecified) {
        PrexTheme.fdsColor.contentAccentInfo
    } else {
        PrexTheme.fdsColor.contentDefaultLevel4
    }
    // `singleClickable` wraps the handler, and the 54dp minimum width keeps the chip tappable even
    // with short text.
    OutlinedButton(
        modifier = modifier
            .defaultMinSize(minWidth = 54.dp)
            .height(32.dp),
        onClick = singleClickable(onClick),
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
        ),
        border = BorderStroke(1.dp, borderColor),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            PrexText(
                text = if (period.isUnspecified) {
                    stringResource(com.android.fenrolix.core.presentation.R.string.Recurring_buy_r250401_Set_frequency)
                } else {
                    period.getFrequencyDescription()
                },
                color = textColor,
                style = PrexTheme.typeScale.textRegularM,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Tinted with the same color as the label, so the chevron follows the unspecified and
            // chosen states.
            PrexIcon(
                modifier = Modifier.size(16.dp),
                resId = R.drawable.ic_icon_chevron_down,
                tint = textColor,
            )
        }
    }
}

/**
 * Offers four fixed quick amounts laid out through `PrexPercentSelectorRow`. Each button reports
 * its amount as a string.
 */
@Composable
private fun AmountSelector(
    modifier: Modifier = Modifier,
    onAmountClick: (String) -> Unit,
) {
    // Remembered so the list instance stays the same across recompositions of the selector row.
    val amounts = remember {
        listOf(10, 20, 50, 100)
    }

    // The content lambda saves its receiver as `scope`, so `weight(1f)` can be applied inside
    // `with(scope)` and the four buttons share the row width equally. Each button has its own
    // interaction source, and its pressed state picks the label color.
    PrexPercentSelectorRow(
        list = amounts,
        modifier = modifier,
        content = { amount: Int, style: PrexPercentSelectorStyle -> val scope = this
            val interactionSource = remember { MutableInteractionSource() }
            val pressed = interactionSource.collectIsPressedAsState()
            Button(
                onClick = { onAmountClick("$amount") },
                modifier = with(scope) { Modifier
                    .fillMaxHeight()
                    .weight(1f)
                },
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = style.backgroundColor,
                    disabledContainerColor = style.backgroundColor
                ),
                contentPadding = PaddingValues(vertical = 0.dp),
                interactionSource = interactionSource,
            ) {
                AmountSelectorButtonContent(
                    content = amount,
                    style = style,
                    pressed = pressed.value,
                )
            }
        },
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    )
}

@Composable
private fun ContinueButton(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Colors for the disabled state are given explicitly, so a blocked continue shows neutral4
    // behind neutral3 content rather than the default disabled colors.
    Button(
        modifier = modifier,
        onClick = singleClickable(onClick),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = PrexTheme.color.primaryBlue,
            disabledContainerColor = PrexTheme.color.neutral4,
            disabledContentColor = PrexTheme.color.neutral3,
        ),
    ) {
        // The text color is chosen from `enabled` here as well, because PrexText sets its own
        // color rather than taking the button's content color.
        PrexText(
            modifier = Modifier.wrapContentSize(),
            text = stringResource(id = R.string.Common_continue),
            color = if (enabled) PrexTheme.color.white else PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textStrongM,
        )
    }
}

/**
 * Label of one amount button: the amount as given, in the selector's text color, which turns to
 * the selected color while the button is pressed (as PrexPercentSelectorItem does).
 */
@Composable
private fun AmountSelectorButtonContent(content: Int, style: PrexPercentSelectorStyle, pressed: Boolean) {
    PrexText(
        text = "$content",
        style = PrexTheme.typeScale.textStrongS,
        color = style.textColor(pressed),
    )
}
