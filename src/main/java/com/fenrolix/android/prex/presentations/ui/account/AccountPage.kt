/*
 * Renders the account screen from a single render object collected from the view model, sending
 * taps to the view model or its user-action handler. AccountPage collects that state, notifies the
 * handler each time the page starts, and wraps AccountContent in a scaffold whose app bar
 * navigates back. AccountContent stacks login-only sections, optional trade and security menus,
 * support, about-us and sign-out in a scrolling, pull-to-refresh column, with a progress overlay
 * and the refresh indicator drawn over it. UserPromotionContainer adds points, leaderboard, VIP
 * tier and banners for logged-in users outside spot-only regulation.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.noRippleClickable
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun AccountPage(viewModel: AccountPageViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and each new render object emitted
    // afterwards recomposes the page from that one snapshot.
    val ro by viewModel.accountPageRO.collectAsStateWithLifecycle()
    val userAction = viewModel.userAction
    
    // ON_START fires on first display and again whenever the page returns from the background, so
    // onPageStarted can run many times per page instance.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        viewModel.userAction.onPageStarted()
    }
    
    PrexScaffold(
        topBar = {
            PrexAppBar(
                modifier = Modifier.fillMaxWidth(),
                navigation = PrexAppBarNavigation.Back(
                    modifier = Modifier.taid("back_icon"),
                    onClick = viewModel::navigateUp
                ),
                title = {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        PrexText(
                            text = ro.appBarTitle,
                            modifier = Modifier.taid("account_main_title"),
                            color = PrexTheme.color.white,
                            style = PrexTheme.typeScale.titleStrongXS
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        AccountContent(
            ro = ro, 
            userAction = userAction
        )
    }
}

/**
 * Top-aligned, start-aligned column that runs its content with an AccountPageColumnScope receiver
 * instead of the plain ColumnScope, so children such as AccountTrade can be handed that scope.
 */
@Composable
private fun AccountPageColumn(
    modifier: Modifier,
    content: @Composable (AccountPageColumnScope.() -> Unit)
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A new AccountPageColumnScope wrapping this ColumnScope is built on every recomposition
        // of the column.
        content.invoke(AccountPageColumnScope(this))
    }
}

@Composable
private fun AccountContent(ro: AccountPageRO, userAction: AccountPageUserAction) {
    // The refresh state follows ro.isRefreshing: pulling calls pullToRefresh, and the spinner
    // stays until the view model emits a render object with isRefreshing false.
    val pullToRefreshState = rememberPullRefreshState(ro.isRefreshing, userAction::pullToRefresh)
    // Keyed on the flag itself, so the remembered value is rebuilt whenever ro.point.showTooltip
    // changes and always matches the latest render object.
    val showTooltip by remember(ro.point.showTooltip) { mutableStateOf(ro.point.showTooltip) }
    Box(
        contentAlignment = Alignment.TopCenter,
    ) {
        // pullRefresh sits outside verticalScroll so it receives the drag the scroll leaves
        // unconsumed at the top of the list, which is what triggers a refresh.
        AccountPageColumn(
            Modifier
                .pullRefresh(pullToRefreshState)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(8.dp))
            // Tier badge, username, divider, promotions and the Settings header appear only for a
            // logged-in user; the menus below appear whether or not the user is logged in.
            if (ro.isLogin) {
                AccountUserTierBadge(isVip = ro.tierInfo.tier.isEqualVip)
                Spacer(modifier = Modifier.height(10.dp))
                // Under spot-only regulation the username row is still shown but passed disabled =
                // true.
                AccountUsername(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    nickname = ro.nickname,
                    nudge = ro.nicknameNudge,
                    disabled = ro.isSpotOnlyRegulation,
                    onClick = userAction::onClickUsername
                )
                
                Spacer(modifier = Modifier.height(32.dp))
                
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = PrexTheme.fdsColor.borderDefaultLevel1,
                    thickness = 1.dp
                )
                
                Spacer(modifier = Modifier.height(20.dp))
                
                // Spot-only regulation hides the whole promotion block, so points, leaderboard,
                // VIP and banners all disappear together.
                if (!ro.isSpotOnlyRegulation) {
                    UserPromotionContainer(
                        ro = ro,
                        showTooltip = showTooltip,
                        userAction = userAction
                    )
                }
                
                PrexText(
                    text = "Settings",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.titleStrongS
                )
            }
            
            Spacer(Modifier.height(16.dp))
            
            if (ro.showAccountTradeMenu) {
                AccountTrade(
                    scope = this@AccountPageColumn,
                    ro = ro.trade,
                    userAction = userAction
                )
                Spacer(Modifier.height(30.dp))
            }
            
            if (ro.showSecurityMenu) {
                AccountSecurity(
                    security = ro.security,
                    userAction = userAction
                )
                Spacer(Modifier.height(30.dp))
            }
            
            AccountSupport(
                support = ro.support,
                userAction = userAction
            )
            Spacer(Modifier.height(30.dp))
            
            AccountAboutUs(
                aboutUs = ro.aboutUs,
                userAction = userAction
            )
            Spacer(Modifier.height(30.dp))
            
            // Each optional section adds its own trailing 30dp spacer inside its condition, so
            // hidden sections leave no gap behind.
            if (ro.showSignOutButton) {
                TextButton(
                    onClick = singleClickable { userAction.onClickSignOut() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .taid("account_sign_out"),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.textButtonColors(
                        backgroundColor = PrexTheme.color.white
                    ),
                    contentPadding = PaddingValues(vertical = 16.dp)
                ) {
                    PrexText(
                        text = "Sign out",
                        modifier = Modifier,
                        style = PrexTheme.typeScale.textStrongS,
                        color = PrexTheme.color.productSellRed,
                    )
                }
            }
            
            Spacer(Modifier.height(24.dp))
        }
        
        // Declared after the column, so the overlay is drawn above the content and fills the whole
        // Box while the progress flag is set.
        if (ro.isShowProgressBar) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .noRippleClickable(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = PrexTheme.color.primaryBlue,
                    strokeWidth = 3.dp
                )
            }
        }
        
        // Drawn last, above both the column and any progress overlay, and positioned at the top
        // centre by the Box alignment.
        PullRefreshIndicator(
            refreshing = ro.isRefreshing,
            state = pullToRefreshState
        )
    }
}

