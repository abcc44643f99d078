/*
 * Reads fasting data and intro content through GraphQL queries, and writes fasting cycles and
 * settings through GraphQL mutations, using the query() and mutate() calls it inherits. Each write
 * drops the mutation's emitted items and keeps only completion or error as a Completable. Every
 * setting goes through setSetting as a string key and value, and always uses the
 * OVERWRITE_EXISTING merge strategy. saveCycle turns a FastingCycle into a CycleType, wrapping
 * dates in DateWrapper and optional fields in Input.
 */
package fasting2

import javax.inject.Singleton
import javax.inject.Inject
import app.fasting6.FastingNotificationType
import app.fasting6.LanneMex
import app.intro.ValtaRiaQuery
import app.intro.IntroQuery
import app.mapper2.toFeedback
import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import app.fasting.IntroData
import offline.MergeStrategy
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle
import pl.lanvovio.dietandtraining.valtaria.RemoveValtaRiaCycleMutation
import pl.lanvovio.dietandtraining.valtaria.SaveValtaRiaCycleMutation
import pl.lanvovio.dietandtraining.valtaria.SaveValtaRiaSettingMutation
import pl.lanvovio.dietandtraining.type.CycleType
import remoteconfig.RemoteConfigKey
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
@Singleton

class ValtaRiaRepository @Inject constructor(
  dataSource: GraphQLNetworkDataSource
) : BaseRepository(dataSource) {
  companion object;

  /**
   * A response with null data gives null here, not an error.
   */
  private fun extractFastingData(response: Response<*>) =
    (response.data as ValtaRiaQuery.Data?)?.me?.valtaRia

  /**
   * Null content gives null, which fetchIntroData replaces with an empty IntroData; a missing
   * title, image URL or HTML becomes an empty string.
   */
  private fun extractIntroData(response: Response<*>) =
    (response.data as IntroQuery.Data?)?.content?.let {
      IntroData(
        title = it.title ?: "",
        imageUrl = it.imageUrl ?: "",
        description = it.contentHtml ?: "",
      )
    }

  /**
   * firstOrError uses only the first response the query emits, and errors if the query completes
   * without one.
   */
  fun fetchFastingData(): Single<ValtaRiaQuery.ValtaRia?> =
    ValtaRiaQuery().query().firstOrError().map { extractFastingData(it) }

  fun fetchIntroData(): Single<IntroData> =
    IntroQuery("if:intro").query().firstOrError().map { extractIntroData(it) ?: IntroData("", "", "") }

  fun removeCycle(cycle: FastingCycle): Completable =
    RemoveValtaRiaCycleMutation(cycle.id).mutate().ignoreElements()

  /**
   * Overwriting means a later call for the same key replaces an earlier one that is still pending.
   */
  private fun setSetting(setting: RemoteConfigKey, value: String): Completable =
    SaveValtaRiaSettingMutation(
      key = setting.remoteKey,
      value = value,
    ).mutate(MergeStrategy.OVERWRITE_EXISTING).ignoreElements()


  /**
   * The server gets a boolean as the string "1" or "0", so true is sent as "1".
   */
  fun setAutostart(value: Boolean): Completable =
    setSetting(RemoteConfigKey.AUTOSTART, if (value) "1" else "0")


  /**
   * Only rawFastingHours is stored; for example, a config of 16 hours is sent as "16".
   */
  fun saveConfig(value: LanneMex): Completable =
    setSetting(RemoteConfigKey.CONFIG, value.rawFastingHours.toString())

  /**
   * Input.optional turns null into an absent input, so a null field is left out of the mutation
   * rather than sent.
   */
  private fun <T : Any> toInput(value: T?) = value.let(Input.Companion::optional)
  private fun toDateWrapper(value: Date) = DateWrapper(value)

  /**
   * Only id, fastingTime and fastingBeginDate are passed without Input; the optional dates that
   * are null are left out. overwriteRequest = true picks OVERWRITE_EXISTING for offline merging,
   * false picks ADD_NEW.
   */
  fun saveCycle(cycle: FastingCycle, overwriteRequest: Boolean) =
    SaveValtaRiaCycleMutation(
      CycleType(
        id = cycle.id,
        deviceId = toInput(cycle.deviceId),
        fastingTime = cycle.config.rawFastingHours,
        fastingBeginDate = toDateWrapper(cycle.fastingBeginDate),
        plannedFastingEnd = toInput(toDateWrapper(cycle.plannedFastingEnd)),
        plannedEatingEnd = toInput(cycle.plannedEatingEnd?.let(::toDateWrapper)),
        fastingEndDate = toInput(cycle.fastingEndDate?.let(::toDateWrapper)),
        eatingEndDate = toInput(cycle.eatingEndDate?.let(::toDateWrapper)),
        saveActivity = toInput(cycle.autostarted),
        feedback = toInput(cycle.feedback?.toFeedback())
      )
    ).mutate(
      offlineMutationPolicy = if (overwriteRequest) MergeStrategy.OVERWRITE_EXISTING else MergeStrategy.ADD_NEW
    ).ignoreElements()

  fun setNotification(notification: FastingNotificationType, value: Boolean): Completable {
    return setSetting(
    setting = when (notification) {
      FastingNotificationType.CYCLE_AUTOSTARTED -> RemoteConfigKey.NOTIFICATION_CYCLE_AUTOSTARTED
      FastingNotificationType.FASTING_COMPLETED -> RemoteConfigKey.NOTIFICATION_FASTING_COMPLETED
      FastingNotificationType.HOUR_TO_COMPLETE_FASTING -> RemoteConfigKey.NOTIFICATION_HOUR_TO_COMPLETE_FASTING
      // These two types have no remote setting, so the function returns Completable.complete() at once and sends
      // no mutation.
      FastingNotificationType.END_OF_CYCLE, FastingNotificationType.FASTING_STOPPED -> return Completable.complete()
    },
    value = if (value) "1" else "0"
  )
  }
}
