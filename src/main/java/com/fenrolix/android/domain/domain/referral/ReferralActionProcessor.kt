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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

/**
 * Handles referral actions. Most handlers merge a loading-state flow with the request flow, so the
 * loading action goes out while the request runs, not after it.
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
        // Work from every transformer runs on this scope's default dispatcher, off the main
        // thread.
        val scope = CoroutineScope(PrexDispatchers.Default)

        setActionProcessor(createActionProcessor(scope))
    }

    /**
     * Each entry's string must equal the error code the API returns for that entry to match it.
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
     * merge collects both flows at once, so their emissions can interleave in any order.
     */
    val init = actionTransformer<ReferralAction.InitAction> {
        merge(
            loadShow(),
            fetchCampaignDetail(),
        )
    }

    val shareLink = actionTransformer<ReferralAction.ShareLink> {
        merge(
            loadShow(),
            shareText(),
        )
    }

    /**
     * No loadShow here because shareTextV2 already merges loadShowV2.
     */
    val shareTargetSelected = actionTransformer<ReferralAction.ShareTargetSelected> {
        shareTextV2()
    }

    val copyLink = actionTransformer<ReferralAction.CopyLink> {
        merge(
            loadShow(),
            copyLinkText(),
        )
    }

    /**
     * The flow emits at most one navigation action and otherwise completes empty.
     */
    val checkRefereeSignInAction = actionTransformer<CheckRefereeSignInAction> {
        flow<Action> {
            checkRefereeSignIn(this, it)
        }
    }

    /**
     * This delegates to requestSocialReferral, which adds its own loading state.
     */
    val referrerFirstTradeComplete = actionTransformer<ReferralAction.ReferrerFirstTradeComplete> {
        requestSocialReferral()
    }

    /**
     * Loading, the text API call and the share image page run together; a failure or delay in one
     * does not hold back the others.
     */
    val shareText = actionTransformer<ReferralAction.ShareText> {
        merge(
            loadShow(),
            showShareTextApi(),
            showShareImagePage(),
        )
    }

    val shareTextV2 = actionTransformer<ReferralAction.ShareTextV2> {
        merge(
            loadShowV2(),
            showShareTextApiV2(),
            showShareImagePageV2(),
        )
    }

    val requestSocialReferral = actionTransformer<ReferralAction.RequestSocialReferral> {
        merge(
            loadShow(),
            postRequestSocialReferral(),
        )
    }

    val requestJoinCampaign = actionTransformer<ReferralAction.RequestJoinCampaign> {
        merge(
            loadShow(),
            postRequestJoinCampaign(),
        )
    }

    val claimReward = actionTransformer<ReferralAction.ClaimReward> {
        merge(
            loadShow(),
            postCampaignRewardClaim(),
        )
    }

    val participateCampaign = actionTransformer<ReferralAction.ParticipateCampaign> {
        merge(
            loadShow(),
            postCampaignParticipation(),
        )
    }

}
