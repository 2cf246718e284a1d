// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (not served): lists the licence texts bundled as raw resource "third_party_licenses", if any.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView

class OssLicensesMenuActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licenses"
        val resId = resources.getIdentifier("third_party_licenses", "raw", packageName)
        val text = if (resId != 0) {
            resources.openRawResource(resId).bufferedReader().use { it.readText() }
        } else {
            ""
        }
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(ScrollView(this).apply {
            addView(TextView(this@OssLicensesMenuActivity).apply {
                setPadding(padding, padding, padding, padding)
                setText(text)
            })
        })
    }
}
