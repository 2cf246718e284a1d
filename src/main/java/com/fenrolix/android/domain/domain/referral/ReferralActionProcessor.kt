/*
 * Routes referral actions from the app's action stream to their handlers: referee sign-in checks,
 * link sharing and copying, share text, social referral requests, and piggybank campaign joining,
 * reward claiming and participation. Each transformer property takes the whole action flow and
 * narrows it with a filtering flow wrapper. It then flat-merges every matching action into the
 * flow its handler returns. Handlers get this processor and reach repositories and helpers through
 * its public properties. Construction passes a new coroutine scope and the processor itself to
 * ReferralActionsMerger, which becomes the actionProcessor.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import com.fenrolix.android.entities.common.error.PrexErrorType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.android.kotlinRedux.createActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.ShareHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.CommunityRepository
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

/**
 * Implements HttpErrorHandler by forwarding every call to the injected httpErrorHandler, so
 * handlers that hold this processor can call its error methods on it directly.
 */
class ReferralActionProcessor(
    val authRepository: AuthRepository,
    val communityRepository: CommunityRepository,
    val notificationCenterRepository: NotificationCenterRepository,
    val userRepository: UserRepository,
    val deviceHelper: DeviceHelper,
    val remoteConfigRepository: RemoteConfigRepository,
    val sharedPreferenceHelper: SharedPreferenceHelper,
    val analyticsHelper: AnalyticsHelper,
    val shareHelper: ShareHelper,
    private val httpErrorHandler: HttpErrorHandler,
) : ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler {
    init {
        // Work launched in this scope runs on the shared default dispatcher. CoroutineScope adds
        // its own Job, so this scope is not a child of any caller's scope.
        val scope = CoroutineScope(PrexDispatchers.default)

        // Runs during construction, after the constructor properties are set but before the
        // transformer properties below are initialized, because Kotlin runs initializers in
        // declaration order.
        actionProcessor = ReferralActionsMerger(scope, this)
    }

    /**
     * Error codes for failures of the referral and piggybank referral APIs; each constant carries
     * the string the API returns, exposed through PrexErrorType's error property.
     */
    enum class ReferralApiError(override val error: String) : PrexErrorType {
        InvalidParameter("api.invalidParameter"),
        CommunityPiggybankReferralCampaignInactive("api.community.piggybankReferral.campaignInactive"),
        CommunityPiggybankReferralAlreadyJoinedCampaign("api.community.piggybankReferral.alreadyJoinedCampaign"),
        CommunityPiggybankReferralAlreadyClaimedReward("api.community.piggybankReferral.alreadyClaimedReward"),
        CommunityPiggybankReferralInsufficientProgress("api.community.piggybankReferral.insufficientProgress"),
        CommunityPiggybankReferralAlreadyFinishedPiggybank("api.community.piggybankReferral.alreadyFinishedPiggybank"),
        CommunityPiggybankReferralCantParticipateInMyPiggybank("api.community.piggybankReferral.cantParticipateInMyPiggybank"),
        CommunityPiggybankReferralAlreadyParticipated("api.community.piggybankReferral.alreadyParticipated"),
        CommunityPiggybankReferralParticipationLimitReached("api.community.piggybankReferral.participationLimitReached");
    }

    /**
     * flatMapMerge collects the inner flows concurrently, so actions emitted for different inputs
     * may interleave instead of following input order.
     */
    val init: (Flow<Action>) -> Flow<Action> = { actions ->
        ReferralInitActionFlow(actions).flatMapMerge { ReferralInitActionHandler(this@ReferralActionProcessor).handle(it as Action) }
    }

    /**
     * filterNotNull drops the nulls the transformer produces, so only real follow-up actions leave
     * this flow; claimReward and participateCampaign do the same.
     */
    val shareLink: (Flow<Action>) -> Flow<Action> = { actions ->
        ShareLinkFilteredFlow(actions).flatMapMerge(transform = ShareLinkTransformer(this@ReferralActionProcessor)).filterNotNull()
    }

    val shareTargetSelected: (Flow<Action>) -> Flow<Action> = { actions ->
        ShareTargetSelectedFlow(actions).flatMapMerge { ShareTargetSelectedHandler(this@ReferralActionProcessor)(it) }
    }

    /**
     * A new handler is built inside the lambda for every matching action, so no handler state
     * carries over from one action to the next.
     */
    val copyLink: (Flow<Action>) -> Flow<Action> = { actions ->
        CopyLinkFlow(actions).flatMapMerge { CopyLinkHandler(this@ReferralActionProcessor)(it) }
    }

    /**
     * Each CheckRefereeSignInAction gets a fresh flow, and its collector is passed to
     * checkRefereeSignIn; when that check's conditions fail, the flow completes without emitting
     * anything.
     */
    val checkRefereeSignInAction = actionTransformer<CheckRefereeSignInAction> {
        flow<Action> {
            checkRefereeSignIn(this, it)
        }
    }

    val referrerFirstTradeComplete: (Flow<Action>) -> Flow<Action> = { actions ->
        ReferrerFirstTradeSuccessFlow(actions).flatMapMerge { ReferrerFirstTradeSuccessHandler(this@ReferralActionProcessor)(it) }
    }

    val shareText: (Flow<Action>) -> Flow<Action> = { actions ->
        ReferralShareTextFlow(actions).flatMapMerge { ReferralShareTextHandler(this@ReferralActionProcessor)(it) }
    }

    val shareTextV2: (Flow<Action>) -> Flow<Action> = { actions ->
        ReferralShareTextV2Flow(actions).flatMapMerge { ReferralShareTextV2Transformer(this@ReferralActionProcessor)(it) }
    }

    val requestSocialReferral: (Flow<Action>) -> Flow<Action> = { actions ->
        ReferralSocialCampaignFilterFlow(actions).flatMapMerge { ReferralRequestSocialTransformer(this@ReferralActionProcessor)(it as Action) }
    }

    val requestJoinCampaign: (Flow<Action>) -> Flow<Action> = { actions ->
        RequestCampaignJoinActionFlow(actions).flatMapMerge { RequestCampaignJoinActionHandler(this@ReferralActionProcessor).handle(it as Action) }
    }

    val claimReward: (Flow<Action>) -> Flow<Action> = { actions ->
        ClaimRewardActionFlow(actions).flatMapMerge { ClaimRewardTransformer(this@ReferralActionProcessor)(it as Action) }.filterNotNull()
    }

    /**
     * Unlike the per-action handlers, this transformer is created once each time the property is
     * applied to an action flow, and that one instance serves every action in it.
     */
    val participateCampaign: (Flow<Action>) -> Flow<Action> = { actions ->
        ParticipateCampaignFilteredFlow(actions).flatMapMerge(transform = ParticipateCampaignTransformer(this@ReferralActionProcessor)).filterNotNull()
    }

}
