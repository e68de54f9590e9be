/*
 * Holds process-wide shared state in a companion object: a nullable UpdateRateDialog reference and
 * four nullable Int values, all null until assigned.
 */
package com.pellenex.freelivetv.movies.utills

import com.pellenex.freelivetv.movies.interfaces.UpdateRateDialog

class UpdateRateDialogRef {

    companion object {
        var updateRateDialogRef: UpdateRateDialog? = null
            /**
             * Renaming the JVM setter keeps it from clashing with the JVM signature of
             * setUpdateRateDialogRef below.
             */
            @JvmName("updateRateDialogRef") set

        fun setUpdateRateDialogRef(ref: UpdateRateDialog?) {
            updateRateDialogRef = ref
        }
        var rateHome: Int? = null
        var ratemovies: Int? = null
        var ratetvshows: Int? = null
        var ratestreaming: Int? = null
    }
}
