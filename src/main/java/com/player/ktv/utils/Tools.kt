/*
 * Shows a prompt for when a player is missing, offering to open the player link read from
 * RemoteConfigUtils. Because Yes calls into RemoteConfigUtils, RemoteConfigUtils.init must have
 * run before Yes is tapped.
 */
package com.player.ktv.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Window
import android.widget.Button
import com.player.ktv.R

class Tools {
    companion object {
        fun showPlayerNotFountDialog(context: Context) {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.player_not_found_dialog)
            val YesBt = dialog.findViewById<Button>(R.id.button_yes)
            val NoBt = dialog.findViewById<Button>(R.id.button_no)
            dialog.show()
            // Yes hands the link to whichever app handles ACTION_VIEW for it and leaves the dialog
            // open.
            YesBt.setOnClickListener {
                val myIntent = Intent(Intent.ACTION_VIEW)
                myIntent.data =
                    Uri.parse(RemoteConfigUtils.getPlayerLink())
                context.startActivity(myIntent)
            }
            NoBt.setOnClickListener {
                dialog.dismiss()
            }
        }
    }
}
