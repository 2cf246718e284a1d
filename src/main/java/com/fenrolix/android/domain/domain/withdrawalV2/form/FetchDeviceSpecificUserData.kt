/*
 * Loads device-specific user data for the user id carried by the init action.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

internal suspend fun WithdrawalFormActionProcessor.fetchDeviceSpecificUserData(action: WithdrawalFormInitAction) = userRepository.getDeviceSpecificUserData(action.userId)
