package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.conversion.ConversionFormAmountEditedTypeEntity
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.coroutines.flow.FlowCollector

/**
 * To amount 입력 처리
 *
 * 사용자가 To Amount 필드에 값을 입력했을 때,
 * exchangeRate를 이용해서 From Amount를 역산합니다.
 */
internal suspend fun FlowCollector<Action>.inputToAmount(
    action: InputToAmountAction,
) {
    // 입력된 To 금액을 PrexNumber로 변환
    val toAmount = action.toAmount.toPrexNumber(PrexNumber.ZERO)
    // exchangeRate로 나눠서 From 금액 역산
    val fromAmount = toAmount.safeDiv(action.exchangeRate)

    // Example: toAmount 50 at exchangeRate 2.5 gives fromAmount 20. Both amounts are set together,
    // tagged To because the user typed this side.
    emit(
        SetAmountAction(
            fromAmount = fromAmount,
            toAmount = toAmount,
            // To 필드를 직접 수정했음을 표시
            inputFormSource = ConversionFormAmountEditedTypeEntity.To,
        ),
    )
}
