/*
 * Turns the withdrawal amount screen's actions into follow-up actions through a list of stream
 * transformers, all run by a processor on a `PrexDispatchers.default` scope. Each transformer
 * keeps only one action type and starts a separate inner flow for each matching action. It either
 * does the work inline, as with the withdrawal-setting load, or hands it to a helper that is given
 * the action and this processor. Calls to `HttpErrorHandler` on this processor go to the injected
 * handler.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.domain.data.repositories.WalletRepository
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalUseCase
import com.fenrolix.android.domain.domain.withdrawalV2.setting.WithdrawalSettingInitSuccessAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.createActionProcessor
import kotlinx.coroutines.flow.filterIsInstance
import com.fenrolix.android.domain.domain.withdrawalV2.setting.WithdrawalSettingInitAction

/**
 * Because of the `HttpErrorHandler` delegation, helpers that are given this processor can use it
 * as an error handler.
 */
class WithdrawalAmountActionProcessor(
    internal val webSocketRepository: WebSocketRepository,
    internal val walletRepository: WalletRepository,
    internal val snapshotRepository: SnapshotRepository,
    internal val withdrawalUseCase: WithdrawalUseCase,
    internal val sharedPreferenceHelper: SharedPreferenceHelper,
    private val httpErrorHandler: HttpErrorHandler,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    init {
        // Every transformer in the list receives the same action stream.
        actionProcessor = createActionProcessor(
                CoroutineScope(PrexDispatchers.default)
            ) { listOf(initWithdrawalAmountView, withdrawalInputAmountChange, withdrawalAmountPercentChange, withdrawalAmountClose, requestWithdrawal, navigateMfaPageAction, initAction) }
    }

    private suspend fun loadWithdrawalSetting(
        collector: FlowCollector<WithdrawalSettingInitSuccessAction>,
    ) {
        // `coroutineScope` waits for the `async` child before it returns, so a failure in
        // `getWithdrawalSetting` reaches the caller's `catch` and does not leak out of the flow.
        coroutineScope {
            val emitter = ActionFlowCollector(collector, this)

            val addressBookSettingVODeferred = emitter.async { walletRepository.getWithdrawalSetting() }
            val withdrawalSettingSnapshot = addressBookSettingVODeferred.await()
            val withdrawalSettingInitSuccessAction = WithdrawalSettingInitSuccessAction(withdrawalSettingSnapshot)
            emitter.emit(withdrawalSettingInitSuccessAction)
        }
    }

    /**
     * `flatMapMerge` runs one inner flow per `InitWithdrawalAmountAction` at the same time, so a
     * second init action does not cancel one that is still running.
     */
    internal val initWithdrawalAmountView: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<InitWithdrawalAmountAction>().flatMapMerge { action ->
            flow<Action> { collectInitWithdrawalAmountView(this, action) }
        }
    }

    /**
     * Each transformer is a function object with the same `(Flow<Action>) -> Flow<Action>` shape
     * as the lambdas.
     */
    internal val withdrawalInputAmountChange: (Flow<Action>) -> Flow<Action> =
        WithdrawalInputChangeTransformer()

    internal val withdrawalAmountPercentChange: (Flow<Action>) -> Flow<Action> =
        WithdrawalPercentChangeTransformer()

    internal val withdrawalAmountClose: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<WithdrawalAmountCloseAction>().flatMapMerge { action ->
            flow<Action> { WithdrawalAmountCloseUnsubscriber(this@WithdrawalAmountActionProcessor, action)(this) }
        }
    }

    internal val requestWithdrawal: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RequestWithdrawalAction>().flatMapMerge { action ->
            flow<Action> { RequestWithdrawalConfirmFlow(action, this@WithdrawalAmountActionProcessor).run() }
        }
    }

    internal val navigateMfaPageAction: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<NavigateMfaPageAction>().flatMapMerge { action ->
            flow<Action> { NavigateMfaPageActionFlow(action, this@WithdrawalAmountActionProcessor).collectInto(this) }
        }
    }

    private val initAction: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<WithdrawalSettingInitAction>().flatMapMerge {
            // The `catch` covers only this inner flow, so a failed load ends that one attempt
            // while the outer stream keeps running, and a later `WithdrawalSettingInitAction`
            // tries again.
            flow<WithdrawalSettingInitSuccessAction> {
                loadWithdrawalSetting(this)
            }.catch {
                // Failures while loading the withdrawal setting are ignored
            }
        }
    }
}
