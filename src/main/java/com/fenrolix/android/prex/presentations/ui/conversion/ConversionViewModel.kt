/*
 * Drives the conversion screen by listening to a shared Redux-style store for auth and conversion
 * states, merging each one into a single MutableStateFlow of ConversionVO, and dispatching
 * follow-up actions back to the store. The form UI reads conversionFormRO, which is derived from
 * that VO. The result screen reads conversionResultRO, which is set on initiate failure, confirm
 * success or confirm failure and reset by clearConversionResult. Three coroutine jobs run
 * alongside: a once-per-second preview request loop, a wallet-balance subscription and a
 * five-second confirmation countdown, each started or cancelled as particular states arrive. Setup
 * starts from navigation arguments once the socket reports a logged-in connection.
 */
package com.fenrolix.android.prex.presentations.ui.conversion

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.conversion.ConversionAmountSetState
import com.fenrolix.android.domain.domain.conversion.ConversionConfirmFailedState
import com.fenrolix.android.domain.domain.conversion.ConversionConfirmLoadingState
import com.fenrolix.android.domain.domain.conversion.ConversionConfirmTimerExpiredState
import com.fenrolix.android.domain.domain.conversion.ConversionConfirmedState
import com.fenrolix.android.domain.domain.conversion.ConversionFormLoadingState
import com.fenrolix.android.domain.domain.conversion.ConversionFormReadyState
import com.fenrolix.android.domain.domain.conversion.ConversionFromCurrencySelectedState
import com.fenrolix.android.domain.domain.conversion.ConversionFromWalletUpdatedState
import com.fenrolix.android.domain.domain.conversion.ConversionInitAction
import com.fenrolix.android.domain.domain.conversion.ConversionInitiateFailedState
import com.fenrolix.android.domain.domain.conversion.ConversionInitiateLoadingState
import com.fenrolix.android.domain.domain.conversion.ConversionInitiatedState
import com.fenrolix.android.domain.domain.conversion.ConversionPercentSelectedState
import com.fenrolix.android.domain.domain.conversion.ConversionPreviewClosedState
import com.fenrolix.android.domain.domain.conversion.ConversionPreviewUpdatedState
import com.fenrolix.android.domain.domain.conversion.ConversionSelectedCurrencyInfoUpdateFailedState
import com.fenrolix.android.domain.domain.conversion.ConversionSelectedCurrencyInfoUpdatedState
import com.fenrolix.android.domain.domain.conversion.ConversionState
import com.fenrolix.android.domain.domain.conversion.ConversionToCurrencyAmountUpdatedState
import com.fenrolix.android.domain.domain.conversion.ConversionToCurrencySelectedState
import com.fenrolix.android.domain.domain.conversion.ConvertByPercentButtonClickAction
import com.fenrolix.android.domain.domain.conversion.ExpireConversionConfirmationTimerAction
import com.fenrolix.android.domain.domain.conversion.RequestConversionPreviewAction
import com.fenrolix.android.domain.domain.conversion.SendCurrencySelectedLoggingAction
import com.fenrolix.android.domain.domain.conversion.SetAnotherToCurrencyAction
import com.fenrolix.android.domain.domain.conversion.SetInitialCurrenciesAction
import com.fenrolix.android.domain.domain.conversion.UpdateSelectedCurrencyInfoAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.entities.common.utils.toCurrencyAmountString
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.conversion.ConversionFormAmountEditedTypeEntity
import com.fenrolix.android.entities.conversion.ConversionLimitVO
import com.fenrolix.android.entities.conversion.ConversionPreviewVO
import com.fenrolix.android.entities.conversion.ConversionTransactionVO
import com.fenrolix.android.entities.conversion.ConversionVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.android.prex.presentations.ui.conversion.form.ConversionFormAmountEditedTypePresentation
import com.fenrolix.android.prex.presentations.ui.conversion.form.ConversionFormRO
import com.fenrolix.android.prex.presentations.ui.conversion.form.ConversionFormUserAction
import com.fenrolix.android.prex.presentations.ui.conversion.result.ConversionResultRO
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * View model for the conversion form and result pages. It implements ConversionFormUserAction by
 * exposing the current ConversionVO snapshot, and it gets store subscription and dispatch support
 * from SubscribeViewModel.
 */
