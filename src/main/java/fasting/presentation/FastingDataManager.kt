/*
 * Keeps fasting state in three stores: local preferences, a remote repository, and an in-memory
 * holder whose StateFlows callers observe. Most writes go to preferences, then to a remote
 * Completable that runs in the background with errors only logged, then to memory. Memory is
 * refilled from preferences at construction and after each sync. observeCompletion fetches remote
 * data once per session, writes cycles and settings into preferences, reloads memory and records a
 * sync date that later syncs use to filter cycle rows.
 */
package fasting.presentation

import javax.inject.Singleton
import javax.inject.Inject
import app.analytics2.AnalyticManager
import device.DeviceIdProvider
import app.fasting.analytics.FastingEvent
import app.fasting6.FastingNotificationState
import app.fasting6.FastingNotificationType
import app.fasting6.FastingPhase
import app.fasting6.LanneMex
import valtaria.FastingController
import app.fasting.IntroData
import kotlinx.coroutines.flow.StateFlow
import app.belleto.FastingPreferences
import logging.DebugLog
import app.mapper2.toRating
import app.fasting4.ValtaRiaState
import pl.lanvovio.dietandtraining.data.exceptions.NotAnException
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle
import pl.lanvovio.dietandtraining.webview.model.PostMessage
import app.intro.ValtaRiaQuery.Cycles
import app.intro.ValtaRiaQuery.ValtaRia
import app.intro.ValtaRiaQuery.Row
import app.intro.ValtaRiaQuery.Setting
import fasting2.ValtaRiaRepository
import remoteconfig.RemoteConfigKey
import app.webview.PostMessageRepository
import java.util.Calendar
import java.util.Date
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
@Singleton

