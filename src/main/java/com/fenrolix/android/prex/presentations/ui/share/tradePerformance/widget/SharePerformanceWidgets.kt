/*
 * Builds the Compose pieces of a trade-performance share card and the controls around it: price
 * rows, an ROI/PnL figure whose font shrinks to fit, a referral strip with a QR image, ROI/PnL and
 * weekly/monthly toggles, and download/share buttons. State is held by callers; each widget reads
 * its inputs and reports taps through lambdas. The bottom buttons turn the card into a bitmap by
 * drawing the hosting view into a canvas shifted by the card's offset. A tap yields an image only
 * once the caller has passed a measured card size and offset. Loading flags switch most widgets to
 * placeholders or dimmed colors.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceSelectedType
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.prexPlaceholderSize
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.textDp
import com.fenrolix.core.ext.taid
import com.fenrolix.core.ext.toPx
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Factor applied to the value's font size on each shrink step: 54 becomes 48.6, then about 43.74,
 * and so on until the text fits.
 */
private const val TEXT_SCALE_REDUCTION_INTERVAL = 0.9f

/**
 * Shows the symbol-with-name icon inside 24 dp of padding, tagged for lookup by its taid string.
 */
@Composable
fun FlipsterSymbol() {
    Box(modifier = Modifier.padding(24.dp).taid("share_flipster")) {
        PrexIcon(resId = R.drawable.ic_flipster_symbol_with_name)
    }
}

/**
 * Caption text used above values; the caller's modifier carries any placeholder and tag settings,
 * so this widget adds none of its own.
 */
@Composable
fun CategoryTitle(
        modifier: Modifier,
        title: String
) {
    PrexText(
            text = title,
            modifier = modifier,
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularS
    )
}

/**
 * Shows a title over a value, each swapped for a placeholder at least 20 dp tall while isLoading
 * is true; only the value receives the tag taken from value.aid.
 */
@Composable
fun PriceInfoBox(
        modifier: Modifier = Modifier,
        title: String,
        value: TextValue,
        isLoading: Boolean,
) {
    Column(modifier = modifier) {
        CategoryTitle(
                modifier = Modifier
                        .fillMaxWidth()
                        .prexPlaceholder(isLoading)
                        .prexPlaceholderSize(minWidth = 0.dp, minHeight = 20.dp, enabled = isLoading),
                title = title,
        )
        Spacer(modifier = Modifier.height(2.dp))
        PrexText(
                text = value.text,
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.titleStrongXS,
                modifier = Modifier
                        .fillMaxWidth()
                        .prexPlaceholder(isLoading)
                        .prexPlaceholderSize(minWidth = 0.dp, minHeight = 20.dp, enabled = isLoading)
                        .taid(value.aid),
        )
    }
}


/**
 * Stacks entry price over current price with 12 dp between them. The entry title comes from
 * resources while the current-price title is supplied by the caller, and each value gets its own
 * fixed tag.
 */
@Composable
fun ShareTradePerformancePriceInfo(
        entryPrice: String,
        currentPriceTitle: String,
        currentPrice: String,
        isLoading: Boolean,
) {
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        PriceInfoBox(
                title = stringResource(R.string.Assets_r250401_Entry_price),
                value = TextValue(entryPrice, "entry_price_value"),
                isLoading = isLoading,
        )
        Spacer(modifier = Modifier.height(12.dp))
        PriceInfoBox(
                title = currentPriceTitle,
                value = TextValue(currentPrice, "current_price_value"),
                isLoading = isLoading,
        )
    }
}


/**
 * Displays the ROI or PnL caption and value, shrinking the value's font until it fits the column
 * width. The title and value tags follow type, and a type other than ROI or PNL gets no tag.
 */
