/*
 * Turns a RequestMyProfileInfoAction into a flow built from initUserProfileBlock, logging
 * exceptions through ActionErrorLogger so the flow ends quietly.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

private class ActionTransformer(
    val processor: EditUserProfileActionProcessor,
) {

    suspend operator fun invoke(action: Action): Flow<Action?> {
        // Other action types throw here, before the flow exists, so catch cannot cover them.
        action as RequestMyProfileInfoAction
        return flow(initUserProfileBlock(processor, action))
            .catch { ActionErrorLogger(action)(it) }
    }
}
