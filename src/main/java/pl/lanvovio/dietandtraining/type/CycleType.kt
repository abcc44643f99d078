/*
 * Describes one fasting cycle as a GraphQL input object and serializes it through Apollo's
 * marshaller contract. When a request is built, marshal always writes id, fastingTime and
 * fastingBeginDate. Each Input-wrapped field is written only if it was defined, so absent fields
 * are left out of the payload rather than sent as null. Date fields go out through the DATETIME
 * custom scalar, and feedback goes out as its enum's raw string. equals, hashCode and toString
 * cover all ten properties, so two instances holding the same values compare and hash alike.
 */
package pl.lanvovio.dietandtraining.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import app.exercise.CustomScalarType
import app.exercise.FitnessRating

/**
 * Input<T> tells apart three states: absent (defined is false), explicitly null, and a value; only
 * the last two reach the writer.
 */
class CycleType(
 val id: String,
 val deviceId: Input<String>,
 val fastingTime: Int,
 val fastingBeginDate: DateWrapper,
 val plannedFastingEnd: Input<DateWrapper>,
 val plannedEatingEnd: Input<DateWrapper>,
 val fastingEndDate: Input<DateWrapper>,
 val eatingEndDate: Input<DateWrapper>,
 val saveActivity: Input<Boolean>,
 val feedback: Input<FitnessRating>
) : InputType {
 override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
   writer.writeString("id", id)
   // A defined Input whose value is null still writes the key with an explicit null, while
   // Input.absent() leaves the key out entirely.
   if (deviceId.defined) {
    writer.writeString("deviceId", deviceId.value)
   }
   writer.writeInt("fastingTime", fastingTime)
   writer.writeCustom("fastingBeginDate", CustomScalarType.DATETIME, fastingBeginDate)
   if (plannedFastingEnd.defined) {
    writer.writeCustom("plannedFastingEnd", CustomScalarType.DATETIME, plannedFastingEnd.value)
   }
   if (plannedEatingEnd.defined) {
    writer.writeCustom("plannedEatingEnd", CustomScalarType.DATETIME, plannedEatingEnd.value)
   }
   if (fastingEndDate.defined) {
    writer.writeCustom("fastingEndDate", CustomScalarType.DATETIME, fastingEndDate.value)
   }
   if (eatingEndDate.defined) {
    writer.writeCustom("eatingEndDate", CustomScalarType.DATETIME, eatingEndDate.value)
   }
   if (saveActivity.defined) {
    writer.writeBoolean("saveActivity", saveActivity.value)
   }
   if (feedback.defined) {
    // rawValue is read with a safe call, so a feedback that is defined but null is written as a
    // null string.
    writer.writeString("feedback", feedback.value?.rawValue)
   }
  }
 }

 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is CycleType) return false
  if (id != other.id) return false
  if (deviceId != other.deviceId) return false
  if (fastingTime != other.fastingTime) return false
  if (fastingBeginDate != other.fastingBeginDate) return false
  if (plannedFastingEnd != other.plannedFastingEnd) return false
  if (plannedEatingEnd != other.plannedEatingEnd) return false
  if (fastingEndDate != other.fastingEndDate) return false
  if (eatingEndDate != other.eatingEndDate) return false
  if (saveActivity != other.saveActivity) return false
  if (feedback != other.feedback) return false
  return true
 }

 override fun hashCode(): Int {
  // Uses the standard 31-multiplier fold over the same fields that equals compares, so equal
  // objects get equal hashes.
  var result = id.hashCode()
  result = 31 * result + deviceId.hashCode()
  result = 31 * result + fastingTime
  result = 31 * result + fastingBeginDate.hashCode()
  result = 31 * result + plannedFastingEnd.hashCode()
  result = 31 * result + plannedEatingEnd.hashCode()
  result = 31 * result + fastingEndDate.hashCode()
  result = 31 * result + eatingEndDate.hashCode()
  result = 31 * result + saveActivity.hashCode()
  result = 31 * result + feedback.hashCode()
  return result
 }

 override fun toString(): String {
  return "CycleType(id=$id, deviceId=$deviceId, fastingTime=$fastingTime, fastingBeginDate=$fastingBeginDate, plannedFastingEnd=$plannedFastingEnd, plannedEatingEnd=$plannedEatingEnd, fastingEndDate=$fastingEndDate, eatingEndDate=$eatingEndDate, saveActivity=$saveActivity, feedback=$feedback)"
 }
}
