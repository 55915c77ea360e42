/*
 * Binds a list of match records to RecyclerView rows, filling team names, team logos, start time
 * and three optional detail texts, and reports row taps to a listener as adapter positions. Each
 * holder looks up its views once at creation, and every lookup may be null, so a layout without a
 * given id just leaves that field unfilled. Because holders are reused, binding first makes every
 * optional view visible and then hides the empty ones. A private helper reads a lowercase
 * two-letter country code from the telephony service, and the companion holds country code
 * strings.
 */
package com.player.ktv.ui.adapter

import android.content.Context
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.player.ktv.R
import com.player.ktv.data.model.MatchPojo
import java.util.Locale

/**
 * The adapter reads matchesList by index on every bind and count, so changes the caller makes to
 * this same list show only after a notify call on the adapter.
 */
class MatchesAdapter(private val matchesList: ArrayList<MatchPojo>, private val listener: OnItemClickListener) : RecyclerView.Adapter<MatchesAdapter.MatchesHolder>() {

    // single click listener
    interface OnItemClickListener {
        /**
         * The position is the row's current adapter position, which is also its index in
         * matchesList.
         */
        fun onItemClick(position: Int)
    }

    inner class MatchesHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * findViewById returns null when match_item has no view with that id, so each field is
         * nullable and binding uses safe calls to skip it instead of throwing.
         */
        val teamOneName: TextView? = itemView.findViewById(R.id.team_one_name)
        val teamTwoName: TextView? = itemView.findViewById(R.id.team_two_name)
        val teamOneLogo: ImageView? = itemView.findViewById(R.id.team_one_logo)
        val teamTwoLogo: ImageView? = itemView.findViewById(R.id.team_two_logo)
        val matchTime: TextView? = itemView.findViewById(R.id.match_time)
        val matchStatues: TextView? = itemView.findViewById(R.id.match_statues)
        val matchCommenter: TextView? = itemView.findViewById(R.id.match_commenter)
        val matchChannel: TextView? = itemView.findViewById(R.id.match_channel)
        val matchChampion: TextView? = itemView.findViewById(R.id.match_champion)
        val matchSep: View? = itemView.findViewById(R.id.match_separator_view)
        val matchExtraDetails: LinearLayout? = itemView.findViewById(R.id.match_extra_details_layout)
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition is read at tap time rather than captured at bind, so a row that
            // moved after binding still reports its current index; while the row is being removed
            // or the data has changed without a new layout it is NO_POSITION, and the tap is
            // dropped.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchesHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.match_item, parent, false)
        return MatchesHolder(v)
    }

    override fun onBindViewHolder(holder: MatchesHolder, position: Int) {
        val currentItem = matchesList[position]
        holder.teamOneName?.text = currentItem.matchFirstTeamName
        holder.teamTwoName?.text = currentItem.matchSecondTeamName
        holder.teamOneLogo?.let {
            // Glide.with(itemView) ties the request to the view's lifecycle, and loading into a
            // reused ImageView replaces the request it had, so a recycled row ends up with this
            // match's logo and not the previous one's; the placeholder shows while loading and
            // logo_match shows if the load fails.
            Glide.with(holder.itemView)
                .load(currentItem.matchFirstTeamLogo)
                .error(R.drawable.logo_match)
                .placeholder(R.drawable.gif_loading_icon)
                .into(it)
        }
        holder.teamTwoLogo?.let {
            Glide.with(holder.itemView)
                .load(currentItem.matchSecondTeamLogo)
                .error(R.drawable.logo_match)
                .placeholder(R.drawable.gif_loading_icon)
                .into(it)
        }
        holder.matchCommenter?.text = currentItem.matchCommenter
        holder.matchChampion?.text = currentItem.matchChampion
        holder.matchChannel?.text = currentItem.matchChannel
        holder.matchTime?.text = currentItem.matchStartTime

        // A recycled row may have hidden these for an earlier match, so they are shown again first.
        holder.matchChampion?.visibility = View.VISIBLE
        holder.matchCommenter?.visibility = View.VISIBLE
        holder.matchChannel?.visibility = View.VISIBLE
        holder.matchExtraDetails?.visibility = View.VISIBLE
        holder.matchSep?.visibility = View.VISIBLE
        // this is set to hide fields while data is null or empty
        if(holder.matchChampion?.text.isNullOrEmpty()) { holder.matchChampion?.visibility = View.GONE }
        if(holder.matchCommenter?.text.isNullOrEmpty()) { holder.matchCommenter?.visibility = View.GONE }
        if(holder.matchChannel?.text.isNullOrEmpty()) { holder.matchChannel?.visibility = View.GONE }
        // The extra-details container and separator are hidden only when champion, commenter and
        // channel are all empty; if any one has text they stay visible.
        if(holder.matchChannel?.text.isNullOrEmpty() && holder.matchCommenter?.text.isNullOrEmpty()
            && holder.matchChampion?.text.isNullOrEmpty()) {
            holder.matchExtraDetails?.visibility = View.GONE
            holder.matchChampion?.visibility = View.GONE
            holder.matchCommenter?.visibility = View.GONE
            holder.matchChannel?.visibility = View.GONE
            holder.matchSep?.visibility = View.GONE
        }
    }

    /**
     * Evaluated on each call, so the count follows the list's current size.
     */
    override fun getItemCount() = matchesList.size

    /**
     * Tries the SIM country first, then the network country unless the phone is CDMA, and returns
     * null if neither is usable; any exception, including a failed cast of the system service,
     * also ends as null. Lowercasing with Locale.US gives the same result on every device locale,
     * so a SIM value "DZ" becomes "dz", matching the lowercase constants below.
     */
    private fun getUserCountry(context: Context): String? {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = tm.simCountryIso
            // The length check rejects null, empty and other malformed values, so only
            // two-character codes pass.
            if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                simCountry.lowercase(Locale.US)
            }
            else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // network country is not used on CDMA devices
                val networkCountry = tm.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) { // network country code is available.
                    networkCountry.lowercase(Locale.US)
                } else null
            } else null
        } catch (e: Exception) { null }
    }

    /**
     * Compile-time string constants; most are two-letter lowercase codes, while the first group
     * keeps several forms for one country as separate values.
     */
    companion object {
        const val ALGERIA = "dz"
        const val ALGERIA_2 = "dz  "
        const val ALGERIA_3 = "dz   "
        const val ALGERIA_4 = "dza"
        const val ALGERIA_5 = "DZA"
        const val ALGERIA_6 = "DZ"

        const val MOROCCO = "ma"
        const val TUNISIA = "tn"
        const val EGYPT = "eg"
        const val LIBYA = "ly"
        const val SUDAN = "sd"
        const val SOUTH_SUDAN = "ss"
        const val ETHIOPIA = "et"
        const val SOUTH_AFRICA = "za"
        const val GERMANY = "de"
        const val ITALY = "it"
        const val TURKEY = "tr"
        const val FRANCE = "fr"
        const val BELGIUM = "be"
        const val UNITED_KINGDOM = "uk"
        const val RUSSIA = "ru"
        const val UKRAINE = "ua"
        const val JORDAN = "jo"
        const val LEBANON = "lb"
        const val PALESTINE = "ps"
        const val SYRIA = "sy"
        const val SAUDI_ARABIA = "sa"
        const val KUWAIT = "kw"
        const val BAHRAIN = "bh"
        const val QATAR = "qa"
        const val UNITED_ARAB_EMIRATES = "ae" // UAE
        const val OMAN = "om"
        const val YEMEN = "ye"
        const val BRAZIL = "br"
        const val SWEDEN = "se"
        const val UNITED_STATES = "us"
        const val IRAQ = "iq"
        const val AUSTRALIA = "au"
        const val CANADA = "ca"

    }
}
