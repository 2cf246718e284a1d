/*
 * Builds the TpSl trigger-price screen from a single TpSlRO snapshot that it collects from the
 * view model. Each tap, text change and lifecycle event is forwarded as a call on
 * viewModel.tpSlUserAction, so these composables hold almost no business state of their own. Data
 * flows top-down: TpSlPage splits the snapshot between a scrolling content column and a bottom bar
 * with the Confirm button. Pressing Confirm first reports the click, then asks the user action
 * which notice sheet applies and either opens that sheet or proceeds at once. Inside the content,
 * one FocusRequester and one keyboard-tracking MutableState tie together the trigger field, the
 * chart toggle and the sheets.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.analytics.ExperimentKey
import com.fenrolix.analytics.ExperimentVariant
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.PriceSelectItem
import com.fenrolix.android.prex.presentations.ui.component.PrexPriceSelector
import com.fenrolix.android.prex.presentations.ui.component.webview.PrexWebView
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.createChartWebViewBridgeIfConfigured
import com.fenrolix.core.Constants
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexDecimalTextField
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexPercentSelectorRow
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.TextLink3
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalExperimentHelper
import com.fenrolix.helpers.variantAsState
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.parts.iconButton.IconButton
import com.fenrolix.library.fds.parts.iconButton.IconButtonHierarchy
import com.fenrolix.library.fds.parts.iconButton.IconButtonSize
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import kotlinx.coroutines.delay

@Composable
fun TpSlPage(
    viewModel: TpSlViewModel
) {
    // Created here and handed to PrexScaffold; nothing else in this file reads it.
    val scaffoldState = rememberScaffoldState()

    PrexScaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.empty,
                // The page title is drawn in the content below; the app bar holds the close icon.
                title = { TpSlPageBackIcon(viewModel)(this, it) }
            )
        },
        content = { padding ->
            val tpSlRO: TpSlRO by viewModel.tpSlRO.collectAsStateWithLifecycle()

            LaunchedEffect(tpSlRO.isClosed) {
                // The effect is keyed on isClosed, so it restarts on every change, but it reports
                // only when the flag turns true.
                if (tpSlRO.isClosed) {
                    // Reached when the snapshot says the position or order is closed; the view
                    // model decides what happens to the page.
                    viewModel.tpSlUserAction.onTargetPendingOrderAlreadyExecuted()
                }
            }

            LaunchedEffect(tpSlRO.isInitialized) {
                // The page-view event fires each time isInitialized becomes true, not on the first
                // frame, so it waits for the view model to finish loading.
                if (tpSlRO.isInitialized) {
                    viewModel.tpSlUserAction.onPageView()
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The scroll modifier comes before weight(1f), so the content takes all height
                // left over by the bottom bar and scrolls inside it. Because the parent column has
                // imePadding, the bottom bar stays above the keyboard.
                TpSlPageContent(
                    tpslRO = tpSlRO,
                    userAction = viewModel.tpSlUserAction,
                    modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f)
                )
                // The Confirm button is enabled only while enableConfirmButton is true in the
                // current snapshot.
                TpSlBottomBar(
                    z = tpSlRO.enableConfirmButton,
                    side = tpSlRO.positionDisplaySide,
                    category = tpSlRO.tpSlPageCategory,
                    action = viewModel.tpSlUserAction,
                    modifier = Modifier
                        .background(PrexTheme.color.neutral6)
                        .padding(bottom = 16.dp, top = 4.dp),
                )
            }
        }
    )
}

@Composable
private fun TpSlPageContent(
    tpslRO: TpSlRO,
    userAction: TpSlUserAction,
    modifier: Modifier = Modifier
) {

    // The keyboard controller may be null, which is why the chart toggle below calls it with ?. .
    val keyboard = LocalSoftwareKeyboardController.current
    val focus = LocalFocusManager.current
    // A single requester is shared by the initial auto-focus, the trigger field and the
    // focus-restoring callback of the mark price sheet.
    val requester = remember { FocusRequester() }
    // True while the soft keyboard is showing (TpSlPageChart writes imeBottom > 0 into it), not
    // when the chart is visible. It is saved across recreation, but the chart's effect overwrites
    // it as soon as the keyboard height is read again.
    val isChartOpened = rememberSaveable { mutableStateOf(false) }
    // Both the info sheet and the mark price sheet are opened through this controller.
    val bottomSheetController = LocalSheetController.current

    // The constant key means this runs once each time the content enters composition and never
    // restarts.
    LaunchedEffect(true) {
        // Request focus on the trigger price input shortly after the page appears
        delay(200)
        // The double negation reduces to "return if isClosed". It reads tpslRO as captured when
        // the effect launched, because the constant key never relaunches it with a newer snapshot.
        if (!tpslRO.isClosed.not()) return@LaunchedEffect
        // FocusRequester.requestFocus throws if the requester is not yet attached to a focusable
        // node; runCatching drops that case instead of crashing.
        runCatching { requester.requestFocus() }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The info icon clears focus first so the keyboard is not left over the sheet, then opens
        // the info sheet and reports the tooltip click.
        TpSlPageTitle(
            s = tpslRO.pageTitleText,
            function = {
                focus.clearFocus()
                bottomSheetController.openSheet(CommonBottomSheet) {
                    // The sheet body is composed by the sheet controller, outside this column.
                    TpSlInfoSheet()
                }
                userAction.clickClosePositionTooltip()
            },
            function1 = {
                if (isChartOpened.value) {
                    // Keyboard showing (state true): hiding it sets imeBottom to 0, and the chart
                    // then reappears if tpslRO.isChartOpened is true.
                    keyboard?.hide()
                } else if (tpslRO.isChartOpened) {
                    // Keyboard hidden and chart visible: the keyboard is brought up, which in turn
                    // hides the chart through the ime height effect.
                    keyboard?.show()
                } else {
                    // Keyboard hidden and chart already off: only the keyboard is hidden. The view
                    // model is told the keyboard state as it stood before this tap.
                    keyboard?.hide()
                }
                userAction.onChartButtonClicked(isChartOpened.value)
            },
        )

        // The chart receives both the view model's open flag (z) and the local keyboard state. It
        // is shown only when the flag is true and the keyboard is down.
        TpSlPageChart(
            s = tpslRO.chartWebUrl,
            z = tpslRO.isChartOpened,
            state = isChartOpened,
            list = tpslRO.priceTypes,
            selectedPriceType = tpslRO.selectedPriceType,
            function = {
                userAction.onChartDataLoaded()
            },
            onChartPriceTypeSelected = { priceType ->
                userAction.onChartPriceTypeSelected(priceType)
            },
            function2 = {
                userAction.onClickMoreInfoIcon(tpslRO.selectedPriceType)
            },
        )
        // The fixed 20dp gap sits below the chart box, whose own height animates between 0 and the
        // chart size.
        Spacer(modifier = Modifier.height(20.dp))
        // The symbol header shows the icon, the short name, the mid price, the side badge and the
        // leverage badge, all taken as display-ready strings from the snapshot.
        TpSlSymbolHeader(
            s = tpslRO.icon,
            s1 = tpslRO.displayShortName,
            s2 = tpslRO.midPrice,
            positionDisplaySide = tpslRO.positionDisplaySide,
            s3 = tpslRO.leverageText,
        )

        Spacer(modifier = Modifier.height(12.dp))
        // Label for the trigger field below; the taid values here and throughout act as stable
        // test or analytics identifiers.
        PrexText(
            text = "Trigger price",
            modifier = Modifier
                .taid("tpsl_order_form_text_field_text_no1"),
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textRegularM,
        )

        // The focusRequester modifier connects this field to the shared requester, so both the
        // auto-focus and the sheet callback land here.
        TpSlTriggerPriceInput(
            modifier = Modifier.fillMaxWidth().focusRequester(requester),
            s = tpslRO.triggerOrderPriceInput,
            i = tpslRO.pricePrecision,
            action = userAction,
            function = {
                TpSlEntryPriceDiffIndicator(
                    ro = tpslRO,
                    action = userAction,
                )
            },
        )

        // The error line is composed only when the snapshot carries a non-null message, so the
        // layout shifts when an error appears.
        tpslRO.liqPriceAndTriggerPriceErrorText?.let {
            PrexText(
                text = it,
                modifier = Modifier.taid("tpsl_order_form_text_field_below_message"),
                color = PrexTheme.color.productSellRed,
                style = PrexTheme.typeScale.textRegularM,
            )
        }

        // Keeps a 12dp gap between the trigger field (or its error line) and the preview card.
        Spacer(modifier = Modifier.height(12.dp))
        // z selects between position wording and order wording inside the card. Its function
        // clears focus, then opens the mark price sheet and passes a callback that asks for focus
        // on the trigger field again, guarded by runCatching for the same attach case.
        TpSlPreviewBox(
            s = tpslRO.entryPriceText,
            z = tpslRO.isPositionTpSl,
            s1 = tpslRO.estimatedPnLNumberText,
            s2 = tpslRO.estimatedPnLPercentText,
            status = tpslRO.pnlStatus,
            s3 = tpslRO.liqPrice,
            function = {
                focus.clearFocus()
                bottomSheetController.openSheet(
                    CommonBottomSheet,
                    { runCatching { requester.requestFocus() } },
                ) {
                    // Only the learn-more link is forwarded; dismissing the sheet is left to the
                    // sheet controller.
                    MarkPriceInfoSheet(
                        onClickMarkPriceLink = { userAction.onLearnMoreAboutMarkPriceButtonClicked() }
                    )
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * The bottom bar is always visible under the scrolling content and holds the percent shortcuts and
 * the Confirm button.
 */
