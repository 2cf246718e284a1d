/*
 * Renders the adjust-funds screen in Jetpack Compose: a scaffold whose body stacks a scrollable
 * column (chart, symbol header, amount input, preview card) under a bottom bar with percentage
 * shortcuts and a confirm button. Every displayed value comes from the single AdjustFundsRO
 * collected from the view model's adjustFundsRO flow, and every user event is forwarded to
 * adjustFundsUserAction, so nothing here computes amounts itself. The only local state is UI
 * state: a delayed flag that arms the back handler, a focus requester that pulls focus into the
 * amount field on first composition, and a saveable keyboard-open flag. The chart panel writes
 * that flag and the title's chart button reads it, and the chart collapses to zero height whenever
 * the keyboard is showing.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.fenrolix.core.presentation.R as PresentationR
import com.fenrolix.android.entities.asset.AdjustFundsCategory
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.webview.PrexWebView
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.createChartWebViewBridgeIfConfigured
import com.fenrolix.core.Constants
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexDecimalTextField
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexPercentSelectorRow
import com.fenrolix.core.component.PrexPercentSelectorStyle
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun AdjustFundsPage(
    viewModel: AdjustFundsViewModel,
) {
    // The scaffold state is remembered, so the same instance is passed to PrexScaffold on every
    // recomposition.
    val scaffoldState = rememberScaffoldState()

    PrexScaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.empty,
            ) {
                // AdjustFundsNavigationIcon returns a function, which is invoked immediately with
                // the app bar's receiver scope and its lambda parameter.
                AdjustFundsNavigationIcon(viewModel = viewModel)(this, it)
            }
        },
    ) { _ ->
        val adjustFundsRO by viewModel.adjustFundsRO.collectAsStateWithLifecycle()
        // imePadding shrinks the box above the soft keyboard, so the bottom bar aligned inside it
        // moves up with the keyboard instead of being covered.
        val contentModifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .imePadding()
        // Both children share this box. The bottom bar is declared second, so it is drawn over the
        // scrolling content wherever the two overlap.
        Box(
            modifier = contentModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The scroll state is remembered here. It survives recomposition but resets when the
            // page leaves composition.
            val contentScrollModifier = Modifier.verticalScroll(rememberScrollState())
            AdjustFundsPageContent(
                adjustFundsRO = adjustFundsRO,
                action = viewModel.adjustFundsUserAction,
                modifier = contentScrollModifier,
            )
            // align(BottomCenter) is only available in BoxScope, which is why this modifier is
            // built inside the Box lambda.
            val bottomBarModifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 16.dp)
            AdjustFundsBottomBar(
                enableConfirm = adjustFundsRO.enableConfirmButton,
                availableMaxAmountText = adjustFundsRO.availableMaxAmountText,
                action = viewModel.adjustFundsUserAction,
                modifier = bottomBarModifier,
            )
        }
    }

    // Registered after the scaffold. Every back press the handler catches goes to
    // viewModel.navigateUp.
    AdjustFundsBackHandler(onBack = { viewModel.navigateUp() })
}

@Composable
private fun AdjustFundsBackHandler(onBack: () -> Unit) {
    // Plain remember, not saveable, so each time the page enters composition the flag starts false
    // and the delay runs again.
    var isBackHandlerEnabled by remember { mutableStateOf(value = false) }
    // back handling is enabled only shortly after the page is shown
    LaunchedEffect(true) {
        // LaunchedEffect(true) runs once per entry into composition. For the first 5 ms the
        // handler is disabled, so back presses in that window go to whatever handler is next in
        // the dispatcher.
        delay(duration = 5.milliseconds)
        isBackHandlerEnabled = true
    }
    // Changing enabled turns interception on without re-registering the callback.
    BackHandler(enabled = isBackHandlerEnabled, onBack = onBack)
}

@Composable
private fun AdjustFundsPageContent(
    adjustFundsRO: AdjustFundsRO,
    action: AdjustFundsUserAction,
    modifier: Modifier = Modifier,
) {
    // The keyboard controller can be null, which is why the chart click uses safe calls on it.
    val softwareKeyBoardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // Saveable, so the flag survives configuration changes. AdjustFundsPageChart writes it from
    // the IME insets, and the chart click reads it.
    val keyboardOpened = rememberSaveable { mutableStateOf(value = false) }
    // Effects run after the composition is applied, so the focusRequester modifier on the amount
    // input is already attached when requestFocus is called. Without that ordering the call would
    // fail.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The click first toggles the keyboard against the current chart state. If the chart is
        // open, showing the keyboard collapses the chart; otherwise the keyboard is hidden. It
        // then reports keyboardOpened.value as read at click time. The flag changes only later,
        // when the IME insets move, so isOpened carries the pre-click keyboard state, not the
        // chart state.
        AdjustFundsPageTitle(
            title = adjustFundsRO.pageTitleText,
            category = adjustFundsRO.adjustFundsCategory,
            chartOpened = adjustFundsRO.isChartOpened,
            onChartClick = { // shows up softwareKeyboard if chart is opened
                if (adjustFundsRO.isChartOpened) softwareKeyBoardController?.show()
                else softwareKeyBoardController?.hide()
                action.onChartButtonClicked(isOpened = keyboardOpened.value)
            }
        )
        // The MutableState itself is passed, not its value, so the chart can write the keyboard
        // flag that the title click reads.
        AdjustFundsPageChart(
            chartWebUrl = adjustFundsRO.chartWebUrl,
            chartOpened = adjustFundsRO.isChartOpened,
            keyboardOpened = keyboardOpened
        )
        Spacer(modifier = Modifier.height(20.dp))
        AdjustFundsSymbolHeader(
            imageUrl = adjustFundsRO.icon,
            displayShortName = adjustFundsRO.displayShortName,
            positionDisplaySide = adjustFundsRO.positionSide,
            leverageText = adjustFundsRO.leverageText,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // This is the node that receives the focus requested on first composition, so the field is
        // focused as soon as the page appears.
        val adjustFundsAmountInputModifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
        // When errorMsg is null the content slot is empty. Otherwise the message sits under the
        // field, 4 dp below it.
        AdjustFundsAmountInput(
            inputNumber = adjustFundsRO.inputNumber,
            onValueChange = action::onInputAmountChanged,
            modifier = adjustFundsAmountInputModifier,
            content = {
                adjustFundsRO.errorMsg?.let {
                    // The error text is capped at three lines, so a long message cannot push the
                    // preview card far down.
                    PrexText(
                        text = it,
                        modifier = Modifier.taid(id = "adjust_margin_order_form_text_field_below_message"),
                        color = PrexTheme.color.productSellRed,
                        maxLines = 3,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                }
            }
        )
        Spacer(modifier = Modifier.height(12.dp))
        val previewBoxModifier = Modifier
            .fillMaxWidth()
        // newLiqPriceText may be null, and the preview card hides that row in that case.
        AdjustFundsPreviewBox(
            investedFunds = adjustFundsRO.investedFundsText,
            currentLiqPrice = adjustFundsRO.liqPriceText,
            newLiqPrice = adjustFundsRO.newLiqPriceText,
            modifier = previewBoxModifier,
        )
    }
}

@Composable
private fun AdjustFundsPageTitle(
    title: String,
    category: AdjustFundsCategory,
    chartOpened: Boolean,
    onChartClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The test id varies with the adjust-funds category, so each category's title can be
        // located separately.
        PrexText(
            text = title,
            modifier = Modifier
                .taid(id = AdjustFundsAID.adjustMarginOrderFormTitle(adjustFundsCategory = category)),
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.titleStrongS,
        )
        // The weighted spacer takes all leftover width, pushing the chart icon to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        // The padding comes after singleClickable in the chain, so the 6 dp ring is part of the
        // clickable area, not outside it.
        PrexIcon(
            resId = R.drawable.ic_order_chart,
            contentDescription = "chart button",
            modifier = Modifier
                .taid(id = "tab_chart_icon")
                .singleClickable(onClick = onChartClick)
                .padding(6.dp)
        )
    }
}

@Composable
private fun AdjustFundsPageChart(
    chartWebUrl: String,
    chartOpened: Boolean,
    keyboardOpened: MutableState<Boolean>,
) {
    // The bottom IME inset is read in pixels during composition, so this function recomposes
    // whenever the keyboard height changes.
    val imeHeight = WindowInsets.ime.getBottom(density = LocalDensity.current)
    val isKeyboardShowing = imeHeight > 0
    // Keyed on the height, so the effect restarts on every inset change, including intermediate
    // heights while the keyboard animates. It only ever stores the boolean.
    LaunchedEffect(imeHeight) { // tracks whether the keyboard is open
        keyboardOpened.value = isKeyboardShowing
    }
    // The derived state is rebuilt when chartOpened changes, and it re-evaluates when
    // keyboardOpened changes. For example, if chartOpened is true and the keyboard opens
    // (imeHeight 0 to a positive value), the result turns false and the chart collapses.
    val chartShowing = remember(chartOpened) {
        derivedStateOf { chartOpened && !keyboardOpened.value }
    }
    // The height moves between Constants.defaultChartSize and 0 dp over 200 ms in both directions.
    val animatedHeight by animateDpAsState(
        targetValue = if (chartShowing.value) Constants.defaultChartSize else 0.dp,
        animationSpec = tween(durationMillis = 200),
        label = "TpSlChartHeight"
    )
    // The call yields a pair. The first element is an optional request port, and the second is
    // handed to the web view as its factory.
    val interplayRequestPort = createChartWebViewBridgeIfConfigured(true)
    // The web view stays in composition even at 0 dp height, so collapsing the chart only hides it
    // and does not tear the page down.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(animatedHeight)
    ) {
        // The script-error consumption flag is true exactly when the bridge produced a non-null
        // port.
        PrexWebView(
            url = chartWebUrl,
            modifier = Modifier.fillMaxSize(),
            isScrollEnabled = false,
            supportZoom = false,
            transparentBackground = true,
            createWebView = interplayRequestPort.second,
            webViewDebugMonitorName = "Chart",
            consumeMetaMaskScriptError = interplayRequestPort.first != null,
            interplayRequestPort = interplayRequestPort.first,
        )
    }
}

@Composable
private fun AdjustFundsSymbolHeader(
    imageUrl: String?,
    displayShortName: String,
    positionDisplaySide: PositionDisplaySide,
    leverageText: String,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // imageUrl may be null, and it is passed through unchanged as the image model.
        SymbolImage(
            modifier = Modifier
                .size(24.dp)
                .taid(id = AdjustFundsAID.orderFormImage(displayShortName)),
            model = imageUrl,
            contentDescription = displayShortName
        )
        Spacer(modifier = Modifier.width(8.dp))
        PrexText(
            text = displayShortName,
            modifier = Modifier
                .taid(id = AdjustFundsAID.orderFormTicker(displayShortName)),
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textStrongL,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // A side badge appears only when the side maps to an icon resource. Its text is the enum
        // constant's name as declared, and its background, border and icon tint all use the same
        // side color.
        positionDisplaySide.icon()?.let { positionIconRes ->
            PrexTextBadge(
                modifier = Modifier
                    .taid(id = AdjustFundsAID.markPositionType(positionDisplaySide)),
                text = positionDisplaySide.name,
                textStyle = PrexTheme.typeScale.textXXS,
                backgroundColor = positionDisplaySide.color(),
                border = BorderStroke(1.dp, positionDisplaySide.color()),
                content = { badgeContent ->
                    badgeContent()
                    PrexIcon(
                        resId = positionIconRes,
                        modifier = Modifier
                            .size(width = 7.dp, height = 4.38.dp),
                        tint = positionDisplaySide.color()
                    )
                }
            )
        }
        // This spacer is emitted even when neither badge is shown.
        Spacer(modifier = Modifier.width(4.dp))
        // An empty leverage string suppresses the leverage badge entirely.
        if (leverageText.isNotEmpty()) {
            PrexTextBadge(
                modifier = Modifier
                    .taid(id = "adjust_funds_lvg_value"),
                text = leverageText,
                textStyle = PrexTheme.typeScale.textXXS,
                border = BorderStroke(1.dp, color = PrexTheme.color.neutral3),
            )
        }
    }
}

@Composable
private fun AdjustFundsAmountInput(
    inputNumber: String,
    onValueChange: (String) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The raw text goes straight to onValueChange, and from there to the user action, without
        // any parsing here. maxFractionPart = 2 is handed to the field component.
        PrexDecimalTextField(
            modifier = Modifier
                .fillMaxWidth()
                .taid(id = "adjust_margin_order_form_text_field"),
            value = inputNumber,
            onValueChange = onValueChange,
            maxFractionPart = 2,
        ) {
            // unit shown inside the text field
            PrexText(
                text = "USDT",
                color = PrexTheme.color.neutral2,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
        // The caller's slot is laid out under the field, with the column's 4 dp spacing between
        // them.
        content()
    }
}

@Composable
private fun AdjustFundsPreviewBox(
    investedFunds: String,
    currentLiqPrice: String,
    newLiqPrice: String?,
    modifier: Modifier = Modifier,
) {
    // Labels come from string resources. Every value is a preformatted string from the state
    // object, so no number formatting happens in this card.
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.color.neutral5,
        contentPadding = PaddingValues(12.dp),
        shape = RoundedCornerShape(8.dp),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = stringResource(id = PresentationR.string.Position_add_funds_r250401_Info_current_funds),
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textRegularM,
                )
                PrexText(
                    text = investedFunds,
                    modifier = Modifier
                        .taid(id = "adjust_margin_order_form_funds_invested_value"),
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textRegularM,
                )
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = stringResource(id = PresentationR.string.Position_add_funds_r250401_Info_current_liq_price),
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textRegularM,
                )
                // Int.MAX_VALUE lets a long price wrap onto as many lines as it needs instead of
                // being truncated.
                PrexText(
                    text = currentLiqPrice,
                    modifier = Modifier
                        .taid(id = "adjust_margin_order_form_liq_price_value_no1"),
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textRegularM,
                    maxLines = Int.MAX_VALUE,
                )
                PrexText(
                    text = "USDT",
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textRegularM,
                )
            }
            // Null and empty are both treated as having no new price, so the row is omitted
            // instead of showing a blank value.
            if (!newLiqPrice.isNullOrEmpty()) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PrexText(
                        text = stringResource(id = PresentationR.string.Position_add_funds_r250401_Info_new_liq_price),
                        color = PrexTheme.color.neutral1,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                    // Inside the isNullOrEmpty check, newLiqPrice is smart-cast to a non-null
                    // String.
                    PrexText(
                        text = newLiqPrice,
                        modifier = Modifier
                            .taid(id = "adjust_margin_order_form_liq_price_value_no2"),
                        color = PrexTheme.color.secondaryYellow,
                        style = PrexTheme.typeScale.textRegularM,
                        maxLines = Int.MAX_VALUE,
                    )
                    PrexText(
                        text = "USDT",
                        color = PrexTheme.color.secondaryYellow,
                        style = PrexTheme.typeScale.textRegularM,
                        maxLines = Int.MAX_VALUE,
                    )
                }
            }
        }
    }
}

@Composable
private fun AdjustFundsBottomBar(
    enableConfirm: Boolean,
    availableMaxAmountText: String,
    action: AdjustFundsUserAction,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val percentSelectorModifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
        // A selection sends the option's Float value (25, 50, 75 or 100) to
        // onPercentageAmountClicked. Turning it into an amount is left to the action.
        AdjustFundsPercentSelector(
            maxAvailableFunds = availableMaxAmountText,
            onPercentSelected = action::onPercentageAmountClicked,
            modifier = percentSelectorModifier
        )
        // When enableConfirm is false the button ignores clicks and uses the neutral4 background
        // with neutral3 content.
        Button(
            onClick = action::onClickAdjustFundsConfirm,
            modifier = Modifier
                .height(46.dp)
                .fillMaxWidth()
                .taid(id = "adjust_funds_order_form_confirm"),
            enabled = enableConfirm,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrexTheme.color.primaryBlue,
                disabledBackgroundColor = PrexTheme.color.neutral4,
                disabledContentColor = PrexTheme.color.neutral3,
            ),
            content = {
                PrexText(
                    text = stringResource(id = R.string.Position_sltp_order_form_cta_confirm),
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textRegularM,
                )
            }
        )
    }
}

@Composable
private fun AdjustFundsPercentSelector(
    maxAvailableFunds: String,
    onPercentSelected: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The list is built once. Its last element is treated as the maximum option both in layout and
    // in labelling.
    val percentList = remember { listOf(25f, 50f, 75f, 100f) }
    PrexPercentSelectorRow(
        list = percentList,
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) { p, bgStyle ->
        val interactionSource = remember { MutableInteractionSource() }
        // The pressed state from this per-item interaction source brightens that option's label to
        // neutral1 while it is pressed.
        val isPressed by interactionSource.collectIsPressedAsState()
        // The last option wraps its content, because it also shows the available amount. The other
        // three share the leftover width equally through weight 1. For example, after the MAX
        // button and three 6 dp gaps, 25%, 50% and 75% each get one third of the remainder.
        Button(
            onClick = { onPercentSelected(p) },
            modifier = Modifier
                .let { modifier ->
                    if (p == percentList.lastOrNull())
                        modifier.wrapContentWidth() else
                        modifier.weight(weight = 1f)
                }
                .fillMaxHeight(),
            interactionSource = interactionSource,
            shape = RoundedCornerShape(size = 4.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = bgStyle.backgroundColor,
                disabledBackgroundColor = bgStyle.backgroundColor,
            ),
            contentPadding = PaddingValues(vertical = 0.dp),
            content = {
                val percentTextColor =
                    if (isPressed) PrexTheme.color.neutral1
                    else PrexTheme.color.neutral2
                val isMax = p == percentList.lastOrNull()
                val percentText = if (isMax) "MAX" else "${p.toInt()}%"
                PrexText(
                    text = percentText,
                    color = percentTextColor,
                    style = PrexTheme.typeScale.textStrongXS,
                )
                if (isMax) {
                    // the last option also shows the maximum available amount
                    Spacer(modifier = Modifier.width(4.dp))
                    // The available amount is drawn next to the MAX label as given, with no
                    // formatting applied here.
                    PrexText(
                        text = maxAvailableFunds,
                        color = PrexTheme.color.neutral2,
                        style = PrexTheme.typeScale.textRegularXS,
                    )
                }
            }
        )
    }
}
