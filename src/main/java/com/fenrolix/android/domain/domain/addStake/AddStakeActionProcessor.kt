/*
 * Turns add-stake, unstake and stake-input actions from the app's action stream into follow-up
 * actions such as page refreshes, navigation and dialogs. Each action lambda keeps only one action
 * type and uses flatMapMerge, so several actions of that type can run at once. Most of the work
 * goes to collector and effect classes, which receive this processor and reach its repositories
 * and helpers through it. The init block registers every lambda on a scope that runs on the
 * default dispatcher. The class also implements HttpErrorHandler by delegating to the injected
 * handler.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.domain.data.repositories.EarnRepository
import com.fenrolix.android.domain.domain.earn.LoadStakeTabPageAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.createActionProcessor

class AddStakeActionProcessor(
    internal val earnRepository: EarnRepository,
    internal val snapshotRepository: SnapshotRepository,
    internal val webSocketRepository: WebSocketRepository,
    internal val userRepository: UserRepository,
    httpErrorHandler: HttpErrorHandler,
    internal val analyticsHelper: AnalyticsHelper,
) :
    ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    init {
        // Each listed lambda filters for its own action type, so an action reaches only the
        // pipelines written for it, whatever their order in the list.
        actionProcessor = createActionProcessor(CoroutineScope(PrexDispatchers.default)) { listOf(addStakeCryptoInitialize, addStakeFlipsterSparkInitialize, stakeInputChangedFromPercent, addStakeAmountCryptoAction, addStakeAmountFlipsterSpark, unStakeAction) }
    }

    override fun toString(): String {
        return "AddStakeActionProcessor"
    }

    /**
     * This is the only pipeline that wraps its inner flow with catchHttpError; the handler only
     * logs, and the log text names the launch pool load rather than the crypto initialization.
     */
    internal val addStakeCryptoInitialize: (Flow<out Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<AddStakeCryptoInitializeAction>().flatMapMerge { action ->
            addStakeCryptoInitialize(action)
                .catchHttpError {
                    Logger.e("PrexHttpError", "Failed to loadStakeTabLaunchPool")
                }
        }
    }
    /**
     * The flow builder's own collector is handed to the collector object, so whatever that object
     * emits becomes this flow's output.
     */
    private fun addStakeCryptoInitialize(action: AddStakeCryptoInitializeAction): Flow<Action> = flow {
        AddStakeCryptoInitializeCollector(this@AddStakeActionProcessor, action)(this)
    }

    internal val addStakeFlipsterSparkInitialize: (Flow<out Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<AddStakeFlipsterSparkInitializeAction>().flatMapMerge { action ->
            addStakeFlipsterSparkInitialize(action)
        }
    }
    /**
     * Unlike the crypto version, the action is not passed on; the collector gets only this
     * processor and the flow collector.
     */
    private fun addStakeFlipsterSparkInitialize(action: AddStakeFlipsterSparkInitializeAction): Flow<Action> = flow {
        AddStakeFlipsterSparkInitializeCollector(this@AddStakeActionProcessor)(this)
    }

    internal val stakeInputChangedFromPercent: (Flow<out Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<StakeInputChangedFromPercent>().flatMapMerge { action ->
            stakeInputChangedFromPercent(action)
        }
    }
    /**
     * Called inside the flow builder with the action and this processor; this flow's output is
     * whatever that call emits through the builder.
     */
    private fun stakeInputChangedFromPercent(action: StakeInputChangedFromPercent): Flow<Action> = flow {
        stakeInputChangedFlow(action, this@AddStakeActionProcessor)
    }

    /**
     * Inside this lambda, this is the processor, so the effect gets the repositories and error
     * helpers through it.
     */
    internal val addStakeAmountCryptoAction: (Flow<out Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<AddStakeAmountCryptoAction>().flatMapMerge { action ->
            AddStakeAmountCryptoEffect(this)(action)
        }
    }
    /**
     * The steps run in order: post the stake, refresh the stake tab, then navigate. If postStake
     * throws, neither action is emitted and the exception leaves this flow.
     */
    internal fun addStakeAmountCryptoAction(action: AddStakeAmountCryptoAction): Flow<Action> = flow {
        coroutineScope {
            // The amount is formatted once, to the action's precision with the stakeAmount
            // rounding, so the server and the result page receive the same string.
            val addStakeAmount = action.addStakeAmount.toString(action.precision, PrexRoundingType.stakeAmount)
            earnRepository.postStake(
                id = action.launchPoolId,
                amount = addStakeAmount
            )
            // forceRefresh asks the stake tab to reload even if it already holds data, so it shows
            // the new stake.
            emit(LoadStakeTabPageAction(forceRefresh = true))

            val pageParams = mapOf(
                NavigationParamKey.LaunchPoolId.key to action.launchPoolId,
                NavigationParamKey.Amount.key to addStakeAmount,
                NavigationParamKey.Currency.key to action.currencyName,
                NavigationParamKey.MaximalAchievableApr.key to action.maximalAchievableApr.toString(),
                NavigationParamKey.AutoConversionOn.key to action.autoConversionOn,
                NavigationParamKey.AutoConversionSupported.key to action.autoConversionSupported,
                NavigationParamKey.AvailableStakeHedge.key to action.availableStakeHedge,
            )
            // The result page gets the formatted amount and pool details; popUpToPage with
            // inclusive set targets AddStakePage itself, so the form is cleared as the result page
            // opens.
            emit(
                PageNavigateAction(
                    page = Page.AddStakeResultPage,
                    param = pageParams,
                    popUpToPage = Page.AddStakePage,
                    inclusive = true,
                )
            )
        }
    }

    // Maps the server error body to an AddStakeErrorType and shows the matching dialog.
    internal suspend fun FlowCollector<Action>.handleAddStakeError(
        amount: PrexNumber,
        currency: String,
        e: HttpResponseException,
    ) {
        // The V2 body is tried first. V1 parsing is used only when the V2 body or its error field
        // is null.
        val errorBodyV2 = e.parseIntoErrorBodyV2()
        val type: AddStakeErrorType? = if (errorBodyV2?.error != null) {
            findMatches(AddStakeErrorType.entries, errorBodyV2)
        } else {
            Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
            val error = e.parseIntoErrorBodyV1()?.error
            if (error != null) {
                findMatches(AddStakeErrorType.entries, error)
            } else {
                Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                // When neither format yields an error, no type is matched and no dialog is shown;
                // only the logs record the failure.
                null
            }
        }
        if (type != null) {
            when (type) {
                AddStakeErrorType.UNUSABLE,
                AddStakeErrorType.INELIGIBLE,
                AddStakeErrorType.STAKING_NOT_ENOUGH_BALANCE,
                AddStakeErrorType.TOO_MANY_REQUESTS -> {
                    // These four types show the errorMsg that their enum entry holds, under a
                    // generic "Error" title.
                    emit(ShowOneBtnSimpleDialogAction("Error", type.errorMsg, "Dismiss"))
                }
                AddStakeErrorType.STAKING_TOO_SMALL_AMOUNT -> {
                    // The dialog text comes from the amount and currency passed in by the caller,
                    // not from the server body.
                    emit(ShowOneBtnSimpleDialogAction("Error", "$amount $currency is the Minimum staking amount.", "Dismiss"))
                }
                AddStakeErrorType.STAKING_TOO_BIG_AMOUNT -> {
                    emit(ShowOneBtnSimpleDialogAction("Error", "$amount $currency is the Maximum staking amount.", "Dismiss"))
                }
                AddStakeErrorType.KYC_INSUFFICIENT_KYC_LEVEL,
                AddStakeErrorType.KYC_CLIENT_STATUS_NOT_ACTIVE -> {
                    // KYC failures get their own title, so the user sees them as a verification
                    // problem rather than a staking error.
                    emit(ShowOneBtnSimpleDialogAction("Complete your identity verification", type.errorMsg, "Dismiss"))
                }
                else -> showDetailErrorPopup(this, e)
            }
        }
        // This debug log runs on every call, whether or not a dialog was emitted.
        Logger.d("Failed to AddStake on AddStakeAmountAction. details : $e")
    }

    /**
     * The same pattern as the crypto amount pipeline, but with the effect class for the Flipster
     * Spark action.
     */
    internal val addStakeAmountFlipsterSpark: (Flow<out Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<AddStakeAmountFlipsterSparkAction>().flatMapMerge { action ->
            AddStakeAmountFlipsterSparkEffect(this)(action)
        }
    }

    /**
     * Unstaking is handled entirely by UnStakeEffect, which reaches the processor's dependencies
     * through this.
     */
    internal val unStakeAction: (Flow<out Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<UnStakeAction>().flatMapMerge { action ->
            UnStakeEffect(this)(action)
        }
    }
}
