/*
 * Turns domain state changes into new copies of the insight page's view model, InsightPageVO,
 * without changing the old one. Each private reducer takes the change as Any plus the current
 * page. It casts the change to the one type it handles and returns a copy in which only the
 * affected fields are replaced. changeReducers is the only public member: it pairs each state
 * class with its reducer, so code holding a change can pick the function by the change's class.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.feed.DeleteMyFeedSuccessState
import com.fenrolix.android.domain.domain.feed.TranslationFailedState
import com.fenrolix.android.domain.domain.feed.TranslationSuccessState
import com.fenrolix.android.domain.domain.feed.UpdatePostSuccessState
import com.fenrolix.android.domain.domain.feed.WaitingTranslationState
import com.fenrolix.android.domain.domain.global.LatestAppVersionState
import com.fenrolix.android.domain.domain.global.NewVersionExistState
import com.fenrolix.android.domain.domain.insight.InsightDataLoadedState
import com.fenrolix.android.domain.domain.insight.InsightInitState
import com.fenrolix.android.domain.domain.insight.InsightLoadingState
import com.fenrolix.android.domain.domain.rewardHub.RewardHubTasksCheckedState
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.insight.InsightPageVO
import kotlin.reflect.KClass

object InsightViewChangeReducers {

    /**
     * Sign-in fills the user fields from the change. The tooltip flag is the inverse of the
     * device's never-show setting, so a device that opted out gets false.
     */
    private val reduceLoggedInState: suspend (Any, InsightPageVO) -> InsightPageVO = { stateChange, rendering ->
        stateChange as LoggedInState
        rendering.copy(
            isLogin = true,
            userTier = stateChange.userTier,
            userKycStatus = stateChange.userKycStatus,
            hasNewNotification = stateChange.user.hasUnreadNotification,
            showDiscoverVIPBenefitToolTip = !stateChange.deviceSpecificUserDataVO.neverShowDiscoverVIPBenefitToolTip,
        )
    }

    /**
     * Logout never reads the change. It puts every user field back to its empty or false value and
     * leaves feeds, news and the version flag as they were.
     */
    private val reduceLogoutState: suspend (Any, InsightPageVO) -> InsightPageVO = { stateChange, rendering ->
        rendering.copy(
            isLogin = false,
            userTier = UserTierVO.empty,
            userKycStatus = UserKycStatusVO.empty(),
            hasNewNotification = false,
            showDiscoverVIPBenefitToolTip = false,
        )
    }

    /**
     * isRefreshing is copied from the change rather than forced to false, so a load reported while
     * still refreshing keeps the flag on. isDataFetchTriggerDone is only ever set to true here.
     */
    private val reduceInsightDataLoadedState: suspend (Any, InsightPageVO) -> InsightPageVO = { stateChange, rendering ->
        stateChange as InsightDataLoadedState
        rendering.copy(
            isDataFetchTriggerDone = true,
            isRefreshing = stateChange.isRefreshing,
            feeds = stateChange.feeds,
            economicEvents = stateChange.economicEvents,
            marketNews = stateChange.marketNews,
        )
    }

    /**
     * Marks a refresh as in progress and leaves all content in place, so the old feeds stay in the
     * page until a loaded state replaces them.
     */
    private val requestInsightDataRequest: suspend (Any, InsightPageVO) -> InsightPageVO = { stateChange, rendering ->
        rendering.copy(isRefreshing = true)
    }

    /**
     * map keeps the order and length and rebuilds only the items whose feedId matches. If no item
     * matches, the list holds the same items. If several items share the id, each one is flagged.
     */
    private val reduceFeedTranslationWaitingState: suspend (Any, InsightPageVO) -> InsightPageVO = { stateChange, rendering ->
        stateChange as WaitingTranslationState
        rendering.copy(
            feeds = rendering.feeds.copy(
                feedItems = rendering.feeds.feedItems.map {
                    if (it.feedId == stateChange.feedId) {
                        it.copy(isTranslating = true)
                    } else {
                        it
                    }
                }
            )
        )
    }

    private val reduceFeedTranslationSuccessState: suspend (Any, InsightPageVO) -> InsightPageVO = { stateChange, rendering ->
        stateChange as TranslationSuccessState
        rendering.copy(
            feeds = rendering.feeds.copy(
                feedItems = rendering.feeds.feedItems.map {
                    if (it.feedId == stateChange.feedId) {
                        // Success clears the in-progress flag and also switches the item to the
                        // translation by turning off showOriginalTextContent.
                        it.copy(
                            isTranslating = false,
                            translatedTextContent = stateChange.translatedTextContent,
                            showOriginalTextContent = false
                        )
                    } else {
                        it
                    }
                }
            )
        )
    }

    private val reduceFeedTranslationFailedState: suspend (Any, InsightPageVO) -> InsightPageVO = { stateChange, rendering ->
        stateChange as TranslationFailedState
        rendering.copy(
            feeds = rendering.feeds.copy(
                feedItems = rendering.feeds.feedItems.map {
                    if (it.feedId == stateChange.feedId) {
                        // Failure only clears the in-progress flag, so any translation stored
                        // earlier and the current text choice stay as they were.
                        it.copy(isTranslating = false)
                    } else {
                        it
                    }
                }
            )
        )
    }

    /**
     * filter drops every item with the deleted id. For ids [1, 2, 3] and a deletion of 2, the list
     * becomes [1, 3]; an unknown id leaves all three.
     */
    private val reduceDeleteMyFeedState: suspend (Any, InsightPageVO) -> InsightPageVO = { stateChange, rendering ->
        stateChange as DeleteMyFeedSuccessState
        rendering.copy(
            feeds = rendering.feeds.copy(
                feedItems = rendering.feeds.feedItems.filter { it.feedId != stateChange.feedId }
            )
        )
    }

    private val reduceUpdateMyFeedState: suspend (Any, InsightPageVO) -> InsightPageVO = { stateChange, rendering ->
        stateChange as UpdatePostSuccessState
        rendering.copy(
            feeds = rendering.feeds.copy(
                feedItems = rendering.feeds.feedItems.map {
                    if (it.feedId == stateChange.feedId) {
                        // The new text always replaces textContent. deletePositionCard clears the
                        // card and its type as one pair, and false keeps both.
                        it.copy(
                            textContent = stateChange.content,
                            positionCard = if (stateChange.deletePositionCard) null else it.positionCard,
                            positionCardType = if (stateChange.deletePositionCard) null else it.positionCardType
                        )
                    } else {
                        it
                    }
                }
            )
        )
    }

    /**
     * A KClass key matches only that exact class, not a subclass, so a change whose class is not
     * listed here finds no reducer. Each reducer casts its input, so a change passed to the wrong
     * reducer throws ClassCastException. The two version states only set hasNewAppVersion to false
     * or true.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, InsightPageVO) -> InsightPageVO> = mapOf(
        LoggedInState::class to reduceLoggedInState,
        LogoutState::class to reduceLogoutState,
        LatestAppVersionState::class to { _, rendering -> rendering.copy(hasNewAppVersion = false) },
        NewVersionExistState::class to { _, rendering -> rendering.copy(hasNewAppVersion = true) },
        RewardHubTasksCheckedState::class to { stateChange, rendering ->
            stateChange as RewardHubTasksCheckedState
            // Both reward hub values are taken from the change together, replacing whatever the
            // page held before.
            rendering.copy(rewardHubTasksVO = stateChange.rewardHubTasksVO, rewardHubNotificationVO = stateChange.rewardHubNotificationVO)
        },
        // The reset clears the page's data but keeps the signed-in user's fields: a sign-in sets them
        // in the same render that dispatches this reset, so the reset may land after them.
        InsightInitState::class to { _, rendering ->
            InsightPageVO.empty.copy(isLogin = rendering.isLogin, userTier = rendering.userTier, userKycStatus = rendering.userKycStatus, hasNewNotification = rendering.hasNewNotification, showDiscoverVIPBenefitToolTip = rendering.showDiscoverVIPBenefitToolTip)
        },
        InsightDataLoadedState::class to reduceInsightDataLoadedState,
        InsightLoadingState::class to requestInsightDataRequest,
        WaitingTranslationState::class to reduceFeedTranslationWaitingState,
        TranslationSuccessState::class to reduceFeedTranslationSuccessState,
        TranslationFailedState::class to reduceFeedTranslationFailedState,
        DeleteMyFeedSuccessState::class to reduceDeleteMyFeedState,
        UpdatePostSuccessState::class to reduceUpdateMyFeedState,
    )
}
