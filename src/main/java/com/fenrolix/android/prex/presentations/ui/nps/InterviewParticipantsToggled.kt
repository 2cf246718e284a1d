/*
 * Forwards a checkbox's checked value to the user action's interview participants handler.
 */
package com.fenrolix.android.prex.presentations.ui.nps

internal class InterviewParticipantsToggled(private val userAction: UserNpsUserAction) :
    (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        userAction.onInterviewParticipantsToggled(checked)
    }
}
