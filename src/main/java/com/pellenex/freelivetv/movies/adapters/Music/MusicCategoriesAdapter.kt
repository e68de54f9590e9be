/*
 * Shows music categories as tiles, each with its name over a background made from two different
 * random color indices from 0 to 7, passed through Utils().getColors and Ariana.drawable. The
 * colors are drawn again on every bind, so a tile's background changes when it scrolls away and is
 * bound again. Tapping a tile opens CategoryPlaylistActivity with the category in the
 * "MusicCategory" extra.
 */
package com.pellenex.freelivetv.movies.adapters.Music

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fxn.ariana.Ariana
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.helpers.Utils
import com.pellenex.freelivetv.movies.models.music.MusicCategory
import com.pellenex.freelivetv.movies.ui.CategoryPlaylist.CategoryPlaylistActivity

import java.util.ArrayList
import java.util.Random

class MusicCategoriesAdapter(var context: Activity, var categories: List<MusicCategory>) :
    RecyclerView.Adapter<MusicCategoriesAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.custom_music_categories, parent, false))
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * Returns [one, two] when they differ. When they are equal, it drops both and recurses with
     * two fresh draws from getRandom(8), so the result always holds two distinct values. For
     * example, (4, 4) draws again, while (4, 6) returns [4, 6].
     */
    fun getRandomColors(one : Int, two : Int) : List<Int>{

        val twoCol = ArrayList<Int>()
        return if (one == two){
            getRandomColors(getRandom(8), getRandom(8))
        }else {
            twoCol.add(one)
            twoCol.add(two)
            twoCol
        }
    }

    /**
     * Returns a value from 0 to limit minus 1, using a new Random each call. The limit must be
     * positive, or nextInt throws IllegalArgumentException.
     */
    fun getRandom(limit : Int) : Int{
        return Random().nextInt(limit)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindItem(categories[position])
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(musicCategory: MusicCategory) {
            itemView.findViewById<TextView>(R.id.textView).text = musicCategory.category_name
            val two = getRandomColors(getRandom(8),getRandom(8))
            // The first index is passed before the second, so the two values reach getColors in
            // the order they were drawn.
            itemView.findViewById<RelativeLayout>(R.id.relative).background = Ariana.drawable(Utils().getColors(two.get(0),two.get(1)))
            itemView.setOnClickListener {
                val intent = Intent(context, CategoryPlaylistActivity::class.java)
                // The MusicCategory object is passed as an extra, so it must be Parcelable or
                // Serializable.
                intent.putExtra("MusicCategory", musicCategory)
                context.startActivity(intent)
            }

        }
    }
}
