/*
 * Configuration screen for the regular home-screen widget, built the same way as the medium
 * variant but with its own storage keys and target provider. It takes the widget id from the
 * launching intent, binds a WidgetSettingsViewModel, and starts the config download with false as
 * the first argument. It then waits for trigger event 5 from the view model, which stores the
 * selection, returns RESULT_OK to the widget host, notifies NdtvWidgetProvider and finishes.
 */
package com.velvino.core.homewidget.dialog

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.velvino.core.R
import com.velvino.core.databinding.ActivityWidgetSettingsBinding
import com.velvino.core.homewidget.BaseWidgetProvider
import com.velvino.core.homewidget.NdtvWidgetProvider
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil

class WidgetSettingsActivity : AppCompatActivity() {

    val TAG: String = "WidgetSettingsActivity"
    private var appWidgetId: Int = 0
    private lateinit var binding: ActivityWidgetSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setFinishOnTouchOutside(false)

        readWidgetIdFromIntent()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_widget_settings)
        val viewModel by viewModels<WidgetSettingsViewModel>()
        binding.viewModel = viewModel
        viewModel.downloadHomeWidgetConfig(false, this)
        observeTriggerEvents(viewModel)
    }

    fun readWidgetIdFromIntent() {
        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }
        // Null extras leave appWidgetId at 0, which equals INVALID_APPWIDGET_ID, so that case also
        // shows the error toast and finishes.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            UiUtil.showToastS(getString(R.string.login_error_msg))
            finish()
        }
    }

    fun observeTriggerEvents(viewModel: WidgetSettingsViewModel) {
        viewModel.triggerEventToView.observe(this) { value ->
            handleTriggerEvent(this, viewModel, value)
        }
    }

    private fun handleTriggerEvent(
        activity: WidgetSettingsActivity,
        viewModel: WidgetSettingsViewModel,
        value: Int?
    ) {
        when (value) {
            5 -> {
                activity.saveWidgetSelection(viewModel)
                // The view model is sent -1 after the save; this value matches only the else
                // branch.
                viewModel.triggerEventToView(-1)
            }
            else -> Unit
        }
    }

    fun saveWidgetSelection(viewModel: WidgetSettingsViewModel) {
        // The regular widget uses its own keys, so its choice does not overwrite the medium
        // widget's.
        PreferencesManager.getInstance(this).setSelectedWidgetData(viewModel.strHomeWidgetData, "setting_for_widget")
        PreferencesManager.getInstance(this).setSelectedWidgetSection(viewModel.sectionTitle, "title_for_widget")
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // The host adds the widget only on RESULT_OK with the matching id, so this result must be
        // set before finish.
        setResult(Activity.RESULT_OK, resultValue)
        val intent = Intent(this, NdtvWidgetProvider::class.java)
        // The explicit intent reaches only NdtvWidgetProvider, which is told which widget id
        // picked a new section.
        intent.action = BaseWidgetProvider.SECTION_SELECTED
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        sendBroadcast(intent)
        finish()
    }
}
