/*
 * Runs one startup job that may show a nudge whose content comes from the page resource fetched
 * through the auth repository. It first checks the state for bottom-sheet and back-office nudge
 * availability, then fetches and saves the page resource and takes its first configured nudge.
 * That nudge is shown only when the current time falls inside its date window and its name differs
 * from the one stored in shared preferences. A shown nudge stores its name, sends a view event and
 * ends with the finish action; every other path hands control to the next startup job.
 */
package com.fenrolix.android.domain.domain.startup.jobs

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.domain.domain.nudge.BackOfficeNudgeCheckInProgressAction
import com.fenrolix.android.domain.domain.nudge.BackOfficeNudgeNotShowAction
import com.fenrolix.android.domain.domain.nudge.NudgeState
import com.fenrolix.android.domain.domain.nudge.ShowBackOfficeConfiguredNudgeAction
import com.fenrolix.android.domain.domain.nudge.isBackOfficeNudgeAvailable
import com.fenrolix.android.domain.domain.pageResources.SavePagesResourceAction
import com.fenrolix.android.domain.domain.startup.StartUpFinishJobAction
import com.fenrolix.android.domain.domain.startup.StartUpRunNextJobAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.StateFinder
import com.fenrolix.android.kotlinUtils.datetime.currentEpochNanoseconds
import com.fenrolix.core.Logger
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun startUpJobBackOfficeConfiguredNudge(
    collector: FlowCollector<Action>,
    stateFinder: StateFinder,
    authRepository: AuthRepository,
    sharedPreferenceHelper: SharedPreferenceHelper,
    analyticsHelper: AnalyticsHelper,
) {
    // This early exit emits only the run-next action, unlike the later exits, which also emit the
    // not-show action.
    if (!stateFinder.isNudgeBottomSheetAvailable()) {
        collector.emit(StartUpRunNextJobAction())
        return
    }
    if (!isBackOfficeNudgeAvailable(stateFinder)) {
        collector.checkNonBackOfficeNudge()
        return
    }

    // Emitted before the repository call, so it comes before the save action and before whichever
    // outcome action follows.
    collector.emit(BackOfficeNudgeCheckInProgressAction)
    val pageResource = authRepository.getPageResource(pageId = "png")
    // The fetched resource is saved whether or not it holds a usable nudge.
    collector.emit(SavePagesResourceAction(pages = pageResource))
    val now: Long = currentEpochNanoseconds()
    // Only the first entry is considered; a null list and an empty list both lead to the not-show
    // path.
    val backOfficeConfiguredNudge = pageResource.backOfficeConfiguredNudges?.firstOrNull()
    if (backOfficeConfiguredNudge == null) {
        collector.checkNonBackOfficeNudge()
        return
    }

    val shownBackOfficeNudgeName = sharedPreferenceHelper.load("SHOWN_BOTTOM_NUDGE_NAME_KEY", "")
    Logger.d("Nudge ","shownBackOfficeNudgeName:$shownBackOfficeNudgeName currentBackOfficeNudgeName:${backOfficeConfiguredNudge.name}")
    // Both date bounds are strict, so a nudge whose startDate equals now is skipped; e.g. start
    // 100, end 200, now 150 shows only if the stored name differs.
    if (backOfficeConfiguredNudge.startDate < now &&
        now < backOfficeConfiguredNudge.endDate &&
        shownBackOfficeNudgeName != backOfficeConfiguredNudge.name // not show duplicated nudge
    ) {
        collector.emit(
            ShowBackOfficeConfiguredNudgeAction(
                nudgeVO = backOfficeConfiguredNudge,
                showCloseButton = true,
            ),
        )
        // Storing the name right after emitting makes a later run with the same nudge name take
        // the else branch, even while its dates are still valid.
        sharedPreferenceHelper.save("SHOWN_BOTTOM_NUDGE_NAME_KEY", backOfficeConfiguredNudge.name)
        analyticsHelper.sendEvent(
            AnalyticsEvent.NudgeView,
            mapOf(
                AnalyticsEventParam.CampaignName to backOfficeConfiguredNudge.name,
                AnalyticsEventParam.ImageName to "symbol_launch_campaign",
                AnalyticsEventParam.ButtonText to backOfficeConfiguredNudge.buttonText,
                AnalyticsEventParam.ButtonUrl to backOfficeConfiguredNudge.navigateDestUrl,
                AnalyticsEventParam.CampaignStartDate to backOfficeConfiguredNudge.startDate,
                AnalyticsEventParam.CampaignEndDate to backOfficeConfiguredNudge.endDate,
                AnalyticsEventParam.EventLocation to "market_tab",
            ),
        )
        // Every other branch emits the run-next action instead.
        collector.emit(StartUpFinishJobAction)
    } else {
        collector.checkNonBackOfficeNudge()
    }
}

private fun isBackOfficeNudgeAvailable(stateFinder: StateFinder): Boolean {
    // Requires a NudgeState to be present; if findState returns null, the non-null assertion
    // throws.
    val nudgeState: NudgeState = stateFinder.findState(NudgeState::class)!!
    return nudgeState.isBackOfficeNudgeAvailable()
}

/**
 * Shared by the three paths that decline to show a nudge: the not-show action always comes before
 * the run-next action.
 */
private suspend fun FlowCollector<Action>.checkNonBackOfficeNudge() {
    emit(BackOfficeNudgeNotShowAction)
    emit(StartUpRunNextJobAction())
}
