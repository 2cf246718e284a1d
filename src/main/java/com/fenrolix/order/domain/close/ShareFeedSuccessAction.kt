/*
 * A field-less singleton CloseAction, internal to its module; as a data object it gets a readable
 * toString.
 */
package com.fenrolix.order.domain.close

internal data object ShareFeedSuccessAction : CloseAction()
