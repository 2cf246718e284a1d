/*
 * Singleton I18n state with no payload, which I18nReducer never returns itself.
 */
package com.fenrolix.android.domain.domain.global

object I18nInitState : I18nState()
