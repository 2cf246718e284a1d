/*
 * Backs a social referral campaign screen by keeping a SocialReferralVO in a DataProvider and
 * exposing it as a SocialReferralRO flow. On construction it launches one coroutine per state
 * family (auth, notification-center settings, referral, KYC). Each coroutine sends every distinct
 * store state of that family to render and then dispatches KycInitAction. render folds each
 * handled state into the VO through emitChange, and may also show a snackbar or start the campaign
 * request. initialize fetches campaign data when authenticated, or otherwise only stores the
 * campaign name so the auth branch can retry later. participateCampaign sends the participate
 * action only when the status, KYC and auth checks pass and the code differs from the last one
 * sent.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsLoadedState
import com.fenrolix.android.domain.domain.notificationcenter.settings.NotificationCenterSettingsState
import com.fenrolix.android.domain.domain.referral.ClaimRewardSuccessState
import com.fenrolix.android.domain.domain.referral.ParticipateCampaign
import com.fenrolix.android.domain.domain.referral.ReferralState
import com.fenrolix.android.domain.domain.referral.RequestSocialReferralCampaignAction
import com.fenrolix.android.entities.referral.socialReferral.SocialReferralVO
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.auth.kyc.KycInitAction
import com.fenrolix.auth.kyc.KycState
import com.fenrolix.auth.kyc.RequestKycMetadataAction
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.ShareHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.util.PrexLog

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SocialReferralViewModel @Inject constructor(store: Store<out AppState>, private val analyticsHelper: AnalyticsHelper, private val shareHelper: ShareHelper): BaseViewModel(store = store) {

    /**
     * Holds the last referral code sent with ParticipateCampaign, and is empty until one is sent.
     * Repeated calls with the same code are dropped for as long as this view model lives.
     */
    private var requestedReferralCode = ""

    /**
     * The VO starts from createInitialVO, and every emitChange argument is reduced into it by
     * ViewChangeReducers.changeReducers; no socket flows are attached.
     */
    val dataProvider: ViewModelDataProvider<SocialReferralVO, ViewModelDataProvider.EmptySocketFlowHolder> =
        DataProvider(
            initialVO = createInitialVO(),
            socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
            changeReducers = ViewChangeReducers.changeReducers
        )

    /**
     * WhileSubscribed(5_000L) keeps the mapping running until 5 seconds after the last subscriber
     * leaves. The initial value lets .value be read before any emission, but that value only
     * tracks the VO while the flow is being collected.
     */
    val referralRO: StateFlow<SocialReferralRO> =
        dataProvider.voFlow.map { SocialReferralRO.from(it) }.stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = SocialReferralRO.from(createInitialVO())
        )

    /**
     * Receives this view model and the same dataProvider, so user actions and store states update
     * one VO.
     */
    val userAction: SocialReferralUserAction = SocialReferralUserAction(this, dataProvider, analyticsHelper, shareHelper)

    init {
        // Render every distinct state of these types from the store, one collector per key.
        val authKey = name + "AuthState"
        // The key is this view model's name plus the state family, so the map holds at most one
        // collector per family.
        if (!collectors.containsKey(authKey)) {
            collectors[authKey] = scope.launch {
                // Each AppState emission is split into its AuthState entries one by one, and equal
                // consecutive states are dropped so render is not repeated for an unchanged state.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<AuthState>().asFlow() }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:" + Thread.currentThread().name + " render " + state)
                        render(state)
                    }
            }
        }

        val notificationKey = name + "NotificationCenterSettingsState"
        if (!collectors.containsKey(notificationKey)) {
            collectors[notificationKey] = scope.launch {
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<NotificationCenterSettingsState>().asFlow() }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:" + Thread.currentThread().name + " render " + state)
                        render(state)
                    }
            }
        }

        val referralKey = name + "ReferralState"
        if (!collectors.containsKey(referralKey)) {
            collectors[referralKey] = scope.launch {
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<ReferralState>().asFlow() }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:" + Thread.currentThread().name + " render " + state)
                        render(state)
                    }
            }
        }

        // Same pattern as above, except the key suffix comes from KycState.name rather than a
        // literal.
        val kycKey = name + KycState.name
        if (!collectors.containsKey(kycKey)) {
            collectors[kycKey] = scope.launch {
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<KycState>().asFlow() }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:" + Thread.currentThread().name + " render " + state)
                        render(state)
                    }
            }
        }

        // Dispatched once per construction, after all four collectors have been launched; the
        // resulting KycState entries reach render through the collector above.
        store.dispatch(KycInitAction)
    }

    private fun createInitialVO(): SocialReferralVO {
        // An empty campaignName tells the UserInfoAccessibleState branch that initialize has not
        // stored a name yet.
        return SocialReferralVO.empty.copy(isLoading = true, campaignName = "")
    }

    /**
     * Returns true for the four handled families and false for anything else. Every handled state
     * ends in emitChange, so the reducers see it after any side effect.
     */
    override fun render(state: State): Boolean {
        return when(state) {
            is AuthState -> {
                when(state) {
                    is UserInfoAccessibleState -> {
                        val voValue = dataProvider.voFlow.value
                        // Retries a deferred initialize: for example, initialize("x") while logged
                        // out stores CampaignNameSet("x"), and a later UserInfoAccessibleState
                        // calls initialize("x") again.
                        if (!voValue.isInitialized && voValue.campaignName.isNotEmpty()) {
                            initialize(voValue.campaignName)
                        }
                    }

                    else -> {}
                }

                dataProvider.emitChange(state)
                true
            }

            is NotificationCenterSettingsState -> {
                when (state) {
                    is NotificationCenterSettingsLoadedState -> {
                        val groupVOForCurrentUsers =
                            state.notificationGroupList.find { it.code == "p" }
                        if (groupVOForCurrentUsers != null && !groupVOForCurrentUsers.isSuppressed) {
                            // This reads the VO before emitChange applies the new settings, so the
                            // snackbar shows only when the previous VO had promotion notifications
                            // off.
                            if (!dataProvider.voFlow.value.isPromotionNotificationOn) {
                                dispatch(ShowBasicSnackBarAction(
                                    localStartIconType = LocalStartIconType.SUCCESS,
                                    message = "Promotion notifications are now turned on",
                                    actionLabel = "See details",
                                    navigateAction = PageNavigateAction(page = Page.NotificationCenterSettingsPage)
                                ))
                            }
                        }
                        // Emitted after the check above so that the comparison uses the old flag.
                        dataProvider.emitChange(state)
                    }
                    else -> {
                        dataProvider.emitChange(state)
                    }
                }
                true
            }

            is ReferralState -> {
                when (state) {
                    is ClaimRewardSuccessState -> {
                        // Reads the reward amount from referralRO, not from this state. For
                        // example, "10" with rewardWaitingDays 7 gives "10 USDT will be sent after
                        // 7 days".
                        val finalRewardAmount = referralRO.value.finalRewardAmountStr
                        val rewardWaitingDays = state.rewardWaitingDays
                        val snackBarText =
                            "$finalRewardAmount USDT will be sent after ${rewardWaitingDays} days"
                        dispatch(
                            ShowBasicSnackBarAction(localStartIconType = LocalStartIconType.SUCCESS, message = snackBarText)
                        )
                    }
                    else -> {}
                }

                // Runs for every ReferralState, including ClaimRewardSuccessState after its
                // snackbar.
                dataProvider.emitChange(state)
                true
            }

            is KycState -> {
                dataProvider.emitChange(state)
                true
            }
            else -> {
                // Unhandled states are reported as not rendered and leave the VO unchanged.
                false
            }
        }
    }

    fun initialize(campaignName: String) {
        // When unauthenticated, only the campaign name is kept in the VO. The
        // UserInfoAccessibleState branch of render calls this again with it later.
        if (store.state.isAuthenticated) {
            // KYC metadata is requested first, then the campaign for the current user id.
            dispatch(RequestKycMetadataAction)
            dispatch(
                RequestSocialReferralCampaignAction(
                    campaignName = campaignName,
                    userId = store.state.user.userId
                )
            )
        } else {
            dataProvider.emitChange(ViewChange.CampaignNameSet(campaignName))
        }
    }

    fun onBackPressed() {
        // Delegates to the base view model's navigateUp.
        navigateUp()
    }

    fun participateCampaign(campaignName: String, originReferralCode: String) {
        // All checks must hold: a non-empty code that differs from the last one sent, a status of
        // NOT_PARTICIPATED or ONGOING, active KYC, and authentication. For example, "ABC" with
        // status ONGOING passes once; a second "ABC" is skipped, and "XYZ" passes again.
        if (originReferralCode.isNotEmpty() && requestedReferralCode != originReferralCode &&
            (referralRO.value.referralStatus == ReferralStatus.NOT_PARTICIPATED ||
            referralRO.value.referralStatus == ReferralStatus.ONGOING) &&
            referralRO.value.isKycActive &&
            store.state.isAuthenticated
        ) {
            dispatch(
                ParticipateCampaign(
                    campaignName = campaignName, referralCode = originReferralCode
                )
            )
            // Recorded right after dispatch, so the same code is not sent again whatever the
            // request's outcome.
            requestedReferralCode = originReferralCode
        }
    }
}
