/*
 * Renders the currency conversion form and routes every user input to a ConversionViewModel.
 * ConversionFormPage collects the form state object with lifecycle awareness and hands it to
 * ConversionFormPageContent, which lays out a scrollable input column above a bottom-pinned column
 * of percent chips and a preview button. A composition-local MutableState records which amount
 * field (from or to) the user last edited; the input fields, dropdowns and percent chips write to
 * it, and a LaunchedEffect forwards each new value to the view model. The preview bottom sheet is
 * opened through the shared sheet controller and closed either by the user or when the state
 * object asks for it.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.conversion.ConversionViewModel
import com.fenrolix.android.prex.presentations.ui.deposit.bottomsheet.CurrencyWarningBottomSheetEffect
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexDecimalTextField
import com.fenrolix.core.component.PrexDecimalVisualTransformation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexPercentSelectorItem
import com.fenrolix.core.component.PrexPercentSelectorRow
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextFieldColors
import com.fenrolix.core.component.PrexTextFieldKeyboard
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Holds which amount field the user is editing; it has no usable default, so any composable
 * reading it outside the provider in ConversionFormPage throws at composition time.
 */
private val LocalConversionFormPageFocus = compositionLocalOf<MutableState<ConversionFormAmountEditedTypePresentation>> {
    error("No LocalConversionFormPageFocusSetter provided")
}

@Composable
fun ConversionFormPage(viewModel: ConversionViewModel) {
    // Collection pauses while the lifecycle is below its active state, and every emission
    // recomposes the whole page with the new snapshot.
    val ro: ConversionFormRO by viewModel.conversionFormRO.collectAsStateWithLifecycle()

    // The from-currency and to-currency warnings each get their own effect; ticking the never-show
    // option does nothing here, and the choice only reaches the view model with the currency when
    // the sheet is closed.
    CurrencyWarningBottomSheetEffect(
        ro = ro.fromCurrencyWarningBottomSheet,
        onCheckNeverShowCurrencyWarningBottomSheet = {},
        onClickCloseCurrencyWarningBottomSheet = { bottomSheetRO, dontShowAgain -> viewModel.onClickCloseCurrencyWarningBottomSheet(bottomSheetRO.currency, dontShowAgain) },
    )
    CurrencyWarningBottomSheetEffect(
        ro = ro.toCurrencyWarningBottomSheet,
        onCheckNeverShowCurrencyWarningBottomSheet = {},
        onClickCloseCurrencyWarningBottomSheet = { bottomSheetRO, dontShowAgain -> viewModel.onClickCloseCurrencyWarningBottomSheet(bottomSheetRO.currency, dontShowAgain) },
    )
    PrexScaffold(
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(
                    modifier = Modifier
                        .taid("back_icon"),
                    onClick = { viewModel.navigateUp() },
                ),
            )
        },
        content = {
            val focusManager = LocalFocusManager.current
            val amountEditedTypeMutableState = remember {
                mutableStateOf(ConversionFormAmountEditedTypePresentation.NONE)
            }
            CompositionLocalProvider(LocalConversionFormPageFocus provides amountEditedTypeMutableState) {
                ConversionFormPageContent(
                    modifier = Modifier,
                    ro = ro,
                    model = viewModel,
                )
            }
        },
    )
}

