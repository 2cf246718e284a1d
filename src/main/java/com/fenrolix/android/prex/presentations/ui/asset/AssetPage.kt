/*
 * Renders the asset screen: the public AssetPage collects the view model's AssetRO and shows
 * either the signed-in content or SignInPage. The private overload builds an app bar and a lazy
 * column of balance, banners, tabs, positions and assets, and overlays a floating recurring-buy
 * tooltip. The tooltip's visibility is a MutableState shared between its click handler, a
 * scroll-driven derived state and hideAssetCenterRecurringBuyTooltip.
 * AssetSectionScrollIndexEffect recomputes the holdings and positions indices in
 * AssetLazyListState, which drive both the tooltip-hiding check and the one-time initial scroll.
 * Smaller composables draw the balance block, tab chips, the deposit status row and the two
 * tooltips.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.AssetSectionVO
import com.fenrolix.android.entities.asset.RecurringBuyNudgeCategory
import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.android.prex.presentations.ui.asset.components.ChevronRightIcon
import com.fenrolix.android.prex.presentations.ui.asset.rewardhub.AssetRewardHubBottomSheetManager
import com.fenrolix.android.prex.presentations.ui.auth.signIn.SignInPage
import com.fenrolix.android.prex.presentations.ui.component.webview.PrexEmptyLoadingWebView
import com.fenrolix.android.prex.presentations.ui.main.bottomNavigation.BottomNavigationItemReselectFlow
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.pendingOrderCardCollectionUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.positionCardCollectionUserAction
import com.fenrolix.android.prex.utils.toDp
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.bottomNavigationPadding
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.ext.itemConditional
import com.fenrolix.core.ext.taid
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.widget.UserStatusWidget
import com.fenrolix.helpers.LocalTTIHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry point: collects assetRO with the lifecycle, so collection pauses while the page is below
 * STARTED, wires pause and resume hooks, and picks the signed-in content or the sign-in page from
 * assetRO.isLogin.
 */
@Composable
fun AssetPage(
  viewModel : AssetViewModel,
){
  val keyboardController = LocalSoftwareKeyboardController.current
  // Delegated read, so every new AssetRO emitted by the view model recomposes this whole function.
  val assetRO by viewModel.assetRO.collectAsStateWithLifecycle()

  val helper = LocalTTIHelper.current
  // On each pause the TTI helper from the composition local is asked to log the ASSET page.
  LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
    helper.shotTTILogging(TTIPage.ASSET)
  }

  // Fires on every transition to RESUMED, including the first time the page reaches it, so the
  // view model hears of each return to the page.
  LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
    viewModel.onPageResumed()
  }

  if (assetRO.isLogin) {
    // A constant key runs this once per entry into the logged-in branch; leaving that branch and
    // coming back starts it again, because the effect leaves composition in between.
    LaunchedEffect(true) {
      keyboardController?.hide()
    }

    val showDiscoverVIPBenefitToolTip = assetRO.showDiscoverVIPBenefitToolTip
    // Keyed on the flag, so the view model is asked to show the tooltip each time the flag changes
    // to true; a change back to false restarts the effect but does nothing.
    LaunchedEffect(showDiscoverVIPBenefitToolTip) {
      if (assetRO.showDiscoverVIPBenefitToolTip) {
        viewModel.showVIPBenefitsTooltipView()
      }
    }
    AssetPage(
      assetRO = assetRO,
      viewModel = viewModel,
      presentRewardHubBottomSheet = viewModel::showRewardHubBottomSheet
    )
  } else {
    // The sign-in page gets the same bottom navigation padding as the signed-in scaffold.
    SignInPage(Modifier.bottomNavigationPadding())
  }
}

/**
 * Builds the signed-in layout; presentRewardHubBottomSheet is invoked when the RO asks for the
 * nudge bottom sheet.
 */
