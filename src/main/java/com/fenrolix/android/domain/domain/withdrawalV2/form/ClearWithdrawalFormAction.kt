/*
 * Singleton form action carrying no data, unlike the form actions that carry fields.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

data object ClearWithdrawalFormAction: WithdrawalFormAction()
