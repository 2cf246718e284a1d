/*
 * Draws the stake-amount entry screen and sends every user input back to a view model.
 * AddStakePage collects AddStakeRO from AddStakeViewModel, tells the view model when the screen
 * resumes, and passes the state and userAction to AddStakePageContent. AddStakePageContent shows
 * the header, amount field, error row, limits, percent shortcuts and the call-to-action button.
 * Edits and clicks go through AddStakeUserAction, and the redrawn screen shows whatever AddStakeRO
 * comes back. What the button does depends on ctaButtonState and launchPoolStakeType. The amount
 * field keeps its own copy of the text and takes the view model's value only when the number
 * differs.
 */
package com.fenrolix.android.prex.presentations.ui.addStake

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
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
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.CustomTextToolbar
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexDecimalTextField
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
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Stateful entry point; the view model comes from Hilt unless a caller passes one in, so previews
 * or tests can supply their own instance.
 */
@Composable
fun AddStakePage(
    model: AddStakeViewModel = hiltViewModel(),
) {
    val viewModel = model
    // collectAsStateWithLifecycle collects only while the screen is at least STARTED, and each new
    // AddStakeRO redraws the content.
    val uiState: AddStakeRO by viewModel.addStakeRO.collectAsStateWithLifecycle()
    val scaffoldState = rememberScaffoldState()

    // Fires on every ON_RESUME, not only the first display, so returning from the deposit or
    // conversion pages opened here also reaches onPageResumed.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        viewModel.userAction.onPageResumed()
    }

    PrexScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(PrexTheme.color.neutral6),
        scaffoldState = scaffoldState,
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(Modifier.taid("back_icon")) {
                    // Back navigation goes through the view model rather than a local nav
                    // controller.
                    viewModel.navigateUp()
                }
            )
        },
    ) { _ ->
        AddStakePageContent(
            modifier = Modifier
                .fillMaxSize(),
            ro = uiState,
            userAction = viewModel.userAction,
        )
    }
}

