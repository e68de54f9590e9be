package com.pellenex.freelivetv.movies.helpers

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's SharedPreferences. App.onCreate calls init once; until then every read gives its
 * default and every write is dropped.
 */
class SpUtil private constructor() {
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        // Uses the application context, so no caller's Activity is kept.
        prefs = context.applicationContext.getSharedPreferences("live_tv_prefs", Context.MODE_PRIVATE)
    }

    fun contains(key: String): Boolean = prefs?.contains(key) ?: false

    /** The stored string, or "" when there is none. */
    fun getString(key: String): String = getString(key, "")

    fun getString(key: String, defValue: String): String = prefs?.getString(key, defValue) ?: defValue

    fun getBoolean(key: String): Boolean = getBoolean(key, false)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs?.getBoolean(key, defValue) ?: defValue

    fun getInt(key: String): Int = getInt(key, 0)

    fun getInt(key: String, defValue: Int): Int = prefs?.getInt(key, defValue) ?: defValue

    /**
     * There is no overload with a default here: a missing key, or no init, gives 0.
     */
    fun getLong(key: String): Long = prefs?.getLong(key, 0L) ?: 0L

    /**
     * A null value removes the key, as Editor.putString does.
     */
    fun putString(key: String, value: String?) {
        // apply() saves in the background, but reads see the new value at once.
        prefs?.edit()?.putString(key, value)?.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    fun putInt(key: String, value: Int) {
        prefs?.edit()?.putInt(key, value)?.apply()
    }

    fun putLong(key: String, value: Long) {
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    /**
     * Created at class load, so both getters return it and never null.
     */
    companion object {
        private val sharedInstance = SpUtil()

        /** The one instance; callers use both this and [getInstance]. */
        val instance: SpUtil?
            @JvmName("instance") get() = sharedInstance

        @JvmStatic
        fun getInstance(): SpUtil? = sharedInstance
    }
}