@Composable
fun ShareTradePerformanceRoiPnlInfo(
        roiPnlValueText: String,
        title: String,
        status: PnlStatus,
        isLoading: Boolean,
        type: ShareTradePerformanceSelectedType
) {
    // Measured column width in pixels. It stays 0 until the first layout pass, and updating it
    // triggers a recomposition that runs the shrink loop against a real limit.
    var width by remember { mutableIntStateOf(0) }
    Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .onGloballyPositioned { width = it.size.width }
    ) {
        // Starts at 54 and is reduced in place by the loop; the settled value is also used for the
        // displayed text below.
        var shrunkFontSize = 54.textDp
        // Rebuilds the text measurement from the current shrunkFontSize on each call, so calling
        // it again after the size changes yields new widths.
        val paragraphIntrinsics: @Composable () -> ParagraphIntrinsics = {
            ParagraphIntrinsics(
                    text = roiPnlValueText,
                    style = PrexTheme.typeScale.titleStrongXS.copy(fontSize = shrunkFontSize),
                    density = LocalDensity.current,
                    fontFamilyResolver = createFontFamilyResolver(LocalContext.current),
            )
        }
        // With width 0 the loop is skipped, so the first frame draws at full size. For example, if
        // the text measures 300 px at size 54 and the column is 260 px, then 48.6 gives about 270
        // px (still too wide) and 43.74 about 243 px, which ends the loop.
        var intrinsics = paragraphIntrinsics()
        // Shrink the value text until it fits into the measured width
        while (width > 0 && intrinsics.maxIntrinsicWidth > width) {
            shrunkFontSize *= TEXT_SCALE_REDUCTION_INTERVAL
            intrinsics = paragraphIntrinsics()
        }
        // While loading, the caption placeholder keeps at least 145.5 dp of width and 20 dp of
        // height; the tag is chosen by type.
        CategoryTitle(
                modifier = Modifier
                        .prexPlaceholder(isLoading)
                        .prexPlaceholderSize(minWidth = 145.5.dp, minHeight = 20.dp, enabled = isLoading)
                        .thenIf(type == ShareTradePerformanceSelectedType.ROI) {
                            taid("share_roi_title")
                        }
                        .thenIf(type == ShareTradePerformanceSelectedType.PNL) {
                            taid("share_pnl_title")
                        },
                title = title
        )
        Spacer(modifier = Modifier.height(2.dp))
        // Color follows status and the font size is whatever the loop settled on; while loading,
        // the placeholder reserves at least 59 dp of height.
        PrexText(
                text = roiPnlValueText,
                color = status.color(),
                style = PrexTheme.typeScale.titleStrongXS.copy(fontSize = shrunkFontSize),
                modifier = Modifier
                        .fillMaxWidth()
                        .prexPlaceholder(isLoading)
                        .prexPlaceholderSize(minWidth = 0.dp, minHeight = 59.dp, enabled = isLoading)
                        .thenIf(type == ShareTradePerformanceSelectedType.ROI) {
                            taid("share_roi_value")
                        }
                        .thenIf(type == ShareTradePerformanceSelectedType.PNL) {
                            taid("share_pnl_value")
                        },
        )
    }
}

/**
 * Asks the caller for a QR bitmap sized for 58 dp and draws it; nothing at all is shown when the
 * caller returns null.
 */
@Composable
fun ShareTradePerformanceQRCode(
        getQRCode: (Int) -> Bitmap?
) {
    // Pixel size of 58 dp on the current screen, passed to getQRCode so the returned bitmap
    // matches the space it is drawn in.
    val qrSize = 58.dp.toPx().toInt()
    val qrBitmap = getQRCode(qrSize)
    qrBitmap?.asImageBitmap()?.let {
        Image(
                bitmap = it,
                contentDescription = "qrcode",
                modifier = Modifier.taid("qrcode"),
        )
    }
}

/**
 * Row with a Download button and an optional Share button; each accepted tap captures the card
 * area as a bitmap and hands it to the matching callback. With hideShare true, the Download button
 * takes the whole row through its weight.
 */
