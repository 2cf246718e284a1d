/*
 * Fetches the withdrawal setting through the processor's wallet repository each time it is
 * invoked.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO
import kotlinx.coroutines.CoroutineScope

internal class AddressBookSettingVODeferred(
private val processor: AddressBookListActionProcessor,
): suspend (CoroutineScope) -> WithdrawalSettingVO {
/**
 * The scope argument is unused, and any repository failure reaches the caller.
 */
override suspend fun invoke(scope: CoroutineScope): WithdrawalSettingVO {
    return processor.walletRepository.getWithdrawalSetting()
}
}
