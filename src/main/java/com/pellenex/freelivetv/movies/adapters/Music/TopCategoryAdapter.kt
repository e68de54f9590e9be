/*
 * Shows music categories as RecyclerView tiles. Each tile has the category name and a background
 * that Ariana builds from two colors, which Utils().getColors picks from two different random
 * indices. The colors are chosen again on every bind, so a tile can change color when it is
 * recycled or rebound. Tapping a tile first logs an analytics event under screenName and then
 * opens CategoryPlaylistActivity with that category.
 */
package com.pellenex.freelivetv.movies.adapters.Music

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fxn.ariana.Ariana
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.Utils
import com.pellenex.freelivetv.movies.models.music.MusicCategory
import com.pellenex.freelivetv.movies.ui.CategoryPlaylist.CategoryPlaylistActivity

import java.util.ArrayList
import java.util.Random

class TopCategoryAdapter(
    var context: Activity,
    var categories: MutableList<MusicCategory>,
    var screenName: String
) : RecyclerView.Adapter<TopCategoryAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_top_category, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return categories.size
    }


    // Returns two distinct color indices, rerolling both while they are equal
    fun getRandomColors(first: Int, second: Int): MutableList<Int> {
        val colorList: MutableList<Int> = ArrayList()
        while (first == second) {
            return getRandomColors(getRandom(8), getRandom(8))
        }
        colorList.add(first)
        colorList.add(second)
        return colorList
    }

    /**
     * Returns a value from 0 to size - 1, so getRandom(8) gives 0..7. nextInt throws if size is
     * zero or negative.
     */
    fun getRandom(size: Int): Int {
        return Random().nextInt(size)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindItem(categories[position])
    }

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindItem(musicCategory: MusicCategory) {
            itemView.findViewById<TextView>(R.id.textView).setText(musicCategory.category_name)

            // Both indices lie in 0..7 and are always different from each other.
            val randomColors = getRandomColors(getRandom(8), getRandom(8))
            itemView.findViewById<RelativeLayout>(R.id.relative)
                .setBackground(
                    Ariana.drawable(
                        Utils().getColors(
                            randomColors[0],
                            randomColors[1]
                        )
                    )
                )
            // The analytics event is logged before the activity starts. Its bundle records the
            // section name "Music", the click type "Genre", the tapped category's name and the
            // platform "NA".
            itemView.setOnClickListener(View.OnClickListener {
                val bundle = Bundle()
                bundle.putString("selection_name", "Music")
                bundle.putString("click_type", "Genre")
                bundle.putString("section_clicked", musicCategory.category_name)
                bundle.putString("Platform", "NA")
                AnalyticsManager.logEvent(screenName, bundle, false)

                val intent = Intent(context, CategoryPlaylistActivity::class.java)
                intent.putExtra("MusicCategory", musicCategory)
                context.startActivity(intent)
            })
        }
    }
}
