package com.pellenex.freelivetv.movies.models.newmoviserresponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * genreName is the only nullable field. It defaults to null and stays null through parcelling.
 */
data class MoviesModel(
    @SerializedName("movie_id") var movieId: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("platform") var platform: String = "",
    @SerializedName("poster_link") var posterLink: String = "",
    @SerializedName("thumbnail_large") var largeThumbnail: String = "",
    @SerializedName("thumbnail_small") var smallThumbnail: String = "",
    @SerializedName("tags") var tags: List<String> = listOf(),
    @SerializedName("thumbnail") var thumbnail: List<String> = listOf(),
    @SerializedName("genre_name") var genreName: String? = null
) : Parcelable {

    /**
     * Order must match createFromParcel: six strings, tags, thumbnail, then genreName.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(movieId)
        parcel.writeString(title)
        parcel.writeString(platform)
        parcel.writeString(posterLink)
        parcel.writeString(largeThumbnail)
        parcel.writeString(smallThumbnail)
        // writeStringList pairs with createStringArrayList, which reads back a new ArrayList.
        parcel.writeStringList(tags)
        parcel.writeStringList(thumbnail)
        parcel.writeString(genreName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MoviesModel> {
        /**
         * Null strings and lists read back as "" and empty lists. genreName stays nullable.
         */
        override fun createFromParcel(parcel: Parcel) = MoviesModel(
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.createStringArrayList() ?: listOf(), parcel.createStringArrayList() ?: listOf(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<MoviesModel>(size)
    }
}