@Composable
private fun AssetPage(
  assetRO: AssetRO,
  viewModel: AssetViewModel,
  presentRewardHubBottomSheet : () -> Unit
){
  val sheetController = LocalSheetController.current
  val coroutineScope = rememberCoroutineScope()
  val assetLazyListState = rememberAssetLazyListState(assetRO.selectedYourAssetsTab)
  // Remembered without keys, so the manager keeps the sheet controller from the first composition.
  val assetBottomSheetManager = remember {
    AssetRewardHubBottomSheetManager(sheetController)
  }
  // Title shows once the list has scrolled past its first item and the VIP tooltip is hidden, e.g.
  // firstVisibleItemIndex 1 with the tooltip off gives true. The tooltip flag is a plain value,
  // not snapshot state, so it is a remember key to rebuild the derived state when it changes.
  val pageTitleVisible by remember(assetRO.showDiscoverVIPBenefitToolTip) {
    derivedStateOf {
      assetLazyListState.lazyListState.firstVisibleItemIndex > 0 && !assetRO.showDiscoverVIPBenefitToolTip
    }
  }
  // Shared holder passed into the reward hub action content of the app bar; starts as null.
  val rewardHubIconLayoutCoordinates = remember {
    mutableStateOf<LayoutCoordinates?>(value = null)
  }
  var showAssetCenterRecurringNudge = remember { mutableStateOf(false) }
  // Copied from the RO on every recomposition, so a local false set by a dismiss holds only until
  // a recomposition that still sees a true flag.
  showAssetCenterRecurringNudge.value = assetRO.showAssetCenterRecurringBuyNudge

  // Suppression window: true for 500 ms after each change of the holdings index, during which the
  // derived check below returns false.
  val isYourHoldingsIndexChanged = remember { mutableStateOf(false) }
  val yourHoldingsIndex = assetLazyListState.yourHoldingsIndex.intValue
  // A new index cancels the running delay and restarts the 500 ms window; the first composition
  // also opens one window.
  LaunchedEffect(yourHoldingsIndex) {
    isYourHoldingsIndexChanged.value = true
    delay(500)
    isYourHoldingsIndexChanged.value = false
  }

  // True only when the Spot tab is enabled, the holdings index is non-zero, no index-change window
  // is open, and either the holdings row is the first visible item or the list sits at its end
  // (cannot scroll forward but can scroll back). Example: holdings index 4 and
  // firstVisibleItemIndex 4 gives true. The selected tab is a plain value, hence a remember key.
  val firstVisibleItemIsHoldingsOrLastPosition by remember(assetLazyListState, assetRO.selectedYourAssetsTab) {
    derivedStateOf {
      if (
        assetLazyListState.yourHoldingsIndex.intValue == 0 ||
        !with(YourAssetsTab) { assetRO.selectedYourAssetsTab.enable(YourAssetsTab.Spot) }
      ) return@derivedStateOf false

      if (isYourHoldingsIndexChanged.value) return@derivedStateOf false

      assetLazyListState.lazyListState.firstVisibleItemIndex == assetLazyListState.yourHoldingsIndex.intValue ||
      (!assetLazyListState.lazyListState.canScrollForward && assetLazyListState.lazyListState.canScrollBackward)
    }
  }

  // Keyed on the boolean, so the tooltip is dismissed and reported once per change to true, not on
  // every scroll frame.
  LaunchedEffect(firstVisibleItemIsHoldingsOrLastPosition) {
    if(firstVisibleItemIsHoldingsOrLastPosition){
      hideAssetCenterRecurringBuyTooltip(
        showAssetCenterRecurringNudge = showAssetCenterRecurringNudge,
        userAction = viewModel
      )
    }
  }

  // Box lets the recurring-buy tooltip sit over the scaffold using BoxScope alignment.
  Box(modifier = Modifier.fillMaxSize()) {
    PrexScaffold(
      modifier = Modifier.fillMaxSize().bottomNavigationPadding(),
      topBar = {
        PrexAppBar(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .zIndex(zIndex = 1f),
          navigation = PrexAppBarNavigation.Custom { style ->
            AssetPageRowContentSettings(assetRO, viewModel)(this, style)
          },
          title = { style ->
            AssetPageRowContentTitle(rememberUpdatedState(pageTitleVisible))(this, style)
          },
          actions = { style ->
            AssetPageRowContentRewardHub(
              assetRO = assetRO,
              viewModel = viewModel,
              pageTitleVisible = rememberUpdatedState(pageTitleVisible),
              rewardHubIconLayoutCoordinates = rewardHubIconLayoutCoordinates,
            )(this, style)
          }
        )
      },
      content = {
        if (!assetRO.showPlaceHolder) {
          PrexEmptyLoadingWebView("Chart")
        }

        LaunchedEffect(assetRO.bottomSheetNudgeRO.showBottomSheet) {
          // Keyed on showBottomSheet, so the reward hub sheet is presented each time the flag
          // changes to true, not on every recomposition.
          if (assetRO.bottomSheetNudgeRO.showBottomSheet) {
            presentRewardHubBottomSheet.invoke()
          }
        }

        AssetPageContents(assetRO = assetRO, model = viewModel, assetLazyListState = assetLazyListState)
      }
    )

    // All three conditions must hold: placeholders gone, local nudge flag on, and the Spot tab
    // enabled.
    if (!assetRO.showPlaceHolder
      && showAssetCenterRecurringNudge.value
      && with(YourAssetsTab) { assetRO.selectedYourAssetsTab.enable(YourAssetsTab.Spot) }
    ){
        RecurringBuyToolTip {
          // Click path clears the local flag first, then reports the same
          // ASSET_BOTTOM_CENTER_NUDGE category used by the scroll path.
          coroutineScope.launch {
            showAssetCenterRecurringNudge.value = false
            viewModel.checkRecurringBuyNudgeAction(
              category = RecurringBuyNudgeCategory.ASSET_BOTTOM_CENTER_NUDGE
            )
          }
        }
      }
    }

}

