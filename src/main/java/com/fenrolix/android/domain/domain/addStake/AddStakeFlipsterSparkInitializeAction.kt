/*
 * Request to start the Flipster Spark setup; AddStakeReducer leaves the state unchanged for it.
 */
package com.fenrolix.android.domain.domain.addStake

data object AddStakeFlipsterSparkInitializeAction : AddStakeAction()
