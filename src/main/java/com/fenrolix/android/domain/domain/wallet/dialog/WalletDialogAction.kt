package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action

/**
 * Dialog에 의해 발생되는 액션
 *
 * [RequestWalletWithdrawSuccessAction]
 */
sealed class WalletDialogAction: Action()
