/*
 * Sealed base of all page resource actions; PageResourceReducer ignores any action that is not of
 * this type.
 */
package com.fenrolix.android.domain.domain.pageResources

import com.fenrolix.android.kotlinRedux.Action

sealed class PageResourceAction : Action()
