/*
 * Groups the view-change events emitted by the join-competition screen.
 */
package com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition

internal object ViewChange {
    data class OnInvitationCodeChanged(val code: String)
}
