/*
 * Payload-free singleton MyPageAction; every dispatch reuses the same instance.
 */
package com.fenrolix.android.domain.domain.my

object TradeConfirmSettingsInitAction : MyPageAction()
