/*
 * Binds a list of CategoryPojo to rows from category_item, each a name and a Glide-loaded logo,
 * and passes taps to OnItemClickListener as positions. The list is the caller's own object, so any
 * change to it shows only once the caller notifies the adapter, and a tapped position maps back to
 * an entry of that list.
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
import com.player.ktv.data.model.CategoryPojo

import java.util.ArrayList

/**
 * Shows the categories as name and logo. Taps go to onItemClick with the position in the
 * list passed in.
 */
class CategoriesAdapter constructor(categoriesList: ArrayList<CategoryPojo>, listener: OnItemClickListener) :
    RecyclerView.Adapter<CategoriesAdapter.CategoriesHolder>() {

    /**
     * Held by reference; getItemCount and onBindViewHolder both read it at call time.
     */
    private val categoriesList: ArrayList<CategoryPojo>
    private val listener: OnItemClickListener

    inner class CategoriesHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val categoryTitle: TextView = itemView.findViewById(R.id.category_item_title)
        val categoryImage: ImageView = itemView.findViewById(R.id.category_item_image)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // A holder that is being removed or not yet laid out after a data change reports
            // NO_POSITION; the tap is ignored then, as it has no valid index.
            val pos: Int = adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(pos)
            }
        }

    }

    init {
        this.categoriesList = categoriesList
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false)
        return CategoriesHolder(itemView)
    }

    override fun onBindViewHolder(holder: CategoriesHolder, position: Int) {
        val current: CategoryPojo = categoriesList[position]
        holder.categoryTitle.text = current.categoryName
        // Glide shows the loading gif first and img_no_image if the logo URL is null or fails; a
        // recycled holder's old load is cancelled by into().
        Glide.with(holder.categoryImage.context)
            .load(current.categoryLogoUrl)
            .placeholder(R.drawable.gif_loading_icon)
            .error(R.drawable.img_no_image)
            .into(holder.categoryImage)
    }

    override fun getItemCount(): Int {
        return categoriesList.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
