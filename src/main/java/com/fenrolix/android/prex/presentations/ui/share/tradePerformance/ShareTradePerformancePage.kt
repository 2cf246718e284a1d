/*
 * Shows a shareable trade-performance card screen driven by a view model. The public composable
 * collects the view model's render object (RO) and hands it to a private overload. That overload
 * lays out a close button, a scrollable area holding the card and an ROI/PnL selector, and a row
 * of bottom buttons. During layout the card's on-screen size and root offset are stored in
 * remembered state and passed to the bottom buttons. User actions go to the view model's
 * user-action object, and while showPlaceHolder is true the card shows placeholder shapes in place
 * of data.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.FlipsterSymbol
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.ShareTradePerformanceBottomButtons
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.ShareTradePerformancePriceInfo
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.ShareTradePerformanceReferral
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.ShareTradePerformanceRoiPnlInfo
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.ShareTradePerformanceSelector
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.prexPlaceholderSize
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.DefaultTextButtonColorSet
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import com.fenrolix.core.ext.PositionDisplaySide

@Composable
fun ShareTradePerformancePage(
    model: ShareTradePerformanceViewModel,
) {
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED.
    // Each new RO it emits recomposes the page.
    val ro by model.shareTradePerformanceRO.collectAsStateWithLifecycle()
    // Delegates to the private overload so that the layout reads a plain, already-collected RO
    // instead of the flow.
    ShareTradePerformancePage(
        ro = ro,
        model = model,
    )
}

@Composable
private fun ShareTradePerformancePage(
    ro: ShareTradePerformanceRO,
    model: ShareTradePerformanceViewModel,
) {

    // These hold the card's bounds in pixels, written from onGloballyPositioned below and read by
    // the bottom buttons. Both start at Zero, so until the first layout pass the buttons receive
    // an empty size and offset. They are remembered so the values survive recomposition.
    val fullBoxSize: MutableState<IntSize> = remember { mutableStateOf(IntSize.Zero) }
    val fullBoxOffset: MutableState<IntOffset> = remember { mutableStateOf(IntOffset.Zero) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PrexTheme.color.neutral5),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Close button pinned to the top end of the screen. Tapping it calls model.navigateUp().
        TextButton(
            modifier = Modifier
                .padding(12.dp)
                .align(Alignment.End),
            onClick = {
                model.navigateUp()
            },
            hierarchy = TextButtonHierarchy.Secondary,
            colorSet = DefaultTextButtonColorSet.Default,
            size = TextButtonSize.Medium,
            content = {
                PrexIcon(
                    modifier = Modifier.size(24.dp),
                    resId = com.android.fenrolix.core.presentation.R.drawable.ic_nav_close,
                    tint = PrexTheme.color.neutral1,
                )
            }
        )

        // weight(1f, fill = false) lets this column take at most the height left after the close
        // button and bottom buttons, but shrink to its content when that is shorter. Overflow then
        // scrolls. widthIn(max = 400.dp) comes before fillMaxWidth, so the column fills the width
        // up to 400dp and is centred on wider screens.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .widthIn(max = 400.dp)
                .weight(1f, fill = false)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // onGloballyPositioned sits after padding, so it reports the inner card area without
            // the 16dp side margins. For example, on a 360dp-wide column the recorded width is
            // 328dp in pixels. positionInRoot floats are truncated by toInt (16.7 becomes 16).
            // Because the parent scrolls, the offset is rewritten as the card moves.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .onGloballyPositioned { coordinates ->
                        fullBoxOffset.value = IntOffset(
                            coordinates.positionInRoot().x.toInt(),
                            coordinates.positionInRoot().y.toInt(),
                        )
                        // coordinates.size is already an IntSize in pixels, so it is stored as is.
                        fullBoxSize.value = coordinates.size
                    }
                ,
                contentAlignment = Alignment.TopStart,
            ) {
                ShareTradePerformanceCard(ro)
            }

            Spacer(modifier = Modifier.height(4.dp))

            // The selector shows the currently selected type and is hidden while placeholders are
            // shown. ROI and PnL taps forward to the matching user-action methods.
            ShareTradePerformanceSelector(
                type = ro.selectedType,
                isHidden = ro.showPlaceHolder,
                onRoiClick = { model.shareTradePerformanceUserAction.onClickROIBtn() },
                onPnlClick = { model.shareTradePerformanceUserAction.onClickPNLBtn() }
            )
        }

        // The bottom buttons get the card's captured bounds. The value each button passes to
        // onDownload or onShare is forwarded unchanged to the user-action object.
        ShareTradePerformanceBottomButtons(
            cardSize = fullBoxSize.value,
            cardOffset = fullBoxOffset.value,
            isLoading = ro.showPlaceHolder,
            hideShare = false,
            onDownload = { model.shareTradePerformanceUserAction.onClickDownloadBtn(it) },
            onShare = { model.shareTradePerformanceUserAction.onClickShareBtn(it) },
        )

    }
}

// -----------------------------------------Start Share Card --------------------------------------------------------------->
@Composable
private fun ShareTradePerformanceCard(
    ro: ShareTradePerformanceRO,
) {
    // clip(RectangleShape) keeps the background artwork inside the card bounds. That artwork is
    // shifted sideways at draw time and could otherwise paint past the card's edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RectangleShape)
            .background(PrexTheme.color.neutral6),
        contentAlignment = Alignment.TopStart,
    ) {
        // The background artwork is drawn only once data is loaded. It is placed 226dp down the
        // card, and graphicsLayer translationX moves its pixels 6dp right without changing layout.
        // Box stacks its children, so the column below draws on top of it.
        if (!ro.showPlaceHolder) {
            PrexIcon(
                modifier = Modifier
                    .padding(top = 226.dp)
                    .fillMaxWidth()
                    .graphicsLayer {
                        translationX = 6.dp.toPx()
                    },
                resId = com.android.fenrolix.core.presentation.R.drawable.ic_share_trade_performance_bg,
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Top-to-bottom order: brand symbol, optional rank banner, title row, ROI/PnL value,
            // prices, a fixed 98dp gap, then the referral block.
            FlipsterSymbol()

            // The rank banner appears only when pnlRankVisible is true. pnlRank is inserted into
            // the banner text as a format argument.
            if (ro.pnlRankVisible) {
                PnlRanking(
                    pnlRank = ro.pnlRank
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            ShareTradePerformanceTitle(ro)

            Spacer(modifier = Modifier.height(12.dp))

            // selectedType is passed along with the value, so the same slot renders either the ROI
            // or the PnL figure.
            ShareTradePerformanceRoiPnlInfo(
                roiPnlValueText = ro.roiPnlValueText,
                title = ro.roiPnlTitle,
                status = ro.pnlStatus,
                isLoading = ro.showPlaceHolder,
                type = ro.selectedType
            )

            Spacer(modifier = Modifier.height(12.dp))

            ShareTradePerformancePriceInfo(
                entryPrice = ro.entryPrice,
                currentPriceTitle = ro.currentClosePriceTitle,
                currentPrice = ro.currentClosePriceValueText,
                isLoading = ro.showPlaceHolder,
            )

            Spacer(modifier = Modifier.height(98.dp))

            // qrCodeGenerator from the RO is handed over as the referral block's getQRCode
            // provider.
            ShareTradePerformanceReferral(
                aprAmount = ro.earnApr,
                title = ro.referralCodeText,
                isLoading = ro.showPlaceHolder,
                getQRCode = ro.qrCodeGenerator,
            )

        }
    }
}

/**
 * Draws a full-width neutral8 strip with a 16dp white medal icon next to white text. The text
 * comes from a string resource with pnlRank formatted into it, and both are centred in the row.
 */
