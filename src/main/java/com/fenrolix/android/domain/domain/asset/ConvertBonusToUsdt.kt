/*
 * Converts the user's AQXP bonus balance to USDT in one request and reports progress as a stream
 * of actions. It emits a loading action, calls the wallet repository, then emits success and a
 * success snackbar. If the repository call throws, the exception leaves this function before
 * either success action is emitted, so the caller must handle it.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.data.repositories.dto.ConversionInitiateRequestDto
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.StringKey
import java.math.RoundingMode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts AQXP bonus to USDT immediately.
 */
internal suspend fun FlowCollector<Action>.convertBonusToUsdt(
    processor: AssetActionProcessor,
    action: RequestConvertBonusToUsdtAction,
) {
    // Emitted before any work, so the loading state shows even if the request then fails.
    emit(RequestConvertBonusToUsdtLoadingAction)
    
    val amountString = action.bonusBalance.toString(
        action.bonusBalance.scale(),
        RoundingMode.UNNECESSARY
    )
    
    processor.walletRepository.requestConversionImmediate(
        body = ConversionInitiateRequestDto(
            fromAmount = amountString,
            fromCurrency = "AQXP",
            toCurrency = "USDT"
        )
    )
    
    // Reached only when the conversion request returns without throwing.
    emit(RequestConvertBonusToUsdtSuccessAction)
    
    val successMsg = processor.resourceHelper.getString(
        StringKey.BonusSuccessfullyConvertedMsg
    )
    
    emit(
        ShowBasicSnackBarAction(
            localStartIconType = LocalStartIconType.SUCCESS,
            message = successMsg
        )
    )
}
