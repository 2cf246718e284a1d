/*
 * Shows one symbol's chart in full screen: an app bar with the symbol, its price and change, and
 * an orientation toggle, above a web-view chart, with a price-type selector over the chart for
 * perpetual swaps. SymbolFullChartPage collects the render object from the view model and passes
 * it down, and each user action goes back as a view model call. Orientation is kept in local state
 * that starts from ro.orientation and drives both the orientation lock and system UI visibility.
 * Leaving the page first turns off full screen and returns to portrait, then waits before
 * navigating up.
 */
package com.fenrolix.android.prex.presentations.ui.common.chart

import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.prex.presentations.ui.component.PriceSelectItem
import com.fenrolix.android.prex.presentations.ui.component.PrexPriceSelector
import com.fenrolix.android.prex.presentations.ui.component.webview.PrexWebView
import com.fenrolix.android.prex.utils.ControlSystemUiVisibility
import com.fenrolix.android.prex.utils.LockScreenOrientation
import com.fenrolix.android.prex.webViewBridgeProtocol.utils.createChartWebViewBridgeIfConfigured
import com.fenrolix.chart.entities.Orientation
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.prexPlaceholderSize
import com.fenrolix.core.ext.getColor
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SymbolFullChartPage(
    model: SymbolFullChartViewModel
) {
    val ro by model.symbolFullChartRO.collectAsStateWithLifecycle()
    val orientation = ro.orientation
    // The state is keyed on the render object's orientation, so each new value from the view model
    // replaces it, while the exit path can still force PORTRAIT locally without going through the
    // view model.
    val orientationState = remember(orientation) { mutableStateOf(ro.orientation) }
    val coroutineScope = rememberCoroutineScope()
    // Starts true and is only set to false on the exit path, which lets system UI come back before
    // the page closes.
    val isFullScreen = remember { mutableStateOf(true) }

    // Sensor variants are used, so the device can still turn 180 degrees within the chosen
    // orientation.
    LockScreenOrientation(
        when (orientationState.value) {
            Orientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            Orientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    )
    ControlSystemUiVisibility(isFullScreen.value, orientationState.value)

    Column(
        modifier = Modifier.navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FullChartAppBar(ro, model) {
            // Leave full screen and return to portrait before navigating back
            coroutineScope.launch {
                isFullScreen.value = false
                if (orientationState.value == Orientation.LANDSCAPE) {
                    orientationState.value = Orientation.PORTRAIT
                }
                // navigateUp runs 500 ms after the full-screen and orientation changes. The work
                // runs in a coroutine, so the back click returns at once.
                delay(500)
                model.navigateUp()
            }
        }
        // weight(1f) gives the chart all the height left under the app bar.
        FullChart(
            Modifier
                .fillMaxWidth()
                .weight(1f),
            ro,
            model
        )
    }
}

@Composable
private fun FullChartAppBar(
    ro: SymbolFullChartRO,
    viewModel: SymbolFullChartViewModel,
    onBack: () -> Unit
) {
    // System back and the toolbar arrow both call the same onBack, so both go through the exit
    // steps.
    BackHandler {
        onBack()
    }
    PrexAppBar(
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        navigation = PrexAppBarNavigation.Back(
            modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
            onClick = onBack
        ),
        title = {
            val isSymbolIconLoadingError = rememberSaveable(ro.symbol) { mutableStateOf(false) }
            SymbolInfo(
                placeholder = ro.showPlaceHolder,
                appbar = ro.appbar,
                symbol = ro.symbol,
                isSymbolIconLoadingError = isSymbolIconLoadingError.value
            )
            PriceInfo(
                placeholder = ro.showPlaceHolder,
                appbar = ro.appbar,
                onSymbolIconLoadingFailed = {
                    if (it) {
                        // PriceInfo reports whether the percent text overflows. A false report is
                        // ignored, so once set, the flag stays true until ro.symbol changes and
                        // rememberSaveable makes a new one, and it keeps the icon in SymbolInfo
                        // hidden.
                        isSymbolIconLoadingError.value = true
                    }
                }
            )
        },
        actions = {
            if (ro.showPlaceHolder) {
                // While loading, a 24 by 52 dp placeholder box fills the actions slot instead of
                // the orientation icon. The spacer after it adds 16 dp on the trailing side.
                Box(
                    modifier = Modifier
                        .prexPlaceholderSize(24.dp, 52.dp)
                        .prexPlaceholder(true)
                )
                Spacer(modifier = Modifier.width(16.dp))
            } else {
                // A click asks the view model for the flipped orientation. The icon and local
                // state change only when a new ro comes back, for example PORTRAIT becomes
                // LANDSCAPE, which then switches the orientation lock.
                PrexIcon(
                    modifier = Modifier
                        .singleClickable { viewModel.onChangeOrientation(ro.orientation.change()) }
                        .padding(6.dp),
                    resId = when (ro.orientation) {
                        Orientation.PORTRAIT -> R.drawable.ic_orientation_vertical
                        Orientation.LANDSCAPE -> R.drawable.ic_orientation_horizontal
                    },
                    contentDescription = "favorite button"
                )
            }
        }
    )
}

@Composable
private fun SymbolInfo(
    placeholder: Boolean,
    appbar: SymbolFullChartRO.Appbar,
    symbol: String,
    isSymbolIconLoadingError: Boolean
) {
    Row(
        modifier = Modifier
            .prexPlaceholderSize(24.dp, 72.dp)
            .prexPlaceholder(placeholder),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon shows only when its URL is not empty and no overflow has been reported. It
        // fades in and out, so when it is hidden the name moves left and leaves more room for the
        // price row.
        AnimatedVisibility(
            visible = appbar.icon.isNotEmpty() && !isSymbolIconLoadingError,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SymbolImage(
                modifier = Modifier.size(20.dp),
                model = appbar.icon,
            )
        }
        Spacer(modifier = Modifier.width(5.5.dp))
        PrexText(
            text = appbar.displayName,
            modifier = Modifier.wrapContentWidth(),
            style = PrexTheme.typeScale.textStrongL
        )
    }
}

@Composable
private fun PriceInfo(
    placeholder: Boolean,
    appbar: SymbolFullChartRO.Appbar,
    onSymbolIconLoadingFailed: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .prexPlaceholderSize(24.dp, 122.dp)
            .prexPlaceholder(placeholder),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The price is always shown in neutral1. Only the percent next to it is coloured by the
        // sign value.
        PrexText(
            text = appbar.titlePrice,
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textRegularM
        )
        Spacer(modifier = Modifier.width(4.dp))
        // onTextLayout runs on every layout and passes hasVisualOverflow, both true and false, to
        // the caller, which acts only on true.
        PrexText(
            text = appbar.titlePricePercent,
            color = getColor(appbar.titlePriceSign),
            style = PrexTheme.typeScale.textRegularM,
            onTextLayout = { onSymbolIconLoadingFailed(it.hasVisualOverflow) }
        )
    }
}