/**
 * Plain helper used by the scroll-driven dismissal; it clears the shared flag before reporting,
 * matching the order of the click path in the tooltip.
 */
fun hideAssetCenterRecurringBuyTooltip(
  showAssetCenterRecurringNudge: MutableState<Boolean>,
  userAction: AssetUserAction
){
  showAssetCenterRecurringNudge.value = false
  userAction.checkRecurringBuyNudgeAction(RecurringBuyNudgeCategory.ASSET_BOTTOM_CENTER_NUDGE)
}
/**
 * User status widget with the VIP tooltip placed 8 dp to its right when
 * showDiscoverVIPBenefitToolTip is true; showSlashPriceLevel is passed as the widget's loading
 * state and isReadable as its badge.
 */
@Composable
fun AssetAppBarNavigation(
    isLogin: Boolean,
    fncStatus: UserTierStatus,
    isReadable: Boolean,
    showDiscoverVIPBenefitToolTip: Boolean,
    showSlashPriceLevel: Boolean,
    onClickUserStatus: () -> Unit,
) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
    ) {
      UserStatusWidget(
        isLoggedIn = isLogin,
        status = fncStatus,
        showBadge = isReadable,
        isLoading = showSlashPriceLevel,
        onClick = onClickUserStatus,
      )
      if(showDiscoverVIPBenefitToolTip){
        Spacer(Modifier.width(8.dp))
        DiscoverVIPBenefitToolTip()
      }
    }
}

/**
 * Arrow icon with a pill label; the arrow has an empty constraint block, so it keeps
 * ConstraintLayout's default top-start placement, and the label is linked to start at the arrow's
 * end. The 999 dp radius rounds both ends fully.
 */
@Composable
private fun DiscoverVIPBenefitToolTip(){
  ConstraintLayout {
    val(arrow, text) = createRefs()

    PrexIcon(
      modifier = Modifier.constrainAs(arrow){},
      resId = R.drawable.left_pointer
    )
    Box(
      modifier = Modifier
        .constrainAs(text){
          start.linkTo(arrow.end)
        }
        .background(
          color = PrexTheme.fdsColor.bgDefaultLevel4,
          shape = RoundedCornerShape(999.dp)
        )
        .padding(horizontal = 10.dp),
      contentAlignment = Alignment.Center
    ) {
      PrexText(
        text = "Discover VIP benefits here!",
        color = PrexTheme.fdsColor.contentDefaultLevel0,
        maxLines = 1,
        style = PrexTheme.typeScale.textXXS
      )
    }
  }
}

