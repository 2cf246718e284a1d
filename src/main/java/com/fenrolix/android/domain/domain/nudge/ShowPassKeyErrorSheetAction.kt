/*
 * Nudge action carrying a sheet title and description, plus optional bottom button text that
 * defaults to null.
 */
package com.fenrolix.android.domain.domain.nudge

data class ShowPassKeyErrorSheetAction(
    val title: String,
    val description: String,
    val bottomButtonText: String? = null
) : NudgeAction()