@Composable
private fun UserPromotionContainer(
    ro: AccountPageRO,
    showTooltip: Boolean,
    userAction: AccountPageUserAction
) {
    // Only the inner point value goes to the point section; the highlight comes from the
    // showTooltip argument.
    val point = ro.point.point
    
    // Point Section
    AccountPointSection(
        point = point,
        isHighlighted = showTooltip,
        onClick = userAction::onUserPointClick
    )
    
    Spacer(Modifier.height(24.dp))
    
    // Leaderboard Section
    if (ro.weeklyLeaderboard.userRankings.isNotEmpty()) {
        AccountLeaderboardSection(
            modifier = Modifier.padding(horizontal = 16.dp),
            leaderboard = ro.weeklyLeaderboard,
            onIntervalClick = userAction::onClickWeeklyLeaderboard
        )
        Spacer(Modifier.height(24.dp))
    }
    
    // VIP Section
    if (ro.showUserTier) {
        AccountUserTier(
            banner = ro.vipBenefitBanner,
            tierInfo = ro.tierInfo,
            userAction = userAction
        )
    }
    
    // This 20dp gap is added even when the VIP tier section is hidden.
    Spacer(modifier = Modifier.height(20.dp))
    
    // Banner Container
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each banner is independent, and spacedBy(12.dp) inserts gaps only between banners that
        // are actually shown.
        if (ro.vipTrialReferrerBanner.show) {
            AccountVIPTrialForRefereeBanner(
                onClick = {
                    userAction.onClickShareVipTrialWithMyFriends()
                }
            )
        }
        
        if (ro.referralBannerTitle.isNotEmpty()) {
            AccountReferralBanner(
                text = ro.referralBannerTitle,
                onClick = userAction::onReferralBannerClick
            )
        }
        
        if (ro.lowTradingCostBannerTitle.isNotEmpty()) {
            AccountLowTradeCostBanner(
                text = ro.lowTradingCostBannerTitle,
                onClick = userAction::onLowTradeCostBannerClick
            )
        }
        
        // Repeats the three banner conditions so the 40dp bottom gap appears only when at least
        // one banner is shown; for example, with only a referral title set, one banner is followed
        // by 40dp, and with none set the column stays empty. A new banner type needs adding here
        // as well.
        if (ro.vipTrialReferrerBanner.show || ro.referralBannerTitle.isNotEmpty() || ro.lowTradingCostBannerTitle.isNotEmpty()) {
            Spacer(Modifier.height(40.dp))
        }
    }
}
