/*
 * Lists categories as text rows, and a tap on a row opens PostsByCategoryActivity for that
 * category. Each row shows the category name, and the whole Category object is passed as the
 * "CATEGORY" intent extra, so it must be Serializable or Parcelable for putExtra to accept it.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.models.Category
import com.pellenex.freelivetv.movies.ui.postsbycategory.PostsByCategoryActivity

class CategoriesAdapter(var context: Activity, var categories: ArrayList<Category>):
    RecyclerView.Adapter<CategoriesAdapter.CategoriesViewHolder>() {
    val TAG="GenresAdapter"
    inner class CategoriesViewHolder( itemView: View): RecyclerView.ViewHolder(itemView){
        fun bindItem(category: Category){
            // Logs the category name and key for each row as it is bound.
            Log.e(TAG, "bindItem:"+category.category )
            Log.e(TAG, "bindItem:"+category.keyId )
            itemView.findViewById<TextView>(R.id.categoryTv).text=category.category

            itemView.setOnClickListener {
                val intent:Intent= Intent(context,PostsByCategoryActivity::class.java)
                // The receiving activity reads the category back under the "CATEGORY" key.
                intent.putExtra("CATEGORY",category)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesViewHolder {
        return CategoriesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_movie_genre,parent,false))
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoriesViewHolder, position: Int) {
        holder.bindItem(categories[position])
    }
}