@Composable
fun ShareTradePerformanceBottomButtons(
        cardSize: IntSize,
        cardOffset: IntOffset,
        isLoading: Boolean,
        hideShare: Boolean,
        onDownload: (Bitmap) -> Unit,
        onShare: (Bitmap) -> Unit,
) {
    val view = LocalView.current
    // Short-lived guard against repeated captures; a coroutine launched on each accepted tap
    // raises it for 100 ms.
    var isCapturing by remember { mutableStateOf(false) }
    val coroutine = rememberCoroutineScope()
    Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // Outlined button whose border and label dim while loading.
        Box(
                modifier = Modifier
                        .weight(1f)
                        .height(46.dp)
                        .border(
                                width = 1.dp,
                                color = if (isLoading) PrexTheme.color.neutral4 else PrexTheme.color.neutral3,
                                shape = RoundedCornerShape(4.dp)
                        )
                        .singleClickable {
                            // Taps are ignored while loading or while the guard is raised. A null
                            // bitmap, returned while the card width is still 0, means onDownload
                            // is not called.
                            if (!isLoading && !isCapturing) {
                                coroutine.launch {
                                    isCapturing = true
                                    delay(100L)
                                    isCapturing = false
                                }
                                // cardSize and cardOffset must describe the card in this view's
                                // coordinates, because the capture shifts the whole view by that
                                // offset.
                                val bitmap = getCapturedImage(view, cardSize, cardOffset)
                                if (bitmap != null) {
                                    onDownload(bitmap)
                                }
                            }
                        },
                contentAlignment = Alignment.Center,
        ) {
            PrexText(
                    text = stringResource(R.string.Common_r250401_Download),
                    style = PrexTheme.typeScale.textStrongM,
                    color = if (isLoading) PrexTheme.color.neutral4 else PrexTheme.color.neutral2
            )
        }
        // Same guard and capture path as Download, but drawn as a filled button that sends the
        // bitmap to onShare.
        if (!hideShare) {
            Spacer(modifier = Modifier.width(8.dp))
            Box(
                    modifier = Modifier
                            .weight(1f)
                            .height(46.dp)
                            .background(
                                    color = if (isLoading) PrexTheme.color.neutral4 else PrexTheme.color.primaryBlue,
                                    shape = RoundedCornerShape(4.dp)
                            )
                            .singleClickable {
                                if (!isLoading && !isCapturing) {
                                    coroutine.launch {
                                        isCapturing = true
                                        delay(100L)
                                        isCapturing = false
                                    }
                                    val bitmap = getCapturedImage(view, cardSize, cardOffset)
                                    if (bitmap != null) {
                                        onShare(bitmap)
                                    }
                                }
                            },
                    contentAlignment = Alignment.Center,
            ) {
                PrexText(
                        text = stringResource(R.string.Common_r250401_Share),
                        style = PrexTheme.typeScale.textStrongM,
                        color = if (isLoading) PrexTheme.color.neutral3 else PrexTheme.color.white,
                )
            }
        }
    }
}