@Composable
private fun TpSlBottomBar(
    z: Boolean,
    side: PositionDisplaySide,
    category: TpSlPageCategory,
    action: TpSlUserAction,
    modifier: Modifier,
) {
    // The bar reads the sheet controller itself, because the confirm flow may open one of three
    // notice sheets.
    val bottomSheetController = LocalSheetController.current

    // Bottom arrangement keeps the shortcuts and the button packed against the lower edge of the
    // bar.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each shortcut sends its raw fraction, for example 0.1f for the "10.0%" chip, to the user
        // action; this composable does not change the price.
        TpSlPercentSelector(
            function = { percent -> action.onTpSlTriggerPercentageClicked(percent) },
        )
        // Keeps a 12dp gap between the percent shortcuts and the Confirm button.
        Spacer(modifier = Modifier.height(12.dp))
        // The order matters: onConfirmButtonClicked runs first, so the sheet-type check that
        // follows can see whatever state that call set.
        Button(
            onClick = {
                action.onConfirmButtonClicked()
                // Show the sheet the user has to answer, if any
                showTpSlBottomSheet(side, category, action, bottomSheetController)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .taid("tpsl_order_form_confirm"),
            enabled = z,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrexTheme.color.primaryBlue,
                disabledBackgroundColor = PrexTheme.color.neutral4,
                disabledContentColor = PrexTheme.color.neutral3
            ),
            content = {
                PrexText(
                    text = "Confirm",
                    style = PrexTheme.typeScale.textStrongL,
                )
            }
        )
    }
}

