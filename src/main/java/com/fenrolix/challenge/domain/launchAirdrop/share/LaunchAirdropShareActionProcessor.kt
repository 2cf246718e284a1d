/*
 * Turns each RequestLaunchAirdropShareDataAction into a ResponseLaunchAirdropShareDataAction that
 * carries the launch airdrop share data and a ReferrerVO built from the user's referral code. HTTP
 * failures become an ErrorLaunchAirdropShareDataAction, and other throwables are logged. The init
 * block installs the processor lambda, which routes incoming actions through requestData and
 * merges the results.
 */
package com.fenrolix.challenge.domain.launchAirdrop.share

import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.entities.referral.referrer.ReferralType
import com.fenrolix.android.entities.referral.referrer.ReferrerVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.common.getReferralCodeUrl
import com.fenrolix.core.common.getReferrerPageUrl
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.ChallengeRepository
import com.fenrolix.core.repository.RemoteConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class LaunchAirdropShareActionProcessor(
    handler: HttpErrorHandler,
    challengeRepository: ChallengeRepository,
    authRepository: AuthRepository,
    remoteConfigRepository: RemoteConfigRepository,
    deviceHelper: DeviceHelper,
): ActionProcessor<AppState>(), HttpErrorHandler by handler {

    init {
        val stateActions = CoroutineScope(PrexDispatchers.default)
        // This lambda reads requestData only when it runs, so it must not be invoked during
        // construction: requestData is initialized after this init block.
        actionProcessor = { actions ->
            // Sharing is started eagerly, but the transformers are applied to the original flow
            actions.shareIn(stateActions, SharingStarted.Eagerly)

            listOf(
                requestData,
            ).map { it(actions) }.merge()
        }
    }

    /**
     * With flatMapMerge, several requests can be processed at once, and their responses may arrive
     * in any order.
     */
    private val requestData: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RequestLaunchAirdropShareDataAction>().flatMapMerge { action ->
            flow {
                coroutineScope {
                    // The share data fetch starts first so it overlaps with the referral code and
                    // URL lookups below. If it fails, coroutineScope rethrows the failure into the
                    // catch chain.
                    val launchAirdropShareJob = async { challengeRepository.getLaunchAirdropShare() }
                    val userReferralCode = authRepository.getReferralCode()
                    val myReferralPage = getReferrerPageUrl(deviceHelper, remoteConfigRepository)
                    // The referral code is appended as-is. For code ABC the result is the web
                    // endpoint followed by /marketing/launch-airdrop?referral_code=ABC.
                    val sharableUrl = "${deviceHelper.apiEndpoint.webEndpoint()}/marketing/launch-airdrop?referral_code=$userReferralCode"

                    // isLogin is taken from the request action, not from authRepository.
                    val referrerVO = ReferrerVO(
                        fromRoute = ReferrerVO.FromRoute.Banner,
                        referralPageUrl = myReferralPage,
                        referralCode = userReferralCode,
                        shareUrl = sharableUrl,
                        copyUrl = getReferralCodeUrl(
                            userReferralCode,
                            ReferralType.COPY,
                            deviceHelper,
                            remoteConfigRepository
                        ),
                        isLogin = action.isLoggedIn
                    )

                    emit(
                        ResponseLaunchAirdropShareDataAction(
                            launchAirdropShareVO = launchAirdropShareJob.await(),
                            referrerVO = referrerVO
                        )
                    )
                }
            }.catchHttpError { exception ->
                emit(ErrorLaunchAirdropShareDataAction(exception))
            }.catchAndHandleThrowable {
                // Only throwables that catchHttpError did not turn into an error action reach this
                // point. The final catch prints anything that escapes this handler too.
                Logger.w("Challenge", "Error requesting launch airdrop share data")
            }.catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
        }
    }
}
