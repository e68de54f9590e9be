/*
 * Holds one movie record that Gson fills from JSON, using the key names in the @SerializedName
 * annotations, and that Android passes between components as a Parcelable. The parcel constructor
 * rebuilds an instance by reading values in exactly the order writeToParcel writes them. The
 * nested Details is written inline through its own writeToParcel and read back through
 * Details.CREATOR. The four Boolean flags travel as ints.
 */
package com.pellenex.freelivetv.movies.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Any property that
 * has no key in the JSON keeps its default value.
 */
data class Movie(
    @SerializedName("movie_id")
    var movie_id: String="",

    @SerializedName("genres")
    var genres: List<String> = ArrayList(),

    @SerializedName("title")
    var title: String="",

    @SerializedName("description")
    var description: String="",

    @SerializedName("movie_url")
    var movie_url: String="",

    @SerializedName("duration")
    var duration: Int=0,

    @SerializedName("actors")
    var actors: List<String> = ArrayList(),

    @SerializedName("directors")
    var directors: List<String> = ArrayList(),

    @SerializedName("tags")
    var tags: List<String> = ArrayList(),

    @SerializedName("thumbnail")
    var thumbnail: List<String> = ArrayList(),

    @SerializedName("geoblock")
    var geoblock: List<String> = ArrayList(),

    @SerializedName("platform_rating")
    var platform_rating: Double=0.0,

    @SerializedName("popularityScore")
    var popularityScore: Double=0.0,

    @SerializedName("platform")
    var platform: String="",

    @SerializedName("poster_link")
    var posterUrl: String="",

    @SerializedName("thumbnail_small")
    var thumbnailSmall: String="",

    @SerializedName("thumbnail_large")
    var largeThumbnail: String="",

    @SerializedName("details")
    var details: Details = Details(),

    @SerializedName("upvoted_by")
    var upvotedby: List<String> = ArrayList(),

    @SerializedName("downvoted_by")
    var downvotedby: List<String> = ArrayList(),

    @SerializedName("upvotes_count")
    var upvotescount: Int = 0,

    @SerializedName("downvotes_count")
    var downvotescount: Int = 0,

    @SerializedName("self_liked")
    var selfLiked: Boolean= false,

    @SerializedName("self_disliked")
    var selfDisliked: Boolean = false,

    @SerializedName("favourite")
    var selfFavourite: Boolean = false,

    @SerializedName("isNative")
    var isNativeYtVideo: Boolean = true
) : Parcelable {
    // Each read must match the type and position of the matching write in writeToParcel; one
    // mismatch shifts every later field. The !! calls rely on the properties being non-null, so a
    // String or list is always written, never null. A Boolean is true for any nonzero int.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Details.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    // When you add or reorder a property, you must change this method and the parcel constructor
    // the same way.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(movie_id)
        parcel.writeStringList(genres)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(movie_url)
        parcel.writeInt(duration)
        parcel.writeStringList(actors)
        parcel.writeStringList(directors)
        parcel.writeStringList(tags)
        parcel.writeStringList(thumbnail)
        parcel.writeStringList(geoblock)
        parcel.writeDouble(platform_rating)
        parcel.writeDouble(popularityScore)
        parcel.writeString(platform)
        parcel.writeString(posterUrl)
        parcel.writeString(thumbnailSmall)
        parcel.writeString(largeThumbnail)
        // The Details fields land between largeThumbnail and upvotedby with no length or null
        // marker, so Details.CREATOR must read back exactly what this call writes.
        details.writeToParcel(parcel, flags)
        parcel.writeStringList(upvotedby)
        parcel.writeStringList(downvotedby)
        parcel.writeInt(upvotescount)
        parcel.writeInt(downvotescount)
        // For example, selfLiked = true is written as 1 and read back as 1 != 0, which gives true.
        parcel.writeInt(if (selfLiked) 1 else 0)
        parcel.writeInt(if (selfDisliked) 1 else 0)
        parcel.writeInt(if (selfFavourite) 1 else 0)
        parcel.writeInt(if (isNativeYtVideo) 1 else 0)
    }

    // Returns 0 because the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR, so the class exposes the static CREATOR field that Android
    // looks up when it unparcels a Movie.
    companion object CREATOR : Parcelable.Creator<Movie> {
        override fun createFromParcel(parcel: Parcel): Movie {
            return Movie(parcel)
        }

        /**
         * Returns an array filled with nulls, which the framework fills in with Movie instances.
         */
        override fun newArray(size: Int): Array<Movie?> {
            return arrayOfNulls(size)
        }
    }
}
