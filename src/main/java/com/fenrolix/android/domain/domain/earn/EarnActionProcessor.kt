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

/**
 * Processes earn and stake actions against AppState. HttpErrorHandler calls are forwarded to the
 * injected httpErrorHandler, so the transformers can use its handling as this processor's own.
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
		// Kotlin runs initializers in declaration order, so this block runs before
		// earnInitializeAction and every transformer property below is assigned. The `this` passed
		// here still has those properties unset until the constructor finishes. The scope built
		// here runs on PrexDispatchers.default.
		actionProcessor = ActionProcessorMerger(scope = CoroutineScope(PrexDispatchers.default), processor = this)
	}

	/**
	 * Built once, when the processor is constructed, rather than on each access.
	 */
	val earnInitializeAction = earnInitializeActionTransformer()

	// Each transformer narrows the incoming actions to its own kind, then merges the flows produced for them.
	val requestEarnPrivateInfo: (Flow<Action>) -> Flow<Action> =
		requestEarnPrivateInfoFlow@{ state ->
			return@requestEarnPrivateInfoFlow requestEarnPrivateInfoActions(state).flatMapMerge(transform = requestEarnPrivateInfoTransform(earnActionProcessor = this))
		}

	/**
	 * flatMapMerge collects the flows of all matching actions concurrently and does not cancel
	 * earlier ones. Results from two actions of the same kind can therefore interleave, and a
	 * later action's output may arrive first.
	 */
	val earnPageSocketDisconnected: (Flow<Action>) -> Flow<Action> =
		earnPageSocketDisconnectedFlow@{ state ->
			return@earnPageSocketDisconnectedFlow earnPageSocketDisconnectedActions(state).flatMapMerge(transform = earnPageSocketDisconnectedTransform(earnActionProcessor = this))
		}

	val loadEarnTabPage: (Flow<Action>) -> Flow<Action> =
		loadEarnTabPageFlow@{ state ->
			return@loadEarnTabPageFlow loadEarnTabPageActions(state).flatMapMerge(transform = loadEarnTabPageTransform(earnActionProcessor = this))
		}

	val loadStakeTabPage: (Flow<Action>) -> Flow<Action> =
		loadStakeTabPageFlow@{ state ->
			return@loadStakeTabPageFlow loadStakeTabPageActions(state).flatMapMerge(transform = loadStakeTabPageTransform(earnActionProcessor = this))
		}

	val checkLaunchpoolTabShowRedDot: (Flow<Action>) -> Flow<Action> =
		checkLaunchpoolTabShowRedDotFlow@{ state ->
			return@checkLaunchpoolTabShowRedDotFlow checkLaunchpoolTabShowRedDotActions(state).flatMapMerge(transform = checkLaunchpoolTabShowRedDotTransform(earnActionProcessor = this))
		}

	val earnDispose: (Flow<Action>) -> Flow<Action> =
		earnDisposeFlow@{ state ->
			return@earnDisposeFlow earnDisposeActions(state).flatMapMerge(transform = earnDisposeTransform(earnActionProcessor = this))
		}

	val clickDepositOnEarnPage: (Flow<Action>) -> Flow<Action> =
		clickDepositOnEarnPageFlow@{ state ->
			return@clickDepositOnEarnPageFlow clickDepositOnEarnPageActions(state).flatMapMerge(transform = clickDepositOnEarnPageTransform(earnActionProcessor = this))
		}

	val earnFAQClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		earnFAQClickLoggingFlow@{ actions ->
			return@earnFAQClickLoggingFlow earnFAQClickLoggingActions(actions).flatMapMerge(transform = earnFAQClickLoggingTransform(earnActionProcessor = this))
		}

	val earnHistoryClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		earnHistoryClickLoggingFlow@{ actions ->
			return@earnHistoryClickLoggingFlow earnHistoryClickLoggingActions(actions).flatMapMerge(transform = earnHistoryClickLoggingTransform(earnActionProcessor = this))
		}

	val earnTabEventButtonClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		earnTabEventButtonClickLoggingFlow@{ actions ->
			return@earnTabEventButtonClickLoggingFlow earnTabEventButtonClickLoggingActions(actions).flatMapMerge(transform = earnTabEventButtonClickLoggingTransform(earnActionProcessor = this))
		}

	val earnExtraBannerClickAction: (Flow<Action>) -> Flow<Action> =
		earnExtraBannerClickFlow@{ actions ->
			return@earnExtraBannerClickFlow earnExtraBannerClickActions(actions).flatMapMerge(transform = earnExtraBannerClickTransform(earnActionProcessor = this))
		}

	val earnExtraBottomSheetViewLoggingActionAction: (Flow<Action>) -> Flow<Action> =
		earnExtraBottomSheetViewLoggingFlow@{ actions ->
			return@earnExtraBottomSheetViewLoggingFlow earnExtraBottomSheetViewLoggingActions(actions).flatMapMerge(transform = earnExtraBottomSheetViewLoggingTransform(earnActionProcessor = this))
		}

	val earnExtraSelectClick: (Flow<Action>) -> Flow<Action> =
		earnExtraSelectClickFlow@{ actions ->
			return@earnExtraSelectClickFlow earnExtraSelectClickActions(actions).flatMapMerge(transform = earnExtraSelectClickTransform(earnActionProcessor = this))
		}

	val earnClickDepositButtonByCurrency: (Flow<Action>) -> Flow<Action> =
		earnClickDepositButtonByCurrencyFlow@{ actions ->
			return@earnClickDepositButtonByCurrencyFlow earnClickDepositButtonByCurrencyActions(actions).flatMapMerge(transform = earnClickDepositButtonByCurrencyTransform(earnActionProcessor = this))
		}

	val stakeButtonClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		stakeButtonClickLoggingFlow@{ actions ->
			return@stakeButtonClickLoggingFlow stakeButtonClickLoggingActions(actions).flatMapMerge(transform = stakeButtonClickLoggingTransform(earnActionProcessor = this))
		}

	val stakeTradingMultiplierClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		stakeTradingMultiplierClickLoggingFlow@{ actions ->
			return@stakeTradingMultiplierClickLoggingFlow stakeTradingMultiplierClickLoggingActions(actions).flatMapMerge(transform = stakeTradingMultiplierClickLoggingTransform(earnActionProcessor = this))
		}

	val stakeBecomeVipClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		stakeBecomeVipClickLoggingFlow@{ actions ->
			return@stakeBecomeVipClickLoggingFlow stakeBecomeVipClickLoggingActions(actions).flatMapMerge(transform = stakeBecomeVipClickLoggingTransform(earnActionProcessor = this))
		}

	val unstakeTextLinkClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		unstakeTextLinkClickLoggingFlow@{ actions ->
			return@unstakeTextLinkClickLoggingFlow unstakeTextLinkClickLoggingActions(actions).flatMapMerge(transform = unstakeTextLinkClickLoggingTransform(earnActionProcessor = this))
		}

	val stakeTradingMultiplierDepositButtonClickLogging: (Flow<Action>) -> Flow<Action> =
		stakeTradingMultiplierDepositButtonClickLoggingFlow@{ actions ->
			return@stakeTradingMultiplierDepositButtonClickLoggingFlow stakeTradingMultiplierDepositButtonClickLoggingActions(actions).flatMapMerge(transform = stakeTradingMultiplierDepositButtonClickLoggingTransform(earnActionProcessor = this))
		}

	val unstakeConfirmClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		unstakeConfirmClickLoggingFlow@{ actions ->
			return@unstakeConfirmClickLoggingFlow unstakeConfirmClickLoggingActions(actions).flatMapMerge(transform = unstakeConfirmClickLoggingTransform(earnActionProcessor = this))
		}

	val stakeConvertToUSDTClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		stakeConvertToUSDTClickLoggingFlow@{ actions ->
			return@stakeConvertToUSDTClickLoggingFlow stakeConvertToUSDTClickLoggingActions(actions).flatMapMerge(transform = stakeConvertToUSDTClickLoggingTransform(earnActionProcessor = this))
		}

	val stakePageYourTotalRewardClickLoggingAction: (Flow<Action>) -> Flow<Action> =
		stakePageYourTotalRewardClickLoggingFlow@{ actions ->
			return@stakePageYourTotalRewardClickLoggingFlow stakePageYourTotalRewardClickLoggingActions(actions).flatMapMerge(transform = stakePageYourTotalRewardClickLoggingTransform(earnActionProcessor = this))
		}

	val turnOnAutoConvertAction: (Flow<Action>) -> Flow<Action> =
		turnOnAutoConvertFlow@{ actions ->
			return@turnOnAutoConvertFlow turnOnAutoConvertActions(actions).flatMapMerge(transform = turnOnAutoConvertTransform(earnActionProcessor = this))
		}

	/**
	 * A fixed label, so logs show the same name for every instance instead of the default identity
	 * hash.
	 */
	override fun toString() = "EarnActionProcessor"

	/**
	 * Picks the chain used for depositing this currency. A chain the user saved for this currency
	 * wins over the default. Returns null for the empty currency, and null when no chain matches.
	 */
	internal fun getDepositAvailableBlockChainInfo(currencyVO: CurrencyVO): BlockchainInfoVO? {
		// The empty currency stops here, so no preference key is built for it.
		if (currencyVO == CurrencyVO.empty()) return null
		// The key is derived from the currency, so each currency remembers its own chain.
		val savedChainName = sharedPreferenceHelper.load(
			depositCurrencyBlockchainNameKey(currencyVO.currency), ""
		)
		// Without a saved chain, fall back to the first chain that accepts deposits.
		return if(savedChainName.isEmpty()) {
			// Uses blockchainInfo list order. For chains [A (no deposit), B (deposit)] with
			// nothing saved, the result is B. If no chain accepts deposits, the result is null.
			currencyVO.blockchainInfo.find { it.depositAvailable }
		} else {
			// The saved chain is matched by name only, and depositAvailable is not checked on this
			// branch. With chains [A, B], a saved "A" returns A even if A does not accept
			// deposits. A saved "C" returns null rather than falling back to the first chain that
			// accepts deposits.
			currencyVO.blockchainInfo.find {
				it.blockchainName == savedChainName
			}
		}
	}
}
