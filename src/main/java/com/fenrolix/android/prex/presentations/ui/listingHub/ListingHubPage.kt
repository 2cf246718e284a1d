/*
 * Renders the listing hub screen from the view model's listingHubRO state flow and sends user
 * gestures to its userAction handler. ListingHubPage reports the page opening, collects the state
 * with lifecycle awareness, and then draws nothing, an empty message, or the full scrollable
 * content. ListingHubPageContent lays out optional sections: the airdrop banner, the top upcoming
 * listing, the upcoming list, and the competition pager and symbol list. Each section is gated by
 * a visibility flag, a null check or a non-empty check on the state. They all sit inside a
 * pull-to-refresh container whose spinner follows the state's isRefreshing flag.
 */
package com.fenrolix.android.prex.presentations.ui.listingHub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.listingHub.AirdropBanner
import com.fenrolix.trade.presentation.listingHub.ListingCandidate
import com.fenrolix.trade.presentation.listingHub.ListingCandidateList
import com.fenrolix.trade.presentation.listingHub.ListingProgress
import com.fenrolix.trade.presentation.listingHub.competition.CompetitionPager
import com.fenrolix.trade.presentation.listingHub.competition.CompetitionSymbolList

@Composable
internal fun ListingHubPage(
    viewModel: ListingHubViewModel,
){
    // The constant key makes the effect run once when the page enters composition rather than on
    // every recomposition; it runs again only if the page leaves and re-enters composition.
    LaunchedEffect(key1 = true) {
        viewModel.userAction.onPageOpened()
    }

    PrexScaffold(
       topBar = {
           PrexAppBar(
               navigation = PrexAppBarNavigation.Back(onClick = {
                   viewModel.navigateUp()
               }),
               title = {
                   PrexText(
                       text = "Listing hub",
                       maxLines = 1,
                   )
               }
           )
       },
    ) { paddingValues ->
        val uiState by viewModel.listingHubRO.collectAsStateWithLifecycle()
        val userAction = viewModel.userAction
        // Order matters here: the placeholder check comes before isEmpty, so a state with both
        // flags set draws nothing rather than the empty message.
        when {
            // Nothing is drawn while the placeholder state is active
            uiState.showPlaceHolder -> {}

            uiState.isEmpty -> ListingHubEmptyContent()

            else -> ListingHubPageContent(
                ro = uiState,
                action = userAction
            )
        }
    }
}

@Composable
private fun ListingHubPageContent(
    ro: ListingHubRO,
    action: ListingHubUserAction
) {
    // Keyed on ro.isRefreshing, so a fresh holder is built whenever the flag changes; for example,
    // a new state with isRefreshing false replaces the holder and stops the spinner.
    val refreshState = remember(ro.isRefreshing) { mutableStateOf(ro.isRefreshing) }
    // A pull past the threshold only calls pullToRefresh and never sets refreshing here, so the
    // spinner shows only once a state with isRefreshing true is emitted.
    val state = rememberPullRefreshState(
        refreshing = refreshState.value,
        onRefresh = { action.pullToRefresh("") }
    )
    // TopCenter places the indicator, which is drawn after the Column and so on top of it, at the
    // top middle of the content.
    Box(
        modifier = Modifier.pullRefresh(state),
        contentAlignment = Alignment.TopCenter
    ){
        // Everything scrolls as one unit; the competition sections sit outside the padded inner
        // column, so they are not inset by its 16 dp horizontal padding.
        Column(
            modifier = Modifier
                .verticalScroll(
                    state = rememberScrollState(),
                )
        ){
            Column (
                modifier = Modifier.padding(horizontal = 16.dp)
            ){
                PrexText(
                    modifier = Modifier.padding(
                        top = 20.dp,
                        bottom = 24.dp
                    ).prexPlaceholder(ro.showPlaceHolder),
                    text = "Keep up to date on upcoming symbols, so you won’t miss " +
                            "out on the world’s fastest perpetual swap listings.",
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textRegularM,
                )
                // Exactly one of the banner or a divider is drawn, so the intro text is always
                // followed by a separator of some kind.
                if (ro.airdropBannerRO.visible){
                    AirdropBanner(
                        modifier = Modifier.singleClickable {
                            action.onLaunchAirdropBannerClick()
                        },
                        ro = ro.airdropBannerRO,
                    )
                } else {
                    PrexDivider()
                }

                Spacer(modifier = Modifier.height(24.dp))
                // With no top upcoming listing, its heading, card and progress bar are all
                // skipped, and only the 24 dp spacer above remains.
                ro.topUpcomingListing?.let { topUpcomingListing ->
                    PrexText(
                        modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
                        text = "Upcoming",
                        color = PrexTheme.color.white,
                        style = PrexTheme.typeScale.textStrongL
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // The card is drawn without its own countdown; the remaining time goes to
                    // ListingProgress just below instead.
                    ListingCandidate(
                        modifier = Modifier.fillMaxWidth(),
                        ro = topUpcomingListing,
                        showCountdown = false,
                    )

                    Spacer(modifier = Modifier.height(8.dp))
                    ListingProgress(remainingTime = topUpcomingListing.remainingTime)
                }
                // The list and its leading spacer are skipped together when the list is empty, so
                // no stray gap appears.
                if (ro.upcomingListings.isNotEmpty()){
                    Spacer(modifier = Modifier.height(24.dp))
                    ListingCandidateList(
                        modifier = Modifier
                            .fillMaxWidth()
                            .prexPlaceholder(ro.showPlaceHolder)
                        ,
                        list = ro.upcomingListings,
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))
            // The pager has no spacer of its own, so when it is hidden the 24 dp spacer above is
            // followed directly by the symbol list block, if that is visible.
            if (ro.competitionPagerRO.visible){
                CompetitionPager(
                    modifier = Modifier.fillMaxWidth(),
                    ro = ro.competitionPagerRO,
                    userAction = action.competitionUserAction
                )
            }
            // The symbol list carries its own 32 dp and 40 dp spacers, so hiding it removes all of
            // that spacing as well.
            if (ro.competitionSymbolListRO.visible){
                Spacer(modifier = Modifier.height(32.dp))
                // The method reference passes each clicked item straight to
                // onClickNewListingTCSymbol.
                CompetitionSymbolList(
                    modifier = Modifier.padding(vertical = 16.dp),
                    ro = ro.competitionSymbolListRO,
                    onItemClick = action::onClickNewListingTCSymbol,
                )
                Spacer(modifier = Modifier.height(40.dp))
            }
        }
        // Uses the same pull state as the container, so its position follows the drag, and the
        // same refreshState value, so the spinner and the container agree on whether loading is
        // shown.
        PullRefreshIndicator(
            refreshing = refreshState.value,
            state = state
        )
    }
}

@Composable
private fun ListingHubEmptyContent() {
    // Fills the available area and centers the icon, title and description on both axes; it is
    // reached only when isEmpty is set and the placeholder is not.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrexIcon(
            resId = R.drawable.icon_calendar
        )
        Spacer(modifier = Modifier.height(16.dp))
        PrexText(
            text = "Check back for upcoming listings",
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.titleStrongXS,
        )
        Spacer(modifier = Modifier.height(8.dp))
        PrexText(
            text = "Find upcoming listings, line-ups and competitions.\n" +
                    "Don’t miss out on the world’s fastest perpetual swap listings! 🌎",
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularM,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE
        )
    }
}
