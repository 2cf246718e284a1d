/*
 * An action with no payload; CloseReducer has no branch for it, so reducing it changes nothing.
 */
package com.fenrolix.order.domain.close

object LearnMoreAboutMarkPriceClickAction : CloseAction()
