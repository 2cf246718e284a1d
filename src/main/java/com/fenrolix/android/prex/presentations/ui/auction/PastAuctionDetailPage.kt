/*
 * Shows the details of a finished auction as one scrolling list. The state comes from
 * PastAuctionDetailPageViewModel's sparksAuctionRO. The list begins with a close icon. It then
 * shows four sections, each built from one field of that state: prize header, winner, auction
 * details and top bids. A lambda from PastAuctionDetailPageComposableSingletons renders its own
 * item before each section and again at the end.
 */
package com.fenrolix.android.prex.presentations.ui.auction

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.R
import com.fenrolix.challenge.presentation.sparksAuction.AuctionDetails
import com.fenrolix.challenge.presentation.sparksAuction.PrizeHeader
import com.fenrolix.challenge.presentation.sparksAuction.TopBidsList
import com.fenrolix.challenge.presentation.sparksAuction.WinnerSection
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * By default the view model comes from hiltViewModel(). A caller can pass a different model
 * instead.
 */
@Composable
fun PastAuctionDetailPage(
    model : PastAuctionDetailPageViewModel = hiltViewModel()
){
    // Collected with the lifecycle, so updates arrive only while the screen is at least started.
    // Each new value recomposes every section that reads it.
    val sparksAuctionRO by model.sparksAuctionRO.collectAsStateWithLifecycle()
    // Remembered so the scroll position survives recompositions caused by new state.
    val lazyListState = rememberLazyListState()

    PrexScaffold(
        modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
        color = PrexTheme.fdsColor.bgDefaultLevel0,
        content = { innerPadding ->
            LazyColumn(
                state = lazyListState
            ) {
                item {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The Box aligns its content TopStart, but this icon overrides that with
                        // CenterEnd, so it sits at the right edge of the row.
                        PrexIcon(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .singleClickable {
                                    // Closing only delegates to the view model; this page keeps no
                                    // navigation state of its own.
                                    model.navigateUp()
                                },
                            resId = R.drawable.fds_icon_outlined_xmark,
                        )
                    }
                }

                item {
                    // This item and the other singleton lambda items are separate list items, so
                    // each one is placed and recycled apart from the section beside it.
                    PastAuctionDetailPageComposableSingletons.lambda1(this)
                }
                item {
                    PrizeHeader(ro = sparksAuctionRO.prizeHeaderRO)
                }

                item {
                    PastAuctionDetailPageComposableSingletons.lambda2(this)
                }
                item {
                    // Passing false keeps the terms note out of the winner section on this page.
                    WinnerSection(sectionRO = sparksAuctionRO.winnerSectionRO, showTermsNote = false)
                }

                item {
                    PastAuctionDetailPageComposableSingletons.lambda3(this)
                }
                item {
                    AuctionDetails(ro = sparksAuctionRO.auctionDetailsRO)
                }

                item {
                    PastAuctionDetailPageComposableSingletons.lambda4(this)
                }
                item {
                    TopBidsList(ro = sparksAuctionRO.topBidsRO)
                }

                item {
                    // This trailing item comes after the top bids list, so the list ends with it
                    // rather than with a section.
                    PastAuctionDetailPageComposableSingletons.lambda5(this)
                }
            }
        }
    )
}
