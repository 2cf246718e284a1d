/*
 * Action carrying a page resource in its pages field; PageResourceReducer does not change state
 * for it.
 */
package com.fenrolix.android.domain.domain.pageResources

import com.fenrolix.android.entities.auth.page.PageResourceVO

data class SavePagesResourceAction(
    val pages: PageResourceVO
) : PageResourceAction()
