/*
 * Exposes a mutable challenge event value object that implementers hold and can replace.
 */
package com.fenrolix.challenge.presentation.home

import com.fenrolix.android.entities.challenge.ChallengeEventVO

interface VOProvider{
    var vo: ChallengeEventVO
}
