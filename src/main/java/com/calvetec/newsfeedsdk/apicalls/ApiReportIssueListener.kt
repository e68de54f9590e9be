/*
 * Callback that ApiReportIssues invokes when a report request succeeds.
 */
package com.calvetec.newsfeedsdk.apicalls

interface ApiReportIssueListener {
    fun onSuccess()
}