/**
 * This is a plain function, not a composable. It reads the required sheet type once at click time
 * and branches on it; it does not run again on recomposition.
 */
private fun showTpSlBottomSheet(
    positionDisplaySide: PositionDisplaySide,
    tpSlCategory: TpSlPageCategory,
    userAction: TpSlUserAction,
    sheetController: SheetController,
) {
    // The type is held in a local val so every callback inside the chosen sheet reports the same
    // value that picked the sheet.
    val sheetType = userAction.checkTpSLBottomSheetType()

    // Covers the four sheet types used here. Three of them open a sheet and wait for the user;
    // None proceeds immediately.
    when (sheetType) {
        // For this case the user may cancel, proceed, or open the mark price explanation.
        TpSlBottomSheetType.NearLiquidationNotice -> {
            // Each sheet body starts with LaunchedEffect(Unit), which reports the opening once per
            // time the sheet content enters composition.
            sheetController.openSheet(CommonBottomSheet) {
                LaunchedEffect(Unit) {
                    userAction.onBottomSheetOpened(sheetType)
                }
                // The arguments are passed by position: cancel, proceed and learn-more, in that
                // order.
                LiquidationNoticeSheet(
                    { userAction.onCancelButtonClicked(sheetType) },
                    { userAction.onProceedButtonClicked(sheetType) },
                    { userAction.onLearnMoreAboutMarkPriceButtonClicked() },
                )
            }
        }

        // This sheet gets the page category so it can word the notice; its two callbacks are
        // cancel and proceed.
        TpSlBottomSheetType.RemoveTpSlNotice -> {
            sheetController.openSheet(CommonBottomSheet) {
                LaunchedEffect(Unit) {
                    userAction.onBottomSheetOpened(sheetType)
                }
                RemoveTpSlNoticeSheet(
                    tpSlCategory,
                    { userAction.onCancelButtonClicked(sheetType) },
                    { userAction.onProceedButtonClicked(sheetType) },
                )
            }
        }

        // This is the only sheet that also needs the position side, together with the category.
        TpSlBottomSheetType.NearOrderPriceNotice -> {
            sheetController.openSheet(CommonBottomSheet) {
                LaunchedEffect(Unit) {
                    userAction.onBottomSheetOpened(sheetType)
                }
                CloseToOrderPriceNoticeSheet(
                    positionDisplaySide,
                    tpSlCategory,
                    { userAction.onCancelButtonClicked(sheetType) },
                    { userAction.onProceedButtonClicked(sheetType) },
                )
            }
        }

        // No warning applies, so proceeding is reported right away with None, the same call the
        // other sheets make from their proceed buttons.
        TpSlBottomSheetType.None -> {
            userAction.onProceedButtonClicked(sheetType)
        }
    }
}

