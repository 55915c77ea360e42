/*
 * Turns an ArrayList of MoviePojo into scrolling cards that show each movie's name and poster, and
 * forwards taps as list indexes. The adapter keeps the caller's list itself. Rows change only
 * after the caller edits that list and then notifies the adapter.
 */
package com.player.ktv.ui.adapter.movies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.player.ktv.R
import com.player.ktv.data.model.MoviePojo

import java.util.ArrayList

class EnglishMoviesAdapter(
    private val moviesList: ArrayList<MoviePojo>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<EnglishMoviesAdapter.EnglishMoviesHolder>() {

    interface OnItemClickListener {
        fun onEnglishItemClick(position: Int)
    }

    inner class EnglishMoviesHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val movieTitle: TextView = itemView.findViewById(R.id.movie_item_title)
        val movieImage: ImageView = itemView.findViewById(R.id.movie_item_image)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The listener gets only this index, not the movie, so the receiver must look it up in
            // the same list this adapter shows. Taps from unbound holders yield NO_POSITION and
            // are skipped.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onEnglishItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnglishMoviesHolder {
        val inflater = LayoutInflater.from(parent.context)
        return EnglishMoviesHolder(inflater.inflate(R.layout.movie_item, parent, false))
    }

    override fun onBindViewHolder(holder: EnglishMoviesHolder, position: Int) {
        val item = moviesList[position]
        holder.movieTitle.text = item.movieName

        // Glide cancels any earlier request on this reused ImageView before starting, so a
        // recycled card never keeps the previous poster. img_no_image appears if the load fails.
        Glide.with(holder.movieImage.context)
            .load(item.movieLogoUrl)
            .placeholder(R.drawable.gif_loading_icon)
            .error(R.drawable.img_no_image)
            .into(holder.movieImage)
    }

    override fun getItemCount(): Int {
        return moviesList.size
    }
}
