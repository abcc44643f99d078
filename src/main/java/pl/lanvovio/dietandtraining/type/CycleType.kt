package pl.lanvovio.dietandtraining.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import app.exercise.CustomScalarType
import app.exercise.FitnessRating

/**
 * GraphQL input object for a fasting cycle. Required fields are plain values and optional ones are
 * wrapped in Input.
 */
class CycleType(
 val identifier: String,
 val deviceId: Input<String>,
 val fastingHours: Int,
 val startedAt: DateWrapper,
 val fastingPlannedTo: Input<DateWrapper>,
 val eatingPlannedTo: Input<DateWrapper>,
 val fastingFinishedAt: Input<DateWrapper>,
 val eatingFinishedAt: Input<DateWrapper>,
 val isAutostarted: Input<Boolean>,
 val userFeeling: Input<FitnessRating>
) : InputType {
 override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
   writer.writeString("identifier", identifier)
   // An absent Input is left out of the payload, while a defined null is written as an explicit
   // null. The server can tell these apart.
   if (deviceId.defined) {
    writer.writeString("deviceId", deviceId.value)
   }
   writer.writeInt("fastingHours", fastingHours)
   // Dates go through the DATETIME custom scalar adapter rather than being written as strings.
   writer.writeCustom("startedAt", CustomScalarType.DATETIME, startedAt)
   if (fastingPlannedTo.defined) {
    writer.writeCustom("fastingPlannedTo", CustomScalarType.DATETIME, fastingPlannedTo.value)
   }
   if (eatingPlannedTo.defined) {
    writer.writeCustom("eatingPlannedTo", CustomScalarType.DATETIME, eatingPlannedTo.value)
   }
   if (fastingFinishedAt.defined) {
    writer.writeCustom("fastingFinishedAt", CustomScalarType.DATETIME, fastingFinishedAt.value)
   }
   if (eatingFinishedAt.defined) {
    writer.writeCustom("eatingFinishedAt", CustomScalarType.DATETIME, eatingFinishedAt.value)
   }
   if (isAutostarted.defined) {
    writer.writeBoolean("isAutostarted", isAutostarted.value)
   }
   if (userFeeling.defined) {
    // The enum is sent by its raw value, and a defined null feeling is written as null.
    writer.writeString("userFeeling", userFeeling.value?.rawValue)
   }
  }
 }

 /**
  * Every field takes part, so two cycles are equal only when all inputs, including the optional
  * wrappers, match.
  */
 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is CycleType) return false
  if (identifier != other.identifier) return false
  if (deviceId != other.deviceId) return false
  if (fastingHours != other.fastingHours) return false
  if (startedAt != other.startedAt) return false
  if (fastingPlannedTo != other.fastingPlannedTo) return false
  if (eatingPlannedTo != other.eatingPlannedTo) return false
  if (fastingFinishedAt != other.fastingFinishedAt) return false
  if (eatingFinishedAt != other.eatingFinishedAt) return false
  if (isAutostarted != other.isAutostarted) return false
  if (userFeeling != other.userFeeling) return false
  return true
 }

 /**
  * The hash covers the same fields as equals, using the usual 31 multiplier. Keep both methods in
  * step when adding a field.
  */
 override fun hashCode(): Int {
  var result = identifier.hashCode()
  result = 31 * result + deviceId.hashCode()
  result = 31 * result + fastingHours
  result = 31 * result + startedAt.hashCode()
  result = 31 * result + fastingPlannedTo.hashCode()
  result = 31 * result + eatingPlannedTo.hashCode()
  result = 31 * result + fastingFinishedAt.hashCode()
  result = 31 * result + eatingFinishedAt.hashCode()
  result = 31 * result + isAutostarted.hashCode()
  result = 31 * result + userFeeling.hashCode()
  return result
 }

 override fun toString(): String {
  return "CycleType(identifier=$identifier, deviceId=$deviceId, fastingHours=$fastingHours, startedAt=$startedAt, fastingPlannedTo=$fastingPlannedTo, eatingPlannedTo=$eatingPlannedTo, fastingFinishedAt=$fastingFinishedAt, eatingFinishedAt=$eatingFinishedAt, isAutostarted=$isAutostarted, userFeeling=$userFeeling)"
 }
}
