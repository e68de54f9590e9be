/*
 * Holds one post record decoded by Gson from the JSON keys named in SerializedName, and lets it
 * pass between Android components as a Parcelable. writeToParcel writes each field in declaration
 * order and nests PostContent's own fields inline. CREATOR.createFromParcel reads the fields back
 * in that same order. Adding, removing or reordering a field must be done in both methods, or
 * every later read shifts.
 */
package com.pellenex.freelivetv.movies.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and any field
 * missing from the JSON keeps its default.
 */
data class Posts(
    @SerializedName("category") var category: List<String> = arrayListOf(),
    @SerializedName("category_JSON") var categoryJSON: List<String> = arrayListOf(),
    @SerializedName("createdAt") var createdAt: String = "",
    @SerializedName("isVideo") var isVideo: Boolean = true,
    @SerializedName("key_id") var keyId: String = "",
    @SerializedName("platform") var platform: String = "",
    @SerializedName("popularityScore") var popularityScore: Double = 0.0,
    @SerializedName("post_content") var postContent: PostContent = PostContent(),
    @SerializedName("postDate") var postDate: String = "",
    @SerializedName("publisherID") var publisherID: String = "",
    @SerializedName("publisherID_JSON") var publisherIDJSON: String = "",
    @SerializedName("updatedAt") var updatedAt: String = "",

    @SerializedName("upvoted_by") var upvotedby: List<String> = arrayListOf(),
    @SerializedName("downvoted_by") var downvotedby: List<String> = arrayListOf(),
    @SerializedName("upvotes_count") var upvotescount: Int = 0,
    @SerializedName("downvotes_count") var downvotescount: Int = 0,
    @SerializedName("publisher_pic") var publisherImageUrl: String = "",
    @SerializedName("publisher_name") var publisherName: String = "",
    @SerializedName("self_liked") var selfLiked: Boolean = false,
    @SerializedName("self_disliked") var selfDisliked: Boolean = false,
    @SerializedName("favourite") var selfFavourite: Boolean = false,
    @SerializedName("isNative") var isNativeYtVideo: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(category)
        parcel.writeStringList(categoryJSON)
        parcel.writeString(createdAt)
        // Booleans travel as the ints 1 or 0, and createFromParcel treats any nonzero value as
        // true; isVideo true writes 1 and reads back true.
        parcel.writeInt(if (isVideo) 1 else 0)
        parcel.writeString(keyId)
        parcel.writeString(platform)
        parcel.writeDouble(popularityScore)
        // Written inline, without the class name header that writeParcelable would add
        postContent.writeToParcel(parcel, flags)
        parcel.writeString(postDate)
        parcel.writeString(publisherID)
        parcel.writeString(publisherIDJSON)
        parcel.writeString(updatedAt)
        // The voter lists and the counts at 50 and 51 are written independently, and nothing here
        // keeps upvotescount equal to the size of upvotedby.
        parcel.writeStringList(upvotedby)
        parcel.writeStringList(downvotedby)
        parcel.writeInt(upvotescount)
        parcel.writeInt(downvotescount)
        parcel.writeString(publisherImageUrl)
        parcel.writeString(publisherName)
        parcel.writeInt(if (selfLiked) 1 else 0)
        parcel.writeInt(if (selfDisliked) 1 else 0)
        parcel.writeInt(if (selfFavourite) 1 else 0)
        parcel.writeInt(if (isNativeYtVideo) 1 else 0)
    }

    // Returning 0 flags no special contents, such as file descriptors, in the flattened data.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Posts> {
        override fun createFromParcel(parcel: Parcel): Posts {
            // Arguments are positional, so they must follow both the constructor's parameter order
            // and the write order in writeToParcel. The !! holds because the writer only stores
            // non-null strings and lists; a parcel holding a null there would throw.
            return Posts(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                PostContent.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Parcel uses this to allocate arrays of Posts, whose slots stay null until filled.
         */
        override fun newArray(size: Int): Array<Posts?> {
            return arrayOfNulls(size)
        }
    }
}
