/*
 * Sealed root for every NPS action, subclassing the redux Action base.
 */
package com.fenrolix.android.domain.domain.nps

import com.fenrolix.android.kotlinRedux.Action

sealed class NpsAction : Action()