// Page title with the info icon and the chart toggle
@Composable
private fun TpSlPageTitle(
    s: String,
    function: () -> Unit,
    function1: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The weighted spacer pushes the chart icon to the far end, while the title and info icon stay
    // packed at the start with 4dp spacing.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title text comes from the snapshot, so the view model decides the wording for each
        // page category.
        PrexText(
            text = s,
            modifier = Modifier
                .taid("tpsl_order_form_title"),
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.titleStrongS
        )
        // The info icon is fixed at 24dp and clicks through singleClickable to the info-sheet
        // handler.
        PrexIcon(
            modifier = Modifier
                .size(24.dp)
                .singleClickable(onClick = function)
                .taid("tpsl_order_form_title_info_icon"),
            resId = R.drawable.ic_info_circle_mono,
            tint = PrexTheme.color.neutral3
        )
        // Takes up all free width so the chart icon sits at the trailing edge of the row.
        Spacer(modifier = Modifier.weight(1.0f))
        // The padding is applied after singleClickable, so the 6dp ring also counts as part of the
        // touch target.
        PrexIcon(
            modifier = Modifier
                .taid("tab_chart_icon")
                .singleClickable(onClick = function1)
                .padding(6.dp),
            resId = R.drawable.ic_order_chart,
            contentDescription = "chart button",
        )
    }
}

// Chart web view with the price type selector
@Composable
private fun TpSlPageChart(
    s: String,
    z: Boolean,
    state: MutableState<Boolean>,
    list: List<String>,
    selectedPriceType: String,
    function: () -> Unit,
    onChartPriceTypeSelected: (String) -> Unit,
    function2: (String) -> Unit,
) {
    // Hide the chart while the keyboard is open
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    // Keyed on the keyboard height, so the state flips to true when the keyboard opens and back to
    // false when its height returns to 0.
    LaunchedEffect(imeBottom) {
        // This writes into the caller's MutableState, so TpSlPageContent's chart toggle sees the
        // same keyboard flag.
        state.value = (imeBottom > 0)
    }
    // remember(z) rebuilds the derived state when the view model's flag changes, and
    // derivedStateOf re-evaluates when state.value changes. For example, z true with the keyboard
    // open gives false, so the height animates to 0dp.
    val isChartOpened by remember(z) { derivedStateOf { z && state.value.not() } }
    // Animate the chart frame height
    val chartHeight by animateDpAsState(
        targetValue = if (isChartOpened) Constants.defaultChartSize else 0.dp,
        animationSpec = tween(200),
        label = "TpSlChartHeight",
    )

    // The pair's first value may be null; the bridge is enabled below only when it is non-null,
    // and the second value is passed to the web view as onRenderer.
    val (protocol, onPageFinished) = createChartWebViewBridgeIfConfigured(true)
    // Children are laid out against this animated height; at 0dp the box keeps its children in
    // composition.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(chartHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // An empty URL skips the web view, but the price selector below is still composed.
        if (s.isNotEmpty()) {
            // All three arguments of each web view event are ignored; any event counts as the
            // chart having loaded.
            PrexWebView(
                url = s,
                modifier = Modifier.fillMaxSize(),
                isVerticalScrollEnabled = false,
                isHorizontalScrollEnabled = false,
                isTransparentBackground = true,
                onRenderer = onPageFinished,
                onEvent = { _, _, _ ->
                    function()
                },
                tag = "Chart",
                isBridgeEnabled = protocol != null,
                webViewBridgeManager = protocol,
            )
        }
        // The selector is pinned to the bottom-start corner over the chart, and each item is
        // compared with selectedPriceType to mark the current one.
        PrexPriceSelector(
            items = list,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .wrapContentSize()
                .padding(start = 8.dp),
            content = { priceType ->
                val isSelected = priceType == selectedPriceType
                PriceSelectItem(
                    priceType,
                    isSelected,
                    Modifier
                        .singleClickable(onClick = {
                            if (!isSelected) {
                                // Guarded by isSelected, so tapping the type that is already
                                // selected sends no event.
                                onChartPriceTypeSelected(priceType)
                            }
                        })
                        .taid(TpSlAID.chartPriceType(priceType)),
                )
            },
            onClick = {
                function2(selectedPriceType)
            },
        )
    }
}


