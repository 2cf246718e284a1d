/*
 * Nests an empty class Get inside Instrument; neither declares members.
 */
package com.fenrolix.android.entities

class Instrument {

    class Get
}
