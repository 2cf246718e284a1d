/*
 * Builds the Compose screen where a user enters a withdrawal amount. The public entry point
 * collects the view model's state, provides its user-action handler through a composition local,
 * and hands the state to a private page that handles the back key and the scaffold. The app bar
 * and the body read that local to send input changes, the FAQ tap, the VIP notice tap and percent
 * picks to the handler. Bottom sheets open through the sheet controller, with the soft keyboard
 * hidden while a sheet is open and shown again on dismiss. The amount field keeps its own copy of
 * the text and resyncs it whenever the state's amount changes.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.withdrawal.amount.WithdrawalInputAmountErrorType
import com.fenrolix.android.prex.presentations.ui.component.CustomTextToolbar
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexDecimalTextField
import com.fenrolix.core.component.PrexHtmlText
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexPercentSelectorRow
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.component.prexTextFieldColors
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

import kotlin.collections.listOf

@Composable
fun WithdrawalAmountPage(
    model: WithdrawalAmountViewModel = hiltViewModel(),
) {

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Each new
    // RO it delivers recomposes the page.
    val withdrawalRO: WithdrawalAmountRO by model.withdrawalAmountRO.collectAsStateWithLifecycle()

    // AppBar, WithdrawalAmountBody and the percent items all read
    // LocalWithdrawalAmountUserAction.current. They must stay inside this provider to reach the
    // model's handler.
    CompositionLocalProvider(
        LocalWithdrawalAmountUserAction provides model.userAction
    ) {
        // This resolves to the private overload below, which takes plain state and a back callback
        // instead of the view model.
        WithdrawalAmountPage(
            ro = withdrawalRO,
            onBackPressed = model::navigateUp,
        )
    }

}

@Composable
private fun WithdrawalAmountPage(
    ro: WithdrawalAmountRO,
    onBackPressed: () -> Unit,
) {
    // The scaffold state is remembered here so it survives recomposition of the page.
    val state = rememberScaffoldState()
    val sheetController = LocalSheetController.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The back key is checked in order. If a sheet is visible, the first back press only closes
    // it, and the next press then navigates up through onBackPressed.
    BackHandler {
        if (sheetController.modalBottomSheetState.isVisible) sheetController.closeSheet() else onBackPressed()
    }

    PrexScaffold(
        scaffoldState = state,
        topBar = { AppBar(onClick = onBackPressed) },
    ) {
        // Opening the balance-info sheet hides the keyboard. Its onDismiss shows the keyboard
        // again, so the keyboard returns once the sheet goes away.
        WithdrawalAmountBody(
            ro = ro,
            onClick = {
                sheetController.openSheet(sheet = WithdrawalBalanceInfoSheet, onDismiss = {
                    keyboardController?.show()
                }, content = {
                    WithdrawalBalanceSheetContent(ro)()
                })
                keyboardController?.hide()
            }
        )

    }
}

/**
 * The title is a FAQ link wrapped in singleClickable that reports to onFAQButtonClicked. The back
 * arrow calls the onClick passed in, which is the page's onBackPressed.
 */
