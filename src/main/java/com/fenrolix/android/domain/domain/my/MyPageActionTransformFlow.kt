/*
 * Narrows a flow of any Redux Action to only MyPageClickNicknameAction values by collecting the
 * upstream through MyPageClickNicknameFilter.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyPageActionTransformFlow(
    private val upstream: Flow<Action>
) : Flow<MyPageClickNicknameAction> {
    override suspend fun collect(collector: FlowCollector<MyPageClickNicknameAction>) {
        upstream.collect(MyPageClickNicknameFilter(collector))
    }

}