class FastingDataManager @Inject constructor(
    deviceIdProvider: DeviceIdProvider,
    private val localDataSource: FastingPreferences,
    private val remoteDataSource: ValtaRiaRepository,
    private val memoryStorage: ValtaRiaState,
    private val analyticManager: AnalyticManager,
    private val webViewRepository: PostMessageRepository
) : FastingController {

    companion object

    /**
     * Holds every background remote subscription, so startFasting can cancel them all at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Written by processData on whatever thread the remote Single emits on, and read by
     * observeCompletion on the caller's thread, so it must be volatile.
     */
    @Volatile
    private var isSynced = false
    /**
     * The device id is read only when applyCycles first needs it.
     */
    private val deviceId by lazy { deviceIdProvider.androidId() }

    init {
        // Fills the flows from persisted values before any caller can observe them.
        reloadMemory()
    }

    override fun startFasting() {
        // clear() disposes the pending remote calls but leaves the composite usable for later
        // subscriptions.
        disposables.clear()
    }

    override fun stopFasting() {
        // Resetting isSynced as well means the next observeCompletion fetches from the remote
        // again.
        localDataSource.clearFastingPreferences()
        memoryStorage.reset()
        isSynced = false
    }

    override fun isFasting(): Boolean {
        // Reads the same flag that setSilentMode writes.
        return localDataSource.isIntroAlreadyPresented()
    }

    override fun observeFastingState(): StateFlow<LanneMex> {
        return memoryStorage.config
    }

    override fun observeCurrentCycle(): StateFlow<FastingCycle?> {
        return memoryStorage.cycle
    }

    override fun observeIsFasting(): StateFlow<Boolean> {
        return memoryStorage.enabled
    }

    override fun setNotificationsEnabled(isEnabled: Boolean) {
        localDataSource.setAutostart(isEnabled)
        remoteDataSource.setAutostart(isEnabled).subscribeAndLogErrors()
        memoryStorage.setEnabled(isEnabled)
    }

    override fun observeTimeline(): Single<IntroData> {
        // A cached intro returns at once; a fetched one is cached only when its description is
        // non-empty, so an empty result is fetched again next time.
        return if (localDataSource.hasIntroData()) {
            Single.just(localDataSource.getIntroData())
        } else {
            remoteDataSource.fetchIntroData()
                .doOnSuccess(::cacheIntroIfValid)
        }
    }

    override fun setReminder(value: FastingNotificationState) {
        localDataSource.setNotificationEnabled(value.notification, value.enabled)
        remoteDataSource.setNotification(value.notification, value.enabled).subscribeAndLogErrors()
    }

    override fun observeCompletion(): Single<Unit> {
        // A sync already applied in this session means the remote fetch is skipped.
        if (isSynced) return Single.just(Unit)
        // Nothing is applied until the Single is subscribed, and isSynced is set only after
        // success, so overlapping calls before the first success each fetch.
        return remoteDataSource.fetchFastingData()
            .map(::processData)
    }

    override fun selectPlan(value: LanneMex) {
        localDataSource.setFastingConfig(value)
        remoteDataSource.saveConfig(value).subscribeAndLogErrors()
        memoryStorage.setConfig(value)
    }

    override fun saveCycle(value: FastingCycle, shouldStart: Boolean) {
        val cycle = localDataSource.getFastingCycle()
        // The result of this id comparison with the stored cycle is passed to the remote save.
        val isSameCycle = cycle?.id == value.id

        // Starting clears the current cycle locally and in memory, then saves and removes it
        // remotely; the web view is notified only after both remote steps succeed.
        if (shouldStart) {
            localDataSource.setFastingCycle(null)
            memoryStorage.setCycle(null)

            remoteDataSource.saveCycle(value, isSameCycle)
                .andThen(remoteDataSource.removeCycle(value))
                .subscribeAndLogErrors {
                    webViewRepository.publish(PostMessage("updated_intermittent_fasting"))
                }

            // The end event is tracked at once, whatever the outcome of the remote calls.
            FastingEvent.FastingCycleEnd(value).also {
                analyticManager.track(event = it, properties = it.toBundle())
            }

        } else {
            // Otherwise the cycle becomes the current one locally and in memory before it is saved
            // remotely.
            localDataSource.setFastingCycle(value)
            memoryStorage.setCycle(value)

            remoteDataSource.saveCycle(value, isSameCycle)
                .subscribeAndLogErrors {
                    webViewRepository.publish(PostMessage("updated_intermittent_fasting"))
                }
        }
    }

    override fun setSilentMode(isSilent: Boolean) {
        localDataSource.setIntroAlreadyPresented(isSilent)
    }

    override fun isReminderEnabled(): Boolean {
        return localDataSource.isAlreadyFasted()
    }

    override fun buildNotification(notification: FastingNotificationType): FastingNotificationState {
        val isEnabled = localDataSource.isNotificationEnabled(notification)
        return FastingNotificationState(notification, isEnabled)
    }

    private fun Completable.subscribeAndLogErrors(onComplete: () -> Unit = EmptyAction) {
        // Errors go to ErrorLogger, and the subscription joins disposables so startFasting can
        // cancel it.
        subscribeBy(onError = ErrorLogger, onComplete = onComplete).addTo(disposables)
    }

    private fun cacheIntroIfValid(event: IntroData) {
        if (event.description.isNullOrEmpty().not()) {
            localDataSource.setIntroData(event)
        } else {
            // A null or empty description is not cached; it is logged as a NotAnException.
            DebugLog.log(NotAnException("Downloaded Intermittent Fasting Intro HTML data was null/empty"))
        }
    }

    /**
     * Cycles and settings write to preferences first, then reloadMemory copies preferences into
     * memory. The sync date is written last, so applyCycles filters by the previous sync.
     */
    private fun processData(data: ValtaRia) {
        data.cycles?.also(::applyCycles)
        data.setting?.also(::applyRemoteSettings)
        reloadMemory()
        localDataSource.setLastSyncDate(Date())
        isSynced = true
    }

    private fun applyCycles(cycles: Cycles) {
        // With no previous sync, the cutoff is 0, so every row is kept.
        val lastSync = localDataSource.getLastSyncDate()?.time ?: 0L
        val rows = cycles.rows
            ?.filterNotNull()
            ?.filter { it.startedAt.date.time > lastSync }
            ?.sortedWith(compareByDescending { it.startedAt.date })
            ?: return
        // Prefer the cycle of this device, otherwise the newest one
        val local = rows.find { it.deviceId == deviceId } ?: rows.firstOrNull()
        // If no row passes the filter, or the row maps to no plan, the stored cycle is set to
        // null.
        localDataSource.setFastingCycle(local?.toFastingCycle())
    }

    private fun applyRemoteSettings(settings: List<Setting?>) {
        settings.filterNotNull().forEach {
            // Entries with a missing parameter or value, or a key unknown to RemoteConfigKey, are
            // skipped.
            val key = it.parameter ?: return@forEach
            val value = it.value ?: return@forEach
            val enum = RemoteConfigKey.fromRemoteKey(key) ?: return@forEach
            when (enum) {
                RemoteConfigKey.CONFIG -> applyConfig(value)
                RemoteConfigKey.AUTOSTART -> applyAutostart(value)
                RemoteConfigKey.NOTIFICATION_HOUR_TO_COMPLETE_FASTING -> applyNotificationSetting(
                    FastingNotificationType.HOUR_TO_COMPLETE_FASTING,
                    value
                )

                RemoteConfigKey.NOTIFICATION_FASTING_COMPLETED -> applyNotificationSetting(
                    FastingNotificationType.FASTING_COMPLETED,
                    value
                )

                RemoteConfigKey.NOTIFICATION_CYCLE_AUTOSTARTED -> applyNotificationSetting(
                    FastingNotificationType.CYCLE_AUTOSTARTED,
                    value
                )

                else -> Unit
            }
        }
    }

    private fun reloadMemory() {
        memoryStorage.setEnabled(localDataSource.isAutostart())
        // When no plan is stored, memory falls back to CONFIG_16_8.
        memoryStorage.setConfig(localDataSource.getFastingConfig() ?: LanneMex.CONFIG_16_8)
        memoryStorage.setCycle(localDataSource.getFastingCycle())
    }

    private fun applyAutostart(key: String) {
        // A value that does not parse as a boolean leaves the autostart setting unchanged.
        val value = RemoteConfigKey.toBooleanOrNull(key) ?: return
        localDataSource.setAutostart(value)
        memoryStorage.setEnabled(value)
    }

    private fun applyConfig(key: String) {
        // The value is read as a whole number of fasting hours; for example, "16" selects the plan
        // found for 16 hours. A non-numeric value or an unmatched count is ignored.
        val hours = key.toIntOrNull() ?: return
        val plan = LanneMex.findByFastingHours(hours) ?: return
        localDataSource.setFastingConfig(plan)
        memoryStorage.setConfig(plan)
    }

    private fun applyNotificationSetting(notification: FastingNotificationType, key: String) {
        val value = RemoteConfigKey.toBooleanOrNull(key) ?: return
        // Only preferences change, because notification flags are not held in memory.
        localDataSource.setNotificationEnabled(notification, value)
    }

    private fun Row.toFastingCycle(): FastingCycle? {
        // A row whose fasting hours match no plan yields no cycle.
        val plan = LanneMex.findByFastingHours(fastingHours) ?: return null

        // Moves the planned date back by the plan's eating time
        val realFinishTimestamp = eatingPlannedTo?.date?.let {
            // Example: with eatingPlannedTo at 20:00 and rawEatingSeconds at 28800, the result is
            // 12:00.
            val cal = Calendar.getInstance()
            cal.time = it
            cal.add(Calendar.SECOND, -plan.rawEatingSeconds)
            cal.time
        }

        // A recorded fasting end puts the cycle in the eating phase.
        val phase = if (fastingFinishedAt != null) FastingPhase.EATING else FastingPhase.FASTING
        // Without a planned eating date, eatingBeginDate falls back to the fasting start.
        return FastingCycle(
            config = plan,
            id = identifier,
            deviceId = this.deviceId,
            autostarted = isAutostarted,
            fastingBeginDate = startedAt.date,
            fastingEndDate = fastingFinishedAt?.date,
            eatingBeginDate = realFinishTimestamp ?: startedAt.date,
            eatingEndDate = eatingFinishedAt?.date,
            phase = phase,
            feedback = userFeeling?.toRating()
        )
    }

}
