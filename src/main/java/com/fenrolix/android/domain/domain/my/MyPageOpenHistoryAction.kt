/*
 * Action to open a history type, with optional query parameters defaulting to null.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.core.domain.my.MyPageHistoryType

data class MyPageOpenHistoryAction(
    val historyType: MyPageHistoryType,
    val queryParams: Map<String, String>? = null
): MyPageAction()
