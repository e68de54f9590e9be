/*
 * An ad listener that overrides nothing and keeps AdListener's default behaviour.
 */
package com.pellenex.freelivetv.movies.ui.gameStream

import com.google.android.gms.ads.AdListener

class YtGameAdListener : AdListener() {

}
