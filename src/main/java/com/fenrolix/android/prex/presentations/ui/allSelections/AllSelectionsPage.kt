/*
 * Shows a full-screen spinner until the view model's state says data is ready, then a tab row over
 * a swipeable pager of symbol-list and category tabs. State moves one way, from the view model's
 * allSelectionsRO flow into AllSelectionContent. User input moves back through
 * viewModel.userAction and its per-tab action objects. TabRow and TabContentPager share one pager
 * state, so the highlighted tab and the visible page stay in step. Lifecycle hooks log timing on
 * pause and notify the view model on each resume.
 */
package com.fenrolix.android.prex.presentations.ui.allSelections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalTTIHelper
import com.fenrolix.trade.presentation.allSelection.AllSelectionsRO
import com.fenrolix.trade.presentation.allSelection.AllSelectionsTabType
import com.fenrolix.trade.presentation.allSelection.AllSelectionsUserAction
import com.fenrolix.trade.presentation.allSelection.TabContentPager
import com.fenrolix.trade.presentation.allSelection.TabRow
import com.fenrolix.trade.presentation.allSelection.selectionType
import com.fenrolix.trade.presentation.allSelection.pagerState
import com.fenrolix.trade.presentation.allSelection.category.CategoryListTab
import com.fenrolix.trade.presentation.allSelection.symbol.SymbolListTab
import kotlinx.coroutines.launch

/**
 * Entry composable for the screen; it owns the view model and decides between the loading and
 * loaded layouts.
 */
@Composable
fun AllSelectionsPage() {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so
    // recomposition and configuration changes reuse the same view model and its state.
    val viewModel: AllSelectionsViewModel = hiltViewModel()
    // Passes the view model together with the current lifecycle owner into LifeCycleEffect.
    LifeCycleEffect(viewModel = viewModel, lifecycleOwner = LocalLifecycleOwner.current)
    // Collection runs only while the lifecycle is at least STARTED, and each new emission
    // recomposes every reader of allSelectionsRO below.
    val allSelectionsRO by viewModel.allSelectionsRO.collectAsStateWithLifecycle()
    val ttiHelper = LocalTTIHelper.current

    // The block runs on every ON_PAUSE, not just the first, so each time the screen is left the
    // TTI log for ALL_SELECTION is shot again.
    LifecycleEventEffect(event = Lifecycle.Event.ON_PAUSE) {
        ttiHelper.shotTTILogging(TTIPage.ALL_SELECTION)
    }

    // Fires whenever the lifecycle reaches RESUMED, including the first time after the page enters
    // composition, so the view model hears about both first display and returns to the page.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        viewModel.userAction.onPageResumed()
    }

    PrexScaffold(
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(modifier = Modifier.taid("back_icon")) {
                    // Back navigation is delegated to the view model rather than handled here.
                    viewModel.navigateUp()
                },
                title = {
                    Box(
                        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
                    ) {
                        // The title comes from state, so a change to pageTitle updates the bar
                        // without rebuilding the scaffold.
                        PrexText(
                            text = allSelectionsRO.pageTitle,
                            modifier = Modifier.taid("all_selections_title"),
                            color = PrexTheme.color.neutral1,
                            style = PrexTheme.typeScale.titleStrongXS
                        )
                    }
                }
            )
        },
    ) { paddingValues ->
        if (allSelectionsRO.showPlaceHolder) {
            // While showPlaceHolder is true the whole body is replaced by the spinner, so the tabs
            // and pager are not composed at all.
            Box(
                modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(36.dp),
                    color = PrexTheme.color.primaryBlue,
                    strokeWidth = 4.dp
                )
            }
        } else {
            // Shown once the placeholder flag turns false; if the flag turns true again, this
            // subtree and its pager state leave composition.
            AllSelectionContent(
                allSelectionsRO = allSelectionsRO,
                userAction = viewModel.userAction
            )
        }
    }
}

/**
 * Draws the loaded layout from a state snapshot and forwards all input to userAction; it holds no
 * data of its own beyond the pager state and coroutine scope.
 */
