/*
 * Builds a Compose screen where the user sets a trigger as a signed percentage move from entry
 * price, with an optional chart, a symbol header, an estimated P&L preview, quick-step buttons and
 * a confirm button. Data flows one way: the view model's ro flow is collected into state, each
 * composable reads only from the TpSlRatioRO snapshot, and every user gesture goes back through
 * UserAction methods. The only screen-local state is focus and keyboard handling. PageContent
 * creates a saveable keyboardOpened flag, PageChart writes it from the IME insets, and the chart
 * button's click handler reads it.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.entities.tpsl.ratio.text
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.PriceSelectItem
import com.fenrolix.android.prex.presentations.ui.component.PrexPriceSelector
import com.fenrolix.android.prex.presentations.ui.component.webview.PrexWebView
import com.fenrolix.android.prex.presentations.ui.tpsl.TpSlAID
import com.fenrolix.android.prex.presentations.ui.tpsl.TpSlPercentSelectorContent
import com.fenrolix.android.prex.presentations.ui.tpsl.TpSlWarningBottomSheet
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.createChartWebViewBridgeIfConfigured
import com.fenrolix.core.Constants
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexDecimalTextField
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexPercentSelectorRow
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.badge.Badge
import com.fenrolix.library.fds.parts.badge.BadgeType
import com.fenrolix.library.fds.parts.badge.DefaultBadgeColors
import com.fenrolix.library.fds.parts.badge.DefaultBadgeContents
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import kotlinx.coroutines.delay

@Composable
public fun TpSlRatioPage(model: TpSlRatioViewModel = hiltViewModel()) {

    // Collected with lifecycle awareness, so the flow is only observed while the screen is at
    // least started. Every new TpSlRatioRO emitted recomposes the whole scaffold body.
    val roState = model.ro.collectAsStateWithLifecycle()
    PrexScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.empty,
                title = TpSlRatioPageAppBarContent(model = model),
            )
        }
    ) { padding ->
        val closed = roState.value.isClosed
        // Called from composition with the view model and its raw ro flow rather than the
        // collected value, so it runs again on every recomposition of the scaffold content.
        handleTargetOrderClosed(model, model.ro)
        // imePadding on this column lifts both the scrolling content and the bottom bar above the
        // soft keyboard when it is shown.
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .imePadding()
        ) {
            // weight(1f) gives the content all height the bottom bar does not use, and
            // verticalScroll lets it scroll inside that space, so the confirm button stays pinned
            // at the bottom.
            PageContent(
                ro = roState.value,
                action = model.userAction,
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
            )

            // Laid out after the weighted content, so it always sits at the bottom of the column.
            BottomBar(
                modifier = Modifier
                    .padding(bottom = 16.dp, top = 4.dp),
                ro = roState.value,
                action = model.userAction
            )
        }
    }
}

/**
 * The app bar's close icon; a click navigates up. TpSlRatioPageAppBarIcon holds the same icon in
 * compiled form.
 */
private fun TpSlRatioPageAppBarContent(
    model: TpSlRatioViewModel,
): @Composable RowScope.(PrexAppBarStyle) -> Unit = {
    PrexIcon(
        modifier = Modifier
            .padding(end = 16.dp)
            .taid("x_icon")
            .singleClickable(onClick = remember(model) { { model.navigateUp() } }),
        resId = R.drawable.ic_icon_ic_close__2_,
    )
}