/**
 * Scrollable body: collects the position and pending-order collection ROs, runs scroll-related
 * effects, then emits list sections in a fixed order whose presence AssetSectionScrollIndexEffect
 * counts.
 */
@Composable
private fun AssetPageContents(
  assetRO : AssetRO,
  model: AssetViewModel,
  assetLazyListState: AssetLazyListState,
  modifier: Modifier = Modifier
){
  // The view model is passed to children only through the AssetUserAction interface.
  val userAction: AssetUserAction = model
  // Saveable, so the initial scroll is not repeated after recreation; keyed on initialSection, so
  // a new requested section resets it and allows one more scroll.
  val isInitialScrollPerformed = rememberSaveable(assetRO.initialSection) { mutableStateOf(value = false) }
  // Set by the banner carousel's layout callback; gates the initial scroll when banners exist.
  val isBannerReady = remember { mutableStateOf(value = false) }
  // Passed to the carousel content and the positions banner item, which can set it; gates the
  // initial scroll when that banner is visible.
  val isAssetBannerReady = remember { mutableStateOf(value = false) }
  val positionCollectionRO = model.positionCollectionModel.ro.collectAsStateWithLifecycle()
  val positionCollectionUserAction = positionCardCollectionUserAction(model.positionCollectionModel)
  val pendingOrderCollectionRO = model.pendingOrderCardCollectionModel.ro.collectAsStateWithLifecycle()
  val pendingOrderCollectionUserAction = pendingOrderCardCollectionUserAction(model.pendingOrderCardCollectionModel)
  val coroutineScope = rememberCoroutineScope()

  // 섹션별 스크롤 위치 계산
  AssetSectionScrollIndexEffect(assetRO, assetLazyListState)

  // Bottom Navigation Item Reselect Listener
  LaunchedEffect(assetLazyListState) {
    // Collection lives as long as this state object, so each reselect of the bottom navigation
    // item scrolls the list to the top.
    BottomNavigationItemReselectFlow.collect {
      assetLazyListState.scrollToTop()
    }
  }

  // Keyed on the in-progress flag, so the view model gets one start and one finish call per
  // scroll; the first composition calls onScrollFinished because no scroll is running.
  LaunchedEffect(assetLazyListState.lazyListState.isScrollInProgress){
    if (assetLazyListState.lazyListState.isScrollInProgress) {
      userAction.onScrollStarted()
    } else {
      userAction.onScrollFinished()
    }
  }

  // The ready flags are keys, so the effect re-checks when each becomes true; an empty banner list
  // or hidden positions banner removes that wait.
  LaunchedEffect(
    assetRO.isLoadedAssets,
    assetRO.initialSection,
    assetRO.bannerCollection.banners,
    isBannerReady.value,
    assetRO.assetsPositionsBanner.visible,
    isAssetBannerReady.value,
  ) {
    // Scroll to the initial section once, after the assets are loaded and the shown banners are ready
    if (
      !isInitialScrollPerformed.value
      && assetRO.isLoadedAssets
      && (assetRO.bannerCollection.banners.isEmpty() || isBannerReady.value)
      && (!assetRO.assetsPositionsBanner.visible || isAssetBannerReady.value)
    ) {
      // A key change during this delay cancels the run before it scrolls or sets the flag; the
      // restarted run checks the gate again.
      delay(300)

      // Plain Positions and Assets go to the portfolio rows, while the Open, Holdings and Pending
      // variants go to the list rows.
      when (assetRO.initialSection) {
        AssetSectionVO.Positions -> assetLazyListState.scrollToYourPositionsPortfolio()
        AssetSectionVO.PositionsOpen -> assetLazyListState.scrollToYourPositionsList()
        AssetSectionVO.PositionsPending -> assetLazyListState.scrollToYourPositionsList()
        AssetSectionVO.Assets -> assetLazyListState.scrollToYourAssetsPortfolio()
        AssetSectionVO.AssetsHoldings -> assetLazyListState.scrollToYourAssetsList()
        AssetSectionVO.AssetsPending -> assetLazyListState.scrollToYourAssetsList()
        else -> {} // 아무것도 하지 않음
      }

      // Set even when the else branch did nothing, so later key changes never scroll again for
      // this initialSection.
      isInitialScrollPerformed.value = true
    }
  }

  // Pull-to-refresh mirrors assetRO.isRefreshing and calls userAction.refresh when pulled.
  AssetPageLazyColumn(
    modifier = modifier,
    state = assetLazyListState,
    pullRefreshState = rememberPullRefreshState(refreshing = assetRO.isRefreshing, onRefresh = userAction::refresh),
    verticalArrangement = Arrangement.Top,
    isEnabled = assetRO.showPlaceHolder,
  ){
    item{
      AssetPageContentsTitle(this, assetRO)
    }

    portfolioBalance{
      AssetPageContentsBalance(
        scope = this,
        assetLazyListState = assetLazyListState,
        assetRO = assetRO,
        userAction = userAction
      )
    }

    // The banner section exists only with a non-empty list, which is also one of the conditions
    // counted when computing the section indices.
    if (assetRO.bannerCollection.banners.isNotEmpty()) {
      banners(
        bannerItems = assetRO.bannerCollection.banners,
        onVisible = { userAction.visibleBanner(it) },
        onLaidOut = {
          coroutineScope.launch {
            // Marks the banners ready, which restarts the initial-scroll effect through its
            // isBannerReady key.
            isBannerReady.value = true
          }
        }
      ){ index, fit, url ->
        AssetsCarouselImageContent(
          userAction = userAction,
          scope = coroutineScope,
          isAssetBannerReady = isAssetBannerReady
        )(index, fit, url)
      }
    }

    // Emitted only when visible; that same visibility adds one to the computed section indices.
    itemConditional(assetRO.assetsPositionsBanner.visible){
      AssetsPositionsBannerItem(
        assetRO = assetRO,
        isAssetBannerReady = isAssetBannerReady,
        userAction = userAction,
      )(this)
    }

    // Divider and tab row appear together only when there are tabs to show.
    if(assetRO.yourAssetsTabs.isNotEmpty()){
      item {
        YourAssetsTabsTopDivider()
      }
      yourAssetsTab {
        AssetsTabsContent(
          assetRO = assetRO,
          userAction = userAction,
          scope = coroutineScope,
          assetLazyListState = assetLazyListState
        )(this)
      }
    }

    // Positions portfolio and list sections appear only when the selected tab enables Perpetual,
    // per YourAssetsTab.enable.
    if (with(YourAssetsTab) { assetRO.selectedYourAssetsTab.enable(YourAssetsTab.Perpetual) }) {
      yourPositions {
        item {
          YourPositionsPortfolioTopSpacer()
        }
        YourPositionsPortfolio(
          model,
          positionCollectionRO.value,
          assetRO.balance,
          assetRO.selectedYourAssetsTab,
          assetRO.yourPositions
        )
      }
      yourPositions {
        item {
          YourPositionsListTopSpacer()
        }
        YourPositionsList(
          model,
          assetRO.selectedPositionsTab,
          assetRO.yourPositions,
          assetRO.positionHistoryEnable,
          positionCollectionRO.value,
          positionCollectionUserAction,
          pendingOrderCollectionRO.value,
          pendingOrderCollectionUserAction
        )
      }
    }

    // Spot assets portfolio and list appear only when the selected tab enables Spot, the same
    // check that gates the recurring-buy tooltip.
    if (with(YourAssetsTab) { assetRO.selectedYourAssetsTab.enable(YourAssetsTab.Spot) }) {
      yourAssets {
        item {
          YourAssetsPortfolioTopSpacer()
        }
        YourAssetsPortfolio(
          selectedYourAssetsTab = assetRO.selectedYourAssetsTab,
          assets = assetRO.assets,
          balance = assetRO.balance,
          userAction = userAction
        )
      }
      yourAssets {
        item {
          YourAssetsListTopSpacer()
        }
        YourAssetsList(
          selectedSpotPositionTab =assetRO.selectedSpotPositionTab,
          assets = assetRO.assets,
          bonusConversionStatus = assetRO.bonusConversionStatus,
          userAction = userAction
        )
      }
    }
  }
}

