package com.fenrolix.auth.kyc

import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.android.kotlinRedux.createActionProcessor
import com.fenrolix.auth.kyc.router.KycRouter
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

/**
 * Fixed message about delayed identity verification, private to this file.
 */
private const val KycToManyReqMessage = "Due to high volume demand, wait time for identity verification is longer than expected. Thank you for your patience and understanding."

/**
 * Loads the KYC metadata and starts verification. Delegating HttpErrorHandler makes catchHttpError
 * available to the transformers.
 */
class KycActionProcessor(
    httpErrorHandler: HttpErrorHandler,
    private val userRepository: UserRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val messageHandler: MessageHandler,
    private val kycRouter: KycRouter,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    init {
        // The transformers are read only when the processor runs, after they are assigned below.
        actionProcessor = createActionProcessor(CoroutineScope(PrexDispatchers.default)) {
            listOf(requestKycMetadata, requestKycVerify)
        }
    }

    /**
     * The banner URL is left empty while the banner is disabled, which hides the banner.
     */
    private val requestKycMetadata = actionTransformer<RequestKycMetadataAction> {
        flow<Action> {
            val userKycStatusVO = userRepository.getUserKycStatus(useCache = true)
            val kycBannerUrl = if (remoteConfigRepository.kycBannerEnable()) remoteConfigRepository.kycBannerUrl() else ""
            emit(ResponseKycMetadataAction(userKycStatusVO, kycBannerUrl))
        }.catchHttpError(isShowDetailErrorPopup = true) { e ->
            emit(ResponseKycErrorAction(e.status, e.message))
        }
    }

    /**
     * The token is requested for the level's name; the router then opens verification and hands
     * the result to the action's callback.
     */
    private val requestKycVerify = actionTransformer<RequestKycVerifyAction> { action ->
        flow<Action> {
            val tokenResult = userRepository.getUserKycToken(action.level.name)
            kycRouter.routeKycPage(action.level, tokenResult, action.successCallback)
        }.catchHttpError { e ->
            if (e.status == HttpResponseStatus.ReqTooMany) {
                messageHandler.showBasicSnackBarAction(message = KycToManyReqMessage)
            } else {
                messageHandler.showDetailErrorPopup(e)
            }
            emit(ResponseKycErrorAction(e.status, e.message))
        }
    }
}
