package app.avatar

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import android.widget.LinearLayout
import app.databinding.ScriptFormBaseBinding

// fragment_script's views under the names SpinnerDataHandler and ItemSelectionHandler use (the
// layout's ids); each is the ScriptFormBaseBinding field named beside it.
val ScriptFormBaseBinding.spCategory: AppCompatSpinner get() = scriptCategory
val ScriptFormBaseBinding.spinnerVoice: AppCompatSpinner get() = voiceFilter
val ScriptFormBaseBinding.spinnerStyle: AppCompatSpinner get() = scriptStyle
val ScriptFormBaseBinding.llStyle: LinearLayout get() = styleLayout
val ScriptFormBaseBinding.txtStyle: AppCompatTextView get() = styleLabel
