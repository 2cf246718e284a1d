/*
 * Defines the initial my page state, a singleton with no fields.
 */
package com.fenrolix.android.domain.domain.my

internal object MyPageInitState: MyPageState()
