/*
 * Wraps an action flow so that each collection passes only OpenSocialLinkAction values downstream,
 * filtering every upstream emission through OpenSocialLinkCollector.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenSocialLinkFlow(
    private val flow: Flow<Action>
): Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        flow.collect(OpenSocialLinkCollector(collector))
    }
}
