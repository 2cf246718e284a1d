/*
 * Selects OpenSocialLinkAction values from the incoming actions and merges the flows produced for
 * each, so several can run concurrently.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

internal fun openSocialLinkTransformer(flow: Flow<Action>): Flow<Action> {
    return OpenSocialLinkFlow(flow = flow).flatMapMerge { action ->
        openSocialLinkTransform(action = action)
    }
}
