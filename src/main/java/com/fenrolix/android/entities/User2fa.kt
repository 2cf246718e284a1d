/*
 * Declares User2fa with an empty nested Get class that has no members.
 */
package com.fenrolix.android.entities

class User2fa {
    class Get
}
