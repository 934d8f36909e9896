/*
 * Edits the stored settings row, which holds the largest number for battle mode and the interface
 * language. On view creation, the first row of the unlock table is read on an io thread and shown.
 * Picking a language retitles the screen at once and remembers the code in language. Saving checks
 * the number, re-reads the rows and writes the number and language into the first one. It then
 * switches the fragment's resources to that locale and navigates back once the update has
 * finished.
 */
package com.calrono.rutmath.ui.fragment.settings

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.navigation.fragment.findNavController
import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.databinding.FragmentSettingsBinding
import com.calrono.rutmath.util.base.BaseFragment
import com.calrono.rutmath.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import model.UnlockEntity
import java.util.Locale
import org.koin.android.ext.android.inject

class SettingsFragment : BaseFragment() {

    private val database by inject<AppDatabase>()
    private val layoutId = R.layout.fragment_menu
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!
    private val disposables = CompositeDisposable()
    /**
     * Language code set by applyLanguage and written to the row and the locale on save.
     */
    private var language = ""

    private fun setLanguageChecked(language: String) {
        when (language) {
            LANGUAGE_ENGLISH -> binding.englishRadioButton.isChecked = true
            else -> binding.englishRadioButton.isChecked = true
        }
    }

    /**
     * Throws if the table has no rows.
     */
    private fun firstItem(list: List<UnlockEntity>) = list[0]


    private fun FragmentSettingsBinding.bindSettings(
        fragment: SettingsFragment, settings: UnlockEntity
    ) {
        // Shows the stored number as text, so it is checked again on save like typed input.
        maxBattleModeNumberEditText.setText(settings.maxNumber.toString())
        fragment.setLanguageChecked(settings.language)
    }


    private fun FragmentSettingsBinding.onLanguageChecked(
        fragment: SettingsFragment, group: RadioGroup, checkedId: Int
    ) {
        // Only the English button is handled; any other checked id throws an IllegalStateException
        // through error.
        when (checkedId) {
            englishRadioButton.id -> {
                fragment.applyLanguage(LANGUAGE_ENGLISH)
            }
            else -> error("error while checking")
        }
    }

    private fun FragmentSettingsBinding.onSaveClicked(
        fragment: SettingsFragment, view: View
    ) {
        // An empty field counts as 0, under the minimum. The accepted range is 5 to 200 inclusive.
        // Values outside it show an error and nothing is saved.
        val maxBattleModeNumber = maxBattleModeNumberEditText.text
            .toString()
            .toIntOrNull() ?: 0
        when {
            maxBattleModeNumber > 200 -> {
                maxBattleModeNumberLayout.error =
                        fragment.getString(R.string.settings_fragment_max_number, 200)
                return
            }
            maxBattleModeNumber < 5 -> {
                maxBattleModeNumberLayout.error =
                        fragment.getString(R.string.settings_fragment_min_number, 5)
                return
            }
            else -> maxBattleModeNumberLayout.error = null
        }
        // A second tap would navigate back once more, from the menu, so the button stays off
        // until the view is made anew.
        view.isEnabled = false
        // The rows are read again at save time, so the update writes onto the stored row as it is
        // now.
        fragment.disposables.add(fragment.database
            .unlockDao()
            .getAll()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                saveSettings(fragment, maxBattleModeNumber, it)
            }
            .andThen(Completable.defer { navigateBack(fragment) })
            .subscribe())
    }

    private fun saveSettings(
        fragment: SettingsFragment, maxBattleModeNumber: Int, rows: List<UnlockEntity>
    ): Completable {
        // This runs on the main thread after the observeOn above and changes the fragment's own
        // resources, which applyLanguage left untouched.
        fragment.updateLocale(fragment.language)
        // Needs at least one row; the first row is changed in place and then passed to update.
        rows[0].maxNumber = maxBattleModeNumber
        rows[0].language = fragment.language
        return fragment.database
            .unlockDao()
            .update(rows[0])
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }


    /**
     * Navigation happens when this is called, not when the returned Completable is subscribed.
     */
    private fun navigateBack(fragment: SettingsFragment): Completable {
        fragment.findNavController().navigate(SettingsFragmentDirections.actionBack())
        return Completable.complete()
    }


    private fun applyLanguage(language: String) {
        with(binding) {
            this@SettingsFragment.language = language
            val cf = resources.configuration
            val config = Configuration(cf)
            // Only a copy of the configuration gets the locale, so the fragment's resources keep
            // theirs until save.
            config.setLocale(Locale(language))
            val localizedContext: Context = requireContext().createConfigurationContext(config)
            val resources = localizedContext.resources
            // The localized resources supply these three titles, so they switch language before
            // anything is saved.
            selectLanguageTitle.text =
                resources.getString(R.string.fragment_settings_select_language)
            maxBattleModeNumberTitle.text =
                resources.getString(R.string.fragment_settings_max_number)
            saveButton.text = resources.getString(R.string.save)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        // Disposing first stops late results from reaching bindSettings, which reads binding,
        // before binding is set to null.
        disposables.clear()
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this@SettingsFragment

        disposables.add(database
            .unlockDao()
            .getAll()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map(::firstItem)
            .subscribe { settings ->
                bindSettings(fragment, settings)
            })
        languageRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onLanguageChecked(fragment, group, checkedId)
        }
        saveButton.setOnClickListener { view ->
            onSaveClicked(fragment, view)
        }
    }

    fun updateLocale(language: String) {
        val res: Resources = resources
        val dm: DisplayMetrics = res.displayMetrics
        val conf: Configuration = res.configuration
        conf.setLocale(Locale(language)) //put the lang code as first argument
        // Updates these resources' configuration in place, so later string lookups through them
        // use the new locale.
        resources.updateConfiguration(conf, dm)
    }

    override fun getLayoutId(): Int = layoutId

    companion object {
        /**
         * Passed to Locale as the language code and compared in setLanguageChecked.
         */
        internal const val LANGUAGE_ENGLISH = "en"
    }
}
