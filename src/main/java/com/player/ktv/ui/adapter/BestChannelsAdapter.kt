/*
 * Binds a list of ChannelPojo to rows inflated from last_channels_item, each a title and a
 * Glide-loaded logo, and reports taps through OnItemClickListener. The adapter holds the caller's
 * list itself, not a copy, so later changes to that list appear only after the caller notifies the
 * adapter.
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
import com.player.ktv.data.model.ChannelPojo

import java.util.ArrayList

/**
 * Shows the best channels as name and logo. Taps go to onBestItemClick with the position in the
 * list passed in.
 */
class BestChannelsAdapter constructor(channelsList: ArrayList<ChannelPojo>, listener: OnItemClickListener) :
    RecyclerView.Adapter<BestChannelsAdapter.BestChannelsHolder>() {

    /**
     * Read live by getItemCount and onBindViewHolder, so a position sent to the listener indexes
     * this same list.
     */
    private val channelsList: ArrayList<ChannelPojo>
    private val listener: OnItemClickListener

    inner class BestChannelsHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val channelTitle: TextView = itemView.findViewById(R.id.best_channels_item_title)
        val channelImage: ImageView = itemView.findViewById(R.id.best_channels_item_image)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition is NO_POSITION while the holder has no current place, as during a
            // removal; such taps are dropped, not sent with a stale index.
            val pos: Int = adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                listener.onBestItemClick(pos)
            }
        }

    }

    init {
        this.channelsList = channelsList
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BestChannelsHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.last_channels_item, parent, false)
        return BestChannelsHolder(itemView)
    }

    override fun onBindViewHolder(holder: BestChannelsHolder, position: Int) {
        val current: ChannelPojo = channelsList[position]
        holder.channelTitle.text = current.channelName
        // The placeholder shows while the logo loads and the error image when the URL is null or
        // fails; into() on a recycled view first cancels that view's earlier request.
        Glide.with(holder.channelImage.context)
            .load(current.channelLogoUrl)
            .placeholder(R.drawable.gif_loading_icon)
            .error(R.drawable.img_no_image)
            .into(holder.channelImage)
    }

    override fun getItemCount(): Int {
        return channelsList.size
    }

    interface OnItemClickListener {
        fun onBestItemClick(position: Int)
    }
}
