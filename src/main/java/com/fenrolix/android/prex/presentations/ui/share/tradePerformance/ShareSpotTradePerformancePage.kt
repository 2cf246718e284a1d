/*
 * Renders a full-screen page for sharing the performance of a spot trade as a card. The entry
 * composable collects the view model's state and passes it down. The page stacks a close button, a
 * scrollable area holding the card and the ROI/PnL selector, and bottom buttons. As the card is
 * laid out, its size and its position in root coordinates are written to remembered state and
 * handed to the bottom buttons. Their download and share callbacks receive a Bitmap and forward it
 * to the view model's user-action handler. While showPlaceHolder is true, each widget gets that
 * flag, and the card's background decoration is left out.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.ShareTradePerformanceBottomButtons
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.ShareTradePerformanceRoiPnlInfo
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.ShareTradePerformanceSelector
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.ShareTradePerformanceReferral
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.ShareTradePerformancePriceInfo
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.FlipsterSymbol
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.prexPlaceholderSize
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.DefaultTextButtonColorSet
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

@Composable
internal fun ShareSpotTradePerformancePage(
    model: ShareTradePerformanceViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new emission recomposes the page with the latest state object.
    val uiState: ShareSpotTradePerformanceRO by model.shareSpotTradePerformanceRO.collectAsStateWithLifecycle()
    // The view model is passed on along with the state, so child click handlers can reach
    // navigateUp and the user-action callbacks.
    ShareTradePerformancePage(
        uiState, model
    )
}

@Composable
private fun ShareTradePerformancePage(
    uiState: ShareSpotTradePerformanceRO,
    model: ShareTradePerformanceViewModel,
) {
    // Holds the card's size in pixels from its last layout; it stays IntSize(0, 0) until the first
    // layout pass, so the bottom buttons can see zero bounds at first.
    var size by remember { mutableStateOf(IntSize(0, 0)) }
    // Holds the card's top-left corner in root pixels; like size, it is only filled in by the
    // onGloballyPositioned callback below.
    var offset by remember { mutableStateOf(IntOffset(0, 0)) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PrexTheme.color.neutral5)
    ) {
        // Close button aligned to the end of the row; tapping it calls navigateUp on the view
        // model.
        TextButton(
            modifier = Modifier
                .padding(12.dp)
                .align(Alignment.End),
            onClick = { model.navigateUp() },
            hierarchy = TextButtonHierarchy.Secondary,
            colorSet = DefaultTextButtonColorSet.Default,
            size = TextButtonSize.Medium,
            content = {
                PrexIcon(
                    modifier = Modifier.Companion
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(PrexTheme.color.neutral1.copy(0.1f)),
                    painter = rememberVectorPainter(Icons.Filled.Cancel),
                    contentDescription = null,
                    tint = PrexTheme.color.neutral1
                )
            }
        )
        // Main Content Wrapper
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .widthIn(max = 400.dp)
                .weight(1f)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
        ) {
            // The padding comes before onGloballyPositioned, so the reported bounds are the card's
            // own, inset 16dp on each side. Because this Box sits inside verticalScroll, scrolling
            // moves it and the callback runs again, keeping offset current. Float positions are
            // cut to Int, so an x of 16.7 becomes 16.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .onGloballyPositioned { coordinates ->
                        offset = IntOffset(
                            coordinates.positionInRoot().x.toInt(),
                            coordinates.positionInRoot().y.toInt()
                        )
                        // Size in whole pixels of the card, read together with offset by the
                        // bottom buttons.
                        size = coordinates.size
                    }
            ) {
                ShareTradePerformanceCard(uiState)
            }
            Spacer(Modifier.height(4.dp))
            // The selector shows the selected type; ROI and PnL taps go to the user-action
            // handler, which is expected to update the state that flows back in.
            ShareTradePerformanceSelector(
                uiState.selectedType,
                uiState.showPlaceHolder,
                onRoiClick = { model.shareTradePerformanceUserAction.onClickROIBtn() },
                onPnlClick = { model.shareTradePerformanceUserAction.onClickPNLBtn() },
            )
        }
        // Placed outside the scrolling column, which takes the remaining height through
        // weight(1f), so these buttons stay pinned below the content. Share is hidden when
        // isSpotOnlyRegulation is true.
        ShareTradePerformanceBottomButtons(
            cardSize = size,
            cardOffset = offset,
            isLoading = uiState.showPlaceHolder,
            hideShare = uiState.isSpotOnlyRegulation,
            onDownload = { bitmap: Bitmap -> model.shareTradePerformanceUserAction.onClickDownloadBtn(bitmap) },
            onShare = { bitmap: Bitmap -> model.shareTradePerformanceUserAction.onClickShareBtn(bitmap) },
        )
    }
}

@Composable
private fun ShareTradePerformanceCard(
    uiState: ShareSpotTradePerformanceRO,
) {
    // Card surface; children of this Box are drawn in order, so the decoration below is painted
    // behind the content column.
    Box(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .clip(RectangleShape)
            .background(PrexTheme.color.neutral6)
    ) {
        // The decoration starts 226dp from the card top and is shifted through graphicsLayer,
        // which moves only its drawing, not its layout bounds.
        if (!uiState.showPlaceHolder) {
            // Background decoration, hidden while placeholders are shown
            PrexIcon(
                modifier = Modifier.Companion
                    .padding(top = 226.dp)
                    .fillMaxWidth()
                    .graphicsLayer {
                        // The graphics layer scope supplies the density, so the 6dp shift becomes
                        // device pixels here.
                        translationX = 6.dp.toPx()
                    },
                resId = R.drawable.ic_share_trade_performance_bg,
            )
        }
        // The vertical order is symbol, title, ROI/PnL block, price block, then referral or a
        // filler spacer; the fixed spacers set the card's height.
        Column(modifier = Modifier.Companion.fillMaxWidth()) {
            FlipsterSymbol()
            Spacer(Modifier.height(20.dp))
            ShareTradePerformanceTitle(uiState)
            Spacer(Modifier.height(12.dp))
            // Receives both the selected type and the placeholder flag, so switching ROI/PnL
            // changes which value and title are shown.
            ShareTradePerformanceRoiPnlInfo(
                uiState.roiPnlValueText,
                uiState.roiPnlTitle,
                uiState.pnlStatus,
                uiState.showPlaceHolder,
                uiState.selectedType
            )
            Spacer(Modifier.height(12.dp))
            ShareTradePerformancePriceInfo(
                uiState.entryPrice,
                uiState.currentClosePriceTitle,
                uiState.currentClosePriceValueText,
                uiState.showPlaceHolder,
            )
            Spacer(Modifier.height(98.dp))
            // Under spot-only regulation the referral block with its QR generator is dropped, and
            // a 42dp spacer takes its place so the card still has space at the bottom.
            if (!uiState.isSpotOnlyRegulation) {
                ShareTradePerformanceReferral(
                    uiState.earnApr,
                    uiState.referralCodeText,
                    uiState.showPlaceHolder,
                    uiState.qrCodeGenerator
                )
            } else {
                Spacer(Modifier.height(42.dp))
            }
        }
    }
}

/**
 * Header row showing the symbol icon and short name; both get test ids built from symbolNameShort
 * through taid.
 */
@Composable
private fun ShareTradePerformanceTitle(
    uiState: ShareSpotTradePerformanceRO,
) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Symbol Image
        SymbolImage(
            modifier = Modifier
                .size(24.dp)
                .taid(ShareTradePerformanceAID.symbolImage(uiState.symbolNameShort))
                .prexPlaceholder(uiState.showPlaceHolder),
            model = uiState.symbolIconUrl,
        )
        // The name text gets a placeholder with a minimum size of 54 by 20 dp, used only while
        // showPlaceHolder is true, so the loading block keeps a visible size until the real name
        // arrives.
        Spacer(Modifier.width(8.dp))
        // Symbol Title
        PrexText(
            text = uiState.symbolNameShort,
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.color.neutral1,
            modifier = Modifier.Companion
                .prexPlaceholder(uiState.showPlaceHolder)
                .prexPlaceholderSize(
                    minWidth = 54.dp,
                    minHeight = 20.dp,
                    enabled = uiState.showPlaceHolder,
                )
                .taid(ShareTradePerformanceAID.symbolTitle(uiState.symbolNameShort)),
        )
    }
}
