/*
 * Declares a Post class nested in OrderSubmit that holds no data or behavior.
 */
package com.fenrolix.android.entities

class OrderSubmit {
    class Post
}
