package app.avatar

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ads.BaseAdFragment
import app.databinding.FragmentAudioBinding
import client.ApiClientBuilder
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.callbacks.ApiClient
import network.callbacks.CallbackLambda
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import storage.TinyDb
import java.io.File
import java.math.BigDecimal

/**
 * The Home "Upload voice" tab (HomeFragment adds it). The pick area
 * (FragmentClickListener 0) opens the audio picker; the picked file is copied, its length kept as
 * "seconds", its name shown and the file uploaded. The presenter or photo chosen on Home arrives
 * through ImageClickNewCollector. Generate (FragmentClickListener 1) opens the credits dialog,
 * whose button (DialogClickListener) creates the video job.
 */
open class AudioFragment : BaseAdFragment<FragmentAudioBinding>(R.layout.fragment_audio) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var audioFileLauncher: ActivityResultLauncher<Intent>
    lateinit var tinyDB: TinyDb

    /** The copy of the picked audio file; empty until one is picked. */
    @JvmField
    var audioPath = ""

    /** The picture URL of the chosen presenter or photo. */
    @JvmField
    var pictureUrl = ""

    /** True when a presenter was chosen, false for an uploaded photo. */
    @JvmField
    var isPresenter = false

    /** The chosen presenter's id. */
    @JvmField
    var presenterId = ""

    /** The chosen photo's id. */
    @JvmField
    var photoId = ""

    /** The uploaded audio's id. */
    @JvmField
    var audioId = ""

    /** The credits the video costs, set by the credits dialog. */
    @JvmField
    var amount: BigDecimal? = null

    /** Generation needs the network. */
    fun isReady() = isNetworkAvailable()

    fun onNotReady() = showNoInternetDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        audioFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onAudioPicked(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tinyDB = TinyDb(requireContext())
        binding.rootLayout.setOnClickListener(FragmentClickListener(this, 0))
        binding.containerLayout.setOnClickListener(FragmentClickListener(this, 1))
        CoroutineScope(Dispatchers.Main).launch {
            ImageClickNewCollector(subscriptions, this@AudioFragment).collect()
        }
    }

    private fun onAudioPicked(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode != Activity.RESULT_OK || uri == null) {
            return
        }
        val resolver = requireContext().contentResolver
        val name = resolver.query(uri, null, null, null, null)?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) else null
        } ?: uri.lastPathSegment ?: "audio"
        val file = File(requireContext().filesDir, File(name).name)
        resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }

        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(requireContext(), uri)
            val ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            // Whole seconds, as the News tab stores them.
            tinyDB.preferences.edit().putInt("seconds", (ms / 1000).toInt()).apply()
        } catch (e: IllegalArgumentException) {
        } finally {
            retriever.release()
        }

        audioPath = file.absolutePath
        binding.titleText.text = file.name
        audioId = ""
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name.replace("-", "_"), file.asRequestBody("audio/*".toMediaType()))
            .addFormDataPart("title", file.name)
            .addFormDataPart("description", file.name)
            .build()
        val api = ApiClientBuilder(requireContext(), state).build()
        ApiClient(api).execute(api.uploadAudio(body), CallbackLambda(1, AudioUploadCallback(this, 2)))
    }
}
