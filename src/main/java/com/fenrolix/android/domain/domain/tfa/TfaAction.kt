/*
 * Sealed TfaAction subclasses Action; a `when` over TfaAction can be exhaustive without an else
 * branch.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action

sealed class TfaAction : Action()
