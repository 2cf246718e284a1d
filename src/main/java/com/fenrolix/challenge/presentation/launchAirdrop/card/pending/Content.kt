/*
 * Maps a launch airdrop and its cache entry into a PendingContentRO, then renders the pending card
 * from it: a status row, the reveal title and listing time, a new-listing link, the lottery header
 * and footer, a chip-count link and a reveal message. The completion sheet can open in two ways. A
 * tap on the chip link opens it. SheetContent also opens it on its own, at most once, when the
 * pager settles on this card and the RO marks the sheet visible. Small remembered helpers build
 * the display strings and recompute only when the fields they are keyed on change.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.pending

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.LaunchAirdropCacheItemVO
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.kotlinUtils.datetime.formatHHmm
import com.fenrolix.android.kotlinUtils.datetime.formatyyMMdd
import com.fenrolix.challenge.presentation.launchAirdrop.card.Status
import com.fenrolix.challenge.presentation.launchAirdrop.card.claimsRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.specialClaimRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.statusRO
import com.fenrolix.challenge.presentation.launchAirdrop.pager.LocalPagerIndex
import com.fenrolix.challenge.presentation.launchAirdrop.pager.LocalPagerState
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * The completion sheet's show flag is the inverse of claimResultSheetChecked, so automatic opening
 * is allowed only while the cache entry says the result sheet has not been checked. Both amounts
 * are turned into display strings with useComma = true.
 */
fun LaunchAirdropsVO.LaunchAirdropVO.pendingContentRO(cacheItemVO: LaunchAirdropCacheItemVO) = PendingContentRO(
    statusRO = statusRO(),
    displayShortName = displayShortName,
    listingTime = listingTime,
    lotteryRO = lotteryRO(),
    claimsRO = claimsRO(),
    specialClaimRO = specialClaimRO(),
    reqBalanceInUsdt = reqBalanceInUsdt.toString(useComma = true),
    completionSheetRO = completionSheetRO(show = cacheItemVO.claimResultSheetChecked.not()),
    maxRewardAmount = maxRewardAmount.toString(useComma = true)
)

@Composable
fun PendingContent(
    modifier: Modifier = Modifier,
    ro: PendingContentRO,
    action: PendingUserAction,
) {
    // Read here so the chip-link click lambda below can open the completion sheet on tap.
    val sheetController = LocalSheetController.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Status(
            modifier = Modifier.padding(16.dp),
            ro = ro.statusRO
        )

        // This weighted spacer and the weighted Box at the bottom each take weight 1f, so leftover
        // height is split evenly between the gap above the text block and the purple fill below
        // it.
        Spacer(modifier = Modifier.weight(1f))

        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            PrexText(
                text = title(ro),
                color = PrexTheme.color.white,
                style = PrexTheme.typeScale.titleStrongS
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexText(
                    text = formattedListingTime(ro),
                    color = PrexTheme.color.white,
                    style = PrexTheme.typeScale.titleStrongXS
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The UTC label is a separate text with a larger style, placed 4dp after the
                // formatted date and time.
                PrexText(
                    text = "UTC",
                    color = PrexTheme.color.white,
                    style = PrexTheme.typeScale.titleStrongS
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // new listing link
            TextLink2(
                text = newListingText(ro),
                modifier = Modifier.singleClickable {
                    action.onNewListingLinkClicked()
                },
                color = PrexTheme.color.primaryBlue
            )

            Spacer(modifier = Modifier.height(14.dp))

            // lottery header
            LotteryHeader(
                modifier = Modifier.fillMaxWidth(),
                ro = ro.lotteryRO
            )
        }

        // lottery footer
        Column(
            modifier = Modifier
                .background(color = Color(0xFF6527B5))
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LotteryFooter(
                modifier = Modifier.fillMaxWidth(),
                launchDate = ro.displayShortName
            )

            Spacer(modifier = Modifier.height(10.dp))

            // chips collected
            TextLink2(
                text = chipCollectedText(ro),
                modifier = Modifier
                    .singleClickable {
                    // A manual tap opens the sheet whether or not completionSheetRO.isVisible is
                    // set, and it does not call onClaimCompleteSheetVisible; only the automatic
                    // path in SheetContent reports the sheet as shown.
                    sheetController.openSheet(CommonBottomSheet) { CompletionSheet(ro.completionSheetRO) }
                },
                color = PrexTheme.color.neutral1
            )

            Spacer(modifier = Modifier.height(7.dp))

            PrexText(
                text = revealWaitingText(ro),
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textRegularS,
                textAlign = TextAlign.Center,
                maxLines = Int.MAX_VALUE
            )
        }
        // Uses the same purple as the footer column and rounds only the bottom corners, so the
        // purple panel appears to run down to the card's bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(color = Color(0xFF6527B5), shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
        )
    }

    // Emits no layout of its own; it only hosts the effect that may open the completion sheet
    // automatically.
    SheetContent(
        ro = ro,
        action = action
    )
}

