/*
 * Routes earn and stake screen actions to the effects, collectors and logging functions that
 * handle them, and picks the blockchain a deposit should go to. The processor holds the
 * repositories and helpers, and most handlers are given the processor itself so they can reach
 * them. Each transformer property runs its handler as the body of a flow built per action. The
 * init block hands the processor to an ActionProcessorMerger on the default dispatcher.
 * getDepositAvailableBlockChainInfo prefers the chain saved for a currency and otherwise falls
 * back to the first chain open for deposits.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.domain.data.repositories.EarnRepository
import com.fenrolix.android.domain.data.repositories.LocalizedBannersRepository
import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.ExchangeRepository
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.android.entities.depositCurrencyBlockchainNameKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import com.fenrolix.android.kotlinRedux.actionTransformer
import kotlinx.coroutines.flow.flow

/**
 * The internal properties are what handlers holding the processor can read. Through interface
 * delegation, the processor is itself an HttpErrorHandler that forwards each call to the injected
 * handler.
 */
class EarnActionProcessor(
	internal val webSocketDataSource: WebSocketDataSource,
	internal val webSocketRepository: WebSocketRepository,
	internal val remoteConfigRepository: RemoteConfigRepository,
	internal val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
	internal val earnRepository: EarnRepository,
	internal val snapshotRepository: SnapshotRepository,
	internal val exchangeRepository: ExchangeRepository,
	internal val userRepository: UserRepository,
	private val localizedBannersRepository: LocalizedBannersRepository,
	internal val analyticsHelper: AnalyticsHelper,
	private val httpErrorHandler: HttpErrorHandler,
	internal val sharedPreferenceHelper: SharedPreferenceHelper,
	private val deviceHelper: DeviceHelper,
	internal val resourceHelper: ResourceHelper
): ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
	init {
		// Kotlin runs initializers in declaration order, so this runs while the transformer
		// properties below are still unset. The merger must not read them during construction.
		actionProcessor = ActionProcessorMerger(scope = CoroutineScope(PrexDispatchers.default), processor = this)
	}

	/**
	 * Unlike most handlers, this effect is built from the action alone, without the processor.
	 * with() makes the effect the receiver, so invoke runs with both the effect and the flow
	 * collector in scope.
	 */
	val earnInitializeAction = actionTransformer<EarnInitializeAction> { action ->
		flow<Action> { with(EarnInitializeEffect(action)) { invoke() } }
	}

	// Each transformer narrows the incoming actions to its own kind, then merges the flows produced for them.
	val requestEarnPrivateInfo: (Flow<Action>) -> Flow<Action> =
		actionTransformer<RequestEarnPrivateInfoAction> { action ->
			flow<Action> { EarnRequestPrivateInfoCollector(this@EarnActionProcessor, action)(this) }
		}

	/**
	 * The effect object is the receiver of invoke, as with the history and event-button logging
	 * effects further down.
	 */
	val earnPageSocketDisconnected: (Flow<Action>) -> Flow<Action> =
		actionTransformer<EarnSocketDisconnectedAction> { action ->
			flow<Action> { with(EarnPageSocketDisconnectedEffect(this@EarnActionProcessor, action)) { invoke() } }
		}

	/**
	 * The function call is the whole flow body, so this action's flow completes when the call
	 * returns.
	 */
	val loadEarnTabPage: (Flow<Action>) -> Flow<Action> =
		actionTransformer<LoadEarnTabPageAction> { action ->
			flow<Action> { loadEarnTabPageActionFlow(this@EarnActionProcessor, action) }
		}

	val loadStakeTabPage: (Flow<Action>) -> Flow<Action> =
		actionTransformer<LoadStakeTabPageAction> { action ->
			flow<Action> { loadStakeTabPageFlow(this@EarnActionProcessor, action) }
		}

	/**
	 * Passing the flow collector to the collector object lets it emit actions itself.
	 */
	val checkLaunchpoolTabShowRedDot: (Flow<Action>) -> Flow<Action> =
		actionTransformer<CheckLaunchpoolTabShowRedDotAction> { action ->
			flow<Action> { CheckLaunchpoolTabShowRedDotCollector(this@EarnActionProcessor, action)(this) }
		}

	val earnDispose: (Flow<Action>) -> Flow<Action> =
		actionTransformer<EarnClosedAction> { action ->
			flow<Action> { collectEarnDispose(this@EarnActionProcessor, action) }
		}

	val clickDepositOnEarnPage: (Flow<Action>) -> Flow<Action> =
		actionTransformer<ClickDepositOnEarnPage> { action ->
			flow<Action> { ClickDepositOnEarnPageCollector(this@EarnActionProcessor, action)(this) }
		}

	val earnFAQClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		actionTransformer<EarnFAQClickLoggingAction> { action ->
			flow<Action> { trackEarnFaqClick(this@EarnActionProcessor, action) }
		}

	val earnHistoryClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		actionTransformer<EarnHistoryClickLoggingAction> { action ->
			flow<Action> { with(EarnHistoryClickLoggingEffect(this@EarnActionProcessor, action)) { invoke() } }
		}

	val earnTabEventButtonClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		actionTransformer<EarnTabEventButtonClickLoggingAction> { action ->
			flow<Action> { with(EarnTabEventButtonClickLoggingEffect(this@EarnActionProcessor, action)) { invoke() } }
		}

	val earnExtraBannerClickAction: (Flow<Action>) -> Flow<Action> =
		actionTransformer<EarnExtraBannerClick> { action ->
			flow<Action> { trackEarnExtraBannerClick(this@EarnActionProcessor, action) }
		}

	val earnExtraBottomSheetViewLoggingActionAction: (Flow<Action>) -> Flow<Action> =
		actionTransformer<EarnExtraBottomSheetViewLoggingAction> { action ->
			flow<Action> { trackEarnExtraBottomSheetView(this@EarnActionProcessor, action) }
		}

	val earnExtraSelectClick: (Flow<Action>) -> Flow<Action> =
		actionTransformer<EarnExtraSelectClick> { action ->
			flow<Action> { trackEarnExtraSelectClick(this@EarnActionProcessor, action) }
		}

	val earnClickDepositButtonByCurrency: (Flow<Action>) -> Flow<Action> =
		actionTransformer<EarnClickDepositButtonByCurrencyAction> { action ->
			flow<Action> { EarnClickDepositButtonByCurrencyCollector(this@EarnActionProcessor, action)(this) }
		}

	/**
	 * These logging functions take the flow collector as an explicit second argument, alongside
	 * the processor and the action.
	 */
	val stakeButtonClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		actionTransformer<StakeButtonClickLoggingAction> { action ->
			flow<Action> { logStakeButtonClick(this@EarnActionProcessor, this, action) }
		}

	/**
	 * A new logger instance is built for each action and invoked once, so no instance is reused
	 * between clicks.
	 */
	val stakeTradingMultiplierClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		actionTransformer<StakeTradingMultiplierClickLoggingAction> { action ->
			flow<Action> { StakeTradingMultiplierClickLogger(this@EarnActionProcessor, action).invoke(this) }
		}

	val stakeBecomeVipClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		actionTransformer<StakeBecomeVipClickLoggingAction> { action ->
			flow<Action> { logStakeBecomeVipClick(this@EarnActionProcessor, this, action) }
		}

	val unstakeTextLinkClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		actionTransformer<UnstakeTextLinkClickLoggingAction> { action ->
			flow<Action> { logUnstakeTextLinkClick(this@EarnActionProcessor, action) }
		}

	val stakeTradingMultiplierDepositButtonClickLogging: (Flow<Action>) -> Flow<Action> =
		actionTransformer<StakeTradingMultiplierDepositButtonClickLoggingAction> { action ->
			flow<Action> { StakeTradingMultiplierDepositButtonClickLogger(this@EarnActionProcessor).invoke(this) }
		}

	val unstakeConfirmClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		actionTransformer<UnstakeConfirmClickLoggingAction> { action ->
			flow<Action> { logUnstakeConfirmClick(this@EarnActionProcessor, action) }
		}

	val stakeConvertToUSDTClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		actionTransformer<StakeConvertToUSDTClickLoggingAction> { action ->
			flow<Action> { StakeConvertToUSDTClickLogger(this@EarnActionProcessor, action).invoke(this) }
		}

	val stakePageYourTotalRewardClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		actionTransformer<StakePageYourTotalRewardClickLoggingAction> { action ->
			flow<Action> { StakePageYourTotalRewardClickLogger(this@EarnActionProcessor, action).invoke(this) }
		}

	val turnOnAutoConvertAction: (Flow<Action>) -> Flow<Action> =
		actionTransformer<TurnOnAutoConvertAction> { action ->
			flow<Action> { TurnOnAutoConvertActionCollector(this@EarnActionProcessor, action)(this) }
		}

	/**
	 * Gives a fixed name in place of the default class name and hash.
	 */
	override fun toString() = "EarnActionProcessor"

	/**
	 * Returns the deposit chain for a currency, or null for the empty currency or when no chain
	 * accepts deposits. For example, take chain A (closed), chain B (open) and chain C (open). A
	 * saved "C" gives C. A saved "A" gives B, because A is closed. Nothing saved gives B. If all
	 * three chains were closed, the result would be null.
	 */
	internal fun getDepositAvailableBlockChainInfo(currencyVO: CurrencyVO): BlockchainInfoVO? {
		// The currency is compared by equality with CurrencyVO.empty(), so an empty placeholder
		// returns null before any preference is read.
		if (currencyVO == CurrencyVO.empty()) return null
		// The key is built from the currency code, so each currency keeps its own saved chain. The
		// empty default means none was saved.
		val savedChainName = sharedPreferenceHelper.load(
			depositCurrencyBlockchainNameKey(currencyVO.currency), ""
		)
		// Without a saved chain, fall back to the first chain that accepts deposits.
		return if(savedChainName.isEmpty()) {
			// find returns the first match in list order, so the order of blockchainInfo decides
			// the fallback. It returns null when no chain matches.
			currencyVO.blockchainInfo.find { it.depositAvailable }
		} else {
			// A saved chain that is gone or no longer accepts deposits falls back to the first
			// chain that accepts deposits.
			currencyVO.blockchainInfo.find {
				// Both the name and the open state must match. A name match on a closed chain is
				// not enough.
				it.blockchainName == savedChainName && it.depositAvailable
			} ?: currencyVO.blockchainInfo.find { it.depositAvailable }
		}
	}
}