@Composable
private fun PageContent(
    ro: TpSlRatioRO,
    action: UserAction,
    modifier: Modifier = Modifier
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester instance survives recomposition. It is attached to the
    // ratio input below and used by the auto-focus effect.
    val focusRequester = remember { FocusRequester() }
    // Saveable so the keyboard flag survives configuration changes. PageChart is its only writer
    // and bases it on the IME inset height. The chart button click reads it here.
    val keyboardOpened = rememberSaveable { mutableStateOf(false) }
    // Set up sheet controller
    val sheetController = LocalSheetController.current
    // Keyed on a constant, so it runs once each time PageContent enters composition. It sees ro as
    // it was at that first composition, not later emissions.
    LaunchedEffect(true) {
        // Request focus on the input after a short delay
        delay(200)
        // Focus is not requested once the order is already closed, so the keyboard does not pop up
        // over a finished screen.
        if (ro.isClosed.not()) {
            // requestFocus throws if the requester is not yet attached to a focusable node.
            // runCatching swallows that, and the 200 ms delay gives the input time to attach
            // first.
            runCatching { focusRequester.requestFocus() }
        }
    }
    Column(modifier = modifier) {
        PageTitle(
            title = ro.pageTitleText,
            onInfoClick = {
                focusManager.clearFocus()
                sheetController.openSheet(
                    sheet = CommonBottomSheet,
                    content = {
                        TpSlRatioInfoSheet()
                    }
                )
            },
            onChartClick = {
                // Close keyboard if it's open
                if (keyboardOpened.value) {
                    // Keyboard up: the chart is hidden because its visible state also requires the
                    // keyboard to be down, so hiding the keyboard lets the chart show.
                    keyboardController?.hide()
                } else {
                    // Keyboard down: if the chart is currently open the keyboard is shown, which
                    // collapses the chart; otherwise the keyboard stays hidden so the chart can
                    // expand.
                    if (ro.isChartOpened) {
                        keyboardController?.show()
                    } else {
                        keyboardController?.hide()
                    }
                }
                action.onChartButtonClicked(forceOpen = keyboardOpened.value)
            },
            modifier = Modifier.prexPlaceholder(ro.showPlaceHolder)
        )
        // Chart visibility combines ro.isChartOpened with keyboardOpened. For example,
        // isChartOpened true plus a visible keyboard gives a collapsed chart.
        PageChart(
            chartUrl = ro.chartWebUrl,
            chartOpened = ro.isChartOpened,
            keyboardOpened = keyboardOpened,
            priceTypes = ro.priceTypes,
            selectedPriceType = ro.selectedPriceType,
            onChartLoaded = action::onChartDataLoaded,
            onMarkPriceCLick = action::onChartPriceTypeSelected,
            onClickMoreInfoIcon = { action.onChartClickMoreInfoIcon(ro.selectedPriceType) }
        )
        Spacer(Modifier.height(20.dp))
        SymbolHeader(
            modifier = Modifier
                .prexPlaceholder(ro.showPlaceHolder),
            icon = ro.icon,
            displayShortName = ro.displayShortName,
            midPrice = ro.midPrice,
            side = ro.positionDisplaySide,
            leverageText = ro.leverageText
        )
        Spacer(Modifier.height(12.dp))
        PrexText(
            modifier = Modifier
                .prexPlaceholder(ro.showPlaceHolder)
                .taid("tpsl_order_form_text_field_text_no1"),
            text = "Trigger when price moves",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
        Spacer(Modifier.height(4.dp))
        // The focusRequester modifier attaches this field to the requester used by the delayed
        // auto-focus above.
        TriggerPriceRatioInput(
            modifier = Modifier
                .fillMaxWidth()
                .prexPlaceholder(ro.showPlaceHolder)
                .focusRequester(focusRequester),
            signText = ro.sign.text(),
            inputPriceRatio = ro.inputPriceRatio,
            onInputChanged = action::onInputChanged,

            )
        // errorMessage
        ro.errorMessage?.let { error ->
            Spacer(Modifier.height(4.dp))
            // maxLines is unbounded so long validation messages wrap fully instead of being cut
            // off.
            PrexText(
                text = error,
                modifier = Modifier
                    .fillMaxWidth()
                    .prexPlaceholder(ro.showPlaceHolder)
                    .taid("tpsl_order_form_text_field_below_message"),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentAccentSell,
                maxLines = Int.MAX_VALUE,
            )
        }
        Spacer(Modifier.height(12.dp))
        // Read-only summary. Every value it shows comes pre-formatted from the RO.
        PreviewBox(
            modifier = Modifier
                .fillMaxWidth()
                .prexPlaceholder(ro.showPlaceHolder),
            triggerTime = ro.triggerTime,
            pnlPercent = ro.pnlPercentText,
            pnLPercentStatus = ro.pnLPercentStatus
        )
    }
}

@Composable
private fun PageTitle(
    title: String,
    onInfoClick: () -> Unit,
    onChartClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        PrexText(
            text = title,
            modifier = Modifier.taid("tpsl_order_form_title"),
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        // The info click also clears focus in PageContent before opening the sheet, so the
        // keyboard does not stay over the info sheet.
        PrexIcon(
            modifier = Modifier
                .size(24.dp)
                .singleClickable { onInfoClick() }
                .taid("tpsl_order_form_title_info_icon"),
            resId = R.drawable.ic_info_14_outline,
            tint = PrexTheme.fdsColor.contentDefaultLevel1,
        )
        // The weighted spacer pushes the chart icon to the far end of the row.
        Spacer(Modifier.weight(1f))
        PrexIcon(
            modifier = Modifier
                .taid("tab_chart_icon")
                .singleClickable { onChartClick() }
                .padding(6.dp),
            resId = R.drawable.ic_order_chart,
        )
    }
}

@Composable
private fun PageChart(
    chartUrl: String,
    chartOpened: Boolean,
    keyboardOpened: MutableState<Boolean>,
    priceTypes: List<String>,
    selectedPriceType: String,
    onChartLoaded: () -> Unit,
    onMarkPriceCLick: (String) -> Unit,
    onClickMoreInfoIcon: (String) -> Unit,
) {
    // Track keyboard visibility from the IME insets
    val keyboardInsets = WindowInsets.ime
    // Bottom inset in pixels. It is 0 when no keyboard is shown and grows while the IME animates
    // in.
    val keyboardHeight = keyboardInsets.getBottom(LocalDensity.current)
    // Keyed on the height, so it reruns on each inset change. The flag becomes true for any height
    // above 0 and false only at exactly 0.
    LaunchedEffect(keyboardHeight) {
        keyboardOpened.value = keyboardHeight > 0
    }

    // remember is keyed on chartOpened, so a new derived state is built when the RO flag changes.
    // derivedStateOf tracks keyboardOpened itself, so keyboard changes update chartOpen without
    // rebuilding it.
    val chartOpen by remember(chartOpened) {
        derivedStateOf { chartOpened && !keyboardOpened.value }
    }
    // Animates between Constants.defaultChartSize and 0 dp over 200 ms. With chartOpened true,
    // opening the keyboard shrinks the box to 0, and closing it grows the box back.
    val height by animateDpAsState(
        targetValue = if (chartOpen) Constants.defaultChartSize else 0.dp,
        animationSpec = tween(durationMillis = 200),
        label = "TpSlRatioChartHeight"
    )

    // Set up the chart webview bridge
    val (webViewBridgeFactory, onBridgeReady) = createChartWebViewBridgeIfConfigured(true)

    // The box's height is the animated value, so the chart slides open and closed rather than
    // appearing at once.
    Box(
        modifier = Modifier.fillMaxWidth().height(height),
        contentAlignment = Alignment.TopStart
    ) {
        // No WebView is created while the URL is empty. The price selector below is still laid out
        // in the box.
        if (chartUrl.isNotEmpty()) {
            // Whether to use the bridge
            val useWebViewBridge = webViewBridgeFactory != null

            // The bridge is used only when the factory from createChartWebViewBridgeIfConfigured
            // is non-null. onBridgeReady is handed over as the renderer callback.
            PrexWebView(
                webUrl = chartUrl,
                modifier = Modifier.fillMaxSize(),
                onRenderer = onBridgeReady,
                onPageFinished = { _, _, _ -> onChartLoaded.invoke() },

                // Webview Bridge Settings
                useWebViewBridge = useWebViewBridge,
                webViewBridgeFactory = webViewBridgeFactory,
                tAid = "Chart",
            )
        }

        // Aligned to the box's bottom start, so it sits over the chart's lower edge. Its onClick
        // reports the currently selected price type to the more-info handler.
        PrexPriceSelector(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .wrapContentSize()
                .padding(start = 8.dp),
            items = priceTypes,
            content = { priceType ->
                val isSelected = priceType == selectedPriceType
                PriceSelectItem(
                    text = priceType,
                    isSelected = isSelected,
                    modifier = Modifier
                        .singleClickable {
                            // Tapping the already-selected price type does nothing. Only a switch
                            // to a different type reaches the view model.
                            if (isSelected.not())
                                onMarkPriceCLick(priceType)
                        }
                        .taid(TpSlAID.chartPriceType(priceType))
                )
            },
            onClick = { onClickMoreInfoIcon(selectedPriceType) }
        )
    }
}

@Composable
private fun SymbolHeader(
    modifier: Modifier,
    icon: String,
    displayShortName: String,
    midPrice: String,
    side: PositionDisplaySide,
    leverageText: String,
) {
    // The weighted spacer at 400 splits the row into a left block (icon, name, mid price) and
    // right-aligned badges.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        SymbolImage(
            model = icon,
            modifier = Modifier
                .size(32.dp)
                .taid(TpSlAID.orderFormImage(displayShortName))
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            PrexText(
                text = displayShortName,
                modifier = Modifier.taid(TpSlAID.orderFormTicker(displayShortName)),
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )
            PrexText(
                text = midPrice,
                modifier = Modifier.taid("order_form_current_price_value"),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel2
            )
        }
        Spacer(Modifier.weight(1f))
        // Only Long and Short get a side badge. Any other side value renders nothing here, but the
        // 4 dp spacer after it is still added.
        when (side) {
            PositionDisplaySide.Long -> Badge(
                modifier = Modifier.taid(TpSlAID.markPositionType(side)),
                type = BadgeType.Outline,
                colors = DefaultBadgeColors.Buy,
                contents = DefaultBadgeContents.IconTrailing(
                    text = "Long",
                    icon = R.drawable.ic_long_outlined_16
                )
            )
            PositionDisplaySide.Short -> Badge(
                modifier = Modifier.taid(TpSlAID.markPositionType(side)),
                type = BadgeType.Outline,
                colors = DefaultBadgeColors.Sell,
                contents = DefaultBadgeContents.IconTrailing(
                    text = "Short",
                    icon = R.drawable.ic_short_outlined_16
                )
            )
            else -> {
                // no-op
            }
        }
        Spacer(Modifier.width(4.dp))
        // The leverage badge is skipped for an empty string, so a missing leverage leaves no empty
        // badge.
        if (leverageText.isNotEmpty()) {
            Badge(
                modifier = Modifier.taid("tpsl_order_form_lvg_value"),
                type = BadgeType.Outline,
                colors = DefaultBadgeColors.Neutral,
                contents = DefaultBadgeContents.TextOnly(text = leverageText),
            )
        }
    }
}

