/*
 * Shows the economic events screen from a view model, with back navigation, pull-to-refresh and
 * per-item order and confirm actions. The read-only state `ro` flows down into `ListContent`, and
 * every gesture goes back up through the model's `userAction` handler. The list and the refresh
 * indicator both read the same `isRefreshing` flag.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.taid

@Composable
fun EconomicEventsPage(model: EconomicEventsViewModel = hiltViewModel()) {
    // Collection pauses while the lifecycle is below STARTED, so recomposition from new state
    // happens only while the screen is visible.
    val ro by model.ro.collectAsStateWithLifecycle()
    val action = model.userAction

    PrexScaffold(
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(
                    modifier = Modifier.taid("back_icon")
                ) {
                    model.navigateUp()
                }
            )
        }
    ) { innerPadding ->
        ListContent(ro, action)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ListContent(
    ro: EconomicEventsPageRO,
    action: UserAction,
) {
    // This fires on every ON_START, including a return from the background, not only on first
    // composition.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        action.onPageStarted()
    }
    // `refreshing` comes from the view model, so the spinner shows and hides only when
    // `ro.isRefreshing` changes; the pull gesture itself only calls `onRefresh`.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = ro.isRefreshing,
        onRefresh = action::onRefresh
    )
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The list carries the pullRefresh modifier, so its drags reach the refresh state.
        EconomicEvents(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .prexPlaceholder(ro.showPlaceHolder),
            ro = ro.economicEventsRO,
            onChangeType = action::onChangeType,
            onItemOrderClick = action::onOrderButtonClick,
            onItemConfirmClick = action::onConfirm
        )
        // The indicator is declared after the list in the Box, so it draws on top of it.
        PullRefreshIndicator(
            refreshing = ro.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
