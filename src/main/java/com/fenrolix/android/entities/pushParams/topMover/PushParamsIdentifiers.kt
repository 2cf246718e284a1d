/*
 * Declares a list of string identifiers that an implementing type exposes.
 */
package com.fenrolix.android.entities.pushParams.topMover

interface PushParamsIdentifiers {
    val identifiers: List<String>
}
