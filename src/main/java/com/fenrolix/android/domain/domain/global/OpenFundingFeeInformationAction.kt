/*
 * Singleton global action with no payload that requests the funding fee information screen.
 */
package com.fenrolix.android.domain.domain.global

object OpenFundingFeeInformationAction : GlobalAction()