// Draws the given card area of the view into a new bitmap
private fun getCapturedImage(
        view: View,
        cardSize: IntSize,
        cardOffset: IntOffset
): Bitmap? {
    // A card not yet measured has width 0; returning null here keeps the tap silent instead of
    // creating an empty bitmap.
    if (cardSize.width == 0) {
        PrexLog.i("ShareTradePerformance", "card size is 0")
        return null
    }
    val bitmap = Bitmap.createBitmap(
            cardSize.width,
            cardSize.height,
            Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // Shifts drawing so the card's top-left corner lands at the bitmap origin. With offset (40,
    // 200), the view pixel at (40, 200) becomes (0, 0), and anything beyond cardSize falls outside
    // the bitmap.
    canvas.translate(-cardOffset.x.toFloat(), -cardOffset.y.toFloat())
    // Draws the view and its children, so whatever the view renders over the card area ends up in
    // the image.
    view.draw(canvas)
    return bitmap
}

/**
 * ROI/PnL radio pair that renders nothing when isHidden is true; each option shows the selected
 * icon and white label only when type matches it.
 */
@Composable
fun ShareTradePerformanceSelector(
        type: ShareTradePerformanceSelectedType,
        isHidden: Boolean,
        onRoiClick: () -> Unit,
        onPnlClick: () -> Unit
) {
    if (isHidden) return
    Row(verticalAlignment = Alignment.CenterVertically) {
        val isRoiSelected = type == ShareTradePerformanceSelectedType.ROI
        // The click modifier comes before the padding, so the padded area is part of the tap
        // target.
        Row(
                modifier = Modifier.singleClickable { onRoiClick() }.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 12.dp,
                        bottom = 16.dp
                ),
                verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isRoiSelected) {
                PrexIcon(
                        modifier = Modifier.taid("share_radio_selected_roi"),
                        resId = R.drawable.ic_radio_selected,
                        tint = PrexTheme.color.primaryBlue
                )
            } else {
                PrexIcon(
                        modifier = Modifier.taid("share_radio_not_selected_roi"),
                        resId = R.drawable.ic_radio_not_selected,
                        tint = PrexTheme.color.neutral3
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            PrexText(
                    text = stringResource(R.string.Assets_r250401_Roi),
                    style = PrexTheme.typeScale.textRegularM,
                    color = if (isRoiSelected) PrexTheme.color.white else PrexTheme.color.neutral3
            )
        }
        // A type other than ROI or PNL leaves both options unselected.
        val isPnlSelected = type == ShareTradePerformanceSelectedType.PNL
        Row(
                modifier = Modifier.singleClickable { onPnlClick() }.padding(
                        start = 12.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                ),
                verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isPnlSelected) {
                PrexIcon(
                        modifier = Modifier.taid("share_radio_selected_pnl"),
                        resId = R.drawable.ic_radio_selected,
                        tint = PrexTheme.color.primaryBlue,
                )
            } else {
                PrexIcon(
                        modifier = Modifier.taid("share_radio_not_selected_pnl"),
                        resId = R.drawable.ic_radio_not_selected,
                        tint = PrexTheme.color.neutral3
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            PrexText(
                    text = stringResource(R.string.Assets_r250401_Pnl),
                    style = PrexTheme.typeScale.textRegularM,
                    color = if (isPnlSelected) PrexTheme.color.white else PrexTheme.color.neutral3
            )
        }

    }
}

@Composable
fun ShareTradePerformanceReferral(
        aprAmount: String,
        title: String,
        isLoading: Boolean,
        getQRCode: (Int) -> Bitmap?,
) {
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .background(PrexTheme.color.white)
                    .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
                modifier = Modifier.weight(1f)
        ) {
            // Loading shows an empty subtitle. An empty aprAmount falls back to the invite text;
            // otherwise the APR value is formatted into the notice.
            val subTitle = when {
                isLoading -> ""
                aprAmount.isEmpty() -> stringResource(R.string.Referral_r250401_Share_card_invite_and_reward_description)
                else -> stringResource(R.string.Referral_r250401_Share_card_earn_apr_and_trade_notice, aprAmount)
            }
            PrexText(
                    text = subTitle,
                    color = PrexTheme.color.black,
                    style = PrexTheme.typeScale.textRegularS
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Title is capped at two lines, so the row height stays bounded next to the QR image.
            PrexText(
                    text = title,
                    color = PrexTheme.color.neutral5,
                    style = PrexTheme.typeScale.titleStrongXS,
                    maxLines = 2
            )
        }
        // While loading, a 42 dp gray block stands in for the QR code, so getQRCode is not called.
        if (isLoading) {
            Box(
                    modifier = Modifier
                            .size(42.dp)
                            .background(
                                    color = PrexTheme.color.neutral2,
                                    shape = RoundedCornerShape(4.dp)
                            )
            )
        } else {
            ShareTradePerformanceQRCode(getQRCode = getQRCode)
        }
    }
}

/**
 * Weekly/monthly pill toggle. The labels are fixed English text, and both options stay clickable
 * even when already selected.
 */
@Composable
fun ShareMyLeaderBoardSelector(
        type: IntervalType,
        isLoading: Boolean,
        onWeeklyClick: () -> Unit,
        onMonthlyClick: () -> Unit
) {
    // The modifier order matters: outer padding comes first, then the placeholder and pill border,
    // then 4 dp of inner padding so the highlighted option sits inside the border.
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .prexPlaceholder(isLoading)
                    .border(
                            width = 1.dp,
                            color = PrexTheme.fdsColor.borderDefaultLevel1,
                            shape = RoundedCornerShape(999.dp)
                    )
                    .padding(4.dp),
            verticalAlignment = Alignment.Top,
    ) {
        // Any type other than MONTHLY counts as weekly, so exactly one of the two options is
        // highlighted.
        val isWeeklySelected = type != IntervalType.MONTHLY
        Box(
                modifier = Modifier
                        .weight(0.5f)
                        .thenIf(isWeeklySelected) {
                            background(
                                    color = PrexTheme.fdsColor.borderDefaultLevel1,
                                    shape = RoundedCornerShape(999.dp)
                            )
                        }.singleClickable { onWeeklyClick() }.padding(8.dp),
                contentAlignment = Alignment.Center
        ) {
            PrexText(
                    text = "Weekly",
                    style = PrexTheme.typeScale.monospaceTextStrongM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
            )
        }
        val isMonthlySelected = type == IntervalType.MONTHLY
        Box(
                modifier = Modifier
                        .weight(0.5f)
                        .thenIf(isMonthlySelected) {
                            background(
                                    color = PrexTheme.fdsColor.borderDefaultLevel1,
                                    shape = RoundedCornerShape(999.dp)
                            )
                        }.singleClickable { onMonthlyClick() }.padding(8.dp),
                contentAlignment = Alignment.Center,
        ) {
            PrexText(
                    text = "Monthly",
                    style = PrexTheme.typeScale.monospaceTextStrongM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
            )
        }
    }
}
