/*
 * Shows a user's profile screen in Jetpack Compose. The stateful UserProfilePage takes a profile
 * id, gets a Hilt view model, collects its profile state with lifecycle awareness, and runs keyed
 * effects for initialization, a page-view event and two privacy collectors. It then passes that
 * state, plus one lambda per user action, to the stateless overload. The stateless overload holds
 * the pager, two list states and a nested scroll connection, and lays out one LazyColumn: a header
 * chosen by whether the profile is the viewer's own, a sticky tab row, and the pager as a single
 * item. ProfilePagePreview renders the stateless overload with fixed sample state.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.snapshotFlow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.entities.profile.PositionStatus
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.entities.profile.UserProfileVO.ContentsTab
import com.fenrolix.android.prex.presentations.ui.userProfile.TradeHistoryRO.TradeItem
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.pnLRanking
import com.fenrolix.core.ext.itemConditional
import com.fenrolix.core.overlay.LocalSheetController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Stateful entry point: it owns the view model and its side effects, and hands everything else to
 * the stateless overload below.
 */
@Composable
internal fun UserProfilePage(
    profileIdNavParam: String,
    analyticsEventLocation: String?,
) {
    // hiltViewModel scopes the view model to the current navigation entry, so recompositions and
    // configuration changes get the same instance back.
    val viewModel: UserProfileViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED; each new emission recomposes every
    // reader of ro.
    val ro by viewModel.profileRO.collectAsStateWithLifecycle()
    // CompositionLocal values can only be read during composition, so the controller is captured
    // here for use inside the coroutines below.
    val sheetController = LocalSheetController.current

    // Keyed on the id, so initialize runs on first composition and again only when the navigated
    // profile id changes, not on every recomposition.
    LaunchedEffect(profileIdNavParam) {
        viewModel.initialize(profileIdNavParam)
    }

    val nick = ro.nickname
    // Keyed on the nickname as well, because an empty nickname means the profile has not loaded
    // yet. Example: the first emission has an empty nickname and is skipped; when the loaded
    // nickname arrives, the key changes and the page view is sent once.
    LaunchedEffect(profileIdNavParam, nick) {
        if (ro.nickname.isNotEmpty()) viewModel.userAction.onPageView(
            profileIdNavParam,
            ro.nickname,
            analyticsEventLocation
        )
    }

    // Keyed on both flags, so the effect restarts whenever either changes; the collection below
    // runs only while ro.isMyProfile is false and ro.isMyPerformancePrivate is true.
    LaunchedEffect(!ro.isMyProfile, ro.isMyPerformancePrivate) {
        if (!ro.isMyProfile && ro.isMyPerformancePrivate){
            // The collector beside this page (collectPerformancePublic) opens its "now public" sheet
            // for each false value; no sheet for a private value exists in the project.
            snapshotFlow { ro.isMyPerformancePrivate }
                .distinctUntilChanged()
                .collectPerformancePublic(sheetController = sheetController)
        }
    }

    // Same pattern as the performance effect, applied to the trade history flag with its own
    // collector.
    LaunchedEffect(!ro.isMyProfile, ro.isMyTradeHistoryPrivate) {
        if (!ro.isMyProfile && ro.isMyTradeHistoryPrivate){
            // snapshotFlow re-reads the state-backed ro on every snapshot change, and
            // distinctUntilChanged passes on only real flips of the flag.
            snapshotFlow { ro.isMyTradeHistoryPrivate }
                .distinctUntilChanged()
                .collectTradingActivityPublic(sheetController = sheetController)
        }
    }

    // Each lambda forwards to viewModel.userAction, keeping the overload below free of any view
    // model reference so the preview can call it.
    UserProfilePage(
        ro = ro,
        onProfileTabSelected = { viewModel.userAction.onProfileTabSelected(it) },
        onClickNavigateBack = { viewModel.userAction.onClickNavigateBack() },
        onClickSettings = { viewModel.userAction.onClickSettings() },
        onClickEditProfile = { viewModel.userAction.onClickEditProfile() },
        onClickSocialLink = { viewModel.userAction.onClickSocialLink(it) },
        onClickTab = { viewModel.userAction.onClickTab(it) },
        onClickSelectPeriod = { viewModel.userAction.onClickSelectPeriod() },
        onSelectPeriod = { viewModel.userAction.onSelectPeriod(it) },
        onClickTopPnlPosition = viewModel.userAction::onClickTopPnLPosition,
        onClickStartTradingNow = { viewModel.userAction.onClickStartTradingNow() },
        onClickSetPerformancePublicNow = { viewModel.userAction.onClickSetPerformancePublicNow() },
        onClickSetTradeHistoryPublicNow = { viewModel.userAction.onClickSetTradeHistoryPublicNow() },
        onClickTopPnLInfo = { viewModel.userAction.onClickTopPnLInfo() },
        onClickTradeHistoryItem = { viewModel.userAction.onClickTradeHistoryItem(it) },
        onRefresh = { viewModel.userAction.onRefreshTradeHistory() },
        onListBottomHit = { viewModel.userAction.onListBottomHit() },
        onClickPositionStatusChip = { viewModel.userAction.onClickPositionStatusChip(it) },
        onClickFollow = { viewModel.userAction.onClickFollow(it) },
        onClickApplyTradeNotificationSetting = { viewModel.userAction.onClickApplyTradeNotificationSetting(it) },
        onClickFollowers = { viewModel.userAction.onClickFollowers() },
        onClickFollowing = { viewModel.userAction.onClickFollowing() },
        onClickTradeNotification = { viewModel.userAction.onClickTradeNotification() },
        onFollowNotificationSettingsPageView = { viewModel.userAction.onFollowNotificationSettingsPageView() },
        onClickFollowAndGetAlerts = { viewModel.userAction.onClickFollowAndGetAlerts() },
        onClickCopyBombieAirdropCode = { viewModel.userAction.onClickCopyBombieAirdropCode() }
    )
}

