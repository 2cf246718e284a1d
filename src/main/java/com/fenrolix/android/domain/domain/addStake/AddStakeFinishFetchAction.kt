/*
 * A field-free singleton action, so every occurrence is the same instance.
 */
package com.fenrolix.android.domain.domain.addStake

object AddStakeFinishFetchAction: AddStakeAction()