/**
 * Pill tooltip aligned bottom-centre, 120 dp above the bottom edge of the parent Box; the whole
 * pill is the click target.
 */
@Composable
private fun BoxScope.RecurringBuyToolTip(
  onClick: () -> Unit
) {
  Box(
    modifier = Modifier.align(Alignment.BottomCenter)
      .padding(bottom = 120.dp)
      .singleClickable { onClick() },
  ) {
    Row(
      modifier = Modifier
        .background(
          color = PrexTheme.fdsColor.bgDefaultLevel4,
          shape = RoundedCornerShape(size = 999.dp)
        )
        .padding(
          horizontal = 16.dp,
          vertical = 8.dp
        ), verticalAlignment = Alignment.CenterVertically
    ) {
      PrexText(
        text = "New",
        color = PrexTheme.fdsColor.contentAccentInfo,
        maxLines = 1,
        style = PrexTheme.typeScale.textStrongM
      )
      Spacer(Modifier.width(4.dp))
      PrexText(
        text = "Recurring buy",
        color = PrexTheme.fdsColor.contentDefaultLevel0,
        maxLines = 1,
        style = PrexTheme.typeScale.textStrongM
      )
      Spacer(Modifier.width(4.dp))
      PrexIcon(
        modifier = Modifier.size(16.dp),
        resId = 2131230944,
        tint = PrexTheme.fdsColor.contentDefaultLevel0,
      )
    }
  }
}

