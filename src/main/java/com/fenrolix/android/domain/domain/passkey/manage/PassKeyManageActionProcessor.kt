/*
 * Turns passkey management actions into follow-up Redux actions. Three transformers read the same
 * action stream, and their outputs are merged: a list refresh loads passkeys from the repository,
 * a delete stores the chosen passkey ID in shared preferences and opens MFA, and an add opens MFA
 * with a scope that depends on whether any passkey exists. Each action runs in its own inner flow.
 * Errors in that flow go first to the delegated HTTP error handler and then to a console print, so
 * one failure does not end the merged stream.
 */
package com.fenrolix.android.domain.domain.passkey.manage

import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.domain.domain.auth.MfaOpenAction
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.SharedPreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

/**
 * HttpErrorHandler is implemented by delegating to the injected handler, which is what makes
 * catchHttpError callable on the inner flows below.
 */
class PassKeyManageActionProcessor(
    private val webAuthnRepository: WebAuthnRepository,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val httpErrorHandler: HttpErrorHandler
): ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        // The merged output interleaves emissions from all three transformers in the order they
        // are produced.
        actionProcessor = { upstream ->
            // Starts collecting the upstream eagerly in the processor scope; the transformers read the upstream itself.
            upstream.shareIn(scope, SharingStarted.Eagerly)
            listOf(
                upstream.passKeyDeleteClick(),
                upstream.passKeyUpdateList(),
                upstream.passKeyAddAction()
            ).merge()
        }
    }

    private fun Flow<Action>.passKeyUpdateList(): Flow<Action> {
        // flatMapMerge handles overlapping refreshes concurrently, so their updated-list actions
        // arrive in completion order, not request order.
        return filterIsInstance<PassKeyManageUpdateListAction>()
            .flatMapMerge { action ->
                flow<Action> {
                    emit(PassKeyManageListUpdatedAction(webAuthnRepository.getPassKeys()))
                }.catchHttpError(isShowDetailErrorPopup = true){}
                    .catch { println("[Redux] Uncaught exception: $it while processing $action")  }
            }
    }

    private fun Flow<Action>.passKeyDeleteClick(): Flow<Action> {
        return filterIsInstance<PassKeyDeleteAction>()
            .flatMapMerge { action ->
                flow<Action> {
                    // The write happens before the emit, so the ID is stored before MFA opens. A
                    // later delete overwrites the earlier ID.
                    sharedPreferenceHelper.saveSync("DELETE_PASSKEY_CACHE_KEY", action.passKeyId)
                    emit(
                        MfaOpenAction(MfaScope.DeletePasskey, true)
                    )
                }.catchHttpError(isShowDetailErrorPopup = true){}
                    .catch { println("[Redux] Uncaught exception: $it while processing $action")  }
            }
    }

    private fun Flow<Action>.passKeyAddAction(): Flow<Action> {
        return filterIsInstance<PassKeyAddAction>()
            .flatMapMerge { action ->
                flow<Action> {
                    val passKeys = webAuthnRepository.getPassKeys()
                    // Zero passkeys gives FirstRegisterPasskey, and one or more gives
                    // RegisterPasskey. If the fetch fails, neither is emitted.
                    if (passKeys.isEmpty()){
                        emit(
                            MfaOpenAction(MfaScope.FirstRegisterPasskey, true)
                        )
                    } else {
                        emit(
                            MfaOpenAction(MfaScope.RegisterPasskey,true)
                        )
                    }
                }.catchHttpError(isShowDetailErrorPopup = true){}
                    .catch { println("[Redux] Uncaught exception: $it while processing $action") }
            }
    }

    override fun toString(): String {
        // This fixed label is what appears when the processor is printed.
        return "PassKeyActionProcess"
    }
}
