package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.calvetec.newsfeedsdk.apiclient.APIClient
import com.calvetec.newsfeedsdk.databinding.ActivityCryptoCoinDetailsBinding
import com.calvetec.newsfeedsdk.utils.SpUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

/**
 * Details of one coin, opened from the coin search with its "coin_id": the feed API's coin (name,
 * symbol, image, current price and 24-hour change).
 */
class CryptoCoinDetailsActivity : AppCompatActivity() {
    private var binding: ActivityCryptoCoinDetailsBinding? = null
    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCryptoCoinDetailsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The raw coin id serves as the title until the coin arrives, or stays there if the call
        // fails.
        binding!!.coinId.text = intent.getStringExtra("coin_id")
        binding!!.vpLoading.visibility = View.GONE
        binding!!.backBtn.setOnClickListener { finish() }
        // If apiInterface is null, the whole chain stops, no request runs and request stays null.
        // The token may also be null.
        request = APIClient().apiInterface?.getCoinDetails(SpUtil.getSpUtilInstance()?.getString("JWT_TOKEN"), intent.getStringExtra("coin_id"))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ coin ->
                binding?.apply {
                    pbLoading.visibility = View.GONE
                    coinId.text = "${coin.coinName} (${coin.coinSymbol?.uppercase(Locale.ROOT)})"
                    // Missing numbers show as 0. For example, 1234.5 gives "$1,234.50" and a
                    // change of -3.456 gives "-3.46%". Locale.ROOT keeps the separators the same
                    // on every device.
                    currPrice.text = String.format(Locale.ROOT, "$%,.2f", coin.currentPrice ?: 0.0)
                    percentChange.text = String.format(Locale.ROOT, "%+.2f%%", coin.priceChangePercentage24h ?: 0.0)
                    Glide.with(coinImage).load(coin.image).into(coinImage)
                }
            }) {
                // On failure only the spinner goes, and the coin id stays as the title.
                binding?.pbLoading?.visibility = View.GONE
                Log.e(CryptoCoinDetailsActivity::class.java.simpleName, "handleApiError: ${it.message}")
            }
    }

    override fun onDestroy() {
        // Disposing stops the callbacks from running once the screen is gone.
        request?.dispose()
        super.onDestroy()
    }
}