@Composable
private fun AppBar(onClick: () -> Unit) {
    val userAction = LocalWithdrawalAmountUserAction.current
    PrexAppBar(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        navigation = PrexAppBarNavigation.Back(modifier = Modifier.taid("back_icon"), onClick = onClick),
        title = {
            Box(
                modifier = Modifier
                    .singleClickable { userAction.onFAQButtonClicked() }
                    .padding(horizontal = 12.dp)
            ) {
                // The link text reads its string from the core presentation module's resources.
                TextLink2(
                    text = stringResource(com.android.fenrolix.core.presentation.R.string.Withdraw_r250401_FAQ),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
            }
        }
    )
}

/**
 * Callers must supply LocalWithdrawalAmountUserAction and LocalSheetController. From top to bottom
 * the body lays out the currency header, amount field, notice or error line, available balance,
 * percent selector and Preview button.
 */
@Composable
fun WithdrawalAmountBody(
    ro: WithdrawalAmountRO,
    onClick: () -> Unit
) {
    val userAction = LocalWithdrawalAmountUserAction.current
    val sheetController = LocalSheetController.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // This spacer is emitted outside the Column, so the scaffold's content layout places it.
    Spacer(modifier = Modifier.height(12.dp))

    // imePadding pads the column by the keyboard height. Together with the weighted spacer below,
    // this keeps the percent row and Preview button visible above the keyboard.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Currency Info
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon comes from ro.icon and sits beside the formatted currency title.
            SymbolImage(modifier = Modifier.size(24.dp), model = ro.icon)
            Spacer(modifier = Modifier.width(8.dp))
            PrexText(
                text = stringResource(
                    com.android.fenrolix.core.presentation.R.string.Withdraw_r250401_Withdraw_symbol,
                    ro.currency
                ),
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.titleStrongS
            )
        }
        Spacer(modifier = Modifier.height(40.dp))
        // Each edit is forwarded as a raw string to onInputAmountChanged. The model answers with a
        // new RO carrying the amount and error type.
        WithdrawalAmountInputField(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.CenterHorizontally),
            ro = ro,
            onValueChange = userAction::onInputAmountChanged,
            currency = ro.currency
        )
        // This fixed 8dp gap separates the field from the notice or error line below it.
        Spacer(
            modifier = Modifier
                .height(8.dp)
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally)
        )

        // The VIP notice shows only when there is no input error. When an error exists, the error
        // line replaces the notice, so the two never appear together.
        if (ro.inputAmountErrorType.isNone && ro.isVIPGracePeriodDueToWithdrawal) {
            PrexHtmlText(
                text = stringResource(
                    R.string.Withdraw_r250401_You_can_withdraw_up_to_amount_usdt_to_retain_your_vip_status,
                    ro.maxWithdrawalAmountToRetainVIPStatus
                ),
                modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally)
                .singleClickable { userAction.onRetainVIPStatusButtonClicked() },
                align = TextAlign.Center,
                color = PrexTheme.fdsColor.contentStateWarning,
                style = PrexTheme.typeScale.textRegularS,
                maxLines = 2
            )
        }

        // The when is exhaustive, so it also has a None branch. That branch yields an empty string
        // but cannot be reached here because of the surrounding check.
        if (!ro.inputAmountErrorType.isNone) {
            PrexText(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
                text = when (ro.inputAmountErrorType) {
                    // An insufficient balance shows a fixed message with no amount in it.
                    WithdrawalInputAmountErrorType.InsufficientBalance ->
                        stringResource(com.android.fenrolix.core.presentation.R.string.Withdraw_r250401_Insufficient_balance)

                    // Only this message uses the withdrawn currency. The limit messages below
                    // format amounts held in the quote currency.
                    WithdrawalInputAmountErrorType.BelowMinAmount ->
                        stringResource(R.string.Withdraw_r250401_Minimum_withdrawal_amount_description,ro.requiredMinAmount,ro.currency)

                    // The one-time limit message formats limitAmountOneTimeInQuoteCurrency.
                    WithdrawalInputAmountErrorType.ExceedsOneTimeLimit ->
                        stringResource(
                            R.string.Withdraw_r250401_One_time_withdrawal_limit_is_amount_usdt,
                            ro.limitAmountOneTimeInQuoteCurrency
                        )

                    // The 24-hour message formats the remaining daily limit from
                    // limitAmount24hInQuoteCurrency.
                    WithdrawalInputAmountErrorType.Exceeds24hLimit ->
                        stringResource(
                            R.string.Withdraw_r250401_h24_hours_remaining_limit_is_amount_usdt,
                            ro.limitAmount24hInQuoteCurrency
                        )

                    // Yields an empty string for None, which the guard above keeps from being
                    // reached.
                    WithdrawalInputAmountErrorType.None -> ""
                },
                style = PrexTheme.typeScale.textXXS,
                color = PrexTheme.color.productDarkSellRed
            )
        }

        // The 14.5dp spacer adds a fixed gap above the balance block.
        Spacer(modifier = Modifier.height(14.5.dp))
        // The whole balance block is one single-click target. Tapping it runs onClick, which opens
        // the balance-info sheet.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally)
                .singleClickable {
                    onClick()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row is tagged withdraw_amount_value_des and pairs the caption with an info icon.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .taid("withdraw_amount_value_des")
                    .align(Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The caption is centered vertically against the 24dp info icon.
                PrexText(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = stringResource(R.string.Withdraw_r250401_Funds_available_for_withdrawal),
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularS
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The info icon is a 24dp drawable centered against the caption.
                PrexIcon(
                    resId = com.fenrolix.android.prex.R.drawable.ic_additional_info,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(24.dp)
                )
            }

            // The template joins the values with a fixed USDT label. For example,
            // withdrawableBalance "1.5", currency "ETH" and quote "4500" produce "1.5 ETH ≈ 4500
            // USDT".
            PrexText(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
                text = "${ro.withdrawableBalance} ${ro.currency} \u2248 ${ro.withdrawableBalanceInQuoteCurrency} USDT",
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS
            )
        }

        // weight(1f) takes all leftover column height, which pushes the percent row and button to
        // the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // Percent selector
        PrexPercentSelectorRow(
            modifier = Modifier
                .height(32.dp)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            list = remember { listOf(25f, 50f, 75f, 100f) },
            content = { percent, style -> PercentSelectorItemContent(ro, userAction)(this, percent, style) }
        )
        // A 16dp gap sits between the percent row and the Preview button.
        Spacer(modifier = Modifier.height(16.dp))
        // Next button
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .taid("tab_preview")
                .align(Alignment.CenterHorizontally),
            onClick = {
                keyboardController?.hide()
                sheetController.openSheet(CommonBottomSheet, {
                    // This is the sheet's onDismiss. It restores the keyboard that the click
                    // handler hid before opening the sheet.
                    keyboardController?.show()
                }){
                    // Along with the current state, the preview sheet content receives the sheet
                    // controller, the keyboard controller and the action handler.
                    WithdrawalPreviewSheetContent(
                        ro,
                        sheetController,
                        keyboardController,
                        userAction
                    )()
                }
            },
            enabled = ro.previewEnable,
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = if (ro.previewEnable) PrexTheme.color.primaryBlue else PrexTheme.color.neutral4
            )
        ) {
            // previewEnable drives both this label colour and the button background. The same flag
            // also sets enabled, which blocks clicks.
            PrexText(
                text = stringResource(com.android.fenrolix.core.presentation.R.string.Convert_r250401_Preview),
                color = if (ro.previewEnable) PrexTheme.color.white else PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textStrongM,
            )
        }

        // A 16dp gap follows the Preview button at the bottom of the column.
        Spacer(modifier = Modifier.height(16.dp))

    }
}