/**
 * stickyHeader is experimental foundation API, hence the opt-in. Every callback defaults to a
 * no-op, so callers such as the preview pass only ro.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun UserProfilePage(
    ro: UserProfileRO,
    onProfileTabSelected: (ContentsTab) -> Unit = {},
    onClickNavigateBack: () -> Unit = {},
    onClickSettings: () -> Unit = {},
    onClickEditProfile: () -> Unit = {},
    onClickSocialLink: (UserProfileVO.Social) -> Unit = {},
    onClickTab: (ContentsTab) -> Unit = {},
    onClickSelectPeriod: () -> Unit = {},
    onSelectPeriod: (UserProfileVO.Period) -> Unit = {},
    onClickTopPnlPosition: (UserProfileRO.PerformanceOverview.PerformancePeriod.TopPnlPosition) -> Unit = {},
    onClickStartTradingNow: () -> Unit = {},
    onClickSetPerformancePublicNow: () -> Unit = {},
    onClickSetTradeHistoryPublicNow: () -> Unit = {},
    onClickTopPnLInfo: () -> Unit = {},
    onClickTradeHistoryItem: (TradeItem) -> Unit = {},
    onRefresh: () -> Unit = {},
    onListBottomHit: () -> Unit = {},
    onClickPositionStatusChip: (PositionStatus) -> Unit = {},
    onClickFollow: (Boolean) -> Unit = {},
    onClickApplyTradeNotificationSetting: (Boolean) -> Unit = {},
    onClickFollowers: () -> Unit = {},
    onClickFollowing: () -> Unit = {},
    onClickTradeNotification: () -> Unit = {},
    onFollowNotificationSettingsPageView: () -> Unit = {},
    onClickFollowAndGetAlerts: () -> Unit = {},
    onClickCopyBombieAirdropCode: () -> Unit = {},
) {
    // Pager pages map one-to-one onto ContentsTab ordinals. The initial page is taken from
    // ro.selectedTab only when the state is first created; later changes to selectedTab do not
    // move the pager.
    val pagerState = rememberPagerState(ro.selectedTab.ordinal) { ContentsTab.entries.size }
    val coroutineScope = rememberCoroutineScope()
    val parentScrollState = rememberLazyListState()
    val tradeHistoryListState = rememberLazyListState()
    // Created once without keys; it holds the two remembered list states, which stay the same
    // objects across recompositions.
    val nestedScrollConnection = remember { UserProfileNestedScrollConnection(parentScrollState, tradeHistoryListState) }
    val sheetController = LocalSheetController.current
    // Local copy of the notification flag, reset whenever ro.isTradeNotificationOn changes. The
    // header item and the pager content receive the same state object, so a local toggle in one is
    // seen by the other.
    val notificationOnState = remember(ro.isTradeNotificationOn) {
        mutableStateOf(ro.isTradeNotificationOn)
    }

    // Report the tab currently shown by the pager
    LaunchedEffect(pagerState.currentPage) {
        // Matching by ordinal yields null rather than throwing if the page index has no tab, in
        // which case no callback fires.
        ContentsTab.entries.find { it.ordinal == pagerState.currentPage }
            ?.let { onProfileTabSelected(it) }
    }

    PrexScaffold(
        topBar = {
            PrexAppBar(
                modifier = Modifier.fillMaxWidth(),
                navigation = PrexAppBarNavigation.Back { onClickNavigateBack() },
            ) {
                // SettingsIconContent returns a function that is invoked right away with the
                // action slot's receiver and argument.
                SettingsIconContent(
                    ro = ro,
                    onClickSettings = onClickSettings,
                )(this, it)
            }
        },
    ) {
        // The parent list and the inner trade history list share nestedScrollConnection, which
        // coordinates scrolling between parentScrollState and tradeHistoryListState.
        LazyColumn(
            state = parentScrollState,
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection)
        ) {
            // Together with the next item, this shows exactly one header, because the two
            // conditions are ro.isMyProfile and its negation.
            itemConditional(ro.isMyProfile) {
                ProfileHeaderContent(
                    ro = ro,
                    onClickEditProfile = onClickEditProfile,
                    onClickSocialLink = onClickSocialLink,
                    onClickFollowers = onClickFollowers,
                    onClickFollowing = onClickFollowing,
                    onClickCopyBombieAirdropCode = onClickCopyBombieAirdropCode,
                )(this)
            }
            // The other-user header gets the follow and notification callbacks, the shared
            // notificationOnState and the sheet controller.
            itemConditional(!ro.isMyProfile) {
                UserProfileHeaderItem(
                    ro = ro,
                    onClickFollow = onClickFollow,
                    notificationOnState = notificationOnState,
                    onFollowNotificationSettingsPageView = onFollowNotificationSettingsPageView,
                    sheetController = sheetController,
                    onClickApplyTradeNotificationSetting = onClickApplyTradeNotificationSetting,
                    onClickTradeNotification = onClickTradeNotification,
                    onClickSocialLink = onClickSocialLink,
                    onClickFollowers = onClickFollowers,
                    onClickFollowing = onClickFollowing,
                )(this)
            }
            // Pinned to the top once the header scrolls away. It receives both list states and the
            // coroutine scope, along with the pager state and onClickTab.
            stickyHeader {
                UserProfileTabRowSection(
                    pagerState = pagerState,
                    ro = ro,
                    coroutineScope = coroutineScope,
                    parentScrollState = parentScrollState,
                    tradeHistoryListState = tradeHistoryListState,
                    onClickTab = onClickTab,
                )(this)
            }
            // The whole pager sits in one item, so the inner trade history list takes its scroll
            // through the same nested scroll connection as the parent.
            item {
                UserProfilePagerContent(
                    ro = ro,
                    pagerState = pagerState,
                    onClickSelectPeriod = onClickSelectPeriod,
                    onSelectPeriod = onSelectPeriod,
                    onClickTopPnlPosition = onClickTopPnlPosition,
                    onClickSetPerformancePublicNow = onClickSetPerformancePublicNow,
                    onClickStartTradingNow = onClickStartTradingNow,
                    onClickTopPnLInfo = onClickTopPnLInfo,
                    tradeHistoryListState = tradeHistoryListState,
                    nestedScrollConnection = nestedScrollConnection,
                    onClickTradeHistoryItem = onClickTradeHistoryItem,
                    onClickSetTradeHistoryPublicNow = onClickSetTradeHistoryPublicNow,
                    onRefresh = onRefresh,
                    onListBottomHit = onListBottomHit,
                    onClickPositionStatusChip = onClickPositionStatusChip,
                    onClickFollowAndGetAlerts = onClickFollowAndGetAlerts,
                    onClickFollow = onClickFollow,
                    onFollowNotificationSettingsPageView = onFollowNotificationSettingsPageView,
                    sheetController = sheetController,
                    notificationOn = notificationOnState,
                    onClickApplyTradeNotificationSetting = onClickApplyTradeNotificationSetting,
                )(this)
            }
        }
    }
}

/**
 * Preview of the stateless overload; every callback is left at its no-op default.
 */
@Preview
@Composable
internal fun ProfilePagePreview() {
    val ranking = pnLRanking(1)
    val lastModified = "Jan 5, 2025 at 19:00 UTC"
    val period = UserProfileVO.Period.D3
    // An empty list of performance periods, so the preview shows no period rows.
    val emptyList = listOf<UserProfileRO.PerformanceOverview.PerformancePeriod>()
    val performancePeriod = UserProfileRO.PerformanceOverview.PerformancePeriod()
    val performanceOverview =
        UserProfileRO.PerformanceOverview(lastModified, emptyList, period, performancePeriod)
    // Because isMyProfile is true, this renders the own-profile header branch rather than the
    // other-user header.
    UserProfilePage(
        ro = UserProfileRO(
            nickname = "STMX-Bear-M28HE",
            isMyProfile = true,
            isMyPerformancePrivate = true,
            rankChip = ranking,
            performanceOverview = performanceOverview,
        ),
    )
}
