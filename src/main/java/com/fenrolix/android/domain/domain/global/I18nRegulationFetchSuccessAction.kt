/*
 * Global action reporting a fetched regulation type, which I18nReducer copies into
 * I18nFetchSuccessState.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.i18n.RegulationType

data class I18nRegulationFetchSuccessAction(val regulationType: RegulationType) : GlobalAction()
