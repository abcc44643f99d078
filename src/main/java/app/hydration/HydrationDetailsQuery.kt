/*
 * Defines an Apollo GraphQL query that asks for the `me` object's hydration day on one date and
 * maps the response into nested immutable model objects. The constructor's date becomes the single
 * `date` variable, which is written as the custom DATE scalar when the request body is composed.
 * When parsing, the reader flows from responseFieldMapper into Data, then Me, then HydrationDay.
 * HydrationDay reads its fragment fields from the same reader and hands them to Fragments, which
 * builds HydrationDayDetails. Each model class also has a marshaller that writes its fields back
 * in the order they were read, and each compares by value over all its fields.
 */
package app.hydration

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.exercise.CustomScalarType
import app.fragments.HydrationDayDetails
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Query: HydrationDetailsQuery
 * Document:
 * query HydrationDetailsQuery($date: Date!) {
 *   me {
 *     __typename
 *     hydrationDay(date: $date) {
 *       __typename
 *       ...HydrationDayDetails
 *     }
 *   }
 * }
 * fragment HydrationDayDetails on UserHydrationDay {
 *   __typename
 *   goal {
 *     __typename
 *     unit
 *     value
 *   }
 *   value {
 *     __typename
 *     unit
 *     value
 *   }
 *   portions {
 *     __typename
 *     id
 *     value {
 *       __typename
 *       unit
 *       value
 *     }
 *   }
 * }
 */