/**
 * Lays out one row: the image and name column on the left, then the side badge and the leverage
 * badge on the right.
 */
@Composable
private fun TpSlSymbolHeader(
    s: String,
    s1: String,
    s2: String,
    positionDisplaySide: PositionDisplaySide,
    s3: String
) {
    // The spacer before the badges takes up all free width, pushing both badges to the trailing
    // edge.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // s1 is used both as the visible name and inside the taid for the image and ticker.
        SymbolImage(
            modifier = Modifier
                .size(32.dp)
                .taid(TpSlAID.orderFormImage(s1)),
            model = s,
        )
        // Keeps an 8dp gap between the symbol image and the name column.
        Spacer(modifier = Modifier.width(8.dp))
        // The name sits above the price value in this column.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Name label; its taid is built from the same short name.
            PrexText(
                text = s1,
                modifier = Modifier
                    .taid(TpSlAID.orderFormTicker(s1)),
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textStrongL
            )
            // Shows the mid price string from the snapshot in the secondary colour.
            PrexText(
                text = s2,
                modifier = Modifier
                    .taid("order_form_current_price_value"),
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM
            )
        }
        // Takes up all free width so both badges sit at the trailing edge.
        Spacer(modifier = Modifier.weight(1.0f))

        // The side badge is drawn only when the side has an icon. Its text, border and icon tint
        // all come from the same side value.
        positionDisplaySide.icon()?.let { iconRes ->
            PrexTextBadge(
                modifier = Modifier
                    .wrapContentWidth(),
                textModifier = Modifier
                    .taid(TpSlAID.markPositionType(positionDisplaySide)),
                text = positionDisplaySide.name,
                textStyle = PrexTheme.typeScale.textXXS,
                textColor = positionDisplaySide.color(),
                border = BorderStroke(1.dp, positionDisplaySide.color()),
                content = { badgeText ->
                    badgeText()
                    PrexIcon(
                        modifier = Modifier
                            .width(7.dp)
                            .height(4.38.dp),
                        resId = iconRes,
                        tint = positionDisplaySide.color(),
                    )
                }
            )
        }
        // This 4dp gap is added even when one or both badges are absent.
        Spacer(modifier = Modifier.width(4.dp))
        // An empty leverage text hides the leverage badge entirely.
        if (s3.isNotEmpty()) {
            // Bordered in neutral3, unlike the side badge, whose border follows the side colour.
            PrexTextBadge(
                modifier = Modifier
                    .wrapContentWidth()
                    .taid("tpsl_order_form_lvg_value"),
                text = s3,
                textStyle = PrexTheme.typeScale.textXXS,
                border = BorderStroke(1.dp, PrexTheme.color.neutral3),
            )
        }
    }
}

/**
 * Lays out the trigger field, an optional clear button in the ToBe variant, and the trailing slot
 * passed in as function.
 */
