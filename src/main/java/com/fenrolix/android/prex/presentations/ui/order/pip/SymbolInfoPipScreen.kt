/*
 * Renders a picture-in-picture card for one trading symbol: a header with icon, name, price and
 * 24h change, a line chart, and an unrealized P&L block that appears only while positions are
 * open. SymbolInfoPipScreen collects the view model's state, closes any open sheet and notifies
 * the model once on entry, then shows either a restore spinner, a loading spinner or the content.
 * When the PiP flag turns false it shows the spinner for 500 ms and then asks the model to
 * navigate up. Every size, padding and font size below is multiplied by one scale factor, computed
 * from the available space against a 360 by 270 dp design, so the layout resizes as a unit with
 * the window.
 */
package com.fenrolix.android.prex.presentations.ui.order.pip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.utils.rememberIsInPipMode
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.chart.ChartDataBatchType
import com.fenrolix.core.component.chart.PointerEffectStyle
import com.fenrolix.core.component.chart.SimpleLineChart
import com.fenrolix.core.component.chart.rememberChartState
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.spinner.Spinner
import com.fenrolix.library.fds.parts.spinner.WhiteSpinnerColors
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Full-size box with a 36 dp white spinner; align(Center) on the spinner overrides the box's
 * TopStart alignment, so the spinner is centered.
 */
@Composable
fun PipLoadingPlaceholder() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Spinner(
            modifier = Modifier
                .size(36.dp)
                .align(Alignment.Center),
            colors = WhiteSpinnerColors
        )
    }
}

@Composable
fun SymbolInfoPipLoading() {
    // Draws the same centered spinner as PipLoadingPlaceholder and is picked while the model's
    // state reports isLoading.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
        content = { 
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Spinner(
                    modifier = Modifier
                        .size(36.dp)
                        .align(Alignment.Center),
                    colors = WhiteSpinnerColors
                )
            }
        }
    )
}

@Composable
fun SymbolInfoPipScreen(
    model: SymbolInfoPipViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, which
    // still holds while the activity is paused in PiP.
    val state by model.ro.collectAsStateWithLifecycle()
    val controller = LocalSheetController.current
    val isInPipMode = rememberIsInPipMode()
    
    // State to track if we're restoring from pip mode
    var isPipRestoreLoading by remember { mutableStateOf(false) }
    // The navigate job is launched in this scope rather than in the effect's own scope, so it is
    // not cancelled if isInPipMode flips back within 500 ms; it is cancelled only when this screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    
    // Keyed on a constant, so this runs once per entry into composition: the sheet is closed
    // before the model is told PiP was entered.
    LaunchedEffect(true) {
        controller.closeSheet()
        model.onPipModeEntered()
    }
    
    // Handle PiP mode entry/exit logic
    LaunchedEffect(isInPipMode) {
        // The effect also runs on first composition, so if the flag starts out false the restore
        // path starts at once; isPipRestoreLoading is never reset here, so the spinner stays until
        // navigation.
        if (!isInPipMode) {
            // PiP mode exited, show brief loading and navigate back
            isPipRestoreLoading = true
            
            // Add a small delay to show loading state briefly
            coroutineScope.launch {
                delay(500) // Brief loading period
                model.navigateUp()
            }
        }
    }
    
    when {
        // Order matters: the restore spinner wins over the model's loading state, and content is
        // shown only when neither applies.
        isPipRestoreLoading -> PipLoadingPlaceholder()
        state.isLoading -> SymbolInfoPipLoading()
        else -> SymbolInfoPipContent(state)
    }
}

@Composable
private fun SymbolInfoPipContent(ro: SymbolInfoPipRO) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(PrexTheme.fdsColor.bgDefaultLevel1)
    ) {
        // Design size for reference (used to calculate scale factor)
        val designSize = remember { DpSize(360.dp, 270.dp) }

        // Scale factor relative to the design size
        val scale = remember(maxWidth, maxHeight) { 
            // Dp divided by Dp gives a Float; taking the minimum keeps the design inside both
            // dimensions, e.g. a 180 by 180 dp window gives min(0.5, 0.667) = 0.5.
            min(
                maxWidth / designSize.width,
                maxHeight / designSize.height
            )
        }

        // Padding scales too, e.g. 16 dp becomes 8 dp at scale 0.5.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp * scale),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Symbol Info Section
            OrderPipSymbolInfo(Modifier.fillMaxWidth(), ro, scale)

        // This spacer and the chart sit inside the Column; the chart's weight(1f) takes whatever
        // height the header and P&L block leave, so it absorbs size changes, and its line color
        // follows priceChangeStatus while the header text uses pricePctChangeStatus.
        Spacer(modifier = Modifier.height(12.dp * scale))

        // Chart Section (flexible height)
        SimpleLineChart(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 24.dp * scale)
                .weight(1f),
            state = rememberChartState(ro.chartData),
            type = ChartDataBatchType.Evenly(20),
            lineColor = ro.priceChangeStatus.color(),
            lineWidth = 2.dp * scale,
            pointerRadius = 4.dp * scale,
            showPointer = true,
            pointerEffectStyle = PointerEffectStyle.ANIMATED,
        )

        // A count of zero or less hides both the spacer and the P&L block, giving the chart that
        // height.
        if (ro.openPositionCount > 0) {
            Spacer(modifier = Modifier.height(12.dp * scale))

            // PnL Information Section
            OrderPipPnlInfo(ro = ro, scale = scale)
        }
        }
    }
}

