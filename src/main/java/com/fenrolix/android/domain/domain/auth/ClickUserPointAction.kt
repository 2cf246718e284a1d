/*
 * Auth action carrying a PrexNumber point and a required userId, while entryPoint is optional and
 * defaults to null.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.domain.auth.user.point.UserPointClickEntryPoint

data class ClickUserPointAction(
    val point: PrexNumber,
    val entryPoint: UserPointClickEntryPoint? = null,
    val userId: Long
) : AuthAction()