@Composable
private fun PnlRanking(
    pnlRank: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.color.neutral8
            )
            .padding(4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexIcon(
            modifier = Modifier.size(16.dp),
            resId = com.android.fenrolix.core.presentation.R.drawable.ic_position_pnl_share_medal,
            tint = PrexTheme.color.white,
        )
        PrexText(
            text = stringResource(
                com.android.fenrolix.core.presentation.R.string.Referral_r250401_Share_card_top_rank_text,
                pnlRank,
            ),
            color = PrexTheme.color.white,
            overflow = TextOverflow.Ellipsis,
            style = PrexTheme.typeScale.textStrongS,
        )
    }
}

/**
 * Draws one row on the card: symbol icon, short symbol name, position-side badge or its
 * placeholder, then the leverage badge. Every element swaps to a placeholder shape while
 * showPlaceHolder is true.
 */
@Composable
private fun ShareTradePerformanceTitle(
    ro: ShareTradePerformanceRO,
) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The test ids for the image and the title are both built from symbolNameShort, so each
        // symbol yields distinct ids.
        SymbolImage(
            modifier = Modifier
                .size(24.dp)
                .taid(
                    id = ShareTradePerformanceAID.symbolImage(ro.symbolNameShort)
                )
                .prexPlaceholder(
                    visible = ro.showPlaceHolder,
                ),
            model = ro.symbolIconUrl,
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The minimum size of 54x20dp applies only while loading. This keeps a visible placeholder
        // block even when the name is still empty.
        PrexText(
            modifier = Modifier
                .prexPlaceholder(
                    visible = ro.showPlaceHolder,
                )
                .prexPlaceholderSize(
                    minWidth = 54.dp,
                    minHeight = 20.dp,
                    enabled = ro.showPlaceHolder,
                )
                .taid(
                    id = ShareTradePerformanceAID.symbolTitle(ro.symbolNameShort)
                ),
            text = ro.symbolNameShort,
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.color.neutral1
        )

        // While loading, a fixed 54x18dp placeholder box stands in for the side badge. Once
        // loaded, the badge shows only when the side is not None. Its 8dp spacer is added with it,
        // so no gap is left when the badge is absent.
        if (ro.showPlaceHolder) {
            Spacer(modifier = Modifier.width(8.dp))
            Box(
                modifier = Modifier
                    .size(width = 54.dp, height = 18.dp)
                    .prexPlaceholder(
                        visible = true,
                    )
            )
        } else if (ro.positionDisplaySide != PositionDisplaySide.None) {
            Spacer(modifier = Modifier.width(8.dp))
            // The badge text is the enum constant's name exactly as declared. The text and border
            // both use the side's color(). The custom content slot draws the default text first,
            // then the side arrow only if icon() returns a resource.
            PrexTextBadge(
                modifier = Modifier.wrapContentWidth(),
                text = ro.positionDisplaySide.name,
                textColor = ro.positionDisplaySide.color(),
                textStyle = PrexTheme.typeScale.textXXS,
                border = BorderStroke(
                    width = 1.dp,
                    color = ro.positionDisplaySide.color(),
                ),
                content = { content ->
                    // Badge text first, then the side arrow after it
                    content()
                    ro.positionDisplaySide.icon()?.let {
                        PrexIcon(
                            modifier = Modifier
                                .width(7.dp)
                                .height(4.38.dp),
                            resId = it,
                            tint = ro.positionDisplaySide.color(),
                        )
                    }
                }
            )
        }

        // The leverage badge is drawn in every state. While loading it keeps a minimum 37x18dp
        // placeholder size, and once loaded it shows leverageText with a neutral3 border.
        Spacer(modifier = Modifier.width(4.dp))
        PrexTextBadge(
            modifier = Modifier
                .wrapContentWidth()
                .prexPlaceholder(
                    visible = ro.showPlaceHolder,
                )
                .prexPlaceholderSize(
                    minWidth = 37.dp,
                    minHeight = 18.dp,
                    enabled = ro.showPlaceHolder,
                ),
            text = ro.leverageText,
            textStyle = PrexTheme.typeScale.textXXS,
            border = BorderStroke(
                width = 1.dp,
                color = PrexTheme.color.neutral3,
            )
        )
    }

}
// <----------------------------------------- End Share Card ---------------------------------------------------------------