@HiltViewModel
class ConversionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    override val analyticsHelper: AnalyticsHelper,
) : SubscribeViewModel(store), ConversionFormUserAction {
    // ========== ViewModel Lifecycle ==========

    override fun onCleared() {
        // Dispatched before super.onCleared() so the store receives the action before the base
        // class runs its own teardown.
        dispatch(ConversionInitAction)
        super.onCleared()
    }

    // ========== Private Properties ==========

    private var socketDataJob: Job? = null
    /**
     * Countdown started on ConversionInitiatedState. It is cancelled when the preview closes or
     * confirmation starts loading, so the expire action is not sent after either of those.
     */
    private var confirmationTimerJob: Job? = null
    /**
     * Repeating preview-request loop. Its handle is kept so it can be stopped while a conversion
     * is being initiated and restarted when the preview closes.
     */
    private var conversionPreviewJob: Job? = null

    /**
     * Navigation arguments read once at construction. A missing key becomes an empty string. They
     * are used only when onConnected dispatches SetInitialCurrenciesAction.
     */
    private val initialFromCurrency: String = savedStateHandle[NavigationParamKey.FromCurrency.key] ?: ""
    private val initialToCurrency: String = savedStateHandle[NavigationParamKey.ToCurrency.key] ?: ""
    private val initialAmountPercent: String = savedStateHandle[NavigationParamKey.AmountPercent.key] ?: ""

    // ========== State Management ==========

    private val _conversionVO: MutableStateFlow<ConversionVO> by lazy {
        // Single source of truth for the screen. Every render branch replaces this value with a
        // copy, and both the form model and the conversionVO getter read from it.
        MutableStateFlow(ConversionVO.empty())
    }
    /**
     * Returns the latest snapshot, not a stream, so callers through ConversionFormUserAction see
     * whatever value the last render left.
     */
    override val conversionVO: ConversionVO
        get() = _conversionVO.value

    /**
     * Maps every VO change to a form render object. SharingStarted.Lazily starts the upstream on
     * the first collector and keeps it running for the life of viewModelScope. The initial value
     * is built from the current VO so the first read is not empty.
     */
    val conversionFormRO: StateFlow<ConversionFormRO> by lazy {
        _conversionVO.map { conversionVO -> ConversionFormRO.create(conversionVO) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = ConversionFormRO.create(_conversionVO.value)
            )
    }

    /**
     * Holds what the result page shows. It starts as Empty and is replaced only when the
     * conversion ends in an error or a success.
     */
    private val _conversionResultRO: MutableStateFlow<ConversionResultRO> by lazy {
        MutableStateFlow(ConversionResultRO.Empty)
    }
    /**
     * Read-only view of the result, so only this class can change it.
     */
    val conversionResultRO: StateFlow<ConversionResultRO>
        get() = _conversionResultRO.asStateFlow()


    // ========== Initialization ==========

    init {
        // Collectors are registered during construction, so the store's states start reaching
        // render as soon as the view model exists.
        initialize()
    }

    /**
     * Registers one collector for AuthState and one for ConversionState, each keyed by the view
     * model name plus the state type. The containsKey check keeps a repeated call from launching a
     * second collector for the same key.
     */
    override fun initialize() {
        // Each emitted AppState is flattened into its AuthState entries. distinctUntilChanged then
        // drops a state equal to the one just handled, so an unchanged auth state is not rendered
        // twice in a row.
        with("${name}AuthState") {
            if (!collectors.containsKey(this)) {
                collectors[this] = scope.launch {
                    store.stateEmitter
                        .flatMapMerge { appState -> appState.states.filterIsInstance<AuthState>().asFlow() }
                        .distinctUntilChanged { old, new -> old == new }
                        .collect { state ->
                            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                            // Resolves to the public render(State), which routes the state to the
                            // AuthState overload.
                            render(state)
                        }
                }
            }
        }
        // Same pattern as the auth collector, but for ConversionState. Repeated store emissions
        // carrying the same conversion state are collapsed, so one-shot branches such as
        // navigation do not fire again for that same state.
        with("${name}ConversionState") {
            if (!collectors.containsKey(this)) {
                collectors[this] = scope.launch {
                    store.stateEmitter
                        .flatMapMerge { appState -> appState.states.filterIsInstance<ConversionState>().asFlow() }
                        .distinctUntilChanged { old, new -> old == new }
                        .collect { state ->
                            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                            render(state)
                        }
                }
            }
        }
        // The base initialize runs after both collectors are registered.
        super.initialize()
    }

    // ========== Subscribe Implementation ==========

    override fun render(state: State): Boolean {
        // Routes each state by type to the matching private overload. Any other state returns
        // false, while both overloads always return true.
        return when (state) {
            is AuthState -> render(state)
            is ConversionState -> render(state)
            else -> false
        }
    }

    /**
     * Calls the base handler first, then starts form setup only for a logged-in connection.
     */
    override suspend fun onConnected(state: WebSocketConnectedState) {
        super.onConnected(state)
        if (state.isLogin) {
            // Looks up the conversion state currently in the store so a setup already in progress
            // is not started again.
            val conversionState = store.state.findState(ConversionState::class)
            if (conversionState !is ConversionFormLoadingState) {
                // An empty initialToCurrency is passed as null, while the from-currency and
                // percent strings are passed as they are, even when empty.
                dispatch(
                    SetInitialCurrenciesAction(
                        initialFromCurrency = initialFromCurrency,
                        initialToCurrency = initialToCurrency.ifEmpty { null },
                        initialAmountPercent = initialAmountPercent
                    )
                )
            }
        }
    }

    // ========== State Handlers ==========

    private fun render(state: AuthState): Boolean {
        // Only UserInfoAccessibleState changes the VO; every other auth state is ignored but still
        // reported as handled.
        when (state) {
            is UserInfoAccessibleState -> {
                _conversionVO.update {
                    it.copy(deviceUSerDataVO = state.deviceSpecificUserDataVO)
                }
            }

            else -> {}
        }
        // Always reports the auth state as handled.
        return true
    }

    /**
     * Main reducer for the screen. Each conversion state updates the VO and may dispatch follow-up
     * actions, start or stop jobs, or set the result and navigate. States not listed fall through
     * to the empty else branch.
     */
    private fun render(state: ConversionState): Boolean {
        when (state) {
            is ConversionFormReadyState -> {
                _conversionVO.update {
                    it.copy(
                        fromCurrencyVO = state.fromCurrency,
                        toCurrencyVO = state.toCurrency,
                        conversionLimit = state.conversionLimit,
                        preview = state.preview,
                        selectedPercent = state.initialPercent,
                        fromCurrencyWarningBottomSheet = state.fromCurrencyWarningBottomSheet,
                        toCurrencyWarningBottomSheet = state.toCurrencyWarningBottomSheet,
                    )
                }
                // A positive initial percent, such as 50f from a navigation argument, immediately
                // dispatches a percent conversion using the balance from the VO that was just
                // updated.
                if (state.initialPercent > 0f) {
                    dispatch(
                        ConvertByPercentButtonClickAction(
                            percent = state.initialPercent,
                            convertibleBalance = _conversionVO.value.convertibleBalance,
                            exchangeRate = state.preview.exchangeRate,
                            fromCurrency = state.fromCurrency.currency
                        )
                    )
                }
                // Subscribe to wallet updates for real-time balance updates
                socketDataJob?.cancel()
                // The previous wallet subscription is cancelled first, so a second ready state
                // does not leave two collectors writing fromWalletVO.
                socketDataJob = viewModelScope.launch {
                    // The from-currency is read on each emission, not captured once, so a later
                    // from-currency change is picked up. A currency missing from the map sets
                    // WalletVO.empty.
                    state.walletMapFlow.collect { walletMap ->
                        // Only look up the current fromCurrency wallet
                        val fromCurrencyCode = _conversionVO.value.fromCurrencyVO.currency
                        val updatedWalletVO = walletMap[fromCurrencyCode]

                        _conversionVO.value = _conversionVO.value.copy(
                            fromWalletVO = updatedWalletVO ?: WalletVO.empty
                        )
                    }
                }
                // Restarts preview polling for the newly set currency pair.
                conversionPreviewJob?.cancel()
                conversionPreviewJob = createConversionPreviewTimerJob()
            }
            is ConversionFromCurrencySelectedState -> {
                // Also resets selectedPercent to 0f, so a percent chosen for the old currency is
                // not carried over.
                _conversionVO.value = _conversionVO.value.copy(
                    fromCurrencyVO = state.fromCurrency,
                    fromAmount = state.fromAmount,
                    toAmount = state.toAmount,
                    selectedPercent = 0f,
                    fromCurrencyWarningBottomSheet = state.fromCurrencyWarningBottomSheet
                )
                // Check if fromCurrency is same as toCurrency
                if (state.fromCurrency.currency == _conversionVO.value.toCurrencyVO.currency) {
                    // The new from-currency equals the current to-currency, so a different
                    // to-currency is requested instead. In this branch no preview, logging or info
                    // update is dispatched.
                    dispatch(SetAnotherToCurrencyAction(
                        currentFromCurrency = _conversionVO.value.fromCurrencyVO.currency,
                        currentToCurrency = _conversionVO.value.toCurrencyVO.currency,
                        convertOptionType = state.convertOptionType,
                        listOrder = state.listOrder,
                        searchWord = state.searchWord
                    ))
                } else {
                    // Different currencies: a preview is requested, the selection is logged and
                    // the limits and to-amount are refreshed, all using the pair currently in the
                    // VO.
                    dispatch(
                        RequestConversionPreviewAction(
                            fromCurrency = _conversionVO.value.fromCurrencyVO.currency,
                            toCurrency = _conversionVO.value.toCurrencyVO.currency
                        )
                    )
                    dispatch(SendCurrencySelectedLoggingAction(
                        fromCurrency = state.fromCurrency.currency,
                        toCurrency = _conversionVO.value.toCurrencyVO.currency,
                        convertOptionType = state.convertOptionType,
                        listOrder = state.listOrder,
                        searchWord = state.searchWord
                    ))
                    // Uses the from-amount carried by the state, which is the same value just
                    // written into the VO.
                    dispatch(UpdateSelectedCurrencyInfoAction(
                        fromCurrency = state.fromCurrency.currency,
                        fromCurrencyAmount = state.fromAmount,
                        toCurrency = _conversionVO.value.toCurrencyVO.currency
                    ))
                }
            }
            is ConversionFromWalletUpdatedState -> {
                // Update fromCurrency wallet when it changes
                _conversionVO.value = _conversionVO.value.copy(
                    fromWalletVO = state.fromWallet
                )
            }
            is ConversionToCurrencySelectedState -> {
                // Only the to-side changes here; fromAmount and selectedPercent stay as they were.
                _conversionVO.value = _conversionVO.value.copy(
                    toCurrencyVO = state.toCurrency,
                    toCurrencyWarningBottomSheet = state.toCurrencyWarningBottomSheet
                )
                // The info update reads fromAmount from the VO, so the current from-amount is
                // re-quoted against the new to-currency.
                dispatch(UpdateSelectedCurrencyInfoAction(
                    fromCurrency = _conversionVO.value.fromCurrencyVO.currency,
                    fromCurrencyAmount = _conversionVO.value.fromAmount,
                    toCurrency = _conversionVO.value.toCurrencyVO.currency,
                ))
                // Logs the selection with the same list context that came with the state.
                dispatch(SendCurrencySelectedLoggingAction(
                    fromCurrency = _conversionVO.value.fromCurrencyVO.currency,
                    toCurrency = state.toCurrency.currency,
                    convertOptionType = state.convertOptionType,
                    listOrder = state.listOrder,
                    searchWord = state.searchWord
                ))
            }
            is ConversionAmountSetState -> {
                // A typed amount clears any selected percent and records which field was edited,
                // which later decides how a preview update recalculates.
                _conversionVO.value = _conversionVO.value.copy(
                    fromAmount = state.fromAmount,
                    toAmount = state.toAmount,
                    selectedPercent = 0f,
                    conversionFormAmountEditedTypeEntity = state.inputFormSource
                )
            }
            is ConversionSelectedCurrencyInfoUpdatedState -> {
                // The info update result replaces toAmount, limits and preview together.
                _conversionVO.value = _conversionVO.value.copy(
                    toAmount = state.toCurrencyAmount,
                    conversionLimit = state.conversionLimit,
                    preview = state.preview
                )
            }
            // On failure the to-amount is zeroed and the limit and preview are emptied, so the
            // form shows no stale quote.
            ConversionSelectedCurrencyInfoUpdateFailedState -> {
                // fromAmount is left as entered.
                _conversionVO.value = _conversionVO.value.copy(
                    toAmount = PrexNumber.ZERO,
                    conversionLimit = ConversionLimitVO.empty(),
                    preview = ConversionPreviewVO.empty(),
                )
            }
            is ConversionToCurrencyAmountUpdatedState -> {
                // Only the to-amount is replaced; the other fields keep their values.
                _conversionVO.value = _conversionVO.value.copy(toAmount = state.toAmount)
            }
            is ConversionPreviewUpdatedState -> {
                // The preview is stored first, so the recalculation below reads the new exchange
                // rate.
                _conversionVO.update { vo ->
                    vo.copy(preview = state.preview)
                }
                // When preview updates, recalculate the amounts according to the edited field
                when (_conversionVO.value.conversionFormAmountEditedTypeEntity) {
                    // From-field edits keep fromAmount and derive toAmount, for example 100 × rate
                    // 0.5 = 50.
                    ConversionFormAmountEditedTypeEntity.From -> {
                        // Uses update so the read and the write happen on one snapshot of the VO.
                        _conversionVO.update { vo ->
                            val toAmountValue = vo.fromAmount.mul(vo.preview.exchangeRate)
                            vo.copy(toAmount = toAmountValue)
                        }
                    }
                    // Percent edits scale both amounts by the selected percent. For example, 25f
                    // gives a factor of 0.25, so fromAmount is 0.25 × fromCurrencyAmountLimit and
                    // toAmount is 0.25 × convertibleBalance.
                    ConversionFormAmountEditedTypeEntity.Percent -> {
                        // When exchange rate changes, recalculate based on percentage
                        val fromValue = _conversionVO.value.fromCurrencyAmountLimit
                            .mul(_conversionVO.value.selectedPercent / 100f)
                        // toAmount comes from convertibleBalance, not from fromValue multiplied by
                        // the exchange rate.
                        val toValue = _conversionVO.value.convertibleBalance
                            .mul(_conversionVO.value.selectedPercent / 100f)
                        // Both amounts are written together in one copy.
                        _conversionVO.value = _conversionVO.value.copy(
                            fromAmount = fromValue,
                            toAmount = toValue
                        )
                    }
                    else -> {
                        // Other edit types keep their amounts
                    }
                }
            }
            is ConversionPercentSelectedState -> {
                // Marks the edit type as Percent, so later preview updates follow the percent
                // branch above.
                _conversionVO.value = _conversionVO.value.copy(
                    fromAmount = state.fromAmount,
                    toAmount = state.toAmount,
                    selectedPercent = state.percent,
                    conversionFormAmountEditedTypeEntity = ConversionFormAmountEditedTypeEntity.Percent
                )
            }
            // Starting an initiate clears any earlier transaction and error message and sets the
            // loading flag.
            ConversionInitiateLoadingState -> {
                // The loading flag is cleared again on initiated, timer expired and initiate
                // failed.
                _conversionVO.value = _conversionVO.value.copy(
                    transactionVO = ConversionTransactionVO.empty(),
                    isInitiateLoading = true,
                    conversionInitiateErrorMessage = ""
                )
                // Preview polling stops while the conversion is being initiated; it is restarted
                // only from ConversionPreviewClosedState.
                conversionPreviewJob?.cancel()
            }
            is ConversionInitiatedState -> {
                // remainingConfirmSeconds is set to 5 before the countdown starts, so the job
                // below reads 5.
                _conversionVO.value = _conversionVO.value.copy(
                    transactionVO = state.conversionTransaction,
                    fromAmountInUsdt = state.fromAmountInUsdt,
                    toAmountInUsdt = state.toAmountInUsdt,
                    isInitiateLoading = false,
                    remainingConfirmSeconds = 5,
                )
                // Countdown: waits one second, then decrements. Starting from 5 it goes 4, 3, 2,
                // 1, 0, and at 0, about five seconds in, it dispatches the expire action and
                // stops.
                confirmationTimerJob = viewModelScope.launch {
                    // Guard for a non-positive start value: the expire action is dispatched at
                    // once without waiting.
                    if (_conversionVO.value.remainingConfirmSeconds <= 0) {
                        dispatch(ExpireConversionConfirmationTimerAction)
                        return@launch
                    }
                    // The first tick happens one second after the initiate, not immediately.
                    delay(1_000)
                    // The loop ends only through the break at zero or through cancellation of
                    // confirmationTimerJob.
                    while (true) {
                        _conversionVO.value = _conversionVO.value.copy(
                            remainingConfirmSeconds = _conversionVO.value.remainingConfirmSeconds - 1
                        )
                        // Checked after the decrement, so the expire action is dispatched exactly
                        // when the count reaches 0.
                        if (_conversionVO.value.remainingConfirmSeconds <= 0) {
                            dispatch(ExpireConversionConfirmationTimerAction)
                            break
                        }
                        // Waits again before the next decrement.
                        delay(1_000)
                    }
                }
            }
            // Closing the preview clears the transaction and sets remainingConfirmSeconds to -1.
            // It stops the countdown so no expire action follows.
            ConversionPreviewClosedState -> {
                _conversionVO.value = _conversionVO.value.copy(
                    transactionVO = ConversionTransactionVO.empty(),
                    isInitiateLoading = false,
                    remainingConfirmSeconds = -1
                )
                // Cancels the countdown if it is still running.
                confirmationTimerJob?.cancel()
                // The old polling job is cancelled before a new one is created, so only one loop
                // runs.
                conversionPreviewJob?.cancel()
                // Preview polling resumes for the current currency pair.
                conversionPreviewJob = createConversionPreviewTimerJob()
            }
            // Only the loading flag is cleared; the transaction and the remaining seconds are left
            // as they are.
            ConversionConfirmTimerExpiredState -> {
                // isInitiateLoading was already cleared on initiated; setting it again here keeps
                // the flag false.
                _conversionVO.value = _conversionVO.value.copy(
                    isInitiateLoading = false
                )
            }
            is ConversionInitiateFailedState -> {
                // The error is kept on the VO and also published as the result, and the result
                // page is opened.
                _conversionVO.value = _conversionVO.value.copy(
                    conversionInitiateErrorMessage = state.errorMessage,
                    isInitiateLoading = false
                )
                // The result page reads this error object.
                _conversionResultRO.value = ConversionResultRO.Error(
                    message = state.errorMessage,
                    errorType = state.errorType
                )
                // Navigation happens after the result is set, so the page opens with the error
                // already in place.
                dispatch(PageNavigateAction(page = Page.ConversionResultPage))
            }
            // Confirmation has started: the countdown value is set to -1 and the timer is
            // cancelled, so the expire action cannot arrive while confirmation is pending.
            ConversionConfirmLoadingState -> {
                // isConfirmWaiting is cleared again only in the confirm-failed branch.
                _conversionVO.value = _conversionVO.value.copy(
                    remainingConfirmSeconds = -1,
                    isConfirmWaiting = true
                )
                // Stops the countdown job so it cannot dispatch the expire action.
                confirmationTimerJob?.cancel()
            }
            is ConversionConfirmedState -> {
                // Currency codes are taken from the confirmed transaction, not from the form VO.
                val fromCurrency = state.conversionTransaction.fromCurrency
                val toCurrency = state.conversionTransaction.toCurrency
                // Amounts are formatted as strings here, so the result page receives display-ready
                // text.
                val fromAmount = state.conversionTransaction.fromAmount.toCurrencyAmountString()
                val toAmount = state.conversionTransaction.toAmount.toCurrencyAmountString()

                // The earn banner text is built only when the APR is a number; a NaN APR leaves it
                // null. The APR is formatted with toPercentString(0) and inserted alongside the
                // to-currency.
                val earnTabNotice = if (!state.earnAvailableBaseApr.isNan()) {
                    ResourceProvider.getString(
                        com.android.fenrolix.core.presentation.R.string.Convert_r250401_Earning_apr_banner_text,
                        state.conversionTransaction.toCurrency,
                        state.earnAvailableBaseApr.toPercentString(0)
                    )
                } else null

                // The success result is published before navigation, so the result page can read
                // it when it opens.
                _conversionResultRO.value = ConversionResultRO.Success(
                    fromCurrency = fromCurrency,
                    toCurrency = toCurrency,
                    fromAmount = fromAmount,
                    toAmount = toAmount,
                    flipsterEarnPromotionText = earnTabNotice
                )
                // Opens the result page, which shows the success values set just above.
                dispatch(PageNavigateAction(page = Page.ConversionResultPage))
            }
            is ConversionConfirmFailedState -> {
                // A failed confirmation drops the transaction and clears the waiting flag, then
                // shows the error on the result page.
                _conversionVO.value = _conversionVO.value.copy(
                    transactionVO = ConversionTransactionVO.empty(),
                    isConfirmWaiting = false
                )
                // The same error shape as an initiate failure, built from this state's message and
                // type.
                _conversionResultRO.value = ConversionResultRO.Error(
                    message = state.errorMessage,
                    errorType = state.errorType
                )
                // Opens the result page to show the error.
                dispatch(PageNavigateAction(page = Page.ConversionResultPage))
            }
            else -> {}
        }
        // Conversion states are always reported as handled, including ignored ones.
        return true
    }

    // ========== User Actions ==========

    internal fun updateAmountEditedType(type: ConversionFormAmountEditedTypePresentation) {
        // Records which field the user is editing, converted to the entity type. The
        // preview-update branch of render uses this value to decide which amounts to recompute.
        _conversionVO.update { vo ->
            vo.copy(
                conversionFormAmountEditedTypeEntity = type.toEntity()
            )
        }
    }

    /**
     * Returns a new job that dispatches a preview request and then waits one second, forever,
     * until it is cancelled. The currency pair is read from the VO on every pass, so currency
     * changes are picked up without restarting the job.
     */
    private fun createConversionPreviewTimerJob(): Job {
        // Callers cancel the previous job before storing the returned one.
        return viewModelScope.launch {
            // Ends only when the job is cancelled.
            while (true) {
                // The first request is sent immediately, before the first delay.
                dispatch(
                    RequestConversionPreviewAction(
                        fromCurrency = _conversionVO.value.fromCurrencyVO.currency,
                        toCurrency = _conversionVO.value.toCurrencyVO.currency
                    )
                )
                // One request per second while the job runs.
                delay(1_000)
            }
        }
    }

    /**
     * Returns to the conversion form page.
     */
    fun done() {
        // Navigates back to ConversionFormV2Page.
        dispatch(BackNavigateToAction(page = Page.ConversionFormV2Page))
    }

    /**
     * Runs in the base scope and returns the launched Job. The click is logged with the banner
     * text as the button text before the earn page is opened.
     */
    fun navigateEarnTab(flipsterEarnPromotionText: String) = scope.launch {
        // The event location is fixed to the conversion-complete page.
        analyticsHelper.sendEvent(
            AnalyticsEvent.StakeGoToEarnClick, mapOf(
                AnalyticsEventParam.EventLocation to "conversion_complete_page",
                AnalyticsEventParam.ButtonText to flipsterEarnPromotionText
            )
        )
        // Navigation happens after the analytics call in the same coroutine, so the event is sent
        // first.
        dispatch(
            PageNavigateAction(page = Page.EarnPage)
        )
    }

    /**
     * Resets the result to Empty so the result page does not show a previous outcome.
     */
    internal fun clearConversionResult() {
        // This function and the three terminal branches of render are the only places that change
        // the result.
        _conversionResultRO.value = ConversionResultRO.Empty
    }

}