@Composable
private fun AllSelectionContent(
    allSelectionsRO: AllSelectionsRO,
    userAction: AllSelectionsUserAction
) {
    // The scope is bound to this composable, so a tab scroll animation still running is cancelled
    // if the content leaves composition.
    val scope = rememberCoroutineScope()
    val tabRO = allSelectionsRO.tabRO
    // The same state object drives both the tab indicator and the pager; using separate states
    // would let them drift apart.
    val pagerState = pagerState(tabRO)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // tab row
        TabRow(
            ro = allSelectionsRO.tabRO,
            pagerState = pagerState,
            onClickTabItem = { page, type ->
                scope.launch {
                    // The scroll animates inside a coroutine, while onTabSelected below runs at
                    // once without waiting for it; tapping page 3 starts the scroll and reports
                    // index 3 in the same click.
                    pagerState.animateScrollToPage(page)
                }

                //user action.
                val selectionsTabType =
                    type.selectionType
                userAction.onTabSelected(
                    selectionType = selectionsTabType,
                    index = page
                )
            })
        // The pager calls this lambda with the tab type of each page it composes, so the branch
        // chosen depends only on that type.
        TabContentPager(
            ro = allSelectionsRO.tabRO,
            state = pagerState,
        ) { allSelectionTabType ->
            when (allSelectionTabType) {
                // Every symbol-list branch passes the same listingBanner and the same
                // symbolListTabUserAction, differing only in tabRo, so clicks from any of these
                // lists reach one handler.
                AllSelectionsTabType.Favorites -> {
                    SymbolListTab(
                        modifier = Modifier.fillMaxSize(),
                        tabRo = allSelectionsRO.favoritesTabRO,
                        listingBanner = allSelectionsRO.listingBanner,
                        action = userAction.symbolListTabUserAction
                    )
                }

                AllSelectionsTabType.All -> {
                    SymbolListTab(
                        modifier = Modifier.fillMaxSize(),
                        tabRo = allSelectionsRO.allTabRO,
                        listingBanner = allSelectionsRO.listingBanner,
                        action = userAction.symbolListTabUserAction
                    )
                }

                AllSelectionsTabType.NewListings -> {
                    SymbolListTab(
                        modifier = Modifier.fillMaxSize(),
                        tabRo = allSelectionsRO.newListingsTabRO,
                        listingBanner = allSelectionsRO.listingBanner,
                        action = userAction.symbolListTabUserAction
                    )
                }

                AllSelectionsTabType.TopMovers -> {
                    SymbolListTab(
                        modifier = Modifier.fillMaxSize(),
                        tabRo = allSelectionsRO.topMoversTabRO,
                        listingBanner = allSelectionsRO.listingBanner,
                        action = userAction.symbolListTabUserAction
                    )
                }

                AllSelectionsTabType.FrequentlyTraded -> {
                    SymbolListTab(
                        modifier = Modifier.fillMaxSize(),
                        tabRo = allSelectionsRO.frequentlyTradedTabRO,
                        listingBanner = allSelectionsRO.listingBanner,
                        action = userAction.symbolListTabUserAction
                    )
                }

                AllSelectionsTabType.HighVolume -> {
                    SymbolListTab(
                        modifier = Modifier.fillMaxSize(),
                        tabRo = allSelectionsRO.highVolumeTabRO,
                        listingBanner = allSelectionsRO.listingBanner,
                        action = userAction.symbolListTabUserAction
                    )
                }

                // HighFundingRates pages read highFundingFeesTabRO; the names differ, so keep the
                // pairing intact when renaming either side.
                AllSelectionsTabType.HighFundingRates -> {
                    SymbolListTab(
                        modifier = Modifier.fillMaxSize(),
                        tabRo = allSelectionsRO.highFundingFeesTabRO,
                        listingBanner = allSelectionsRO.listingBanner,
                        action = userAction.symbolListTabUserAction
                    )
                }

                AllSelectionsTabType.HotTradingPairs -> {
                    SymbolListTab(
                        modifier = Modifier.fillMaxSize(),
                        tabRo = allSelectionsRO.hotTradingPairsTabRO,
                        listingBanner = allSelectionsRO.listingBanner,
                        action = userAction.symbolListTabUserAction
                    )
                }

                // Categories is the one branch using a different component and its own
                // categoryListTabUserAction, and it gets no listing banner.
                AllSelectionsTabType.Categories -> {
                    CategoryListTab(
                        modifier = Modifier.fillMaxSize(),
                        ro = allSelectionsRO.categoriesTabRO,
                        action = userAction.categoryListTabUserAction
                    )
                }
            }
        }
    }
}
