/*
 * Holds one music track's metadata, which Gson fills from the JSON keys named in the annotations,
 * and carries it between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in that same order. Adding, removing or reordering a
 * field therefore means changing both sides together. Each list travels as a count followed by its
 * items. The native ad is skipped by Gson through @Transient and crosses the parcel only as a null
 * marker.
 */
package com.pellenex.freelivetv.movies.models.music

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.annotations.SerializedName

data class Tracks(
   @SerializedName("duration_ms")
    var  duration_ms : Int =0,
   @SerializedName("track_url")
    var track_url: String ="",
   @SerializedName("track_id")
    var track_id : String = "",
   @SerializedName("track_name")
    var track_name : String = "",
   @SerializedName("popularity")
    var popularity: Int = 0,
   @SerializedName("category_id")
    var category_id: String = "",
   @SerializedName("playlist_name")
    var playlist_name : String = "",
   @SerializedName("youtube_link")
    var  youtube_link : String = "",
   @SerializedName("playlist_url")
    var playlist_url: String = "",
   @SerializedName("playlist_id")
   var  playlist_id : String = "",
   @SerializedName("album_name")
   var album_name: String = "",
   @SerializedName("album_url")
   var album_url: String = "",
   @SerializedName("album_images")
   var album_images : List<CategoryIcons> = arrayListOf(),
   @SerializedName("artist_info")
   var artist_info : List<ArtistInfo> = arrayListOf(),
   @Transient
    var nativeAd: NativeAd? = null

) : Parcelable {

    /**
     * The write order is the parcel layout: twelve scalar fields, then the two lists, then the ad
     * slot, matching the constructor argument order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(duration_ms)
        parcel.writeString(track_url)
        parcel.writeString(track_id)
        parcel.writeString(track_name)
        parcel.writeInt(popularity)
        parcel.writeString(category_id)
        parcel.writeString(playlist_name)
        parcel.writeString(youtube_link)
        parcel.writeString(playlist_url)
        parcel.writeString(playlist_id)
        parcel.writeString(album_name)
        parcel.writeString(album_url)
        // The size prefix tells the reader how many items follow; for example, two images write 2,
        // then two parcelables.
        parcel.writeInt(album_images.size)
        album_images.forEach { item ->
            parcel.writeParcelable(item, flags)
        }
        parcel.writeInt(artist_info.size)
        artist_info.forEach {
                item ->
            parcel.writeParcelable(item, flags)
        }
        // Writes null in place of the ad so the reader's readValue slot stays aligned; an
        // unparcelled track always has a null nativeAd.
        parcel.writeValue(null)

    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tracks> {
        override fun createFromParcel(parcel: Parcel): Tracks {
            // Arguments are positional and rely on the write order; each string read is asserted
            // with !!, which throws NullPointerException if the parcel holds null there.
            return Tracks(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<CategoryIcons>().apply {
                    // Reads the count written before the images, then reads that many
                    // CategoryIcons using its class loader.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(parcel.readParcelable(CategoryIcons::class.java.classLoader)!!)
                    }
                },
                mutableListOf<ArtistInfo>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(parcel.readParcelable(ArtistInfo::class.java.classLoader)!!)
                    }
                },
                nativeAd = parcel.readValue(Tracks::class.java.classLoader) as NativeAd?

            )
        }

        /**
         * The framework uses this to build typed arrays when a parcel holds an array of tracks.
         */
        override fun newArray(size: Int): Array<Tracks?> {
            return arrayOfNulls(size)
        }
    }


 }
