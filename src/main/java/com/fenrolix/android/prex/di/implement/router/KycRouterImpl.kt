/*
 * Starts the KYC flow by wrapping the level, the token and the result callback in one
 * KycNavigateAction and dispatching it.
 */
package com.fenrolix.android.prex.di.implement.router

import com.fenrolix.android.domain.domain.navigation.KycNavigateAction
import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus
import com.fenrolix.android.entities.auth.kyc.KycTokenResultVO
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.auth.kyc.router.KycRouter

class KycRouterImpl : KycRouter {

    lateinit var dispatcher: Dispatcher

    override fun routeKycPage(
        level: KYCLevel,
        token: KycTokenResultVO,
        onResult: (KYCLevel, KYCLevelStatus) -> Unit,
    ) {
        // onResult is passed on as onSuccessTerminateAction and is not invoked here, so when it
        // runs is up to whatever handles the action.
        dispatcher.dispatch(
            KycNavigateAction(
                level = level,
                token = token,
                onSuccessTerminateAction = onResult,
            )
        )
    }
}