/**
 * Header wires balance tooltip, mini chart, balance toggle and PNL analysis (today's status, texts
 * and the "total_balance" label) to userAction. Below it the expandable content animates on
 * shouldOpenPortfolioBalance, then optional rows follow in order: leaderboard, actions, VIP tier,
 * weekly PNL text and suspension notice.
 */
@Composable
internal fun PortfolioBalanceScope.PortfolioBalance(
  state: AssetLazyListState,
  data: BalanceUiData,
  vipTier: String,
  isEligiblePrexPro: Boolean,
  userAction: AssetUserAction,
  weeklyPNLText: String?,
  isTraderStatsBlocked: Boolean,
  userRank: String?
) {
  // Scope handed to the animated content so its clicks can launch coroutines.
  val coroutineScope = rememberCoroutineScope()
  PortfolioBalanceHeader(
    scope = this,
    data = data,
    function = userAction::clickBalanceTooltip,
    function1 = userAction::clickMiniChart,
    function2 = userAction::toggleBalance,
    function3 = {
      userAction.clickPnlAnalysis(
        data.todayPnl.status,
        data.todayPnl.pnlText,
        data.todayPnl.percentText,
        "total_balance"
      )
    }
  )
  // Expands and shrinks vertically, so rows below move with the animation rather than jumping.
  AnimatedVisibility(
    visible = data.shouldOpenPortfolioBalance,
    enter = expandVertically(),
    exit = shrinkVertically()
  ) {
    PortfolioBalanceAnimatedContent(
      balance = data,
      portfolioBalanceScope = this@PortfolioBalance,
      userAction = userAction,
      coroutineScope = coroutineScope,
      assetLazyListState = state
    ).invoke(this)
  }

  // Leaderboard row is hidden when trader stats are blocked; a click reports
  // clickWeeklyLeaderboard.
  if(!isTraderStatsBlocked){
    Spacer(Modifier.height(8.dp))
    Row(
      modifier = Modifier
        .prexPlaceholder(showPlaceholder)
        .singleClickable {
          userAction.clickWeeklyLeaderboard()
        },
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Icon
      PrexIcon(
        modifier = Modifier.size(18.dp),
        resId = R.drawable.leaderboard_regular,
        tint = PrexTheme.fdsColor.contentDefaultLevel4
      )

      Spacer(modifier = Modifier.width(8.dp))

      // Text
      PrexText(
        text = stringResource(R.string.Assets_r250401_Weekly_pnl_leaderboard),
        color = PrexTheme.fdsColor.contentDefaultLevel3,
        style = PrexTheme.typeScale.textRegularM
      )

      // Rank text is appended only when present; the chevron follows either way.
      if (userRank != null) {
        Spacer(modifier = Modifier.width(4.dp))
        PrexText(
          text = userRank,
          color = PrexTheme.fdsColor.contentDefaultLevel4,
          style = PrexTheme.typeScale.textStrongM
        )
      }

      ChevronRightIcon()
    }
  }

  // Deposit, withdraw and convert actions appear only for eligible users.
  if(isEligiblePrexPro){
    Spacer(Modifier.height(28.dp))
    PortfolioBalanceAction(
      scope = this,
      onSingleClickDeposit = userAction::clickDepositButton,
      onSingleClickWithdraw = userAction::clickWithdrawButton,
      onSingleClickConvert = userAction::clickConversionButton,
    )
  }
  // An empty tier string hides the divider and the deposit status row.
  if(vipTier.isNotEmpty()){
    Spacer(modifier = Modifier.height(12.dp))
    PrexDivider(modifier = Modifier.fillMaxWidth(), color = PrexTheme.fdsColor.borderDefaultLevel1)
    Spacer(modifier = Modifier.height(12.dp))
    DepositStatus(
      text = vipTier,
      showPlaceholder = showPlaceholder,
      userAction = userAction
    )
  }
  // A null text hides this divider and centred line; an empty string would still show them.
  if(weeklyPNLText != null){
    Spacer(modifier = Modifier.height(12.dp))
    PrexDivider(modifier = Modifier.fillMaxWidth(), color = PrexTheme.fdsColor.borderDefaultLevel1)
    Spacer(modifier = Modifier.height(12.dp))
    PrexText(
      modifier = Modifier
        .fillMaxWidth(),
      text = weeklyPNLText,
      color = PrexTheme.fdsColor.contentDefaultLevel4,
      textAlign = TextAlign.Center,
      style = PrexTheme.typeScale.textRegularM
    )
  }
  // Suspension notice in the negative colour, capped at three lines.
  if(data.showBlockAccountMessage){
    Spacer(modifier = Modifier.height(12.dp))
    PrexDivider(modifier = Modifier.fillMaxWidth(), color = PrexTheme.fdsColor.borderDefaultLevel1)
    Spacer(modifier = Modifier.height(12.dp))
    PrexText(
      modifier = Modifier
        .fillParentMaxWidth(),
      text = stringResource(R.string.Assets_r250401_Your_account_is_suspended_notice),
      color = PrexTheme.fdsColor.contentStateNegative,
      textAlign = TextAlign.Center,
      maxLines = 3,
      style = PrexTheme.typeScale.textRegularM
    )
  }
}