@Composable
private fun ConversionFormPageContent(
    modifier: Modifier,
    ro: ConversionFormRO,
    model: ConversionViewModel,
) {
    // This is the only place the edited-field choice reaches the view model. Because the effect is
    // keyed on the value, it runs once on first composition with NONE and again on each real
    // change; writing the same value twice does not re-run it.
    val focusAmountEditedType = LocalConversionFormPageFocus.current
    LaunchedEffect(focusAmountEditedType.value) {
        model.updateAmountEditedType(focusAmountEditedType.value)
    }
    val sheetController = LocalSheetController.current
    // Keyed on the flag, so the sheet is closed and the dismissal reported once per change to
    // true; if the flag stays true across later emissions, nothing happens again until it flips
    // back and forth.
    LaunchedEffect(ro.isPreviewBottomSheetCloseWhenInitiate) {
        if (ro.isPreviewBottomSheetCloseWhenInitiate) {
            sheetController.closeSheet()
            model.onPreviewDismissed()
        }
    }
    ConstraintLayout(
        modifier = modifier,
    ) {
        // Two references let the input column be bounded by the top of the button column, so the
        // buttons stay visible at the bottom while the inputs scroll above them.
        val inputColumn = createRef()
        val buttonColumn = createRef()
        ConversionFormInputColumn(
            modifier = Modifier
                .constrainAs(inputColumn) {
                    top.linkTo(parent.top)
                    bottom.linkTo(buttonColumn.top)
                    // preferredWrapContent lets the column shrink to its content yet never grow
                    // past the space between the parent top and the buttons; the verticalScroll
                    // applied afterwards then scrolls whatever overflows that space.
                    height = Dimension.preferredWrapContent
                }
                .verticalScroll(rememberScrollState()),
            ro = ro,
            userAction = model,
        )
        // Read in pixels during composition, so the layout recomposes as the keyboard animates;
        // any inset above zero counts as a shown keyboard.
        val bottomInset = WindowInsets.ime.getBottom(LocalDensity.current)
        // Extra bottom padding only while the keyboard is hidden
        val bottomPadding = if (bottomInset <= 0) 16.dp else 0.dp
        ConversionFormButtonColumn(
            modifier = Modifier
                .constrainAs(buttonColumn) {
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = bottomPadding,
                )
                .background(color = PrexTheme.color.neutral6),
            selectedPercent = ro.selectedPercent,
            previewButtonEnabled = ro.previewButtonEnabled,
            action = model,
            function = {
                ConversionPreviewSheet(ro, model, onClose = { sheetController.closeSheet() }, onConfirm = { model.onConfirmButtonClicked() })
            },
        )
    }
}

@Composable
private fun ConversionFormInputColumn(
    modifier: Modifier = Modifier,
    ro: ConversionFormRO,
    userAction: ConversionFormUserAction,
) {
    // Both amount fields write to this shared state, so whichever field gained focus last decides
    // how the view model treats edits.
    val focusAmountEditedType = LocalConversionFormPageFocus.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            text = stringResource(R.string.Convert_r250401_Convert),
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.titleStrongS,
        )

        Spacer(Modifier.height(28.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                text = stringResource(com.android.fenrolix.core.presentation.R.string.Convert_r250401_From),
                color = PrexTheme.color.neutral2,
                style = PrexTheme.typeScale.textRegularM,
            )

            Spacer(Modifier.height(4.dp))

            ConversionInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Only gaining focus sets FROM; losing focus leaves the last choice in
                            // place, so the type stays FROM after the keyboard is dismissed.
                            focusAmountEditedType.value = ConversionFormAmountEditedTypePresentation.FROM
                        }
                    }
                    .taid("convert_from_text_field"),
                value = ro.fromCurrencyAmount,
                needUpdateValueFromExternal = ro.needFromCurrencyAmountUpdate,
                maxIntegerPart = ro.maxFromIntegerPart,
                onValueChange = { userAction.onFromAmountChanged(it) },
                onFocus = { focusAmountEditedType.value = ConversionFormAmountEditedTypePresentation.FROM },
                symbolLeadingIcon = {
                    ConversionInputFieldDropdown(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 12.dp),
                        imageUrl = ro.fromCurrencyIconUrl,
                        symbolAndName = {
                            PrexText(
                                text = ro.fromCurrencyName,
                                color = PrexTheme.color.neutral1,
                                style = PrexTheme.typeScale.textStrongM,
                            )
                        },
                        onClick = { userAction.onFromCurrencyDropdownClick() },
                    )
                },
            )

            // An empty message means no error, so the line is omitted entirely rather than
            // reserving blank space.
            if(ro.inputAmountErrorMessage.isNotEmpty()) {
                PrexText(
                    text = ro.inputAmountErrorMessage,
                    modifier = Modifier.taid("convert_from_text_field_below_message"),
                    color = PrexTheme.color.productSellRed,
                    style = PrexTheme.typeScale.textRegularS,
                )
            }
        }

        Spacer(Modifier.height(30.dp))

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = stringResource(com.android.fenrolix.core.presentation.R.string.Deposit_r250401_To),
                    color = PrexTheme.color.neutral2,
                    style = PrexTheme.typeScale.textRegularM,
                )
                // The weighted spacer takes all leftover width, pushing the balance label, value
                // and currency name to the right edge while the To label stays on the left.
                Spacer(Modifier.weight(1f))
                PrexText(
                    text = stringResource(com.android.fenrolix.core.presentation.R.string.Convert_r250401_Convertible_balance),
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularS,
                )
                PrexText(
                    text = ro.convertibleBalance,
                    modifier = Modifier
                        .taid("convertible_balance_value"),
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularS,
                )
                PrexText(
                    text = ro.toCurrencyName,
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularS,
                )
            }
            ConversionInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            focusAmountEditedType.value = ConversionFormAmountEditedTypePresentation.TO
                        }
                    }
                    .taid("convert_to_text_field"),
                value = ro.toCurrencyAmount,
                needUpdateValueFromExternal = ro.needToCurrencyAmountUpdate,
                maxIntegerPart = ro.maxToIntegerPart,
                onValueChange = { userAction.onToAmountChanged(it) },
                onFocus = { focusAmountEditedType.value = ConversionFormAmountEditedTypePresentation.TO },
                symbolLeadingIcon = {
                    ConversionInputFieldDropdown(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 12.dp),
                        imageUrl = ro.toCurrencyIconUrl,
                        symbolAndName = {
                            PrexText(
                                text = ro.toCurrencyName,
                                color = PrexTheme.color.neutral1,
                                style = PrexTheme.typeScale.textStrongM,
                            )
                        },
                        onClick = { userAction.onToCurrencyDropdownClick() },
                    )
                },
            )

            // Shown only when the state object allows it; ConversionRate applies its own name
            // checks on top of this.
            if(ro.showConversionRate) {
                ConversionRate(ro.fromCurrencyName, ro.toCurrencyName, ro.toCurrencyConversionRate)
            }
        }
    }
}

