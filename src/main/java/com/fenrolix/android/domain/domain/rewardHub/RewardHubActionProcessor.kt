/*
 * Handles three reward hub actions from a Redux-style action stream, each through its own lambda
 * that filters for one action type, with their outputs merged into one flow. A task check loads
 * the tasks with their red-dot state and the notification checked against the device-specific
 * tooltip history, then emits one completed action. Opening the page records the clicked tooltip,
 * sends an analytics event, may turn off the gradient tooltip and re-check tasks, and ends by
 * navigating to a web page. The red-dot time handler only writes shared preferences and emits
 * nothing.
 */
package com.fenrolix.android.domain.domain.rewardHub

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.domain.data.repositories.RewardHubRepository
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty
import com.fenrolix.android.entities.redDot.RedDotCategoryVO
import com.fenrolix.android.entities.redDot.RedDotVO
import com.fenrolix.android.entities.rewardHub.RewardHubTasksVO
import com.fenrolix.android.entities.rewardHub.checkShownTooltipText
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.Logger
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.RedDotRepository
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted

/**
 * Implements HttpErrorHandler by forwarding every member to the injected handler.
 */
class RewardHubActionProcessor(
    private val authRepository: AuthRepository,
    private val rewardHubRepository: RewardHubRepository,
    private val userRepository: UserRepository,
    private val redDotRepository: RedDotRepository,
    private val analyticsHelper: AnalyticsHelper,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val deviceHelper: DeviceHelper,
    private val httpErrorHandler: HttpErrorHandler
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    init {
        // One scope per processor instance, used only to share the incoming action stream.
        val scope = CoroutineScope(PrexDispatchers.default)

        // Every handler gets the same actions flow, and merge collects them concurrently, so their
        // emitted actions interleave in completion order.
        actionProcessor = { actions ->
            // Starts sharing the action stream eagerly in the processor scope
            actions.shareIn(scope, SharingStarted.Eagerly)
            listOf(
                checkRewardHubTasks,
                openRewardHubPage,
                initiateRewardHubRedDotClickedTime
            )
                .map { processor -> processor(actions) }
                .merge()
        }
    }

    /**
     * flatMapMerge lets several check requests run at once. A failure ends only that request's
     * inner flow without emitting, so the outer stream keeps processing later actions.
     */
    private val checkRewardHubTasks: (Flow<out Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<CheckRewardHubTasksAction>()
            .flatMapMerge { action ->
                flow<Action> { checkRewardHubTasksCompleted(action) }.catchHttpError {
                    // Logs under the RewardHub tag with the failure message; any exception still
                    // reaching the next catch is printed instead.
                    Logger.d(
                        "RewardHub",
                        "CheckRewardHubTasksAction failed with error: ${it.message}"
                    )
                }.catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
            }
    }

    /**
     * Same isolation pattern as the task check, but without the HTTP-specific handling.
     */
    private val openRewardHubPage: (Flow<out Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<OpenRewardHubPageAction>()
            .flatMapMerge { action ->
                flow<Action> { openRewardHubPageActions(action) }.catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
            }
    }

    /**
     * The inner flow never emits, so this handler contributes no actions to the merged output.
     */
    private val initiateRewardHubRedDotClickedTime: (Flow<out Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<InitiateRewardHubRedDotClickedTimeAction>()
            .flatMapMerge { action ->
                flow<Action> { initiateRedDotClickedTime(action) }.catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
            }
    }

    override fun toString(): String = "RewardHubActionProcessor"

    /**
     * Tasks and notification load in sibling coroutines; coroutineScope waits for both, cancels
     * the other if one fails, and lets the failure reach the flow's catch. The completed action is
     * emitted only when both succeed.
     */
    private suspend fun FlowCollector<Action>.checkRewardHubTasksCompleted(action: CheckRewardHubTasksAction) {
        coroutineScope {
            val checkRewardHubTasks =
                async { loadRewardHubTasks() }

            val checkRewardHubNotification =
                async {
                    // The receiver is evaluated before the argument, so the notification request
                    // finishes before the user data request starts; the inner async is awaited at
                    // once and adds no parallelism.
                    rewardHubRepository.getRewardHubNotification().checkShownTooltipText(
                        async {
                            userRepository.getDeviceSpecificUserData(action.userId)
                        }.await().shownRewardHubTooltipTextMap.toMutableMap()
                    )
                }

            emit(
                CheckRewardHubTasksCompletedAction(
                    checkRewardHubTasks.await(),
                    checkRewardHubNotification.await()
                )
            )
        }
    }

    /**
     * The three reads run one after another, because the red-dot async is awaited immediately.
     */
    private suspend fun loadRewardHubTasks(): RewardHubTasksVO {
        val tasks = rewardHubRepository.getRewardhubTasks()
        val neverShowGradientTooltip =
            sharedPreferenceHelper.load("PREFERENCE_KEY_NEVER_SHOW_GRADIENT_TOOLTIP", true)
        val hasRedDot = coroutineScope {
            val redDotDeferred = async {
                val redDot = redDotRepository.getRedDot()
                // A null target list counts as no red dot.
                redDot.mobileTargets?.contains(RedDotCategoryVO.REWARD_HUB) ?: false
            }
            redDotDeferred.await()
        }
        return tasks.copy(
            showGradientRewardHubToolTip = neverShowGradientTooltip,
            redDotVO = RedDotVO(hasRedDot, RedDotCategoryVO.REWARD_HUB)
        )
    }

    /**
     * Emission order is tooltip update, optional task re-check, then navigation last.
     */
    private suspend fun FlowCollector<Action>.openRewardHubPageActions(action: OpenRewardHubPageAction) {
        val clickedRewardHubNotiTooltipText = action.clickedRewardHubNotiTooltipText
        // The null check smart-casts the local for mapOf; isNotNullOrEmpty also skips an empty
        // string, so "" sends no update.
        if (clickedRewardHubNotiTooltipText != null && action.clickedRewardHubNotiTooltipText.isNotNullOrEmpty()) {
            emit(
                UpdateDeviceSpecificUserDataAction(
                    userId = action.userId,
                    shownRewardHubTooltipTextMap = mapOf(clickedRewardHubNotiTooltipText to true)
                )
            )
        }

        // Banner clicks report the image name; all other sources report the location and whether a
        // red dot was showing.
        if (action.from is RewardHubLandingFromBannerImage) {
            analyticsHelper.sendEvent(
                AnalyticsEvent.RewardHubBannerClick,
                mapOf(
                    AnalyticsEventParam.ReferralUser to action.isReferralSignUp,
                    AnalyticsEventParam.ImageName to action.from.value
                )
            )
        } else {
            analyticsHelper.sendEvent(
                AnalyticsEvent.RewardHubIconClick,
                mapOf(
                    AnalyticsEventParam.EventLocation to action.from.value,
                    AnalyticsEventParam.ReferralUser to action.isReferralSignUp,
                    AnalyticsEventParam.IsNew to action.includeRedDot
                )
            )
        }
        // The preference is saved before re-checking, so loadRewardHubTasks reads false and the
        // refreshed tasks hide the gradient tooltip.
        if (action.tooltipIsGradient) {
            sharedPreferenceHelper.save("PREFERENCE_KEY_NEVER_SHOW_GRADIENT_TOOLTIP", false)
            emit(CheckRewardHubTasksAction(action.userId, action.firstDepositAt))
        }
        // The URL comes from values in shared preferences.
        val newRewardHubPageUrl = RewardHubUtils.getNewRewardHubPageUrl(sharedPreferenceHelper)
        emit(
            PageNavigateAction(
                Page.WebPage,
                mapOf(
                    NavigationParamKey.Url.key to newRewardHubPageUrl,
                    NavigationParamKey.UseCommonWebViewUI.key to true,
                )
            )
        )
    }

    /**
     * Writes preferences only and emits no action.
     */
    private suspend fun FlowCollector<Action>.initiateRedDotClickedTime(action: InitiateRewardHubRedDotClickedTimeAction) {
        val isActivated = sharedPreferenceHelper.load("IS_KYC_ACTIVATED", false)
        val isBeforeKyc = action.userKycStatus.isBeforeKyc

        // Resets the stored click time to 0 only on the first call after KYC is no longer pending.
        // For example, stored flag false and isBeforeKyc false resets it and stores true, so the
        // next call skips the reset.
        if (isActivated.not() && isBeforeKyc.not()) {
            sharedPreferenceHelper.saveSync(
                RewardHubUtils.getLastRewardHubClickedTimeLocalKey(
                    action.userId,
                    deviceHelper.apiEndpoint
                ), 0L
            )
        }
        // Stored on every call, so the reset fires once for each change from before-KYC to
        // after-KYC.
        sharedPreferenceHelper.saveSync("IS_KYC_ACTIVATED", isBeforeKyc.not())
    }
}
