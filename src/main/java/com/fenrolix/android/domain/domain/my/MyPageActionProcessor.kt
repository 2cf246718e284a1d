/*
 * Turns the My Page action stream into follow-up actions for the app's Redux store over AppState.
 * Each internal transformer property narrows the incoming flow with its own filter flow, then uses
 * flatMapMerge to run an effect that is given this processor, so the effect can use its helpers,
 * repositories and dispatcher. The constructor wires all of these into a MyPageActionsMerger.
 * Three plain methods let effects dispatch biometric or passkey actions directly, or build a VIP
 * benefits web-page navigation action. HttpErrorHandler calls are forwarded to the injected
 * handler through Kotlin interface delegation.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.domain.data.repositories.VPNCheckRepository
import com.fenrolix.android.domain.domain.auth.BiometricsAuthForDeleteAction
import com.fenrolix.android.domain.domain.auth.BiometricsOrPassKeyRegisterAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.data.config.vipBenefits
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.RemoteConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

/**
 * Two SharedPreferenceHelper instances are injected. The encrypted one is private and is read only
 * by clickBiometric, while the plain one is internal so effects can reach it.
 */
class MyPageActionProcessor(
    internal val analyticsHelper: AnalyticsHelper,
    internal val deviceHelper: DeviceHelper,
    private val encryptedSharedPreferenceHelper: SharedPreferenceHelper,
    internal val sharedPreferenceHelper: SharedPreferenceHelper,
    private val httpErrorHandler: HttpErrorHandler,
    internal val vpnCheckRepository: VPNCheckRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    /**
     * Each instance creates its own scope on the default dispatcher. It passes that scope and this
     * processor to MyPageActionsMerger, which becomes the base class's actionProcessor.
     */
    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        actionProcessor = MyPageActionsMerger(scope, this)
    }

    override fun toString(): String = "MyPageActionProcessor"

    /**
     * Every transformer below has the same shape, Flow<Action> to Flow<Action>. flatMapMerge
     * collects the inner flows concurrently, so actions produced for different inputs may
     * interleave rather than keep input order.
     */
    internal val clickNickname: (Flow<Action>) -> Flow<Action> = {
        MyPageActionTransformFlow(it).flatMapMerge(
            transform = { action -> clickNicknameActionFlow(action) },
        )
    }

    /**
     * Here the effect object's effect property is passed directly as the transform, rather than
     * being called from a lambda.
     */
    internal val clickWeeklyLeaderboard: (Flow<Action>) -> Flow<Action> = {
        WeeklyLeaderboardClickFlow(it).flatMapMerge(
            transform = WeeklyLeaderboardClickEffect(this@MyPageActionProcessor).effect,
        )
    }

    internal val clickMenu: (Flow<Action>) -> Flow<Action> = {
        ClickMenuFlow(it).flatMapMerge(
            transform = { action -> ClickMenuActionLambda(this@MyPageActionProcessor)(action) },
        )
    }

    internal val registerBiometric: (Flow<Action>) -> Flow<Action> = {
        RegisterBiometricFlowFilter(it).flatMapMerge(
            transform = { action -> RegisterBiometricLambda(this@MyPageActionProcessor)(action as Action) },
        )
    }

    internal val openHistory: (Flow<Action>) -> Flow<Action> = {
        OpenHistoryFlowFilter(it).flatMapMerge(
            transform = { action -> OpenHistoryLambda(this@MyPageActionProcessor)(action as Action) },
        )
    }

    /**
     * Unlike the others, this transformer is a ready-made object, not a lambda built around this
     * processor.
     */
    internal val openEarnHistory: (Flow<Action>) -> Flow<Action> = OpenEarnHistoryTransformer()

    internal val viewVipBanner: (Flow<Action>) -> Flow<Action> = {
        VipBannerFilterFlow(it).flatMapMerge(
            transform = { action -> ViewVipBannerFlatMap(this@MyPageActionProcessor)(action as Action) },
        )
    }

    internal val clickViewVipBenefit: (Flow<Action>) -> Flow<Action> = {
        ClickVipBenefitFilterFlow(it).flatMapMerge(
            transform = { action -> ClickVipBenefitFlatMap(this@MyPageActionProcessor)(action as Action) },
        )
    }

    /**
     * The earned-benefit flow receives a factory lambda, and the collector it builds is bound to
     * this processor.
     */
    internal val clickViewEarnedVipBenefit: (Flow<Action>) -> Flow<Action> = {
        MyPageEarnedVipBenefitActionFlow(it).flatMapMerge(
            transform = { action -> earnedVipBenefitFlow(action) { clickViewEarnedVipBenefitCollector(this@MyPageActionProcessor) } },
        )
    }

    internal val requestTradeConfirmSettings: (Flow<Action>) -> Flow<Action> = {
        RequestTradeConfirmSettingsFlow(it).flatMapMerge(
            transform = { action -> RequestTradeConfirmSettingsEffect(this@MyPageActionProcessor)(action) },
        )
    }

    internal val saveShowCloseAllPositionConfirmNudge: (Flow<Action>) -> Flow<Action> = {
        SaveShowCloseAllPositionConfirmNudgeFlow(it).flatMapMerge(
            transform = { action -> SaveShowCloseAllPositionConfirmNudgeEffect(this@MyPageActionProcessor)(action as Action) },
        )
    }

    internal val saveShowInstantFlipConfirmNudge: (Flow<Action>) -> Flow<Action> = {
        SaveShowInstantFlipConfirmNudgeFlow(it).flatMapMerge(
            transform = { action -> SaveShowInstantFlipConfirmNudgeEffect(this@MyPageActionProcessor)(action as Action) },
        )
    }

    internal val referralBannerClick: (Flow<Action>) -> Flow<Action> = {
        ReferralBannerClickFlow(it).flatMapMerge(
            transform = ReferralBannerClickEffect(this@MyPageActionProcessor).effect,
        )
    }

    /**
     * The choice depends only on whether the credential key exists in the encrypted preferences.
     * Its stored value is never read here.
     */
    internal fun clickBiometric(
        user: UserVO,
    ) {
        // A stored FIDO2 credential means biometrics are already registered, so offer removal
        if (encryptedSharedPreferenceHelper.contains(
                "PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED",
            )
        ) {
            dispatcher.dispatch(BiometricsAuthForDeleteAction)
        } else {
            // Without a stored credential, the given user is passed on so that the register action
            // knows which account it applies to.
            dispatcher.dispatch(
                BiometricsOrPassKeyRegisterAction(
                    user = user,
                ),
            )
        }
    }

    /**
     * Always opens the passkey management page, whatever the current credential state is.
     */
    internal fun clickPassKey() {
        dispatcher.dispatch(
            PageNavigateAction(
                page = Page.PassKeyManagePage,
            ),
        )
    }

    /**
     * useCommonWebViewUI only changes the URL that vipBenefits builds from the device's API
     * endpoint. The navigation param of the same name is true on every call.
     */
    internal fun buildVIPBenefitsNavigateAction(
        useCommonWebViewUI: Boolean,
    ): PageNavigateAction {
        return PageNavigateAction(
            page = Page.WebPage,
            param = mapOf(
                NavigationParamKey.Url.key to deviceHelper.apiEndpoint.vipBenefits(
                    useCommonWebViewUI,
                ),
                NavigationParamKey.UseCommonWebViewUI.key to true,
            ),
        )
    }
}
