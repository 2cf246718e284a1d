/*
 * A field-free action; as an object, all references share one instance.
 */
package com.fenrolix.android.domain.domain.addStake

object AddStakeClosedAction: AddStakeAction()
