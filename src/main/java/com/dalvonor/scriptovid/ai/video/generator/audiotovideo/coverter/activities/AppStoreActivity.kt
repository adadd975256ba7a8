package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities

import android.os.Bundle
import ads.BaseAdActivity
import app.callbacks.ApiCallback
import app.callbacks.AppStoreAdapter
import app.databinding.LoaderListBinding
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import network.RetrofitClient
import service.ApiService
import storage.TinyDb

/**
 * "More apps": asks the server for its app list; ApiCallback kind 0 hides the loader and lists the
 * apps through an AppStoreAdapter. The back icon closes the screen.
 */
class AppStoreActivity : BaseAdActivity(R.layout.activity_app_store) {

    companion object {
        const val defaultFlag = 0
    }

    lateinit var adapter: AppStoreAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as LoaderListBinding).backImage.setOnClickListener { finish() }

        RetrofitClient.getClient(TinyDb(this).getString("auth_token")).create(ApiService::class.java)
            .getAppList().enqueue(ApiCallback(this, 0))
    }
}
