/*
 * Defines a GraphQL query that fetches the live link status of the current user, with an optional
 * streamId variable. Apollo sends the query using the minified document, the operation id and the
 * variables defined here. On parsing, SimpleOperationResponseParser calls ResponseMapper, which
 * builds Data, then Me, Live and Link in the order they are nested. Each nested type also has a
 * marshaller that writes the same fields back out, so reading and writing share one FIELDS array
 * per type. The me, live and link objects may be null, but each __typename and the status field
 * are required.
 */
package app.live.teaser

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import app.exercise.VideoStatus
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Fetches the status of the current user's live link, optionally for one stream.
 */
data class EvnoTixStatusQuery(val streamId: Input<Int> = Input.absent()) : Query<EvnoTixStatusQuery.Data, EvnoTixStatusQuery.Data, Operation.Variables> {
    /**
     * The default request body leaves out auto-persisted query handling, includes the full query
     * text and uses the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<EvnoTixStatusQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<EvnoTixStatusQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<EvnoTixStatusQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The bytes are wrapped in an okio Buffer so that the BufferedSource overload does the actual
     * parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<EvnoTixStatusQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)


  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // An absent Input writes nothing at all. A defined Input writes its value even when that
        // value is null.
        if (this@EvnoTixStatusQuery.streamId.defined) {
          writer.writeInt("streamId", this@EvnoTixStatusQuery.streamId.value)
        }
      }
    }

    // Only variables that were explicitly set are sent
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // This check must match the marshaller above, so that both views of the variables contain
      // the same keys.
      if (this@EvnoTixStatusQuery.streamId.defined) {
        this["streamId"] = this@EvnoTixStatusQuery.streamId.value
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

  /**
   * The two flags are passed through unchanged to OperationRequestBodyComposer. They decide
   * whether the body carries the operation id, the query text or both.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The text reports the GraphQL operation name rather than the Kotlin class name.
   */
  override fun toString(): String = "GetEvnoTixStatusQuery(streamId=$streamId)"

  data class Data(val me: Me?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // When me is null, a null object is written for the field.
        writer.writeObject(FIELDS[0], me?.toMarshaller())
      }
    }

    override fun toString(): String = "Data(me=$me)"

    companion object {
      /**
       * Fields are referenced by position in both map and marshal, so reordering this array
       * changes which field each index refers to.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject("me", "me", null, true, null)
      )

      fun map(responseReader: ResponseReader): Data {
        return responseReader.run {
          // readObject runs the lambda only when the response contains a me object; otherwise me_
          // is null.
          val me_ = readObject<Me>(FIELDS[0]) { responseReader ->
            Me.map(responseReader)
          }
          Data(
            me_,
          )
        }
      }
    }
  }

  data class Me(
        val __typename: String,

        val live: Live?,
  ) {
    override fun toString(): String = "Me(__typename=$__typename, live=$live)"

    fun toMarshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], live?.toMarshaller())
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("live", "live", null, true, null)
      )

      fun map(responseReader: ResponseReader): Me {
        return responseReader.run {
          // The __typename property is non-nullable, so the !! operator throws if the response
          // leaves it out.
          val __typename_ = readString(FIELDS[0])!!
          val live_ = readObject<Live>(FIELDS[1]) { responseReader ->
            Live.map(responseReader)
          }
          Me(
            __typename_,
            live_,
          )
        }
      }
    }
  }

  data class Live(
        val __typename: String,

        val link: Link?,
  ) {
    override fun toString(): String = "Live(__typename=$__typename, link=$link)"

    fun toMarshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], link?.toMarshaller())
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("link", "link", mapOf("streamId" to mapOf("kind" to "Variable", "variableName" to "streamId")), true, null)
      )

      fun map(responseReader: ResponseReader): Live {
        return responseReader.run {
          val __typename_ = readString(FIELDS[0])!!
          // A missing link gives null, which the nullable link property accepts.
          val link_ = readObject<Link>(FIELDS[1]) { responseReader ->
            Link.map(responseReader)
          }
          Live(
            __typename_,
            link_,
          )
        }
      }
    }
  }

  data class Link(
        val __typename: String,

        val status: VideoStatus,
  ) {
    override fun toString(): String = "Link(__typename=$__typename, status=$status)"

    fun toMarshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // The enum is written as its raw string, the reverse of the fromRawValue call in map.
        writer.writeString(FIELDS[1], status.rawValue)
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      fun map(responseReader: ResponseReader): Link {
        return responseReader.run {
          val __typename_ = readString(FIELDS[0])!!
          // Status is read as a string and then turned into a VideoStatus. The !! operator makes a
          // missing status throw instead of producing null.
          val status_ = readString(FIELDS[1])!!.let { VideoStatus.fromRawValue(it) }
          Link(
            __typename_,
            status_,
          )
        }
      }
    }
  }

  /**
   * responseFieldMapper returns a new instance of this mapper on each call. The mapper holds no
   * state and only delegates to Data.map.
   */
  class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data.map(responseReader)
    }

  }

  companion object {
    /**
     * This value is returned by operationId() and is available to OperationRequestBodyComposer
     * when it builds request bodies.
     */
    val OPERATION_ID: String =
        "4387942926d22f9b6f5621a6018a75d21df14c8df283c50dadef6814e8758871"

    /**
     * The document is minified once, when the companion object is initialised. The escaped \$
     * stops Kotlin from interpolating, so the GraphQL variable $streamId stays in the text as
     * written.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetEvnoTixStatus(\$streamId: Int) {\n" +
        "  me {\n" +
        "    __typename\n" +
        "    live {\n" +
        "      __typename\n" +
        "      link(streamId: \$streamId) {\n" +
        "        __typename\n" +
        "        status\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * This name matches the operation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetEvnoTixStatus"
    }

  }
}