@Composable
private fun ConversionRate(
    fromCurrencyName: String,
    toCurrencyName: String,
    toCurrencyConversionRate: String,
) {
    // Nothing is drawn while the source name is empty or the target name is the "-" placeholder.
    // For names A and B with rate 0.5 the row reads "1 A", an info icon, then "0.5 B".
    if (fromCurrencyName.isNotEmpty() && toCurrencyName != "-") {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            PrexText(
                text = "1 $fromCurrencyName",
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.color.neutral2,
            )
            Spacer(Modifier.width(4.dp))
            PrexIcon(
                resId = R.drawable.ic_icon_ic_about,
                contentDescription = "about",
            )
            Spacer(Modifier.width(4.dp))

            PrexText(
                text = "$toCurrencyConversionRate $toCurrencyName",
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.color.neutral2
            )
        }
    }
}

@Composable
private fun ConversionInputField(
    modifier: Modifier = Modifier,
    value: String,
    needUpdateValueFromExternal: Boolean,
    maxIntegerPart: Int,
    onValueChange: (String) -> Unit,
    onFocus: () -> Unit,
    symbolLeadingIcon: @Composable () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Seeded from value only on first composition; afterwards the text changes through typing or
    // through the LaunchedEffect below, never directly from a new value argument alone.
    var inputValue by remember { mutableStateOf(value) }

    // Re-runs when either the value or the flag changes. Example: the view model sets "12.5" with
    // the flag true, and the text becomes "12.5"; if it sets "12.5" with the flag false, the typed
    // text is kept.
    LaunchedEffect(value, needUpdateValueFromExternal) {
        if (needUpdateValueFromExternal) inputValue = value
    }

    val textFieldColors = PrexTextFieldColors.default(
        backgroundColor = PrexTheme.color.primaryBlue,
        focusedBorderColor = PrexTheme.color.primaryBlue,
        unfocusedBorderColor = PrexTheme.color.neutral4,
        errorBorderColor = PrexTheme.color.productSellRed,
    )

    PrexDecimalTextField(
        modifier = modifier
            .height(48.dp),
        value = inputValue,
        onValueChange = {
            inputValue = it
            onValueChange(it)
        },
        maxFractionPart = 8,
        style = PrexTheme.typeScale.textRegularL,
        textAlign = TextAlign.End,
        keyboard = remember {
            PrexTextFieldKeyboard(
                options = KeyboardOptions.Default.copy(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done,
                ),
                actions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        onFocus()
                    },
                ),
            )
        },
        colors = textFieldColors,
        transformation = remember {
            // The transformation is also remembered once; the defaultText "0" is passed to it for
            // display when the field holds no digits.
            PrexDecimalVisualTransformation(defaultText = "0")
        },
        decorationBox = {
            Outlined(
                label = {
                    symbolLeadingIcon()
                },
                contentPadding = PaddingValues(
                    horizontal = 12.dp,
                    vertical = 0.dp,
                ),
            )
        },
    )
}

