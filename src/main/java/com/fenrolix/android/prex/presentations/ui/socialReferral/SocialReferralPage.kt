/*
 * Renders a referral campaign screen from a view-model state object and sends user events back to
 * the view model. The public composable collects `referralRO` with lifecycle awareness. It runs
 * the side effects keyed on that state: the KYC dialog, the invalid-campaign sheet, the
 * reward-with-boost sheet, campaign participation and the resume callback. It then hands the same
 * state to the private overload that draws the page. That overload lays out a pull-to-refresh
 * scroll area, a progress card, cards chosen by referral status, expandable promotion details, a
 * join tooltip and a bottom CTA button. The CTA's click branches on the same status.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.ConfirmBottomSheet
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexHorizontalProgressBar
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.ProgressBarColors
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.toPx
import com.fenrolix.core.overlay.localSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState

/**
 * Stateful entry point that gets the Hilt view model, collects `referralRO` and derives dialog and
 * sheet flags from it, while all drawing is delegated to the private overload with the same name.
 */
@Composable
fun SocialReferralPage(campaignName: String, referralCode: String) {
    val viewModel = hiltViewModel<SocialReferralViewModel>()
    val ro by viewModel.referralRO.collectAsStateWithLifecycle()
    val sheetController = localSheetController.current
    // Keyed on `finalRewardAmount`, so the sheet helper is rebuilt whenever the amount changes;
    // `toInt()` truncates, so 12.9 is passed as 12.
    val socialReferralRewardWithBoostItemSheetController = remember(ro.finalRewardAmount) {
        SocialRewardWithBoostItemBottomSheet(
            sheetController = sheetController,
            finalRewardAmount = ro.finalRewardAmount.toInt()
        )

    }

    // This local copy is reseeded whenever the flag in `ro` changes, and the effect below clears
    // only this copy after showing the sheet, so the sheet is not requested again while the
    // view-model flag still reads true.
    val shownSocialRewardWithBoostBottomSheet = remember(ro.shownSocialRewardWithBoostBottomSheet) {
            mutableStateOf(ro.shownSocialRewardWithBoostBottomSheet)
    }

    // The dialog starts visible exactly when KYC is inactive and resets each time `isKycActive`
    // changes; dismissing it only hides it locally, while the confirm button also forwards
    // `onClickVerifyNow`.
    val showRequireKycDialog = remember(ro.isKycActive) { mutableStateOf(!ro.isKycActive) }
    // The dialog is held back while loading and for invalid campaigns, so it never appears
    // together with the invalid-campaign sheet opened below.
    if (showRequireKycDialog.value && !ro.isLoading && ro.referralStatus != ReferralStatus.INVALID_CAMPAIGN) {
        RequireKycDialog(
            onDismissRequest = { showRequireKycDialog.value = false },
            onConfirmButtonSingleClick = { viewModel.userAction.onClickVerifyNow() },
            onDismissButtonSingleClick = { showRequireKycDialog.value = false }
        )
    }

    // Because the effect key is `Unit` inside this `if`, the sheet opens once when the branch
    // enters composition, not on every recomposition, and opens again only if the branch leaves
    // and re-enters.
    if (!ro.isLoading && ro.referralStatus == ReferralStatus.INVALID_CAMPAIGN) {
        LaunchedEffect(Unit) {
            // OK, cancel and swipe-dismiss all share this lambda, so every way out of the sheet
            // navigates back and closes the sheet.
            val onClickOk = {
                viewModel.onBackPressed()
                sheetController.closeSheet()
            }
            sheetController.openSheet(
                sheet = CommonBottomSheet,
                onDismiss = onClickOk
            ) {
                ConfirmBottomSheet(
                    title = "This promotion couldn\u2019t be found",
                    message = "The link may be broken, or the promotion may have already ended.",
                    confirmButtonText = "OK",
                    onClickConfirm = onClickOk,
                    onClickCancel = onClickOk
                )
            }
        }
    }

    // `initialize` runs when the page first composes and again only if `campaignName` changes.
    LaunchedEffect(campaignName) {
        viewModel.initialize(campaignName)
    }

    // Restarts each time the local flag changes, but acts only when it is true. It asks the helper
    // to show the sheet, giving it a callback that claims the reward and then closes the sheet. It
    // then clears the flag and tells the view model the sheet was shown.
    LaunchedEffect(shownSocialRewardWithBoostBottomSheet.value) {
        if (shownSocialRewardWithBoostBottomSheet.value) {
            socialReferralRewardWithBoostItemSheetController.showRewardHubBottomSheet {
                viewModel.userAction.onClickClaimReward()
                sheetController.closeSheet()
            }

            shownSocialRewardWithBoostBottomSheet.value = false
            viewModel.userAction.onRewardWithBoostItemBottomSheetShown()
        }
    }

    // These values are copied out so that a change in any of them restarts the participation
    // effect below.
    val isKycActive = ro.isKycActive
    val referralStatus = ro.referralStatus
    val isLoading = ro.isLoading
    // Participation is requested once loading has finished and KYC is active, and again on every
    // key change while both still hold. A user whose KYC becomes active while on the page
    // therefore triggers `participateCampaign` when `isKycActive` flips.
    LaunchedEffect(referralStatus, isKycActive, isLoading, campaignName, referralCode) {
        if (!ro.isLoading && ro.isKycActive) {
            viewModel.participateCampaign(campaignName = campaignName, originReferralCode = referralCode)
        }
    }

    // Runs on every ON_RESUME event, including the first one when the page appears.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.userAction.onPageResumed()
    }

    // The KYC dialog setter is passed down so the CTA can reopen the dialog for users whose KYC is
    // inactive.
    SocialReferralPage(
        ro = ro,
        action = viewModel.userAction,
        onNavigateBack = { viewModel.onBackPressed() },
        showKycDialog = { showRequireKycDialog.value = it }
    )
}

