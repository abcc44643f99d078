package pl.lanvovio.dietandtraining.hydration

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import app.fragments.HydrationDayDetails
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import app.exercise.CustomScalarType

data class HydrationDayRemovePortionMutation(
    val date: DateWrapper
) : Mutation<HydrationDayRemovePortionMutation.Data, HydrationDayRemovePortionMutation.Data, Operation.Variables> {
  /**
   * Excluded from Java serialization; the object only reads the constructor values, so it carries
   * no state of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeCustom("date", CustomScalarType.DATE, date)
      }

    // The key must match the variable name declared in QUERY_DOCUMENT ($date), or the server
    // will not bind it.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        this["date"] = date
      }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data(reader)
    }

  /**
   * The parsed Data is already the result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Sends the full document with no persisted-query hash, using only ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
        operation =  this,
        autoPersistQueries =  false,
        withQueryDocument = true,
        scalarTypeAdapters =  ScalarTypeAdapters.DEFAULT
    )
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation =  this,
        autoPersistQueries =  false,
        withQueryDocument = true,
        scalarTypeAdapters =  scalarTypeAdapters
    )
  }

  /**
   * Allows sending only the OPERATION_ID hash (autoPersistQueries) and leaving out the document
   * text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation =  this,
      autoPersistQueries =  autoPersistQueries,
      withQueryDocument =  withQueryDocument,
      scalarTypeAdapters =  scalarTypeAdapters
    )
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(
        source,
        this,
        scalarTypeAdapters
    )
  }

  /**
   * Wraps the bytes in a fresh Buffer so parsing goes through the single BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Uses the default adapters, so custom scalars are decoded only by adapters included in
   * ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun toString(): String {
    return "HydrationDayRemovePortionMutation(date=$date)"
  }

  /**
   * me is nullable, so a null "me" in the response yields Data(me = null) rather than an error.
   */
  data class Data(
    val me: Me?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], me?.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
          val me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
            Me(reader)
          }
          return Data(
              me = me
          )
        }
    }
  }

  data class Me(
    val __typename: String,
    val hydrationDayRemovePortion: HydrationDayRemovePortion?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], hydrationDayRemovePortion?.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("hydrationDayRemovePortion", "hydrationDayRemovePortion", mapOf<String, Any>(
          "date" to mapOf(
            "kind" to "Variable",
            "variableName" to "date"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Me {
          // __typename is declared non-null, so a missing value fails here with a
          // NullPointerException instead of producing a partial Me.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val hydrationDayRemovePortion = reader.readObject<HydrationDayRemovePortion>(RESPONSE_FIELDS[1]) { reader ->
            HydrationDayRemovePortion(reader)
          }
          return Me(
              __typename = __typename,
              hydrationDayRemovePortion = hydrationDayRemovePortion
          )
        }
    }
  }

  data class HydrationDayRemovePortion(
    val __typename: String,
    val asValidationException: AsValidationException?,
    val asUserHydrationDay: AsUserHydrationDay?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null fragment marshaller writes nothing, so only the branch matching __typename
        // appears in the output.
        writer.writeFragment(asValidationException?.marshaller())
        writer.writeFragment(asUserHydrationDay?.marshaller())
      }

    companion object {
      // The inline fragments are chosen by the __typename of the result.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("ValidationException")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("UserHydrationDay"))))
      )

      /**
       * At most one of the two fragments is non-null, picked by __typename. Any other typename
       * leaves both null, so callers must handle that case.
       */
      operator fun invoke(reader: ResponseReader): HydrationDayRemovePortion {
          // Same non-null rule as Me: a response without __typename throws rather than parsing.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val asValidationException = reader.readFragment<AsValidationException>(RESPONSE_FIELDS[1]) { reader ->
            AsValidationException(reader)
          }
          val asUserHydrationDay = reader.readFragment<AsUserHydrationDay>(RESPONSE_FIELDS[2]) { reader ->
            AsUserHydrationDay(reader)
          }
          return HydrationDayRemovePortion(
              __typename = __typename,
              asValidationException = asValidationException,
              asUserHydrationDay = asUserHydrationDay
          )
        }
    }
  }

  data class AsUserHydrationDay(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the fragment fields into this object, mirroring how they were read at the same
        // level.
        fragments.marshaller().marshal(writer)
      }

    data class Fragments(
      val hydrationDayDetails: HydrationDayDetails
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(hydrationDayDetails.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
            // This fragment has no type condition, so it is always read. The !! below throws if no
            // HydrationDayDetails is produced.
            val hydrationDayDetails = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
              HydrationDayDetails(reader)
            }
            return Fragments(
                hydrationDayDetails = hydrationDayDetails!!
            )
          }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsUserHydrationDay {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          // Fragment fields sit in the same JSON object as __typename, so the same reader is
          // passed rather than a nested one.
          val fragments = Fragments(reader)
          return AsUserHydrationDay(
              __typename = __typename,
              fragments = fragments
          )
        }
    }
  }

  data class AsValidationException(
    val __typename: String,
    val code: Int?,
    val messages: List<String?>?,
    val details: List<Detail?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], code)
        // A null list is passed through to the writer. Null items are written as null strings,
        // which keeps list positions intact.
        writer.writeList(RESPONSE_FIELDS[2], messages) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeString(value)
          }
        }
        writer.writeList(RESPONSE_FIELDS[3], details) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("code", "code", null, true, null),
        ResponseField.forList("messages", "messages", null, true, null),
        ResponseField.forList("details", "details", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsValidationException {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val code = reader.readInt(RESPONSE_FIELDS[1])
          // Both the list and its items may be null, matching the nullable List<String?>? type.
          val messages = reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
            reader.readString()
          }
          // Each detail item may be null. readObject builds a Detail only when the item is
          // present.
          val details = reader.readList<Detail>(RESPONSE_FIELDS[3]) { reader ->
            reader.readObject<Detail> { reader ->
              Detail(reader)
            }
          }
          return AsValidationException(
              __typename = __typename,
              code = code,
              messages = messages,
              details = details
          )
        }
    }
  }

  data class Detail(
    val __typename: String,
    val fieldName: String?,
    val messages: List<String?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], fieldName)
        writer.writeList(RESPONSE_FIELDS[2], messages) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeString(value)
          }
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fieldName", "fieldName", null, true, null),
        ResponseField.forList("messages", "messages", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Detail {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val fieldName = reader.readString(RESPONSE_FIELDS[1])
          val messages = reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
            reader.readString()
          }
          return Detail(
              __typename = __typename,
              fieldName = fieldName,
              messages = messages
          )
        }
    }
  }

  companion object {
    /**
     * Identifies this exact QUERY_DOCUMENT for persisted queries, so it must be regenerated
     * whenever the document text changes.
     */
    const val OPERATION_ID: String = "6271a293b6fd77aa1ed6a8ec4d398c9378f08fdf4bb15d0cbe7e89a5ee0b220e"

    /**
     * The raw string needs ${'$'} for literal dollar signs. trimMargin drops the "|" prefixes and
     * minify then strips whitespace before the document is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation removeHydration(${'$'}date: Date!) {
      |  me {
      |    __typename
      |    hydrationDayRemovePortion(date: ${'$'}date) {
      |      __typename
      |      ... on ValidationException {
      |        code
      |        messages
      |        details {
      |          __typename
      |          fieldName
      |          messages
      |        }
      |      }
      |      ... on UserHydrationDay {
      |        ...HydrationDayDetails
      |      }
      |    }
      |  }
      |}
      |fragment HydrationDayDetails on UserHydrationDay {
      |  __typename
      |  goal {
      |    __typename
      |    unit
      |    value
      |  }
      |  value {
      |    __typename
      |    unit
      |    value
      |  }
      |  portions {
      |    __typename
      |    id
      |    value {
      |      __typename
      |      unit
      |      value
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Must equal the operation name in QUERY_DOCUMENT, "removeHydration".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "removeHydration"
    }
  }
}
