/*
 * Sealed root of message actions; MessageReducer only acts on these subtypes.
 */
package com.fenrolix.android.domain.domain.message

import com.fenrolix.android.kotlinRedux.Action

sealed class MessageAction : Action()
