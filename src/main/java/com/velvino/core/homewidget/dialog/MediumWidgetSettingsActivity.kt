/*
 * Configuration screen for the medium home-screen widget: it reads the widget id from the
 * launching intent, binds a WidgetSettingsViewModel to the settings layout and asks it to download
 * the widget config, passing true as the first argument. It then observes the view model's
 * triggerEventToView. When that emits 5, the chosen data and section title are saved under
 * medium-widget keys, the host gets RESULT_OK with the widget id, the medium provider receives a
 * SECTION_SELECTED broadcast, and the screen closes.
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
import com.velvino.core.homewidget.MediumNdtvWidgetProvider
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil

class MediumWidgetSettingsActivity : AppCompatActivity() {

    val TAG: String = "WidgetSettingsActivity"
    private var appWidgetId: Int = 0
    private lateinit var binding: ActivityWidgetSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // A touch outside the window does not dismiss this screen.
        setFinishOnTouchOutside(false)

        readWidgetIdFromIntent()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_widget_settings)
        val viewModel by viewModels<WidgetSettingsViewModel>()
        binding.viewModel = viewModel
        viewModel.downloadHomeWidgetConfig(true, this)
        observeTriggerEvents(viewModel)
    }

    fun readWidgetIdFromIntent() {
        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }
        // With no extras, appWidgetId keeps its initial 0, which is also the value of
        // AppWidgetManager.INVALID_APPWIDGET_ID, so a missing id and an explicit invalid id both
        // show the toast and call finish.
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
        activity: MediumWidgetSettingsActivity,
        viewModel: WidgetSettingsViewModel,
        value: Int?
    ) {
        when (value) {
            5 -> {
                activity.saveWidgetSelection(viewModel)
                // After saving, the view model is sent -1, which falls to the else branch here.
                viewModel.triggerEventToView(-1)
            }
            else -> Unit
        }
    }

    fun saveWidgetSelection(viewModel: WidgetSettingsViewModel) {
        PreferencesManager.getInstance(this)
            .setSelectedWidgetData(viewModel.strHomeWidgetData, "setting_for_medium_widget")
        PreferencesManager.getInstance(this)
            .setSelectedWidgetSection(viewModel.sectionTitle, "title_for_medium_widget")
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Under the app widget configuration contract, the host keeps the new widget only when the
        // result is RESULT_OK and carries its id.
        setResult(Activity.RESULT_OK, resultValue)
        val intent = Intent(this, MediumNdtvWidgetProvider::class.java)
        intent.action = BaseWidgetProvider.SECTION_SELECTED
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        sendBroadcast(intent)
        finish()
    }
}
