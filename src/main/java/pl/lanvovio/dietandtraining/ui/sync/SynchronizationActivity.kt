package pl.lanvovio.dietandtraining.ui.sync

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.belritra.PreferencesStore
import app.databinding.AbstractSpaceLayoutBinding
import app.extensions.finishWithOk
import app.mvp.MvpActivity
import app.mvp.MvpView
import fitness.ActivityConnector
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import sync.SyncDataType
import javax.inject.Inject

/**
 * Explains fit synchronization and connects it when the user agrees. Finishes with RESULT_OK once
 * connected; leaving with back gives the caller RESULT_CANCELED.
 */
class SynchronizationActivity : MvpActivity<MvpView>() {

    companion object {
        private const val EXTRA_SYNC_DATA_TYPE = "extra_sync_data_type"

        fun createIntent(context: Context, dataType: SyncDataType): Intent =
            Intent(context, SynchronizationActivity::class.java)
                .putExtra(EXTRA_SYNC_DATA_TYPE, dataType.name)
    }

    @Inject
    lateinit var fitSynchronizer: ActivityConnector

    @Inject
    lateinit var preferences: PreferencesStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.getComponentOf(activityContext)?.inject(this)
        val binding: AbstractSpaceLayoutBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_synchronization)
        val dataType = intent.getStringExtra(EXTRA_SYNC_DATA_TYPE)
            ?.let { SyncDataType.valueOf(it) } ?: SyncDataType.ALL
        binding.spaceLayoutFirstText.setText(R.string.sync_title)
        binding.spaceLayoutSecondText.setText(
            if (dataType == SyncDataType.TRAININGS) R.string.sync_trainings_description
            else R.string.sync_description
        )
        binding.spaceLayoutButton.setText(R.string.sync_button)
        binding.spaceLayoutButton.setOnClickListener { connect() }
    }

    private fun connect() {
        fitSynchronizer.connect(this)
        // The profile switches sync straight on once it has been activated here.
        preferences.putBoolean("pref_fit_sync_activated_at_least_once", true)
        finishWithOk()
    }
}
