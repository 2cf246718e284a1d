/*
 * Singleton state value for the withdrawal form, carrying no fields.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

data object WithdrawalFormInitState: WithdrawalFormState()
