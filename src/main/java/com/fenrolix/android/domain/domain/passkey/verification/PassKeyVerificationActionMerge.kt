/*
 * Sends one action stream to four processor producers and merges what they emit into a single
 * stream. The source is shared, so all producers read one upstream collection instead of each
 * collecting it again. Merged output interleaves as values arrive, with no producer ordered before
 * another.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class PassKeyVerificationActionMerge(
    private val scope: CoroutineScope,
    private val processor: PassKeyVerificationActionProcessor
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(actionSources: Flow<Action>): Flow<Action> {
        // Eagerly starts collecting in scope at once, and shareIn's default replay of zero means
        // actions emitted before a producer subscribes are not delivered to it.
        val sharedActionSources = actionSources.shareIn(
            scope = scope,
            started = SharingStarted.Eagerly
        )
        val flows = listOf(
            processor.issuePassKeyVerifyForMfaScopePurpose,
            processor.issueMfaVerifyForMfaScopePurpose,
            processor.openTfaPageForPassKeyVerifyAlternative,
            processor.clickRegisterTOTPOrSMSAction
        ).map { producer ->
            producer(sharedActionSources)
        }
        return flows.merge()
    }
}