@Composable
private fun SheetContent(
    ro: PendingContentRO,
    action: PendingUserAction,
) {
    val sheetController = LocalSheetController.current
    val pageIndex =  LocalPagerIndex.current
    val pagerState = LocalPagerState.current
    // rememberSaveable keeps the flag across recreation such as rotation, so a sheet that was
    // already shown is not opened again.
    var isShown by rememberSaveable { mutableStateOf(false) }
    val currentPage = pagerState.currentPage
    // Keyed on currentPage, so the effect restarts every time the pager settles on a page. For
    // example, a swipe from page 2 to page 3 relaunches the effect in each composed card, but only
    // the card whose pageIndex is 3 gets past the first guard.
    LaunchedEffect(currentPage) {
        // Ignore if the current page is not this card
        if (pagerState.currentPage != pageIndex) return@LaunchedEffect
        if (!ro.completionSheetRO.isVisible) return@LaunchedEffect

        if (isShown) return@LaunchedEffect // Since this is LaunchedEffect, we need to guard against multiple calls
        sheetController.openSheet(CommonBottomSheet) { CompletionSheet(ro.completionSheetRO) }
        // The flag is set before the callback, so any later page change returns early at the
        // isShown guard.
        isShown = true
        action.onClaimCompleteSheetVisible()
    }
}

//<editor-fold desc="FormattedText">
@Composable
private fun title(ro: PendingContentRO) = remember(ro.displayShortName) {
    "${ro.displayShortName} position reveal at"
}

/**
 * The date and time both come from the same listingTime value, joined by " at ".
 */
@Composable
private fun formattedListingTime(ro: PendingContentRO) = remember(ro.listingTime) {
    "${ro.listingTime.formatyyMMdd()} at ${ro.listingTime.formatHHmm()}"
}

@Composable
private fun newListingText(ro: PendingContentRO) = remember(ro.displayShortName) {
    "${ro.displayShortName} new listing"
}

@Composable
private fun chipCollectedText(ro: PendingContentRO) = remember(ro.totalChipCount, ro.collectedChipCount) {
    // Shows "All" only on an exact match. For example, 5 of 5 shows "All" while 3 of 5 shows "3".
    // A total of 0 with 0 collected also counts as a match and shows "All".
    if (ro.collectedChipCount == ro.totalChipCount) "Your chips collected: All"
    else "Your chips collected: ${ro.collectedChipCount}"
}

@Composable
private fun revealWaitingText(ro: PendingContentRO) =
    remember(ro.totalChipCount, ro.collectedChipCount, ro.maxRewardAmount) {
        // Uses the same all-collected condition as the chip text. A full set shows the maximum
        // reward amount; otherwise the generic stay-tuned message is shown.
        if (ro.collectedChipCount == ro.totalChipCount)
            "Your airdrop has a potential of being worth up to ${ro.maxRewardAmount} USDT"
        else "Stay tuned and check back for your Airdrop reveal!"
    }

//</editor-fold>