@Composable
private fun OrderPipSymbolInfo(
    modifier: Modifier = Modifier,
    ro: SymbolInfoPipRO,
    scale: Float
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Symbol name and Price
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is 20 dp at scale 1 and 10 dp at scale 0.5.
            val iconSize = 20.dp * scale
            PrexAsyncSvgImage(
                ro.icon,
                Modifier.size(iconSize)
            )
            Spacer(modifier = Modifier.width(8.dp * scale))
            // The theme style is copied with only its font size multiplied by scale, leaving the
            // shared typeScale entry unchanged.
            PrexText(
                text = ro.displayShortName,
                style = PrexTheme.typeScale.textStrongL.copy(
                    fontSize = PrexTheme.typeScale.textStrongL.fontSize * scale
                ),
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )

            // The weighted spacer takes the free width and pushes the price to the right edge of
            // the row.
            Spacer(modifier = Modifier.weight(1f))

            // Current Price
            PrexText(
                text = ro.price,
                style = PrexTheme.typeScale.monospaceTitleStrongXS.copy(
                    fontSize = PrexTheme.typeScale.monospaceTitleStrongXS.fontSize * scale
                ),
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )
        }

        // The End arrangement places the change figure under the price; if icon() returns null
        // only the 2 dp spacer and the text are drawn.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 24h Change
            ro.pricePctChangeStatus.icon()?.let { icon ->
                PrexIcon(
                    modifier = Modifier.size(12.dp * scale),
                    resId = icon,
                )
            }
            Spacer(modifier = Modifier.width(2.dp * scale))
            PrexText(
                text = ro.pricePctChange24h,
                style = PrexTheme.typeScale.monospaceTextStrongM.copy(
                    fontSize = PrexTheme.typeScale.monospaceTextStrongM.fontSize * scale
                ),
                color = ro.pricePctChangeStatus.color(),
            )
        }
    }
}

@Composable
private fun OrderPipPnlInfo(
    modifier: Modifier = Modifier,
    ro: SymbolInfoPipRO,
    scale: Float
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = "Unrealized P&L",
                style = PrexTheme.typeScale.textRegularM.copy(
                    fontSize = PrexTheme.typeScale.textRegularM.fontSize * scale
                ),
                color = PrexTheme.fdsColor.contentDefaultLevel3,
            )
            // The badge appears only for two or more positions, e.g. a count of 3 reads "3
            // positions"; a single position shows just the label.
            if (ro.openPositionCount > 1) {
                Spacer(modifier = Modifier.width(4.dp * scale))
                // CircleShape on a box wider than tall gives a pill; clip and border use the same
                // shape so the outline follows the clipped edge.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(
                            width = 1.dp * scale,
                            color = PrexTheme.fdsColor.borderDefaultLevel2,
                            shape = CircleShape
                        )
                        .padding(
                            horizontal = 8.dp * scale,
                            vertical = 2.5.dp * scale
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    PrexText(
                        text = "${ro.openPositionCount} positions",
                        style = PrexTheme.typeScale.textRegularXS.copy(
                            fontSize = PrexTheme.typeScale.textRegularXS.fontSize * scale
                        ),
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(4.dp * scale))

        // The absolute sum and the percent sum are joined by one space and colored by
        // openPositionPnlStatus, which can differ from the price change color.
        PrexText(
            text = "${ro.openPositionUnrealizedPnlSum} ${ro.openPositionUnrealizedPnlPercentSum}",
            style = PrexTheme.typeScale.monospaceTitleStrongS.copy(
                fontSize = PrexTheme.typeScale.monospaceTitleStrongS.fontSize * scale
            ),
            color = ro.openPositionPnlStatus.color()
        )
    }
}

/**
 * The 360 by 270 dp box matches the design size, so scale is 1 and the preview shows sizes exactly
 * as written.
 */
@Composable
private fun SymbolInfoPipContent_Preview() {
    Box(
        Modifier.width(360.dp).height(270.dp),
        contentAlignment = Alignment.TopStart
        ) {
        SymbolInfoPipContent(SymbolInfoPipRO.preview) }
}