@Composable
private fun ConversionInputFieldDropdown(
    modifier: Modifier = Modifier,
    imageUrl: String,
    symbolAndName: @Composable RowScope.() -> Unit,
    onClick: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    Row(
        modifier = modifier
            .singleClickable {
                focusManager.clearFocus()
                onClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is loaded from the URL at 20dp, with ic_symbol_none given as the fallback
        // drawable.
        PrexAsyncSvgImage(
            model = imageUrl,
            modifier = Modifier
                .size(20.dp),
            fallbackIcon = R.drawable.ic_symbol_none,
        )
        Spacer(Modifier.width(4.dp))
        // The caller supplies the currency name text, so both fields can share this row layout and
        // differ only in content and click target.
        symbolAndName()
        Spacer(Modifier.width(2.dp))
        PrexIcon(
            modifier = Modifier.size(16.dp),
            resId = R.drawable.ic_dropdown_16,
        )
    }
}

@Composable
private fun ConversionFormButtonColumn(
    modifier: Modifier = Modifier,
    selectedPercent: Float,
    previewButtonEnabled: Boolean,
    action: ConversionFormUserAction,
    function: (@Composable () -> Unit),
) {
    // The four chip values are created once; each is a Float so it can be compared directly with
    // the state object's selectedPercent.
    val percentList = remember {
        listOf(25f, 50f, 75f, 100f)
    }
    val sheetController = LocalSheetController.current
    val focusEdiedType = LocalConversionFormPageFocus.current
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PrexPercentSelectorRow(
            list = percentList,
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            content = { percent, style ->
                PrexPercentSelectorItem(
                    number = percent,
                    style = style,
                    format = { "${it.toInt()}%" },
                    selected = percent == selectedPercent,
                    onClick = {
                        focusManager.clearFocus()
                        focusEdiedType.value = ConversionFormAmountEditedTypePresentation.FROM
                        action.onPercentSelected(percent)
                    },
                )
            },
        )
        Button(
            onClick = singleClickable {
                // The sheet is opened before the view model hears about the click; dismissing it
                // by any route reports onPreviewDismissed, which is also what the auto-close
                // effect in ConversionFormPageContent calls.
                sheetController.openSheet(
                    sheet = CommonBottomSheet,
                    onDismiss = { action.onPreviewDismissed() },
                    content = { function() },
                )
                action.onPreviewButtonClicked()
            },
            modifier = Modifier
                .fillMaxWidth()
                .taid("tab_preview"),
            enabled = previewButtonEnabled,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrexTheme.color.primaryBlue,
                disabledBackgroundColor = PrexTheme.color.neutral3,
            ),
            contentPadding = PaddingValues(vertical = 16.dp),
        ) {
            PrexText(
                text = stringResource(com.android.fenrolix.core.presentation.R.string.Convert_r250401_Preview),
                style = PrexTheme.typeScale.textStrongM,
                color = if(previewButtonEnabled) PrexTheme.color.neutral1 else PrexTheme.color.neutral2,
            )
        }
    }
}
