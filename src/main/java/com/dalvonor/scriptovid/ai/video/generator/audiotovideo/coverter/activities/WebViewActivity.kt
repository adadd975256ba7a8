package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.ActivityWebViewBinding
import app.callbacks.WebPageClient
import ui.BaseActivity

/**
 * A web page inside the app (extras: url, title), e.g. the privacy policy. Web links stay in the
 * view (WebPageClient kind 0); the loader and its text go once a page is done (kind 1).
 */
class WebViewActivity : BaseActivity() {

    lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = intent.getStringExtra("title")

        val links = WebPageClient(this, 0)
        val loaded = WebPageClient(this, 1)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                links.shouldOverrideUrlLoading(view, request)

            override fun onPageFinished(view: WebView, url: String) = loaded.onPageFinished(view, url)
        }
        binding.webView.loadUrl(intent.getStringExtra("url") ?: return)
    }
}
