/*
 * Immutable value object carrying the user's score, categories, comment and interview flag.
 */
package com.fenrolix.android.entities.nps

data class UserNpsRequestVO(
    val categories: List<String>,
    val comment: String,
    val interviewParticipants: Boolean,
    val score: Int
)
