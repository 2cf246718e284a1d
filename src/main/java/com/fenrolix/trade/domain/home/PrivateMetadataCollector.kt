/*
 * Gathers the trade home's private metadata for one RequestTradeHomePrivateMetadataAction and
 * emits it as a single ResponseTradeHomePrivateMetadataAction. Favorites, strip banner,
 * notification flag, loss protection and A/B test data are requested through async on the
 * collector. The flash position airdrop event is fetched inline and checked against a stored flag
 * that decides whether to show the completion snackbar. A shared in-progress flag on the processor
 * stops the work when a call is already marked running.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropEventStatus
import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO
import com.fenrolix.android.entities.flashPositionAirdrop.eligibleChecked
import com.fenrolix.android.entities.flashPositionAirdropAchievedCheckKey
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.Logger
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.FavoriteRepository
import com.fenrolix.core.repository.FlashEventRepository
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first

/**
 * Holds the dependencies for one request; the wrapper flow builds a new instance on each of its
 * collect calls.
 */
internal class PrivateMetadataCollector(
    private val processor: TradeHomeActionProcessor,
    private val flashEventRepository: FlashEventRepository,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val deviceHelper: DeviceHelper,
    private val action: RequestTradeHomePrivateMetadataAction,
    private val messageHandler: MessageHandler,
    private val userRepository: UserRepository,
    private val favoriteRepository: FavoriteRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    /**
     * Emits at most one response per call. It emits nothing when the in-progress flag is already
     * set, and otherwise emits after every deferred result has been awaited; a failure rethrown by
     * any await ends the call before emit.
     */
    suspend fun collect(
        collector: ActionFlowCollector<Action>,
    ) {
        // Read once, before the guard, and passed only to the favorites request.
        val isLazyLoadingEnable = processor.remoteConfigRepositoryV2.get(RemoteConfigKey.LazyLoadingEnable)
        // When the flag already reads true, only the log in the else branch runs and no response
        // is emitted.
        if (processor.requestPrivateMetadataIsInProgress.get().not()) {
            processor.requestPrivateMetadataIsInProgress.set(true)

            // collector.async compiles because ActionFlowCollector is a CoroutineScope; these
            // requests run alongside the flash-event work below.
            val stripBannerVODeferred = collector
                .async {
                    stripBanner(action = action, userRepository = userRepository)
                }
            val favoriteVODeferred = collector
                .async {
                    requestFavorites(favoriteRepository, isLazyLoadingEnabled = isLazyLoadingEnable)
                }
            val notificationEnabledDeferred = collector
                .async {
                    notificationEnabled(remoteConfigRepository)
                }
            // Read on the calling coroutine before launching, so the async block only consumes the
            // value.
            val enableLossProtectionDefined = processor.remoteConfigRepositoryV2.get(RemoteConfigKey.LossProtectionAvailable)
            val lossProtectionDeferred = collector
                .async {
                    requestLossProtection(enableLossProtectionDefined, action, userRepository)
                }
            // Any exception from the airdrop fetch is caught, so a failed call yields the empty VO
            // with eligibleChecked applied instead of aborting the whole response.
            val flashPositionAirdropVOResult = runCatching {
                flashEventRepository
                    .getFlashAirdropEvent()
            }
            val flashPositionAirdropVO = flashPositionAirdropVOResult
                .getOrDefault(FlashPositionAirdropVO.empty.eligibleChecked())
            // Remembers per event, endpoint and user whether the completion snackbar was already shown
            val achievedCheckKey = flashPositionAirdropAchievedCheckKey(
                followId = flashPositionAirdropVO.id,
                symbol = deviceHelper.apiEndpoint.name,
                userId = action.user.userId,
            )
            // For example, a stored flag of false with all conditions achieved gives true and the
            // snackbar shows. Once the flag is stored as true, later calls give false even though
            // the conditions still hold. This read must come before the save below, or the first
            // completion would never show.
            val shouldShowCompleteBanner =
                if (sharedPreferenceHelper.load(key = achievedCheckKey, defaultValue = false)) {
                    false
                } else {
                    flashPositionAirdropVO.isAllConditionsAchieved
                }
            if (shouldShowCompleteBanner)
                messageHandler.showBasicSnackBarAction(
                    iconType = LocalStartIconType.SUCCESS,
                    message = "Congrats! You've completed the conditions",
                )
            // Only a Joined event keeps the key and stores its current achievement; any other
            // status deletes it. If the event later reaches Joined with all conditions met, the
            // default false is read and the snackbar can show again.
            when (flashPositionAirdropVO.status) {
                FlashPositionAirdropEventStatus.Joined -> {
                    sharedPreferenceHelper.save(key = achievedCheckKey, value = flashPositionAirdropVO.isAllConditionsAchieved)
                }

                else -> {
                    sharedPreferenceHelper.remove(key = achievedCheckKey)
                }
            }
            // Started only after the flash-event block returns, so it does not overlap with that
            // fetch.
            val abTestDeferred = collector.async {
                val result = requestAbTestData(userRepository)
                result
            }
            // The same boolean that triggered the snackbar also marks the airdrop card as expanded
            // in the response.
            collector.emit(
                value = ResponseTradeHomePrivateMetadataAction(
                    favorites = favoriteVODeferred.await(),
                    stripBannerVO = stripBannerVODeferred.await(),
                    notificationEnabled = notificationEnabledDeferred.await(),
                    lossProtectionVO = lossProtectionDeferred.await(),
                    flashPositionAirdrop = flashPositionAirdropVO,
                    isFlashPositionAirdropCardExpanded = shouldShowCompleteBanner,
                    abTestDataVO = abTestDeferred.await(),
                )
            )
        } else {
            Logger.d("Trade", "requestPrivateMetadata is already in progress")
        }
    }
}
