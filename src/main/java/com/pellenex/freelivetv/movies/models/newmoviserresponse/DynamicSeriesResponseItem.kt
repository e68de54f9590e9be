/*
 * Holds one home-feed response entry for series: Gson fills the three model lists from the
 * "genre", "popular" and "series_banners" keys, and the remaining fields carry screen state.
 * Unlike the movie item, popular comes before the banners here, and both writeToParcel and the
 * private constructor keep that order so positional reads line up.
 */
package com.pellenex.freelivetv.movies.models.newmoviserresponse

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.annotations.SerializedName
import com.pellenex.freelivetv.movies.models.Genre

data class DynamicSeriesResponseItem(
    @SerializedName("genre") val seriesGenreList: List<SeriesModel> = emptyList(),
    @SerializedName("popular") val popular: List<SeriesModel> = emptyList(),
    @SerializedName("series_banners") val seriesBanners: List<SeriesModel> = emptyList(),

    @Transient
    var nativeAd: NativeAd? = null,

    var genreNameList: List<Genre> = emptyList(),
    var currentBannerPosition: Int = 0,
    var ratingBar : Boolean = false

) : Parcelable {
    // Each list is stored as its size followed by the elements, without per-element null markers
    private constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { SeriesModel.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { SeriesModel.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { SeriesModel.CREATOR.createFromParcel(parcel) },
        parcel.readValue(DynamicSeriesResponseItem::class.java.classLoader) as NativeAd?,
        List(parcel.readInt()) { Genre.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readInt() != 0
    )

    /**
     * Writes a count before each list so the constructor knows how many elements to read. For
     * example, three popular series write 3 followed by three models, and the reader builds them
     * with List(3).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(seriesGenreList.size)
        for (model in seriesGenreList) model.writeToParcel(parcel, flags)
        parcel.writeInt(popular.size)
        for (model in popular) model.writeToParcel(parcel, flags)
        parcel.writeInt(seriesBanners.size)
        for (model in seriesBanners) model.writeToParcel(parcel, flags)
        // The native ad goes through writeValue, which records its type so readValue can rebuild
        // it using this class's class loader.
        parcel.writeValue(nativeAd)
        parcel.writeInt(genreNameList.size)
        for (genre in genreNameList) genre.writeToParcel(parcel, flags)
        parcel.writeInt(currentBannerPosition)
        // The boolean is encoded as an int because the read side turns any non-zero value back
        // into true.
        parcel.writeInt(if (ratingBar) 1 else 0)
    }

    /**
     * No field is written as a file descriptor, so the content flags stay 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks up the creator through the CREATOR name; newArray only allocates a null-filled
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<DynamicSeriesResponseItem> {
        override fun createFromParcel(parcel: Parcel) = DynamicSeriesResponseItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DynamicSeriesResponseItem>(size)
    }
}
