/*
 * Contract for types exposing a read-only page property of type Page.
 */
package com.fenrolix.android.domain.domain.navigation

import com.fenrolix.core.navigation.Page

interface HasPage {
    val page: Page

}
