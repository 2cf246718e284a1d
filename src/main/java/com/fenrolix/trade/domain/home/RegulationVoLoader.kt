package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.i18n.RegulationVO
import com.fenrolix.core.repository.I18nRepository

/**
 * Returns RegulationVO.empty() in place of any exception thrown by the repository call.
 */
suspend fun loadRegulationVO(i18nRepository: I18nRepository): RegulationVO {
    return runCatching { i18nRepository.getRegulation() }.getOrDefault(RegulationVO.empty())
}
