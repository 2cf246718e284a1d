/*
 * Builds Compose UI for the order form: a chart panel, a row of category chips, and a bottom sheet
 * that lists symbols. The chart is drawn inside the caller's ColumnScope so its Box can take a
 * weighted share of the column height. It hosts a web view, and passes page, storage and click
 * events to OrderUserAction and load timings to OrderTraceAction. Several overlays are stacked on
 * top of the web view. The symbol sheet is opened through a SheetController receiver; its content
 * resolves a Hilt view model, binds it to the current lifecycle and stacks a handle, a header and
 * SymbolListWidget.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.component.PriceSelectItem
import com.fenrolix.android.prex.presentations.ui.component.PrexPriceSelector
import com.fenrolix.android.prex.presentations.ui.component.webview.PrexWebView
import com.fenrolix.android.prex.presentations.ui.order.OrderAID
import com.fenrolix.android.prex.presentations.ui.order.OrderTraceAction
import com.fenrolix.android.prex.presentations.ui.order.OrderUserAction
import com.fenrolix.android.prex.presentations.ui.order.form.components.SheetHandle
import com.fenrolix.android.prex.presentations.ui.order.symbols.SymbolListViewModel
import com.fenrolix.android.prex.presentations.ui.order.symbols.SymbolListWidget
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.createChartWebViewBridgeIfConfigured
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexChip
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexImage
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.util.PrexLog

/**
 * The ColumnScope parameter is needed only to call weight on the root Box. The price indicator
 * supplies both the selector's items and the selected type that the expand and more-info callbacks
 * receive.
 */
@Composable
internal fun OrderFormChart(
    scope: ColumnScope,
    chart: OrderFormRO.Chart,
    priceIndicator: OrderFormRO.PriceIndicator,
    userAction: OrderUserAction,
    traceAction: OrderTraceAction
) {
    val chartWebUrl = chart.chartWebUrl
    // Keyed on the URL, this logs once on first composition and again only when the URL changes,
    // not on every recomposition.
    LaunchedEffect(chartWebUrl) {
        PrexLog.d("[Chart] LaunchedEffect ${chart.chartWebUrl}")
    }
    // The bridge in the returned pair may be null, and useWebBridge below is derived from that.
    // The dispose callback is handed to the web view's onDisposeEffect, so the web view decides
    // when it runs.
    val (bridge, onDispose) = createChartWebViewBridgeIfConfigured(true)
    with(scope) {
        // weight(1F) lets the chart fill whatever column height is left after the caller's
        // fixed-size siblings.
        Box(Modifier.weight(1F)) {
            // With an empty URL, neither the web view nor the price selector is composed. The
            // timing label, expand icon and loading overlay below still follow their own flags.
            if (chart.chartWebUrl.isNotEmpty()) {
                PrexWebView(
                    initialUrl = chart.chartWebUrl,
                    modifier = Modifier.fillMaxSize(),
                    showProgressBar = false,
                    swipeToRefresh = false,
                    domStorageEnabled = true,
                    onPageStarted = userAction::onChartLoadingStarted,
                    onDisposeEffect = onDispose,
                    onLoading = { loadTime, url, isSuccess ->
                        traceAction.chartStart(loadTime, url, isSuccess)
                    },
                    onPageFinished = { loadTime, url, isSuccess ->
                        userAction.onChartDataLoaded()
                        traceAction.chartFinish(loadTime, url, isSuccess)
                    },
                    tag = "Chart",
                    useWebBridge = bridge != null,
                    webBridge = bridge,
                    onStorageGetItem = userAction::onStorageGetItem,
                    onStorageSetItem = userAction::onStorageSetItem,
                    onStorageRemoveItem = userAction::onStorageRemoveItem
                )

                // Only perpetual swap products get the price-type selector, pinned to the
                // bottom-left corner over the web view.
                if (priceIndicator.productType == ProductType.PRODUCT_TYPE_PERPETUAL_SWAP) {
                    Box(Modifier.align(Alignment.BottomStart)) {
                        val priceTypes = priceIndicator.priceTypes
                        // Each item is marked selected by comparing its string with
                        // selectedPriceType. The selector's own onClick opens more info for the
                        // currently selected type, not for the item that was tapped.
                        PrexPriceSelector(
                            items = priceTypes,
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(start = 8.dp, bottom = 3.dp),
                            content = { priceType ->
                                val selected = priceType == priceIndicator.selectedPriceType
                                PriceSelectItem(
                                    text = priceType,
                                    isSelected = selected,
                                    modifier = Modifier
                                        .singleClickable {
                                            // Tapping the item that is already selected does
                                            // nothing, so re-selection never calls
                                            // onChartPriceTypeSelected.
                                            if (!selected) userAction.onChartPriceTypeSelected(priceType, false)
                                        }
                                        .taid(OrderAID.chartPriceType(priceType))
                                )
                            },
                            onClick = { userAction.onClickMoreInfo(priceIndicator.selectedPriceType) }
                        )
                    }
                }
            }

            // The label shares the TopEnd corner with the expand icon. Because later Box children
            // draw on top, the icon is painted over the label.
            if (chart.showChartUiLoadingTime) {
                PrexText(
                    text = "Loaded in ${chart.chartUiLoadingTime}ms",
                    modifier = Modifier
                        .wrapContentSize()
                        .background(PrexTheme.color.white)
                        .align(Alignment.TopEnd),
                    color = PrexTheme.color.black,
                    style = PrexTheme.typeScale.textRegularM,
                )
            }

            // Expand chart icon
            PrexIcon(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.TopEnd)
                    .padding(top = 7.dp, end = 14.dp)
                    .singleClickable { userAction.onExpandChartClicked(priceIndicator.selectedPriceType) }
                    .taid("chart_extention_icon"),
                resId = R.drawable.ic_expand_screen
            )

            // This overlay comes last in the Box and fills it with an opaque background. While
            // chartLoading is true, it hides the web view, the selector, the timing label and the
            // expand icon.
            if (chart.chartLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(PrexTheme.fdsColor.bgDefaultLevel0)
                ) {
                    PrexImage(
                        Modifier.align(Alignment.Center),
                        imageRes = R.drawable.ic_chart_loading
                    )
                }
            }

        }
    }
}

