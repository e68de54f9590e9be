/*
 * Shows a list of genres as tappable text rows, one row per entry in genres, using the
 * item_movie_genre layout. Each bind sets the row text to the genre name and installs a click
 * listener that logs an analytics event and then opens a genre listing screen. The isMovies flag
 * is read at click time and picks both the event name and the target activity, so the same adapter
 * can serve either movie genres or series genres.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.Genre
import com.pellenex.freelivetv.movies.ui.moviesbygenre.MoviesByGenreActivity
import com.pellenex.freelivetv.movies.ui.seriesbygenre.SeriesByGenreActivity

class GenresAdapter(
    var context: Activity,
    var genres: ArrayList<Genre>,
    var isMovies: Boolean
) :
    RecyclerView.Adapter<GenresAdapter.GenresViewHolder>() {
    val TAG = "GenresAdapter"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenresViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_movie_genre, parent, false)
        return GenresViewHolder(view)
    }

    override fun getItemCount(): Int {
        return genres.size
    }

    override fun onBindViewHolder(holder: GenresViewHolder, position: Int) {
        val o = genres[position]
        holder.bindItem(o)
    }

    inner class GenresViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(genre: Genre) {
            itemView.findViewById<TextView>(R.id.categoryTv).text = genre.genre_name
            // The listener is replaced on every bind and captures this genre, so a recycled row
            // opens the genre it currently shows, not the one it was first created for.
            itemView.setOnClickListener {
                Log.e(TAG, "bindItem:" + genre.toString())

                // Both branches send the same bundle with NA in the unused fields; only the event
                // name (Movies or TV Shows) and the destination activity differ.
                if(isMovies){
                    val bundle = Bundle()
                    bundle.putString("selection_name", "NA")
                    bundle.putString("click_type", "Genre")
                    bundle.putString("section_clicked", genre.genre_name)
                    bundle.putString("Platform","NA")
                    AnalyticsManager.logEvent("Movies", bundle,false)

                    val intent = Intent(context, MoviesByGenreActivity::class.java)
                    // The whole Genre object goes into the extra under the GENRE key, which
                    // putExtra only accepts for Serializable or Parcelable types.
                    intent.putExtra("GENRE", genre)
                    context.startActivity(intent)
                }else{
                    val bundle = Bundle()
                    bundle.putString("selection_name", "NA")
                    bundle.putString("click_type", "Genre")
                    bundle.putString("section_clicked", genre.genre_name)
                    bundle.putString("Platform","NA")
                    AnalyticsManager.logEvent("TV Shows", bundle,false)

                    val intent = Intent(context, SeriesByGenreActivity::class.java)
                    intent.putExtra("GENRE", genre)
                    context.startActivity(intent)
                }
            }
        }

    }
}
