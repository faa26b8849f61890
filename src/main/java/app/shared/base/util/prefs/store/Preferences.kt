@file:JvmName("Preferences")

package app.shared.base.util.prefs.store

import android.content.SharedPreferences

/**
 * The app's preferences: the store Keeper opens at start, and the reads and writes every screen
 * makes on it.
 */
@JvmField
var store: SharedPreferences? = null

/**
 * Every accessor throws NullPointerException until store is assigned.
 */
fun preferences(): SharedPreferences = store!!

fun getPreference(key: String, default: String): String = store!!.getString(key, default)!!

fun readFlag(key: String, default: Boolean): Boolean = store!!.getBoolean(key, default)

/**
 * apply writes to disk in the background; a read right after already sees the new value.
 */
fun putPreference(key: String, value: String) = store!!.edit().putString(key, value).apply()

fun putFlag(key: String, value: Boolean) = store!!.edit().putBoolean(key, value).apply()