/**
 * Lays out a centered row with a "0" placeholder, the decimal text field and the currency label.
 * Focus is requested when the field first appears.
 */
@Composable
private fun WithdrawalAmountInputField(
    modifier: Modifier = Modifier,
    ro: WithdrawalAmountRO,
    onValueChange: (String) -> Unit,
    currency : String
) {
    // The FocusRequester is remembered so the same instance stays attached to the text field
    // across recompositions.
    val amountFocusRequester = remember { FocusRequester() }

    // The key is a constant, so focus is requested once when the field enters composition. Later
    // recompositions do not repeat it.
    LaunchedEffect(key1 = true) {
        amountFocusRequester.requestFocus()
    }

    // Local copy of the input text, synced whenever ro.inputAmount changes
    var inputValue by remember { mutableStateOf("") }
    // Whenever ro.inputAmount changes, for example after a percent pick, the local text is
    // overwritten. If the model echoes the value just typed, the key is unchanged and nothing
    // runs. Until this first runs, the text is "" and the "0" placeholder shows.
    LaunchedEffect(key1 = ro.inputAmount) {
        inputValue = ro.inputAmount
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Inside this block, the text toolbar is CustomTextToolbar.EmptyTextToolbar instead of the
        // default one.
        CompositionLocalProvider (
            LocalTextToolbar provides CustomTextToolbar.EmptyTextToolbar
        ){
            // The placeholder shows only while the text is empty. It sits beside a field sized to
            // its minimum intrinsic width, which grows as digits are typed.
            if (inputValue.isEmpty()) PrexText(
                text = "0",
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.titleStrongM
            )

            // onValueChange updates the local copy first and then forwards the text. The field
            // therefore shows each keystroke without waiting for the RO round trip.
            // ro.withdrawalPrecision is passed as maxFractionPart.
            PrexDecimalTextField(
                modifier = Modifier
                    .width(IntrinsicSize.Min)
                    .taid("withdraw_amount_text_field")
                    .focusRequester(amountFocusRequester),
                value = inputValue,
                onValueChange = {
                    inputValue = it
                    onValueChange(it)
                },
                maxFractionPart = ro.withdrawalPrecision,
                style = PrexTheme.typeScale.titleStrongM.copy(
                    color = PrexTheme.color.white,
                    textAlign = TextAlign.End
                ),
                colors = prexTextFieldColors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    backgroundColor = Color.Transparent,
                ),
                decorationBox = {}
            )
        }


        // A 6dp gap separates the amount from the currency label.
        Spacer(modifier = Modifier.width(6.dp))

        // The currency arrives as its own parameter. At the call site above it is ro.currency.
        PrexText(
            modifier = Modifier.wrapContentSize(),
            text = currency,
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.titleStrongM
        )
    }
}
