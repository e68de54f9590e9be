// Stand-in for Alerter (com.tapadoo.android:alerter), which Maven Central refuses.
package com.tapadoo.alerter

fun interface OnShowAlertListener {
    fun onShow()
}