@Composable
private fun TpSlTriggerPriceInput(
    modifier: Modifier = Modifier,
    s: String,
    i: Int,
    action: TpSlUserAction,
    function: @Composable () -> Unit
) {
    // Resolved from the experiment helper in the composition locals and re-read as state, so the
    // layout follows variant changes.
    val experiment by variantAsState(LocalExperimentHelper.current, ExperimentKey.OEQ251)
    // Set only by the field's focus callback; it controls whether the clear button shows.
    val isFocused = remember { mutableStateOf(false) }
    // The clear button shows only when all three are true: ToBe variant, non-empty input, and
    // focused field. An empty or unfocused field hides it.
    val isEntryPriceActionNeeded =
        experiment == ExperimentVariant.ToBe
                && s.isNotEmpty()
                && isFocused.value
    // The inner row takes the weighted width, so the trailing indicator gets only its natural
    // width at the end.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Holds the field and the optional clear button with 4dp spacing.
        Row(
            modifier = Modifier.weight(1.0f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // width(IntrinsicSize.Min) sizes the field to its current text or placeholder rather
            // than stretching it. The caller's focusRequester sits in this Row's modifier; whether
            // focus reaches the inner text field depends on PrexDecimalTextField.
            PrexDecimalTextField(
                modifier = Modifier
                    .width(IntrinsicSize.Min)
                    .onFocusChanged {
                        // Keeps the local flag in step with the field's real focus.
                        isFocused.value = it.isFocused
                    }
                    .pointerInput(true) {
                        // Runs again for every new gesture, so each touch-down is reported.
                        awaitEachGesture {
                            // The Initial pass sees the down before the field's own handlers, so
                            // the click is reported even if the field consumes the event.
                            awaitFirstDown(pass = PointerEventPass.Initial)
                            // Called on touch-down, not on release, and on every tap, including
                            // taps on an already focused field.
                            action.onTpSlTriggerInputClicked()
                        }
                    }
                    .taid("tpsl_order_form_text_field"),
                value = s,
                onValueChange = { new ->
                    if (new != s) action.onTpSlTriggerInputChanged(new)
                },
                maxIntegerPart = 9,
                maxFractionPart = i,
                decorationBox = {
                    Default(placeholder = {
                        PrexText(
                            text = "Enter price",
                            color = PrexTheme.color.neutral3,
                            style = PrexTheme.typeScale.textRegularM,
                        )
                    })
                }
            )
            // The clear button sends a clear event; it does not edit s locally.
            if (isEntryPriceActionNeeded) {
                // Uses the quaternary, medium icon button with the grey filled close icon.
                IconButton(
                    icon = R.drawable.ic_close_fill_circle_grey,
                    iconColor = PrexTheme.fdsColor.contentDefaultLevel1,
                    hierarchy = IconButtonHierarchy.Quaternary,
                    size = IconButtonSize.Medium,
                ) { action.onTpSlTriggerInputCleared() }
            }
        }
        // Renders the caller's slot, which here is the entry-price difference indicator.
        function()
    }
}

/**
 * Shows the trigger price's percentage text followed by either a button or a static label,
 * depending on the experiment variant.
 */
@Composable
private fun TpSlEntryPriceDiffIndicator(
    modifier: Modifier = Modifier,
    ro: TpSlRO,
    action: TpSlUserAction,
) {
    // Reads the same experiment as the trigger input, separately, so the two stay on the same
    // variant.
    val experiment by variantAsState(LocalExperimentHelper.current, ExperimentKey.OEQ251)

    // Keeps 2dp between the percentage text and the label or button after it.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text comes from the snapshot already formatted, and its colour comes from the sign
        // value's color().
        PrexText(
            text = ro.triggerTpSlPercentFromEntryPrice,
            modifier = Modifier.taid("tpsl_order_form_text_field_text_no2_value"),
            color = ro.triggerTpSlPercentFromMidPriceSign.color(),
            style = PrexTheme.typeScale.textRegularM,
        )
        // ToBe shows a button that asks the view model to set the trigger to the entry price;
        // every other variant shows the plain "from entry" text.
        when (experiment) {
            ExperimentVariant.ToBe -> {
                // A small, secondary text button that only forwards the click; the view model sets
                // the new value.
                TextButton(
                    onClick = {
                        action.onTpSlTriggerInputChangedToEntryPrice()
                    },
                    hierarchy = TextButtonHierarchy.Secondary,
                    size = TextButtonSize.Small,
                ) {
                    // Button label; unlike the static label it carries no taid.
                    PrexText(text = "Entry price")
                }
            }
            else -> {
                // Static label shown in every variant except ToBe, with its own taid.
                PrexText(
                    text = "from entry",
                    modifier = Modifier.taid("tpsl_order_form_text_field_text_no2"),
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textRegularM,
                )
            }
        }
    }
}

