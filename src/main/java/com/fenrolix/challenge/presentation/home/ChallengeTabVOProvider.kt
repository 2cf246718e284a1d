/*
 * Gives the challenge tab a single property that supplies its current view object.
 */
package com.fenrolix.challenge.presentation.home

import com.fenrolix.android.entities.earn.challenge.ChallengeTabVO

interface ChallengeTabVOProvider {
    val vo: ChallengeTabVO
}
