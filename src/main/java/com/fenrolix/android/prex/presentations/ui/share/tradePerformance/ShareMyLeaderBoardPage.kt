/*
 * Renders a screen for sharing the user's leaderboard result. The public entry sets the status bar
 * color while the screen is shown, collects the view model's leaderboard state and passes it to a
 * private layout. That layout stacks a cancel button, a weekly/monthly selector, a scrollable card
 * and a row of bottom buttons. The card's position in the root and its size are recorded after
 * each layout pass and handed to the bottom buttons together with the download and share
 * callbacks. Clicks go back through the view model's user-action object, while the card only reads
 * the state object.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance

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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.FlipsterSymbol
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.ShareMyLeaderBoardSelector
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.ShareTradePerformanceBottomButtons
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget.ShareTradePerformanceReferral
import com.fenrolix.core.ext.color
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.icon.FDSIcon
import com.fenrolix.library.fds.parts.text.FDSText
import com.fenrolix.core.component.PrexTextAutoResizable
import com.fenrolix.library.fds.parts.textButton.DefaultTextButtonColorSet
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

@Composable
internal fun ShareMyLeaderBoardPage(
    model: ShareTradePerformanceViewModel,
){
    // Remembered so the same controller is used across recompositions and is still reachable from
    // onDispose.
    val systemUiController = rememberSystemUiController()
    val defaultColor1 = PrexTheme.fdsColor.bgDefaultLevel0
    val defaultColor0 = PrexTheme.fdsColor.bgDefaultLevel1

    // Keyed on Unit, so this runs once each time the screen enters composition, not on
    // recomposition. On entry the bar takes defaultColor0, which holds bgDefaultLevel1, the same
    // color as the page background. On dispose it is set to defaultColor1 (bgDefaultLevel0), a
    // fixed color rather than whatever the bar showed before.
    DisposableEffect(Unit) {
        systemUiController.setStatusBarColor(defaultColor0)
        onDispose {
            systemUiController.setStatusBarColor(defaultColor1)
        }
    }
    // Reading .value here makes this composable recompose on every new state. The flow is only
    // collected while the lifecycle is at least STARTED.
    ShareMyLeaderBoardPage(
        ro = model.shareMyLeaderBoardRO.collectAsStateWithLifecycle().value,
        model = model
    )

}

@Composable
private fun ShareMyLeaderBoardPage(
    ro: ShareMyLeaderBoardRO,
    model: ShareTradePerformanceViewModel,
){
    // Both values stay at zero until the card's first layout pass, so the bottom buttons first
    // receive a zero size and offset.
    var size: IntSize by remember { mutableStateOf(value = IntSize.Zero) }
    var offset: IntOffset by remember { mutableStateOf(value = IntOffset.Zero) }
    Column(modifier = Modifier
        .fillMaxSize()
        .background(color = PrexTheme.fdsColor.bgDefaultLevel1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Aligned to End on its own, although the surrounding column aligns its children to Start.
        TextButton(
            modifier = Modifier
                .padding(all = 12.dp)
                .align(alignment = Alignment.End),
            onClick = {
                model.navigateUp()
            },
            hierarchy = TextButtonHierarchy.Secondary,
            colorSet = DefaultTextButtonColorSet.Default,
            size = TextButtonSize.Medium
        ) {
            FDSText(
                text = stringResource(id = R.string.Common_Cancel),
                style = PrexTheme.typeScale.textStrongS,
                color = PrexTheme.fdsColor.contentDefaultLevel1
            )
        }
        Spacer(modifier = Modifier.height(height = 14.dp))
        ShareMyLeaderBoardSelector(
            type = ro.selectedIntervalType,
            isLoading = ro.showPlaceHolder,
            onWeeklyClick = {
                model.shareTradePerformanceUserAction.onClickWeekly()
            },
            onMonthlyClick = {
                model.shareTradePerformanceUserAction.onClickMonthly()
            }
        )
        // The scroll area is sized in a fixed order: widthIn caps it at 400dp, fillMaxWidth fills
        // up to that cap, and the column centers it. On a 600dp wide screen the result is 400dp
        // wide; on a 360dp screen it is 360dp. weight(1f) gives it the height left between the
        // selector and the bottom buttons, so the buttons stay at the bottom while the card
        // scrolls.
        Spacer(modifier = Modifier.height(height = 28.dp))
        Column(modifier = Modifier
            .verticalScroll(state = rememberScrollState())
            .widthIn(max = 400.dp)
            .weight(weight = 1f)
            .fillMaxWidth()
            .align(alignment = Alignment.CenterHorizontally)
            ) {
            // padding comes before onGloballyPositioned, so the reported bounds are the card's
            // own, without the 16dp side margins.
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .onGloballyPositioned { layoutCoordinates ->
                    offset = IntOffset(
                        layoutCoordinates.positionInRoot().x.toInt(),
                        layoutCoordinates.positionInRoot().y.toInt()
                    )
                    // Size is in pixels. Because these are state writes, every layout pass that
                    // changes them recomposes the bottom buttons.
                    size = layoutCoordinates.size
                },) {
                ShareMyLeaderBoardCard(
                    ro = ro
                )
            }
            Spacer(modifier = Modifier.height(height = 4.dp))
        }
        // hideShare follows the placeholder flag, while isLoading is always false here. The
        // download and share lambdas pass the buttons' argument on unchanged.
        ShareTradePerformanceBottomButtons(
            cardSize = size,
            cardOffset = offset,
            hideShare = ro.showPlaceHolder,
            isLoading = false,
            onDownload = {
                model.shareTradePerformanceUserAction.onClickDownloadBtn(it)
            },
            onShare = {
                model.shareTradePerformanceUserAction.onClickShareBtn(it)
            }
        )
    }
}

@Composable
private fun ShareMyLeaderBoardCard(
    ro: ShareMyLeaderBoardRO,
){
    // Box children are drawn in declaration order, so the decorative column below is drawn under
    // the text column declared after it.
    Box(modifier = Modifier
        .fillMaxWidth()
        .clip(shape = RectangleShape)
        .background(color = PrexTheme.fdsColor.bgDefaultLevel0)
        ){
        // The 210dp top padding keeps the icon and referral block below the text area. Because a
        // Box takes the height of its tallest child, this padding plus the block also sets the
        // card's minimum height.
        Column(modifier = Modifier
            .padding(top = 210.dp)
            .align(alignment = Alignment.BottomEnd)) {
            FDSIcon(
                Modifier.align(alignment = Alignment.End),
                R.drawable.ic_share_leaderboard_bg,
            )
            ShareTradePerformanceReferral(
                aprAmount = ro.earnApr,
                title = ro.referralCodeText,
                isLoading = ro.showPlaceHolder,
                getQRCode = ro.qrCodeGenerator)
        }
        // The text column is drawn last, on top of the background column, and starts at the card's
        // top edge.
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                FlipsterSymbol()
                Spacer(modifier = Modifier.weight(weight = 1f))
                FDSText(
                    text = ro.updatedTimeTitle,
                    style = PrexTheme.typeScale.textStrongS,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    modifier = Modifier.padding(all = 24.dp))
            }
            // Limited to two lines, so a long ranking text cannot push the lines below it further
            // down.
            FDSText(
                text = ro.ranking,
                style = PrexTheme.typeScale.displayStrongL,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                maxLines = 2,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
            )
            Spacer(modifier = Modifier.height(height = 4.dp))
            // The color comes from pnlStatus through the core color extension, so it depends on
            // the status value and not on the text.
            PrexTextAutoResizable(
                text = ro.pnl,
                color = ro.pnlStatus.color(),
                style = PrexTheme.typeScale.displayStrongL,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
            )
            Spacer(modifier = Modifier.height(height = 8.dp))
            FDSText(
                text = ro.utcTimeText,
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp))
        }
    }
}
