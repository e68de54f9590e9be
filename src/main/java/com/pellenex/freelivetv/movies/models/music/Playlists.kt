/*
 * Holds one playlist's fields, filled by Gson from the JSON keys named in the annotations, and
 * flattens them into an Android Parcel so the playlist can be passed between components.
 * writeToParcel writes the fields in a fixed order, and createFromParcel reads them back in
 * exactly that order, so any field added, removed or reordered must change in both places
 * together.
 */
package com.pellenex.freelivetv.movies.models.music

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Playlists(@SerializedName("playlist_name") var playlist_name: String="",
                     @SerializedName("playlist_description") var playlist_description: String="",
                     @SerializedName("playlist_url") var playlist_url: String="",
                     @SerializedName("playlist_total_tracks") var playlist_total_tracks: Int=0,
                     @SerializedName("playlist_images") var playlist_images: List<CategoryIcons> = ArrayList(),
                     @SerializedName("playlist_followers") var playlist_followers: Int=0,
                     @SerializedName("playlist_id") var playlist_id: String="",
                     @SerializedName("playlist_artists") var playlist_artists: List<String> = ArrayList(),
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(playlist_name)
    parcel.writeString(playlist_description)
    parcel.writeString(playlist_url)
    parcel.writeInt(playlist_total_tracks)
    // The count goes first so the reader knows how many icons to read. The icons are written
    // with their class name, so they are read back with readParcelable.
    parcel.writeInt(playlist_images.size)
    playlist_images.forEach { parcel.writeParcelable(it, flags) }
    parcel.writeInt(playlist_followers)
    parcel.writeString(playlist_id)
    parcel.writeStringList(playlist_artists)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Playlists> {
    override fun createFromParcel(parcel: Parcel): Playlists {
      // Each non-null assertion throws if a null string was written in that slot.
      val first = parcel.readString()!!
      val second = parcel.readString()!!
      val third = parcel.readString()!!
      val fourth = parcel.readInt()
      // This is the icon count written before the list. For example, 3 means three readParcelable
      // calls follow before the followers int is read.
      val fifth = parcel.readInt()
      val sixth = ArrayList<CategoryIcons>(fifth).apply {
        repeat(fifth) {
          add(parcel.readParcelable(CategoryIcons::class.java.classLoader)!!)
        }
      }
      val seventh = parcel.readInt()
      val eigth = parcel.readString()!!
      // This pairs with writeStringList, which writes its own length before the strings.
      val nineth = parcel.createStringArrayList()!!
      // The count is not passed on, since it only sized the icon list.
      return Playlists(first, second, third, fourth,sixth, seventh, eigth, nineth)
    }

    override fun newArray(size: Int): Array<Playlists?> {
      return arrayOfNulls(size)
    }
  }
}