/**
 * Stateless renderer in which everything shown comes from `ro` and every event goes to `action`,
 * except the local expand state and pull-refresh spinner state.
 */
@Composable
private fun SocialReferralPage(
    ro: SocialReferralRO,
    action: SocialReferralUserAction,
    onNavigateBack: () -> Unit = {},
    showKycDialog: (Boolean) -> Unit = {}
) {
    // Uses plain `remember`, so the expanded state is lost on configuration change and the details
    // start collapsed.
    val expandPromotionDetails = remember {
        mutableStateOf(false)
    }

    // Set true on pull, cleared once loading finishes, and read by the indicator below. The pull
    // state itself is driven by ro.isLoading.
    val refreshingState = remember { mutableStateOf(ro.isLoading) }
    // Clears the spinner flag whenever loading ends, whatever started the load.
    LaunchedEffect(ro.isLoading) {
        if (!ro.isLoading) refreshingState.value = false
    }
    // Animates the chevron to -180 degrees when the details are expanded and back to 0 when they
    // are collapsed.
    val chevronRotation by animateFloatAsState(
        targetValue = if (expandPromotionDetails.value) -180f else 0f,
        label = "chevron_rotation"
    )

    val sheetController = localSheetController.current

    // The pull state is driven by `ro.isLoading`, including the initial load, while the visible
    // spinner below reads `refreshingState`, which only a user pull sets to true, so a plain
    // initial load shows no spinner.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = ro.isLoading,
        onRefresh = {
            refreshingState.value = true
            action.onPullToRefresh()
        }
    )
    PrexScaffold(
        topBar = {
            PrexAppBar(
                modifier = Modifier.fillMaxWidth(),
                navigation = PrexAppBarNavigation.Back(onClick = onNavigateBack),
            )
        },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // `weight(1F)` gives the scroll area all height left over after the sub-CTA label and
            // the button, which keeps the button at the bottom of the screen.
            Box (modifier = Modifier
                .pullRefresh(pullRefreshState)
                .fillMaxWidth()
                .weight(1F)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The notification banner is shown only when the view model sets
                    // `showNotificationBanner`.
                    if (ro.showNotificationBanner) {
                        SocialReferralNotificationBanner(
                            onClick = { action.onClickTurnOnNotification() }
                        )
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    val lightThemeUrl = ro.mainImageUrl

                    // Each `prexPlaceholder(ro.isLoading)` on this page ties that element's
                    // placeholder state to the same loading flag.
                    PrexAsyncSvgImage(
                        model = lightThemeUrl,
                        modifier = Modifier
                            .fillMaxWidth()
                            .prexPlaceholder(ro.isLoading),
                    )

                    Spacer(modifier = Modifier.height(10.dp))
                    Spacer(modifier = Modifier.height(32.dp))

                    PrexText(
                        text = ro.campaignDuration,
                        modifier = Modifier.padding(horizontal = 16.dp).prexPlaceholder(ro.isLoading),
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                        style = PrexTheme.typeScale.textStrongM
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    PrexText(
                        text = ro.pageTitle,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = 16.dp).prexPlaceholder(ro.isLoading),
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.titleStrongL,
                        maxLines = 2,
                    )

                    // The spacer sits inside `let`, so a null subtitle leaves no 12dp gap.
                    ro.pageSubtitle?.let {
                        Spacer(modifier = Modifier.height(12.dp))
                        PrexText(
                            text = it,
                            modifier = Modifier.padding(horizontal = 16.dp).prexPlaceholder(ro.isLoading),
                            color = PrexTheme.fdsColor.contentDefaultLevel1,
                            style = PrexTheme.typeScale.textRegularM
                        )
                    }

                    Spacer(modifier = Modifier.height(32.dp))

                    // In this modifier chain the background and placeholder are applied before the
                    // 20dp padding, so the padding falls inside the rounded background.
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                            .background(color = PrexTheme.fdsColor.bgDefaultLevel1, shape = RoundedCornerShape(8.dp))
                            .prexPlaceholder(ro.isLoading)
                            .padding(20.dp)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth().prexPlaceholder(ro.isLoading),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            PrexText(
                                text = "You\u2019ve collected",
                                color = PrexTheme.fdsColor.contentDefaultLevel4,
                                style = PrexTheme.typeScale.titleStrongXS
                            )

                            Spacer(modifier = Modifier.weight(1F))
                            PrexText(
                                text = ro.earnedAmountStr,
                                color = PrexTheme.fdsColor.contentDefaultLevel4,
                                style = PrexTheme.typeScale.titleStrongXS
                            )
                            // The target amount is truncated to an integer, so 20.5 is displayed
                            // as "/ 20 USDT".
                            PrexText(
                                text = " / ${ro.finalRewardAmount.toInt()} USDT",
                                color = PrexTheme.fdsColor.contentDefaultLevel2,
                                style = PrexTheme.typeScale.textRegularM
                            )
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        // The zero check avoids dividing by zero when there is no target. For
                        // example, earned 5 and target 20 give 0.25. The ratio is not clamped
                        // here, so earned 30 against a target of 20 passes 1.5 to the bar.
                        val progress = if (ro.finalRewardAmount == 0F) {
                            0F
                        } else {
                            ro.earnedAmount / ro.finalRewardAmount
                        }
                        PrexHorizontalProgressBar(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(6.dp),
                            progress = progress,
                            shape = RoundedCornerShape(50),
                            progressBarColor = ProgressBarColors.PurpleGradient,
                            color = PrexTheme.fdsColor.bgDefaultLevel3
                        )

                        // Picks the card shown under the progress bar; this `when` has no `else`
                        // branch, so every `ReferralStatus` value has to be listed.
                        when(ro.referralStatus) {
                            ReferralStatus.ONGOING -> {
                                // The boost card appears only while the mission is unaccomplished
                                // and a boost is available.
                                if (!ro.missionAccomplished && ro.isBoostAvailable) {
                                    Spacer(modifier = Modifier.height(24.dp))
                                    BoostWithDepositCard(
                                        modifier = Modifier.singleClickable {
                                            // Opens the boost explanation sheet. Choosing the
                                            // video opens the player sheet with `videoPlayId` as
                                            // its params. When the player is dismissed, a second
                                            // boost sheet opens, and dismissing that one reports
                                            // `onDismissBoostSheet`. The other two options close
                                            // the sheet before calling their action.
                                            sheetController.openSheet(CommonBottomSheet) {
                                                val videoPlayId = "FyEbbvZOih4"
                                                SocialReferralCampaignBoostBottomSheet(
                                                    onClickWatchVideo = {
                                                        action.onClickOpenWhatDeposit()
                                                        sheetController.openSheet(
                                                            sheet = CommonYouTubePlayerSheet(),
                                                            params = videoPlayId,
                                                            onDismiss = {
                                                                sheetController.openSheet(
                                                                    sheet = CommonBottomSheet,
                                                                    onDismiss = {
                                                                        action.onDismissBoostSheet()
                                                                    },
                                                                ) {
                                                                    // This second instance gets no click handlers, so
                                                                    // its buttons fall back to the composable's own
                                                                    // defaults.
                                                                    SocialReferralCampaignBoostBottomSheet()
                                                                }
                                                            }
                                                        )
                                                    },
                                                    onClickRto = {
                                                        sheetController.closeSheet()
                                                        action.onClickOpenAddRefund()
                                                    },
                                                    onClickRtu = {
                                                        sheetController.closeSheet()
                                                        action.onClickOpenAddTransfer()
                                                    }
                                                )
                                            }
                                            // Called in the same click handler, right after the
                                            // sheet open has been requested.
                                            action.onClickBoost()
                                        }
                                    )
                                }
                            }
                            // The claim card shows the truncated integer target as text, so 25.0
                            // becomes "25".
                            ReferralStatus.MISSION_ACCOMPLISHED -> {
                                Spacer(modifier = Modifier.height(24.dp))
                                ClaimYourRewardCard(
                                    amount = ro.finalRewardAmount.toInt().toString()
                                )
                            }
                            // Shows the maintain-deposit card during reward progress only when a
                            // boost was applied.
                            ReferralStatus.REWARD_PROGRESS -> {
                                if (ro.isBoostApplied) {
                                    Spacer(modifier = Modifier.height(24.dp))
                                    MaintainDepositCard()
                                }
                            }
                            // These statuses add nothing below the progress bar.
                            ReferralStatus.REWARD_RECEIVED,
                            ReferralStatus.FAILED,
                            ReferralStatus.FINISHED_CAMPAIGN,
                            ReferralStatus.NOT_PARTICIPATED,
                            ReferralStatus.INVALID_CAMPAIGN -> {
                                // no-op
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .background(color = PrexTheme.fdsColor.bgDefaultLevel1, shape = RoundedCornerShape(8.dp))
                            .prexPlaceholder(ro.isLoading)
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            PrexText(
                                text = "Promotion details",
                                color = PrexTheme.fdsColor.contentDefaultLevel3,
                                style = PrexTheme.typeScale.textRegularM.copy(fontWeight = FontWeight.SemiBold)
                            )

                            Spacer(modifier = Modifier.weight(1F))

                            Spacer(modifier = Modifier.width(8.dp))

                            PrexIcon(
                                resId = R.drawable.chevron_down,
                                contentDescription = null,
                                tint = PrexTheme.fdsColor.contentDefaultLevel1,
                                modifier = Modifier
                                    .size(20.dp)
                                    .graphicsLayer { rotationZ = chevronRotation }
                                    .singleClickable {
                                        // Toggles expansion and reports `onClickPromotionDetails`
                                        // only when opening, never when closing.
                                        expandPromotionDetails.value =
                                            !expandPromotionDetails.value
                                        if (expandPromotionDetails.value) {
                                            action.onClickPromotionDetails()
                                        }
                                    }
                            )
                        }

                        // `SocialReferralPromotionContent(ro)` returns a lambda that is invoked
                        // with the `AnimatedVisibility` scope as its receiver.
                        AnimatedVisibility(
                            visible = expandPromotionDetails.value,
                            content = {
                                SocialReferralPromotionContent(ro)(this)
                            }
                        )
                    }

                    Spacer(modifier = Modifier.height(32.dp))
                }

                // Placed last inside the `Box`, so it draws over the scrolling content, anchored
                // at the top center.
                PullRefreshIndicator(
                    modifier = Modifier.align(Alignment.TopCenter),
                    refreshing = refreshingState.value,
                    state = pullRefreshState,
                )
            }

            // The tooltip is held back until loading finishes, so it never floats over placeholder
            // content.
            if (ro.showCampaignJoinTooltip && !ro.isLoading) {
                // The gap is 16dp plus 56dp, so 72dp. The negative y offset lifts the popup up
                // from the bottom center by that amount in pixels; at density 2.0 that is -144 px.
                val tooltipGap = 16.dp + 56.dp
                Popup(
                    alignment = Alignment.BottomCenter,
                    offset = IntOffset(0, -tooltipGap.toPx().toInt())
                ) {
                    JoinCampaignTooltip()
                }
            }

            // The optional line above the button has no line limit, and it is followed by a small
            // spacer only when present.
            ro.subCtaLabel?.let {
                PrexText(
                    text = it,
                    modifier = Modifier.padding(
                        start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp
                    ).fillMaxWidth(),
                    color = PrexTheme.fdsColor.contentDefaultLevel1,
                    style = PrexTheme.typeScale.textRegularM,
                    textAlign = TextAlign.Center,
                    maxLines = Int.MAX_VALUE
                )
                Spacer(modifier = Modifier.height(4.dp))
            }

            // Clicks are ignored while loading or while a join or claim request is pending, even
            // if `isCtaEnabled` leaves the button enabled. This stops repeated submissions.
            Button(
                onClick = {
                    if (!ro.isLoading && !ro.isAwaitingCampaignJoinResponse && !ro.isAwaitingClaimRewardResponse) {
                        when (ro.referralStatus) {
                            ReferralStatus.ONGOING -> {
                                action.onClickSendInviteToEarn()
                            }
                            ReferralStatus.MISSION_ACCOMPLISHED -> {
                                action.onClickClaimReward()
                            }
                            // Without active KYC the dialog is reopened, and
                            // `onClickJoinChallenge` is still called afterwards, because nothing
                            // returns early.
                            ReferralStatus.NOT_PARTICIPATED -> {
                                if (!ro.isKycActive) {
                                    showKycDialog(true)
                                }
                                action.onClickJoinChallenge()
                            }
                            // In these statuses the button triggers nothing, though its enabled
                            // state still follows `isCtaEnabled`.
                            ReferralStatus.REWARD_PROGRESS,
                            ReferralStatus.REWARD_RECEIVED,
                            ReferralStatus.FAILED,
                            ReferralStatus.FINISHED_CAMPAIGN,
                            ReferralStatus.INVALID_CAMPAIGN -> {
                                // no-op
                            }
                        }
                    }
                },
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .prexPlaceholder(ro.isLoading),
                hierarchy = ButtonHierarchy.Primary,
                state = if (ro.isCtaEnabled) ButtonState.Enabled else ButtonState.Disabled,
                size = ButtonSize.Large(false),
                content = {
                    SocialReferralCtaContent(ro)(this)
                }
            )

            // Bottom spacing below the button inside the scaffold content.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
