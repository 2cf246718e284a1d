/*
 * A single shared instance that adds nothing beyond PrexBottomSheet.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import com.fenrolix.core.component.PrexBottomSheet

object WithdrawalBalanceInfoSheet: PrexBottomSheet()
