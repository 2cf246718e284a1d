/*
 * Keeps only ResponseOAuthAgreementErrorAction values from the source and hands each to a single
 * AgreementErrorActionHandler, merging the resulting flows.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.oauth.router.OAuthRouter
import com.fenrolix.core.domain.message.MessageHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

internal class AgreementErrorActionTransform(
    private val messageHandler: MessageHandler,
    private val oAuthRouter: OAuthRouter
) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(source: Flow<Action>): Flow<Action> {
        // One handler is built per invoke and shared by every action from that source.
        val agreementErrorActionHandler = AgreementErrorActionHandler(
            messageHandler = messageHandler,
            oAuthRouter = oAuthRouter
        )

        // flatMapMerge collects inner flows concurrently up to its default limit, so outputs
        // follow completion order, not input order.
        return AgreementErrorActionFilterFlow(upstream = source).flatMapMerge {
            agreementErrorActionHandler(it)
        }
    }
}
