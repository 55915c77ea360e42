/*
 * Wraps Android SharedPreferences so callers read, write, remove and clear values by passing a
 * context, a preference file name and a key on every call. No state is kept between calls: each
 * method reopens the named file in private mode, so calls need no set order. Writes go through
 * apply, so a read right after a write sees the new value in memory even before it reaches disk.
 */
package com.player.ktv.data.datastore

import android.content.Context
import android.content.SharedPreferences

object PrefManager {
     fun putBooleanData(context: Context,prefName:String,keyName:String,enabled:Boolean){
        val sp: SharedPreferences =context.getSharedPreferences(
            prefName,
            Context.MODE_PRIVATE
        )
        val editer: SharedPreferences.Editor =sp.edit()
        editer.putBoolean(keyName, enabled)
        // apply updates the in-memory map at once and writes to disk in the background, and it
        // gives no success or failure result.
        editer.apply()
    }
     fun putStringData(context: Context,prefName:String,keyName:String,value:String){
        val sp: SharedPreferences =context.getSharedPreferences(
            prefName,
            Context.MODE_PRIVATE
        )
        val editer: SharedPreferences.Editor =sp.edit()
        editer.putString(keyName, value)
        editer.apply()
    }
     fun getBooleanData(context: Context,prefName:String,keyName:String):Boolean{
        val sp: SharedPreferences =context.getSharedPreferences(
            prefName,
            Context.MODE_PRIVATE
        )
        // A missing key reads as false, so an unset flag looks the same as one stored as false.
        return sp.getBoolean(keyName, false)
    }
     fun getStringData(context: Context,prefName:String,keyName:String):String?{
        val sp: SharedPreferences =context.getSharedPreferences(
            prefName,
            Context.MODE_PRIVATE
        )
        // Falls back to the key itself when nothing is stored
        // A missing key returns its own name, so callers cannot tell an unset value from one equal
        // to the key.
        return sp.getString(keyName, keyName)
    }

     fun removeData(context: Context,prefName:String,keyName:String){
        val sp: SharedPreferences =context.getSharedPreferences(
            prefName,
            Context.MODE_PRIVATE
        )
        val editer: SharedPreferences.Editor =sp.edit()
        editer.remove(keyName)
        editer.apply()
    }
     /**
      * Removes every key in the named file, not only keys written through this object.
      */
     fun clearData(context: Context,prefName:String){
        val sp: SharedPreferences =context.getSharedPreferences(
            prefName,
            Context.MODE_PRIVATE
        )
        val editer: SharedPreferences.Editor =sp.edit()
        editer.clear()
        editer.apply()
    }

}
