/*
 * Action object wrapping one LaunchAirdropCacheVO; data-class equality compares that value.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropCacheVO

data class LaunchAirdropCacheUpdateSuccessAction(val cacheVO: LaunchAirdropCacheVO): ChallengeAction()
