/*
 * Emits the VIP benefits navigation action the processor builds, asking for the common web view
 * UI.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.clickViewEarnedVipBenefitCollector(
    processor: MyPageActionProcessor
) {
    emit(
        processor.buildVIPBenefitsNavigateAction(useCommonWebViewUI = true)
    )
}