/**
 * Stateless body: every value it shows comes from ro and every input goes to userAction. FlowRow
 * needs the ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AddStakePageContent(
    modifier: Modifier,
    ro: AddStakeRO,
    userAction: AddStakeUserAction
) {
    // Read here during composition because the click lambdas below open sheets from outside
    // composition, where LocalSheetController.current cannot be read.
    val sheetController = LocalSheetController.current
    Column(
        modifier = modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp).imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Exhaustive when over the stake type; a new LaunchPoolStakeType needs a branch here
            // and in the headline text below.
            when (ro.launchPoolStakeType) {
                LaunchPoolStakeType.CryptoCurrency -> {
                    SymbolImage(
                        modifier = Modifier.Companion.size(24.dp),
                        model = ro.currencyImgUrl,
                    )
                }

                LaunchPoolStakeType.Spark -> {
                    PrexIcon(
                        modifier = Modifier.size(24.dp),
                        resId = R.drawable.ic_spark
                    )
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            PrexText(
                text = when (ro.launchPoolStakeType) {
                    LaunchPoolStakeType.CryptoCurrency -> "Stake ${ro.currencyName}"
                    LaunchPoolStakeType.Spark -> "Enter Exampleco Sparks to burn"
                },
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.titleStrongS,
                modifier = Modifier.taid("earn_staking_popup_headline")
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // The integer and fraction digit limits come from the RO, so the field's accepted format
        // follows the view model's stakable amount and precision.
        AddStakeAmountInputField(
            modifier = Modifier
                .taid("earn_staking_popup_amount_input_text")
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.CenterHorizontally),
            value = ro.inputStakeAmount,
            maxIntegerPart = ro.stakableAmountIntegerPart,
            withdrawalPrecision = ro.stakeAmountPrecision,
            onValueChange = { userAction.onStakeAmountChanged(it) },
            currencyName = ro.currencyName,
            placeHolderValue = ro.placeHolderAmount
        )

        // Error message below input field
        Spacer(modifier = Modifier.height(8.dp).wrapContentWidth().align(Alignment.CenterHorizontally))
        // The error row is drawn only while errorMsg is non-null; with no error, just the 8 dp
        // spacer stays.
        ro.errorMsg?.let {
            FlowRow(
                modifier = Modifier
                    .taid("earn_staking_popup_feedback_text")
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
            ) {
                PrexText(
                    text = it,
                    color = PrexTheme.color.productSellRed,
                    style = PrexTheme.typeScale.textRegularM,
                )
                // The Add crypto link depends on an exact string match with the error text, and
                // only for crypto stakes. If the view model's message changes by even one
                // character, the link is not shown.
                if (ro.errorMsg == "Please add enough funds to complete this order." && ro.launchPoolStakeType.isCryptoCurrency) {
                    Spacer(modifier = Modifier.width(2.dp))

                    TextLink2(
                        text = "Add crypto",
                        modifier = Modifier.taid("tab_add_crypto").singleClickable {
                            // The sheet opens only if onClickAddCrypto invokes the callback it is
                            // given; the view model decides whether that happens.
                            userAction.onClickAddCrypto {
                                sheetController.openAssetSheet(ro.addCryptoSheetItemRO, userAction)
                            }
                        },
                        color = PrexTheme.color.productSellRed,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        PrexText(
            text = "Available: ${ro.availableAmount} ${ro.currencyName}",
            modifier = Modifier.taid("earn_staking_popup_available_amount_text").align(Alignment.CenterHorizontally),
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularS
        )

        Spacer(modifier = Modifier.height(4.dp))

        PrexText(
            modifier = Modifier.taid("earn_staking_popup_limit_amount_text").align(Alignment.CenterHorizontally),
            text = "Staking limit: ${ro.minStakableAmountText} - ${ro.maxStakableAmountText} ${ro.currencyName}",
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularS
        )

        // Inside the full-height Column, weight(1f) takes up the leftover space, which pushes the
        // percent row and button to the bottom, above the keyboard because of imePadding.
        Spacer(modifier = Modifier.weight(1f))

        // Remembered so the same list instance is passed to PrexPercentSelectorRow on every
        // recomposition.
        val percents = remember { listOf(25f, 50f, 75f, 100f) }

        PrexPercentSelectorRow(
            list = percents,
            modifier = Modifier.height(32.dp)
                .align(Alignment.CenterHorizontally),
            content = { p, style -> AddStakePageContentPercentItem(ro, userAction)(this, p, style) },
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Keyed on ro, userAction and sheetController, so a new lambda is built whenever the state
        // changes. Without the keys it would keep reading the first ro and act on a stale
        // ctaButtonState.
        val confirmClick = remember(ro, userAction, sheetController) {
            {
                // While the progress bar shows, the whole click is dropped, including the
                // sendConfirmButtonClicked call.
                if (ro.isShowProgressBar.not()) {
                    // Called for every accepted click before branching on the button state.
                    userAction.sendConfirmButtonClicked()
                    when (ro.ctaButtonState) {
                        AddStakeCtaButtonState.Preview -> {
                            when (ro.launchPoolStakeType) {
                                LaunchPoolStakeType.CryptoCurrency -> {
                                    userAction.onConfirmButtonInCryptoStakeTypeClicked()
                                }

                                // A Spark preview does not confirm through the view model here. It
                                // opens an informational bottom sheet whose dismiss callback
                                // closes it.
                                LaunchPoolStakeType.Spark -> {
                                    sheetController.openSheet(
                                        CommonBottomSheet,
                                        { sheetController.closeSheet() }
                                    ) {
                                        Column(
                                            modifier = Modifier.fillMaxSize().padding(16.dp),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            PrexText(
                                                text = "Stake more Spark with higher APR",
                                                color = PrexTheme.color.white,
                                                style = PrexTheme.typeScale.titleStrongS,
                                                textAlign = TextAlign.Center,
                                                modifier = Modifier.taid("earn_depositspark_popup_headline")
                                            )
                                            Spacer(modifier = Modifier.height(16.dp))
                                            // fillMaxSize(0.6f) sizes the image to 60% of the
                                            // sheet column's width and height.
                                            Image(
                                                painter = painterResource(id = R.drawable.img_sparks_stake),
                                                contentDescription = "sparks_stake_apr",
                                                modifier = Modifier
                                                    .fillMaxSize(0.6f)
                                            )
                                            PrexText(
                                                text = "Burn more Spark to increase APR",
                                                color = PrexTheme.color.white,
                                                style = PrexTheme.typeScale.textRegularM,
                                                textAlign = TextAlign.Center,
                                                modifier = Modifier.taid("earn_depositspark_popup_description")
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // Passes false to the logging call, then calls navigateDepositPage with no
                        // argument, while the Add crypto sheet calls it with true.
                        AddStakeCtaButtonState.AddCrypto -> {
                            userAction.shotAddCryptoButtonClickLogging(false)
                            userAction.navigateDepositPage()
                        }

                        else -> Unit
                    }
                }

                // The explicit Unit makes the lambda's type () -> Unit, the type passed to
                // singleClickable.
                Unit
            }
        }
        OutlinedButton(
            onClick = singleClickable(confirmClick),
            modifier = Modifier
                .taid(if (ro.ctaButtonState == AddStakeCtaButtonState.AddCrypto) "tab_add_crypto_button" else "earn_staking_popup_confirm_btn")
                .fillMaxWidth()
                .height(46.dp)
                .align(Alignment.CenterHorizontally),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = when (ro.ctaButtonState) {
                    AddStakeCtaButtonState.Preview -> PrexTheme.color.primaryBlue
                    AddStakeCtaButtonState.AddCrypto -> PrexTheme.color.white
                    AddStakeCtaButtonState.Disable -> PrexTheme.fdsColor.bgInteractionDisabled
                },
            ),
            enabled = (ro.ctaButtonState == AddStakeCtaButtonState.Preview || ro.ctaButtonState == AddStakeCtaButtonState.AddCrypto)
        ) {
            PrexText(
                text = when(ro.ctaButtonState) {
                    AddStakeCtaButtonState.Preview -> "Confirm"
                    AddStakeCtaButtonState.AddCrypto -> "Add crypto"
                    AddStakeCtaButtonState.Disable -> "Confirm"
                },
                color = when(ro.ctaButtonState) {
                    AddStakeCtaButtonState.Preview -> PrexTheme.color.white
                    AddStakeCtaButtonState.AddCrypto -> PrexTheme.color.black
                    AddStakeCtaButtonState.Disable -> PrexTheme.fdsColor.contentInteractionDisabled
                },
                style = PrexTheme.typeScale.textStrongM
            )

            // The spinner shows only in Preview; the same isShowProgressBar flag makes
            // confirmClick ignore taps.
            if (ro.isShowProgressBar && ro.ctaButtonState == AddStakeCtaButtonState.Preview) {
                Spacer(modifier = Modifier.width(8.dp))
                CircularProgressIndicator(
                    modifier = Modifier.Companion.size(16.dp),
                    color = PrexTheme.color.white,
                    strokeWidth = 1.5.dp
                )
            }
        }
    }
}

/**
 * Centred amount input with the currency name after it; it focuses itself on entry and keeps
 * typing responsive by holding the text locally.
 */
