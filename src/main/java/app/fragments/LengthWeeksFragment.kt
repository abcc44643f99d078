/*
 * Models a GraphQL fragment holding a program's minimum and maximum length in weeks, plus its
 * __typename. The companion's fields array drives both directions: map reads each value from a
 * ResponseReader and marshaller writes them back through a ResponseWriter. Both use the same array
 * indices, so the field order must stay in step.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class LengthWeeksFragment(
  val __typename: String,
  val minProgramLengthWeeks: Int,
  val maxProgramLengthWeeks: Int
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
    writer.writeString(Mapper.fields[0], __typename)
    writer.writeInt(Mapper.fields[1], minProgramLengthWeeks)
    writer.writeInt(Mapper.fields[2], maxProgramLengthWeeks)
  }
  companion object Mapper {
    /**
     * Index 0 is __typename, 1 the minimum and 2 the maximum; each is declared non-nullable with
     * no arguments or conditions.
     */
    val fields:Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
        "__typename", null, false, null), ResponseField.forInt("minProgramLengthWeeks",
        "minProgramLengthWeeks", null, false, null), ResponseField.forInt("maxProgramLengthWeeks",
        "maxProgramLengthWeeks", null, false, null))

    val fragmentDefinition:String =
        "fragment LengthWeeksFragment on ProgramLength {\n"+"  __typename\n"+
        "  minProgramLengthWeeks\n"+"  maxProgramLengthWeeks\n"+"}"

    fun map(reader:ResponseReader):LengthWeeksFragment {
      // The !! throws a NullPointerException if the response lacks a value, because all three
      // properties are non-null.
      val __typename = reader.readString(Mapper.fields[0]
          )!!
      val minProgramLengthWeeks = reader.readInt(Mapper.fields[1]
          )!!
      val maxProgramLengthWeeks = reader.readInt(Mapper.fields[2]
          )!!
      return LengthWeeksFragment(__typename, minProgramLengthWeeks, maxProgramLengthWeeks)
    }
  }
}