@Composable
private fun FullChart(
    modifier: Modifier,
    ro: SymbolFullChartRO,
    model: SymbolFullChartViewModel
) {
    // bridge is null when no bridge is set up. In that case hasCustomJavascript is false below.
    // stopListening becomes the HTTP error handler, so a failed load reaches it.
    val (bridge, stopListening) = createChartWebViewBridgeIfConfigured(monitorLiveliness = true)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The page at fullChartWebUrl keeps its own storage items through the view model's get,
        // set and remove calls. Loading start, finish and reload are also reported back so ro can
        // change.
        PrexWebView(
            url = ro.chart.fullChartWebUrl,
            isHorizontalScrollEnabled = false,
            isVerticalScrollEnabled = false,
            showProgress = true,
            onStarted = { model.onChartLoadingStarted(it) },
            onReceivedHttpError = stopListening,
            onLoaded = { _, _, _ -> model.onChartDataLoaded() },
            onClickReload = { model.onClickReload() },
            hasCustomJavascript = bridge != null,
            bridge = bridge,
            onChartLoadStorageItems = { model.onStorageGetItem(it) },
            onChartSaveStorageItem = { key, value -> model.onStorageSetItem(key, value) },
            onChartRemoveStorageItem = { model.onStorageRemoveItem(it) }
        )
        // The selector is shown only for perpetual swaps. It sits at the bottom left of the chart,
        // inset 24 dp in landscape and 8 dp in portrait.
        if (ro.productType == ProductType.PRODUCT_TYPE_PERPETUAL_SWAP) {
            SymbolFullChartPriceTypeSelector(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = if (ro.orientation == Orientation.LANDSCAPE) 24.dp else 8.dp)
                    .align(Alignment.BottomStart),
                selectedPriceType = ro.selectedPriceType,
                priceMapByPriceType = ro.priceMapByPriceType,
                onSelected = { model.onChartPriceTypeSelected(it, true) },
                onMoreInfo = { model.onClickMoreInfo(ro.selectedPriceType) }
            )
        }
    }
}

@Composable
private fun SymbolFullChartPriceTypeSelector(
    modifier: Modifier = Modifier,
    selectedPriceType: String,
    priceMapByPriceType: Map<String, String>,
    onSelected: (String) -> Unit,
    onMoreInfo: () -> Unit
) {
    // The key list is rebuilt only when a different map instance comes in, and its order follows
    // the map's iteration order.
    val priceTypes = remember(priceMapByPriceType) {
        priceMapByPriceType.keys.toList()
    }

    PrexPriceSelector(
        priceTypes,
        modifier,
        Arrangement.spacedBy(4.dp),
        { item ->
            val selected = item == selectedPriceType
            PriceSelectItem(
                text = item.toString(),
                isSelected = selected,
                modifier = Modifier
                    .singleClickable {
                        // Clicking the item that is already selected does nothing, so onSelected,
                        // and with it onChartPriceTypeSelected(it, true), runs only when the type
                        // really changes.
                        if (!selected) {
                            onSelected(item)
                        }
                    }
                    .taid(SymbolFullChartAID.chartPriceType(item))
            )
        },
        onMoreInfo
    )
}
