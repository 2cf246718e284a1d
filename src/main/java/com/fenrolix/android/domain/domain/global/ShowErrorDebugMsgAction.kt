/*
 * Global action carrying a debug error message to show.
 */
package com.fenrolix.android.domain.domain.global

data class ShowErrorDebugMsgAction(val message: String) : GlobalAction()
