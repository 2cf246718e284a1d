/*
 * Data-free singleton MyPageState; equality checks always see one shared instance.
 */
package com.fenrolix.android.domain.domain.my

object TradeConfirmSettingsInitState : MyPageState()