/**
 * Animates text, background and border colours when selected changes; the border is drawn only
 * while unselected, because the selected state maps to Transparent and thenIf skips it.
 */
@Composable
internal fun PortfolioTabChip(
  text: String,
  selected: Boolean,
  onClick: () -> Unit,
){
  val textColor by animateColorAsState(
    targetValue = if(selected) PrexTheme.fdsColor.contentDefaultLevel0 else PrexTheme.fdsColor.contentDefaultLevel3,
    label = "textColor"
  )
  val backgroundColor by animateColorAsState(
    PrexTheme.fdsColor.bgDefaultLevel4.takeIf { selected } ?: PrexTheme.fdsColor.bgDefaultLevel1,
    label = "backgroundColor"
  )
  val borderColor by animateColorAsState(
    PrexTheme.fdsColor.borderDefaultLevel2.takeIf { !selected } ?: Color.Transparent,
    label = "borderColor"
  )
  // Size captured at its place in the modifier chain, inside the padding; Zero means not measured
  // yet.
  var chipSize by remember { mutableStateOf(value = IntSize.Zero) }

  Box(
    modifier = Modifier
      .singleClickable { onClick() }
      .background(
        backgroundColor,
        shape = RoundedCornerShape(1000.dp)
      )
      .thenIf(borderColor != Color.Transparent) {
        border(
          width = 1.dp,
          color = borderColor,
          shape = RoundedCornerShape(1000.dp)
        )
      }
      .padding(
        horizontal = 16.dp,
        vertical = 8.dp
      )
      .onGloballyPositioned {
        // Only the first non-zero measurement is kept, so later text changes cannot resize the
        // chip.
        if(chipSize == IntSize.Zero) {
          chipSize = it.size
        }
      }
      .thenIf(chipSize != IntSize.Zero) {
        // Once captured, the inner area is pinned to that first size in dp, so the chip keeps a
        // stable width when the text changes.
        size(chipSize.width.toDp(), chipSize.height.toDp())
      }
  ){
    PrexText(
      text = text,
      modifier = Modifier.align(Alignment.Center),
      color = textColor,
      style = PrexTheme.typeScale.textStrongM,
    )
  }
}

