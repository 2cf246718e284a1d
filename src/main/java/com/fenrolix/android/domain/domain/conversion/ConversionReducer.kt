/*
 * Turns each conversion action into the next conversion state, mostly by building a new state from
 * the action's payload alone and discarding the incoming state. Stages run from loading the
 * initial currencies, through picking from and to currencies, entering amounts or percents and
 * requesting previews, to initiation and confirmation, each with its own success, loading or
 * failure state. Only the address book edit branch reads the prior state. If that state is already
 * a SelectedCurrencyFromSelectAssetState, the branch copies it with the new currency and
 * forceUpdateCount plus one, say 2 becoming 3, so picking the same currency again still gives an
 * unequal state. Otherwise it starts a fresh one.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class ConversionReducer : Reducer<ConversionState> {
    /**
     * Branches without `is` match single action values by equality and carry no payload, while
     * `is` branches smart-cast action so its fields can be copied. SetToCurrencySuccessAction and
     * SetAnotherToCurrencySuccessAction both yield ConversionToCurrencySelectedState, the latter
     * from its newToCurrency fields, so the resulting state does not show which of the two ran.
     * Any ConversionAction without a branch reaches the final else and returns state unchanged.
     */
    override fun reduce(state: ConversionState, action: Action): ConversionState = when (action) {
        // Any action outside ConversionAction returns the very same state instance, so unrelated
        // dispatches leave this state untouched.
        !is ConversionAction -> state

        /* Set Initial States */
        ConversionInitAction -> ConversionInitState
        // Loading and failure of the initial currency load map to payload-free states, while the
        // success branch below copies every action field into ConversionFormReadyState.
        SetInitialCurrenciesLoadingAction -> ConversionFormLoadingState
        SetInitialCurrenciesFailureAction -> ConversionFormSettingFailedState
        is SetInitialCurrenciesSuccessAction -> ConversionFormReadyState(
            fromCurrency = action.fromCurrency,
            toCurrency = action.toCurrency,
            conversionLimit = action.conversionLimit,
            preview = action.preview,
            walletMapFlow = action.walletMapFlow,
            initialPercent = action.initialPercent,
            fromCurrencyWarningBottomSheet = action.fromCurrencyWarningBottomSheet,
            toCurrencyWarningBottomSheet = action.toCurrencyWarningBottomSheet,
        )

        /* Set From Currency */
        is SetFromCurrencySuccessAction -> ConversionFromCurrencySelectedState(
            fromCurrency = action.fromCurrency,
            fromAmount = action.fromAmount,
            toAmount = action.toAmount,
            convertOptionType = action.convertOptionType,
            listOrder = action.listOrder,
            searchWord = action.searchWord,
            fromCurrencyWarningBottomSheet = action.fromCurrencyWarningBottomSheet,
        )

        /* Update From Wallet */
        is UpdateFromWalletAction -> ConversionFromWalletUpdatedState(fromWallet = action.fromWallet)

        /* Change To Currency */
        is SetToCurrencySuccessAction -> ConversionToCurrencySelectedState(
            toCurrency = action.toCurrency,
            convertOptionType = action.convertOptionType,
            listOrder = action.listOrder,
            searchWord = action.searchWord,
            toCurrencyWarningBottomSheet = action.toCurrencyWarningBottomSheet,
        )

        /* Set Another To Currency */
        is SetAnotherToCurrencySuccessAction -> ConversionToCurrencySelectedState(
            toCurrency = action.newToCurrency,
            convertOptionType = action.convertOptionType,
            listOrder = action.listOrder,
            searchWord = action.searchWord,
            toCurrencyWarningBottomSheet = action.newToCurrencyWarningBottomSheet,
        )

        is SetAmountAction -> ConversionAmountSetState(
            fromAmount = action.fromAmount, toAmount = action.toAmount,
            inputFormSource = action.inputFormSource,
        )
        // A failed selected-currency info update keeps no error detail, only a payload-free state.
        UpdateSelectedCurrencyInfoFailureAction -> ConversionSelectedCurrencyInfoUpdateFailedState
        is SetToCurrencyAmountByConversionRateUpdatedSuccessAction -> ConversionToCurrencyAmountUpdatedState(
            toAmount = action.toAmount
        )

        is UpdateSelectedCurrencyInfoSuccessAction -> ConversionSelectedCurrencyInfoUpdatedState(
            toCurrencyAmount = action.toCurrencyAmount,
            conversionLimit = action.conversionLimit,
            preview = action.preview
        )

        is ConvertByPercentButtonClickedSuccessAction -> ConversionPercentSelectedState(
            fromAmount = action.fromAmount,
            toAmount = action.toAmount,
            percent = action.selectedPercent,
        )

        is RequestConversionPreviewSuccessAction -> ConversionPreviewUpdatedState(action.preview)

        /* Open Conversion Preview */
        ConversionInitiateLoadingAction -> ConversionInitiateLoadingState
        is RequestConversionInitiateSuccessAction -> ConversionInitiatedState(
            conversionTransaction = action.conversionTransaction,
            fromAmountInUsdt = action.fromAmountInUsdt,
            toAmountInUsdt = action.toAmountInUsdt
        )
        is RequestConversionInitiateFailureAction -> ConversionInitiateFailedState(
            errorMessage = action.errorMessage,
            errorType = action.errorType
        )

        // ConversionPreviewClosedState is a single object, so every close returns the same
        // instance and two closes in a row give equal states.
        CloseConversionInitiatePreviewAction -> ConversionPreviewClosedState

        /* Confirm Conversion Preview */
        ExpireConversionConfirmationTimerAction -> ConversionConfirmTimerExpiredState
        // Confirm loading is kept apart from timer expiry above and from confirm failure below,
        // each with its own state.
        ConversionConfirmLoadingAction -> ConversionConfirmLoadingState
        is RequestConversionConfirmSuccessAction -> ConversionConfirmedState(
            conversionTransaction = action.conversionTransaction,
            earnAvailableBaseApr = action.earnAvailableBaseApr,
        )
        is RequestConversionConfirmFailureAction -> ConversionConfirmFailedState(
            errorMessage = action.errorMessage,
            errorType = action.errorType
        )

        /* Use Address Book */
        is SetAddressBookEditCurrencySuccessAction -> when (state) {
            is SelectedCurrencyFromSelectAssetState -> state.copy(
                selectedCurrencyVO = action.currencyVO,
                forceUpdateCount = state.forceUpdateCount + 1
            )
            else -> SelectedCurrencyFromSelectAssetState(
                selectedCurrencyVO = action.currencyVO
            )
        }

        else -> state
    }
}
