/*
 * Shows series categories as rows with a name and a Glide-loaded logo, and passes both taps and
 * long presses back as row positions. The adapter keeps the list it was given and reads it on
 * every bind and count, so changes to that list only show after the owner notifies the adapter.
 * Each holder registers itself for both click kinds when it is created. Both handlers forward a
 * press only while the row has a valid adapter position.
 */
package com.player.ktv.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.player.ktv.R
import com.player.ktv.data.model.SeriesCategoryPojo

import java.util.ArrayList

class SeriesCategoryAdapter constructor(seriesCategoryList: ArrayList<SeriesCategoryPojo>, listener: OnItemClickListener) :
    RecyclerView.Adapter<SeriesCategoryAdapter.EpisodesHolder>() {

    private val seriesCategoryList: ArrayList<SeriesCategoryPojo>
    private val listener: OnItemClickListener

    inner class EpisodesHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener, View.OnLongClickListener {
        val seriesCategoryTitle: TextView = itemView.findViewById(R.id.series_category_item_title)
        val seriesCategoryImage: ImageView = itemView.findViewById(R.id.series_category_item_image)

        init {
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        override fun onClick(v: View?) {
            val pos: Int = adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(pos)
            }
        }

        /**
         * Returning true marks the long press as consumed, so lifting the finger does not also
         * fire onClick. True is returned even when the position is NO_POSITION, so that press is
         * swallowed without any callback.
         */
        override fun onLongClick(v: View?): Boolean {
            val pos: Int = adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                listener.onItemLongClick(pos)
            }
            return true
        }

    }

    init {
        this.seriesCategoryList = seriesCategoryList
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodesHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.series_category_item, parent, false)
        return EpisodesHolder(itemView)
    }

    /**
     * Every bind sets both the title and the image, so a recycled row never keeps the previous
     * category's name or logo. Glide also cancels the earlier load on the same ImageView.
     */
    override fun onBindViewHolder(holder: EpisodesHolder, position: Int) {
        val current: SeriesCategoryPojo = seriesCategoryList[position]
        holder.seriesCategoryTitle.text = current.seriesCatName
        Glide.with(holder.seriesCategoryImage.context)
            .load(current.seriesCatLogoUrl)
            .placeholder(R.drawable.gif_loading_icon)
            .error(R.drawable.img_no_image)
            .into(holder.seriesCategoryImage)
    }

    override fun getItemCount(): Int {
        return seriesCategoryList.size
    }

    /**
     * Both callbacks get an index into the list given to the constructor. A receiver that changes
     * that list must notify the adapter before the next tap, or the index may point at the wrong
     * item.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onItemLongClick(position: Int)
    }
}