/**
 * Chips always render with selected = false, so this shows no selection state; a click only
 * reports the chip's text. An empty list shows the heading alone.
 */
@Composable
fun Category(modifier: Modifier = Modifier, list: List<String>, onClick: (String) -> Unit) {
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(
            "Categories",
            color = PrexTheme.color.white,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = PrexTheme.typeScale.textStrongL
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // One chip is created per entry, so duplicate strings give duplicate chips whose
            // clicks report the same text.
            list.forEach {
                PrexChip(enabled = true, selected = false, text = it, onClick = { onClick(it) })
            }
        }
    }
}

/**
 * The tag and the item callback are passed to SymbolListWidget unchanged. Choosing an item does
 * not close the sheet here; only the header's close icon does.
 */
internal fun SheetController.openSymbolListBottomSheet(
    tag: String,
    onClickSymbolListItem: (String) -> Unit) {
    // The content lambda runs inside the sheet's composition, so the composition locals read below
    // come from wherever the sheet is hosted.
    openSheet(sheet = CommonBottomSheet,
        content = {
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
            val viewModel =
                hiltViewModel<SymbolListViewModel>(viewModelStoreOwner)
            LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The spacers and fixed heights, 6 dp above the handle, 8 dp below it and a 51 dp
                // header, set the sheet's top layout before the list.
                Spacer(modifier = Modifier.height(6.dp))
                SheetHandle()
                Spacer(modifier = Modifier.height(8.dp))
                // closeSheet is passed as a function value, so the header's close icon dismisses
                // this sheet through the same controller.
                SymbolListBottomSheetHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(51.dp)
                        .padding(horizontal = 16.dp),
                    onClose = closeSheet
                )
                SymbolListWidget(
                    tag = tag,
                    viewModel = viewModel,
                    onClickSymbolListItem = onClickSymbolListItem
                )
            }
        })
}

/**
 * SpaceBetween with two children puts the title at the start and the close icon at the end, both
 * centred vertically in the height the caller gives.
 */
@Composable
private fun SymbolListBottomSheetHeader(modifier: Modifier, onClose: () -> Unit) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
            text = "Categories",
            color = PrexTheme.color.neutral1,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = PrexTheme.typeScale.titleStrongS
        )
        PrexIcon(
            modifier = Modifier
                .wrapContentSize()
                .singleClickable { onClose() },
            resId = R.drawable.ic_btn_close,
        )
    }
}
