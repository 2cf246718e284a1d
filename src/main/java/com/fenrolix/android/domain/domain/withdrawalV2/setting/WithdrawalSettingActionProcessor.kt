/*
 * Turns withdrawal-setting actions into follow-up actions for a Redux-style store. The init block
 * installs a processor that passes the incoming action flow to two transformers and merges what
 * they emit. One transformer loads the current withdrawal setting from the wallet repository and
 * emits a success action carrying it. The other saves the whitelist switch together with the
 * action's MFA token, then emits a success action built from the requested value, followed by a
 * snackbar. Errors in either go through catchAndHandleThrowable and then a logging catch.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.setting

import com.fenrolix.android.domain.data.repositories.WalletRepository
import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.domain.data.repositories.dto.AddressBookSettingRequestDto
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.helpers.StringKey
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

/**
 * Delegates every HttpErrorHandler member to the injected handler, so those members can be called
 * on this processor directly.
 */
class WithdrawalSettingActionProcessor(
    private val httpErrorHandler: HttpErrorHandler,
    val walletRepository: WalletRepository,
    private val webAuthRepository: WebAuthnRepository,
    val resourceHelper: ResourceHelper
) : ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler{

    override fun toString(): String {
        return "WithdrawalSettingActionProcessor"
    }

    init {
        // The shared copy of the action flow is launched in this scope on the default dispatcher.
        val scope = CoroutineScope(PrexDispatchers.default)
        actionProcessor = { actionFlow ->
            // Started eagerly; the transformers below still receive the original action flow.
            actionFlow.shareIn(
                scope = scope,
                started = SharingStarted.Eagerly
            )
            listOf(
                initAction,
                clickWhitelistSwitchAction,
            ).map { action -> action(actionFlow) }.merge()
        }
    }

    /**
     * Declared after init, but it is only read when the processor lambda runs, and by then it has
     * already been initialized.
     */
    private val initAction = { actions: Flow<Action> ->
        actions.filterIsInstance<WithdrawalSettingInitAction>()
            .flatMapMerge { action ->
                flow<WithdrawalSettingInitSuccessAction> {
                    coroutineScope {
                        with(ActionFlowCollector(this@flow, this)) {
                            // This is awaited right away, so the load finishes before emit. A
                            // failure propagates out of coroutineScope to the catch operators
                            // below.
                            val addressBookSettingVODeferred = async {
                                walletRepository.getWithdrawalSetting()
                            }

                            emit(WithdrawalSettingInitSuccessAction(addressBookSettingVODeferred.await()))
                        }
                    }
                }.catchAndHandleThrowable {

                }.catch {
                    // This is the last resort: it prints the exception and the triggering action,
                    // and this action's inner flow then completes without emitting.
                    println("[Redux] Uncaught exception: $it while processing $action")
                }
            }
    }

    private val clickWhitelistSwitchAction = { actions: Flow<Action> ->
        actions.filterIsInstance<ClickWhitelistSwitchAction>()
            .flatMapMerge { action ->
                flow<Action> {
                    coroutineScope {
                        with(ActionFlowCollector(this@flow, this)) {
                            // Nothing is emitted if this call throws, because both emits come
                            // after it.
                            walletRepository.putWithdrawalSetting(AddressBookSettingRequestDto(action.whitelistEnabled, action.mfaToken))

                            // 설정을 다시 조회하지 않고 success action 만 emit.
                            emit(ClickWhitelistSwitchSuccessAction(WithdrawalSettingVO(action.whitelistEnabled)))
                            // For example, whitelistEnabled = true selects WhitelistEnabledMsg,
                            // and false selects WhitelistDisabledMsg.
                            val message = if(action.whitelistEnabled){
                                resourceHelper.getString(StringKey.WhitelistEnabledMsg)
                            }else{
                                resourceHelper.getString(StringKey.WhitelistDisabledMsg)
                            }
                            // This is emitted after the success action and uses the success icon.
                            emit(ShowBasicSnackBarAction(message = message, localStartIconType = LocalStartIconType.SUCCESS))
                        }
                    }
                }.catchAndHandleThrowable {

                }.catch {
                    println("[Redux] Uncaught exception: $it while processing $action")
                }
            }
    }
}
