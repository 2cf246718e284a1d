/*
 * Looks up the currency for an instrument in the snapshot repository, keyed by the instrument's
 * display short name.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.core.repository.SnapshotRepository

internal suspend fun OrderActionProcessor.loadCurrencyVO(
    snapshotRepository: SnapshotRepository,
    instrumentVO: InstrumentVO,
): CurrencyVO {
    return snapshotRepository.getCurrency(instrumentVO.displayShortName)
}