@Composable
private fun AddStakeAmountInputField(
    modifier: Modifier = Modifier,
    value: String,
    maxIntegerPart: Int,
    withdrawalPrecision: Int,
    onValueChange: (String) -> Unit,
    currencyName: String,
    placeHolderValue: String = "",
) {
    val amountFocusRequester = remember { FocusRequester() }

    // The constant key runs this once each time the field enters composition, requesting focus so
    // the field is active as soon as the screen opens.
    LaunchedEffect(true) {
        amountFocusRequester.requestFocus()
    }

    // Local copy of the text, so each keystroke updates the field at once instead of waiting for
    // the view model's value to come back.
    var inputValue by remember { mutableStateOf(value) }

    // Sync the local text only when the new value differs numerically
    LaunchedEffect(value) {
        // Example: the user types "1."; if the view model returns "1", both parse to 1.0, so the
        // trailing dot is kept. A percent button that sets "50" differs and replaces the text. A
        // non-numeric value such as "" parses to null, so nothing is copied and the local text
        // stays.
        value.toFloatOrNull()?.let { newVal ->
            if (newVal != inputValue.toFloatOrNull()) {
                inputValue = value
            }
        }
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Replaces the text toolbar with CustomTextToolbar.EmptyTextToolbar, for this field only.
        CompositionLocalProvider(
            LocalTextToolbar provides CustomTextToolbar.EmptyTextToolbar,
        ) {
            PrexDecimalTextField(
                modifier = Modifier
                    .width(IntrinsicSize.Min)
                    .focusRequester(amountFocusRequester),
                value = inputValue,
                onValueChange = { newValue ->
                    inputValue = newValue
                    onValueChange(newValue)
                },
                maxIntegerPart = maxIntegerPart,
                maxFractionPart = withdrawalPrecision,
                style = PrexTheme.typeScale.titleStrongM
                    .copy(
                        color = if (value == "0" || value.isBlank()) PrexTheme.color.neutral3 else PrexTheme.color.white,
                        textAlign = TextAlign.End
                    ),
                colors = prexTextFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
                decorationBox = { Default(placeholder = {
                    PrexText(
                        text = placeHolderValue,
                        style = PrexTheme.typeScale.titleStrongM
                    )
                }) }
            )
        }

        Spacer(modifier = Modifier.width(6.dp))

        PrexText(
            text = currencyName,
            modifier = Modifier.wrapContentSize(),
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.titleStrongM
        )
    }
}

// Opens the sheet offering deposit or conversion to add the staked asset
private fun SheetController.openAssetSheet(
    item: AddCryptoSheetItemRO,
    userAction: AddStakeUserAction
) {
    // No dismiss callback is passed here, unlike the Spark sheet's explicit closeSheet.
    openSheet(CommonBottomSheet) {
        // Deposit from the sheet passes true, unlike the button's AddCrypto path, which calls
        // navigateDepositPage with no argument.
        val onDeposit = {
            userAction.navigateDepositPage(true)
        }
        // The conversion target is taken from the sheet item's currencyName, not from the screen's
        // RO.
        val onConversion = {
            userAction.navigateConversionPage(item.currencyName)
        }

        AddCryptoBottomSheet(
            item,
            onDeposit,
            onConversion
        )
    }
}