/**
 * Centred, clickable row for the VIP tier text; a click reports clickDepositHistory, and
 * placeholders cover it while loading.
 */
@Composable
private fun DepositStatus(
  text: String,
  showPlaceholder: Boolean,
  userAction: AssetUserAction
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp)
      .prexPlaceholder(showPlaceholder)
      .singleClickable {
        userAction.clickDepositHistory()
      },
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    PrexIcon(
      modifier = Modifier.size(18.dp),
      resId = R.drawable.clock_filled,
      tint = PrexTheme.fdsColor.contentDefaultLevel4
    )
    Spacer(Modifier.width(4.dp))
    // The taid tag gives the text the "processing_description" identifier.
    PrexText(
      modifier = Modifier.taid("processing_description"),
      text = text,
      color = PrexTheme.fdsColor.contentDefaultLevel4,
      textAlign = TextAlign.Start,
      style = PrexTheme.typeScale.textRegularM
    )
    Spacer(Modifier.width(4.dp))
    PrexIcon(
      modifier = Modifier.size(14.dp),
      resId = R.drawable.chevron_right_regular,
      tint = PrexTheme.fdsColor.contentDefaultLevel1
    )
  }
}

/**
 * Recomputes the positions and holdings indices whenever a key changes. depositProcessingStatus
 * and selectedYourAssetsTab are keys but do not enter the arithmetic; they only re-trigger it.
 */
@Composable
private fun AssetSectionScrollIndexEffect(
  assetRO: AssetRO,
  assetLazyListState: AssetLazyListState,
) {
  LaunchedEffect(
    assetRO.isLoadedAssets,
    assetRO.bannerCollection.banners,
    assetRO.depositProcessingStatus,
    assetRO.assetsPositionsBanner.visible,
    assetRO.yourAssetsTabs,
    assetRO.selectedYourAssetsTab
  ) {
    // Both indices are reset to 2 before adding, so repeated runs do not accumulate offsets.
    assetLazyListState.yourPositionsIndex.intValue = 2
    assetLazyListState.yourHoldingsIndex.intValue = 2

    // One step for each optional row present: banners, positions banner and tabs. Example: banners
    // and tabs shown, positions banner hidden gives 2, so both indices become 4.
    var yourAssetsTabIndexDiff = 0
    if(assetRO.bannerCollection.banners.isNotEmpty()) yourAssetsTabIndexDiff += 1
    if(assetRO.assetsPositionsBanner.visible) yourAssetsTabIndexDiff += 1
    if(assetRO.yourAssetsTabs.isNotEmpty()) yourAssetsTabIndexDiff += 1

    // Each change written here reopens the 500 ms suppression window in AssetPage, because that
    // window is keyed on the holdings index.
    assetLazyListState.yourPositionsIndex.intValue += yourAssetsTabIndexDiff
    assetLazyListState.yourHoldingsIndex.intValue += yourAssetsTabIndexDiff
  }
}
