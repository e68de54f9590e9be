/*
 * Holds one home-feed response entry for movies: Gson fills the three model lists from the
 * "genre", "movie_banners" and "popular" keys, and the other fields hold screen state such as the
 * loaded native ad, genre names, banner position and rating-bar flag. For passing between Android
 * components, writeToParcel and the private Parcel constructor must walk the fields in the same
 * order, because the constructor's arguments are read back by position.
 */
package com.pellenex.freelivetv.movies.models.newmoviserresponse

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.annotations.SerializedName
import com.pellenex.freelivetv.movies.models.Genre

data class DynamicMovieResponseItem(
    @SerializedName("genre") val movieGenreList: List<MoviesModel> = emptyList(),
    @SerializedName("movie_banners") val movieBanners: List<MoviesModel> = emptyList(),
    @SerializedName("popular") val popular: List<MoviesModel> = emptyList(),

    @Transient
    var nativeAd: NativeAd? = null,

    var genreNameList: List<Genre> = emptyList(),
    var currentBannerPosition: Int = 0,
    var ratingBar : Boolean = false

) : Parcelable {
    // Each list is stored as its size followed by the elements, without per-element null markers
    private constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { MoviesModel.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { MoviesModel.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { MoviesModel.CREATOR.createFromParcel(parcel) },
        parcel.readValue(DynamicMovieResponseItem::class.java.classLoader) as NativeAd?,
        List(parcel.readInt()) { Genre.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readInt() != 0
    )

    /**
     * Writes each list as a count followed by its elements, in declaration order. For example, two
     * banners write 2 and then two models, and the reader rebuilds them with List(2).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(movieGenreList.size)
        for (model in movieGenreList) model.writeToParcel(parcel, flags)
        parcel.writeInt(movieBanners.size)
        for (model in movieBanners) model.writeToParcel(parcel, flags)
        parcel.writeInt(popular.size)
        for (model in popular) model.writeToParcel(parcel, flags)
        // The ad is written with writeValue and read back with this class's class loader, so a
        // null ad comes back as null.
        parcel.writeValue(nativeAd)
        parcel.writeInt(genreNameList.size)
        for (genre in genreNameList) genre.writeToParcel(parcel, flags)
        parcel.writeInt(currentBannerPosition)
        // The flag is stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (ratingBar) 1 else 0)
    }

    /**
     * Returns 0 because no field is written as a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android can find the Parcelable creator; newArray returns
     * an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<DynamicMovieResponseItem> {
        override fun createFromParcel(parcel: Parcel) = DynamicMovieResponseItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DynamicMovieResponseItem>(size)
    }
}