@Composable
private fun TriggerPriceRatioInput(
    modifier: Modifier = Modifier,
    signText: String,
    inputPriceRatio: String,
    onInputChanged: (String) -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Sign shown before the field comes from ro.sign, so the user types only the magnitude.
        PrexText(
            text = signText,
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
        // onInputChanged fires only when the text actually differs from the current RO value. The
        // limits passed allow 2 integer and 4 fraction digits, for example 12.3456.
        // IntrinsicSize.Min sizes the field to its content so the percent sign stays next to the
        // digits.
        PrexDecimalTextField(
            value = inputPriceRatio,
            onValueChange = { newInputPrice -> if (newInputPrice != inputPriceRatio) onInputChanged(newInputPrice) },
            maxFractionPart = 4,
            maxIntegerPart = 2,
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .taid("tpsl_order_form_text_field"),
            decorationBox = { TpSlRatioInputDecorationBox(this) },
        )
        // With an empty input the suffix gets a leading space and the dimmer color from
        // percentColor. Once digits exist it is a bare "%" in the normal text color.
        PrexText(
            text = if (inputPriceRatio.isEmpty()) " %" else "%",
            style = PrexTheme.typeScale.titleStrongS,
            color = inputPriceRatio.percentColor(),
        )
        Spacer(Modifier.width(12.dp))
        PrexText(
            text = "from entry price",
            modifier = Modifier.taid("tpsl_order_form_text_field_text_no2_value"),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
    }
}

/**
 * Returns contentDefaultLevel1 for an empty string and contentDefaultLevel4 for any other,
 * including "0".
 */
@Composable
private fun String.percentColor() =
    if (isEmpty()) {
        PrexTheme.fdsColor.contentDefaultLevel1
    } else {
        PrexTheme.fdsColor.contentDefaultLevel4
    }

@Composable
private fun PreviewBox(
    modifier: Modifier = Modifier,
    triggerTime: String,
    pnlPercent: String,
    pnLPercentStatus: PnlStatus,
    ) {
    PrexCard(
        modifier = modifier,
        contentPadding = PaddingValues(12.dp),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        shape = RoundedCornerShape(8.dp)
    ) {
        Column(modifier = Modifier) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = "Trigger time",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )
                PrexText(
                    text = triggerTime,
                    modifier = Modifier.taid("tpsl_order_form_trigger_time_value"),
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )
            }
            PrexText(
                text = "at Market price",
                modifier = Modifier.fillMaxWidth(),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                textAlign = TextAlign.End
            )
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = "Estimated P&L",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )
                // This when is used as a value over the enum without an else, so a new PnlStatus
                // entry fails to compile until it gets a color here. PLUS maps to the buy accent,
                // MINUS to the sell accent, and ZERO to neutral text.
                val textColor = when (pnLPercentStatus) {
                    PnlStatus.PLUS -> PrexTheme.fdsColor.contentAccentBuy
                    PnlStatus.MINUS -> PrexTheme.fdsColor.contentAccentSell
                    PnlStatus.ZERO -> PrexTheme.fdsColor.contentDefaultLevel4
                }
                PrexText(
                    text = pnlPercent,
                    modifier = Modifier.taid("tpsl_order_form_est_pnl_value"),
                    style = PrexTheme.typeScale.textRegularM,
                    color = textColor
                )
            }
        }
    }
}