class HydrationDetailsQuery(
  date: DateWrapper
) : Query<HydrationDetailsQuery.Data, HydrationDetailsQuery.Data, Operation.Variables> {
    /**
     * The no-argument overloads pass autoPersistQueries = false and withQueryDocument = true, so
     * the full document text goes into the body rather than only the operation id.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    /**
     * Parsing without explicit adapters falls back to ScalarTypeAdapters.DEFAULT, which is then
     * what decodes any custom scalar in the response.
     */
    override fun parse(source: BufferedSource): Response<HydrationDetailsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<HydrationDetailsQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<HydrationDetailsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The ByteString is written into a fresh Buffer so it can be read as a BufferedSource and
     * follow the same path as the source-based overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<HydrationDetailsQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Assigned in init rather than declared as a constructor property. It is the only state that
   * equals, hashCode and toString look at.
   */
  val date: DateWrapper

  /**
   * The field is excluded from Java serialization. The anonymous Variables object stored here
   * captures the enclosing query to reach date.
   */
  @Transient
  private val variables: Operation.Variables
  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * The id is a constant and is not computed from QUERY_DOCUMENT, so editing the document text
   * does not change it.
   */
  override fun operationId(): String {
    return "f16252baf598265573c7cd2fcff8a58839c35d18bb4487ea425470f1cae1284c"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * The response data and the wrapped data are the same type, so the parsed value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Root entry point for parsing: Data's invoke operator reads `me`, which in turn builds each
   * nested object through its own companion invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { responseReader ->
      Data(responseReader)
    }
  }

  /**
   * The composer receives this operation, so it takes the name, id, variables and document from
   * the methods above.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters
    )
  }

  class Me(
    val __typename: String,
    val hydrationDay: HydrationDay?
  ) {

    /**
     * Fields are written in RESPONSE_FIELDS order; a null hydrationDay writes a null object for
     * that field instead of skipping it.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Me.hydrationDay?.marshaller())
    }

    final override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Me) return false
      if (__typename != other.__typename) return false
      if (hydrationDay != other.hydrationDay) return false
      return true
    }

    final override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null hydrationDay contributes 0, so in that case the result is 31 *
      // __typename.hashCode().
      result = 31 * result + (hydrationDay?.hashCode() ?: 0)
      return result
    }

    final override fun toString(): String {
      return "Me(__typename=$__typename, hydrationDay=$hydrationDay)"
    }

    companion object {
      /**
       * The hydrationDay argument map references the operation variable `date` by name rather than
       * holding a value, and the field is marked optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
              "hydrationDay", "hydrationDay",
              mapOf("date" to mapOf("kind" to "Variable", "variableName" to "date")),
              true, null
          )
      )

      operator fun invoke(reader: ResponseReader): Me {
        // __typename is declared non-optional, so a missing value throws NullPointerException
        // here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The lambda runs only for a non-null JSON object; a null hydrationDay in the response
        // yields null.
        val hydrationDay = reader.readObject<HydrationDay>(RESPONSE_FIELDS[1]) { reader ->
          HydrationDay(reader)
        }
        return Me(__typename, hydrationDay)
      }
    }
  }

  /**
   * Root of the response tree; `me` is nullable, so a response without it still parses to
   * Data(null).
   */
  class Data(val me: Me?) : Operation.Data {

    final override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (me != other.me) return false
      return true
    }

    final override fun hashCode(): Int {
      return me?.hashCode() ?: 0
    }

    final override fun toString(): String {
      return "Data(me=$me)"
    }

    /**
     * Writes only the `me` field, delegating its contents to Me's marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.me?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("me", "me", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
          Me(reader)
        }
        return Data(me)
      }
    }
  }

  /**
   * Holds the hydration day's type name plus its fragment data; the fragment's own fields live
   * inside HydrationDayDetails.
   */
  class HydrationDay(
    val __typename: String,
    val fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@HydrationDay.__typename)
      // Fragment fields are written into the same writer instead of a nested object, mirroring how
      // invoke reads them from one reader.
      this@HydrationDay.fragments.marshaller().marshal(writer)
    }

    final override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HydrationDay) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    final override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    final override fun toString(): String {
      return "HydrationDay(__typename=$__typename, fragments=$fragments)"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): HydrationDay {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment fields are read from the same object.
        val fragments = Fragments(reader)
        return HydrationDay(__typename, fragments)
      }
    }
  }

  /**
   * Wraps the single fragment spread on the hydration day, which is required here and never null.
   */
  class Fragments(
    val hydrationDayDetails: HydrationDayDetails
  ) {

    /**
     * writeFragment merges the fragment's fields into the enclosing object's output.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeFragment(this@Fragments.hydrationDayDetails.marshaller())
    }

    final override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Fragments) return false
      if (hydrationDayDetails != other.hydrationDayDetails) return false
      return true
    }

    final override fun hashCode(): Int {
      return hydrationDayDetails.hashCode()
    }

    final override fun toString(): String {
      return "Fragments(hydrationDayDetails=$hydrationDayDetails)"
    }

    companion object {
      /**
       * The fragment entry is keyed on __typename with no type conditions listed.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): Fragments {
        // The result is asserted non-null, so a null from readFragment throws NullPointerException
        // instead of producing an empty Fragments.
        val hydrationDayDetails = reader.readFragment<HydrationDayDetails>(RESPONSE_FIELDS[0]) { reader ->
          HydrationDayDetails(reader)
        }!!
        return Fragments(hydrationDayDetails)
      }
    }
  }

  override fun toString(): String {
    return "HydrationDetailsQuery(date=$date)"
  }

  /**
   * Equality depends only on date, so two queries built with equal dates are equal and share one
   * hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HydrationDetailsQuery) return false
    if (date != other.date) return false
    return true
  }

  override fun hashCode(): Int {
    return date.hashCode()
  }

  init {
    this.date = date
    // The Variables object reads date through the enclosing instance each time it is asked, not
    // from a copy taken at construction.
    this.variables = object : Operation.Variables() {
      // Writing with CustomScalarType.DATE makes the adapter registered for that scalar convert
      // the DateWrapper into its wire form.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeCustom("date", CustomScalarType.DATE, this@HydrationDetailsQuery.date)
      }

      // Each call builds a new map holding the single "date" entry.
      override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
          this["date"] = this@HydrationDetailsQuery.date
        }
      }
    }
  }

  companion object {
    /**
     * QUERY_DOCUMENT contains the minified graphql operation body.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query HydrationDetailsQuery(${'$'}date: Date!) {
        |  me {
        |    __typename
        |    hydrationDay(date: ${'$'}date) {
        |      __typename
        |      ...HydrationDayDetails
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
     * The name returned here matches the operation name in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "HydrationDetailsQuery"
      }
    }
  }
}
