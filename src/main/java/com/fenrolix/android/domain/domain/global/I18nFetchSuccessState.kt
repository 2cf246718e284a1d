/*
 * I18n state holding the regulation type from a successful regulation fetch, produced by
 * I18nReducer.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.i18n.RegulationType

data class I18nFetchSuccessState(val regulationType: RegulationType) : I18nState()