@Composable
private fun BottomBar(
    modifier: Modifier,
    ro: TpSlRatioRO,
    action: UserAction,
) {
    // Taken from the composition local, so the warning sheet opens in the host's overlay rather
    // than inside this column.
    val sheetController: SheetController = LocalSheetController.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
    ) {
        PercentSelector(
            onPercentSelected = action::onPercentageSelected
        )
        Spacer(Modifier.height(12.dp))
        // The button's enabled state mirrors ro.enableConfirmButton. The same onConfirmUpdate call
        // is reached either directly or through the warning sheet's Update button.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .taid("tpsl_order_form_confirm"),
            onClick = singleClickable {
                // TP / SL 조건에 따라 제거해야 할 주문에 대한 시트 오픈.
                if (action.checkTpSLRemoveCondition()) {
                    // Shown only when checkTpSLRemoveCondition returns true. Update then calls
                    // onConfirmUpdate, and Cancel leaves state unchanged because its callback is
                    // empty.
                    sheetController.openSheet(
                        sheet = CommonBottomSheet,
                        content = {
                            val title = "Remove Conditional Orders?"
                            val content = "Trigger Price changes for selected TP or SL trigger conditions linked to \"TP or SL ratio\" will delete automatically."
                            // The sheet closes itself before either callback runs.
                            TpSlWarningBottomSheet(
                                title = title,
                                content = content,
                                buttonText = "Update",
                                leftButtonText = "Cancel",
                                onSingleProceedButtonClick = {
                                    action.onConfirmUpdate()
                                },
                                onSingleCancelButtonClick = {
                                }
                            )
                        }
                    )
                } else {
                    // 업데이트 수행
                    action.onConfirmUpdate()
                }
            },
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Accent,
            state = if (ro.enableConfirmButton) ButtonState.Enabled else ButtonState.Disabled,
            size = ButtonSize.Large(false),
            content = { PrexText(text = "Confirm") }
        )
    }
}

// 입력창 아래에 있는 100 10 -10 -100 버튼 셀렉터
@Composable
private fun PercentSelector(
    onPercentSelected: (Float) -> Unit
) {
    // Each chip's content is built by TpSlPercentSelectorContent(onPercentSelected). That call
    // returns a composable lambda invoked with this row scope, the chip's value and its style, so
    // a tap reports the chip's float.
    PrexPercentSelectorRow(
        list = remember {
            // Remembered so the list keeps one instance across recompositions. The values are
            // passed exactly as written: -1, -0.1, 0.1 and 1, in that order.
            listOf(
                -1f, -0.1f, 0.1f, 1f
            )
        },
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        content = { percentage, style -> TpSlPercentSelectorContent(onPercentSelected)(this, percentage, style) }
    )
}
