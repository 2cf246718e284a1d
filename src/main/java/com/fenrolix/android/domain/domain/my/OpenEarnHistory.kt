/*
 * Emits navigation to the earn history page with no parameters and sends no analytics event.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitOpenEarnHistory() {
    emit(PageNavigateAction(page = Page.EarnHistoryPage))
}
