/*
 * Declares one callback receiving an Int rating; no range is enforced here.
 */
package com.pellenex.freelivetv.movies.interfaces

interface UpdateRateDialog {

    fun rateDialogClicked(rating: Int)
}
