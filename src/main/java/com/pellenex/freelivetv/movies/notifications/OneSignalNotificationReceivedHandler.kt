/*
 * Keeps the Context passed in at construction and declares no other members.
 */
package com.pellenex.freelivetv.movies.notifications

import android.content.Context

class OneSignalNotificationReceivedHandler(private val context: Context){

}
