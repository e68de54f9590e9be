/*
 * Shows, in a single TextView, the strings stored in the shared SpUtil instance under a fixed list
 * of numeric keys, one per line, in the order written here rather than sorted.
 */
package com.pellenex.freelivetv.movies.ui.testingui

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.helpers.SpUtil

class TestingActivity : AppCompatActivity() {
    lateinit var sharedPrefUtil: SpUtil
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_testing)

        // The non-null assertion makes onCreate throw if SpUtil has no instance yet, so it must be
        // set up before this activity starts.
        sharedPrefUtil = SpUtil.getInstance()!!

        val textView: TextView = findViewById(R.id.testingText)

        // Key "120" is read four times, so its value appears on four separate lines. The first
        // separator has spaces around the line break, and the text ends with a trailing newline.
        textView.setText(sharedPrefUtil.getString("100")
                +" \n "+sharedPrefUtil.getString("119")
                +"\n"+sharedPrefUtil.getString("120")
                +"\n"+sharedPrefUtil.getString("101")
                +"\n"+sharedPrefUtil.getString("102")
                +"\n"+sharedPrefUtil.getString("103")
                +"\n"+sharedPrefUtil.getString("120")
                +"\n"+sharedPrefUtil.getString("105")
                +"\n"+sharedPrefUtil.getString("104")
                +"\n"+sharedPrefUtil.getString("106")
                +"\n"+sharedPrefUtil.getString("107")
                +"\n"+sharedPrefUtil.getString("108")
                +"\n"+sharedPrefUtil.getString("109")
                +"\n"+sharedPrefUtil.getString("110")
                +"\n"+sharedPrefUtil.getString("111")
                +"\n"+sharedPrefUtil.getString("112")
                +"\n"+sharedPrefUtil.getString("113")
                +"\n"+sharedPrefUtil.getString("120")
                +"\n"+sharedPrefUtil.getString("114")
                +"\n"+sharedPrefUtil.getString("115")
                +"\n"+sharedPrefUtil.getString("120")
                +"\n"+sharedPrefUtil.getString("116")
                +"\n"+sharedPrefUtil.getString("117")
                +"\n"+sharedPrefUtil.getString("118")+"\n")
    }
}
