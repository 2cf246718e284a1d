/*
 * Contract for keeping a pending navigation destination and a deep link path, set through
 * suspending calls, with a non-suspending handled check.
 */
package com.fenrolix.android.domain.helpers

import com.fenrolix.android.domain.domain.navigation.NavigateAction

interface ExternalEntryPointHelper {
    val pendingDestination: NavigateAction
    val deepLinkPath: String

    suspend fun setPendingDestination(destination: NavigateAction)
    suspend fun setPendingDestinationHandled()
    fun isHandled(): Boolean
    suspend fun setDeepLinkPath(path: String?)
}