// Preview of entry price, estimated P&L and liquidation price
@Composable
@OptIn(ExperimentalLayoutApi::class)
private fun TpSlPreviewBox(
    s: String,
    z: Boolean,
    s1: String,
    s2: String,
    status: PnlStatus,
    s3: String,
    function: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card groups four rows: price, estimated P&L, liquidation price, and the mark price
    // explanation.
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.color.neutral5,
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(12.dp),
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // First row: the entry or order price label, then the value from s.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // z chooses the wording: true gives "Entry price: ", false gives "Order price:
                    // ".
                    PrexText(
                        text = if (z) "Entry price: " else "Order price: ",
                        color = PrexTheme.color.neutral1,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                    // s is shown as given, with no formatting here.
                    PrexText(
                        text = s,
                        modifier = Modifier.taid("tpsl_order_form_entry_price_value"),
                        color = PrexTheme.color.neutral1,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                }
                // Second row: the "Est. P&L: " label, then the number and the percentage.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Fixed label; its colour does not follow the P&L status.
                    PrexText(
                        text = "Est. P&L: ",
                        color = PrexTheme.color.neutral1,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                    // Adds 2dp on top of the label's trailing space.
                    Spacer(modifier = Modifier.width(2.dp))
                    // FlowRow lets the percentage wrap below the number when the row runs out of
                    // width.
                    FlowRow {
                        // Both the number and the percentage take their colour from the same
                        // PnlStatus.
                        PrexText(
                            text = s1,
                            color = status.color(),
                            style = PrexTheme.typeScale.textRegularM,
                        )
                        // Percentage text, coloured the same as the number.
                        PrexText(
                            text = s2,
                            color = status.color(),
                            style = PrexTheme.typeScale.textRegularM,
                        )
                    }
                }
                // Third row: the liquidation price label and the value from s3.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same z switch: "Liquidation price: " when true, "Est. liquidation price: "
                    // when false.
                    PrexText(
                        text = if (z) "Liquidation price: " else "Est. liquidation price: ",
                        color = PrexTheme.color.neutral1,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                    // s3 is shown as given.
                    PrexText(
                        text = s3,
                        modifier = Modifier.taid("tpsl_order_form_liq_price_value"),
                        color = PrexTheme.color.neutral1,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                }
                // Bottom alignment lines up the plain text and the link on one baseline-like row.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Plain lead-in text for the mark price sentence.
                    PrexText(
                        text = "If",
                        color = PrexTheme.color.neutral3,
                        style = PrexTheme.typeScale.textRegularS,
                    )
                    // Only "mark price" is clickable; it calls function, which opens the mark
                    // price sheet.
                    TextLink3(
                        text = "mark price",
                        modifier = Modifier
                            .singleClickable(onClick = function)
                            .taid("tab_mark_price"),
                        color = PrexTheme.color.neutral3,
                    )
                    // Closing text of the sentence.
                    PrexText(
                        text = "reaches liq. price, liquidation occurs",
                        color = PrexTheme.color.neutral3,
                        style = PrexTheme.typeScale.textRegularS,
                    )
                }
            }
        },
    )
}

// Percent shortcuts for the trigger price
@Composable
private fun TpSlPercentSelector(
    function: (Float) -> Unit
) {
    // The fractions are remembered once. The label multiplies each by 100 as a Float, so the chips
    // read "-100.0%", "-10.0%", "10.0%" and "100.0%", and tapping one passes the raw fraction,
    // such as -0.1f.
    val percent: List<Float> = remember { listOf(-1f, -0.1f, 0.1f, 1f) }
    // The row lays out the chips with 6dp spacing and passes each item with its index, which is
    // ignored here.
    PrexPercentSelectorRow(
        list = percent,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) { item, _ ->
        PrexText(
            text = "${item * 100}%",
            modifier = Modifier.singleClickable(onClick = { function(item) }),
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularS,
        )
    }
}
