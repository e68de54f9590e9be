package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calvetec.newsfeedsdk.databinding.ActivityCryptoCoinDetailsBinding

/**
 * Details of one coin, opened from the coin search with its "coin_id".
 */
class CryptoCoinDetailsActivity : AppCompatActivity() {
    private var binding: ActivityCryptoCoinDetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCryptoCoinDetailsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.coinId.text = intent.getStringExtra("coin_id")
        binding!!.pbLoading.visibility = View.GONE
        binding!!.vpLoading.visibility = View.GONE
        binding!!.backBtn.setOnClickListener { finish() }
    }
}
