package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// HTTP errors while logging the click are ignored
internal fun onStakeBecomeVipClickError(
    collector: FlowCollector<Action>,
    e: HttpResponseException
) {
}
