/*
 * Defines one GraphQL mutation that sends a rating and a text content and reads back the server's
 * reply. The mutation carries `rating` and `content` as its variables. Requests are built by the
 * `composeRequestBody` overloads through `OperationRequestBodyComposer`. Replies go through the
 * `parse` overloads into `SimpleOperationResponseParser`, and `responseFieldMapper` starts the
 * read at `Data.invoke`. `Data.invoke` descends into `Me` and then `SubmitFeedback`. Each nested
 * class keeps a private `responseFields` array that its `invoke` reader and its `marshaller` both
 * index by position, so the two stay in step.
 */
package pl.lanvovio.dietandtraining

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import java.io.IOException
import kotlin.jvm.Transient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.BufferedSource
import okio.ByteString
import okio.Buffer

/**
 * As a data class, `equals`, `hashCode` and `copy` cover only `rating` and `content`; the
 * `variables` object is a body property and is left out of them.
 */
data class SubmitFeedbackMutation(
    val rating: Int,
    val content: String
) : Mutation<SubmitFeedbackMutation.Data, SubmitFeedbackMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the operation variables into the request.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        // These names must match the `$rating` and `$content` declared in `QUERY_DOCUMENT`,
        // because GraphQL binds variables by name.
        writer.writeInt("rating", rating)
        writer.writeString("content", content)
      }
    }

    // Holds the same two entries that `marshal` writes; for example, rating 5 and content "ok"
    // give {rating=5, content=ok}.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any>().also {
      it["rating"] = rating
      it["content"] = content
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Reading starts at the root `Data` and goes down through `Me` into `SubmitFeedback`.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Every other `parse` overload ends up here, either passing its adapters on or substituting
   * `ScalarTypeAdapters.DEFAULT`.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  // Copies the bytes into a buffer and parses them as a response.
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to the default ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the same default adapters as the `BufferedSource` overload, but goes through the
   * `ByteString`-to-`Buffer` copy first.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Shorthand for the full overload, with `autoPersistQueries` set to false and
   * `withQueryDocument` set to true.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Uses the same flags as the overload above, with `ScalarTypeAdapters.DEFAULT`.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * `me` is nullable because its response field is declared optional (the fourth `forObject`
   * argument is true).
   */
  class Data(val me: Me?) : Operation.Data {
    // Writes this response data back through a response writer.
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // `responseFields[0]` is the "me" field, the same entry that `invoke` reads from.
        writer.writeObject(responseFields[0], me?.marshaller())
      }
    }

    override fun toString(): String = "Data(me=${this.me})"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (me != other.me) {
        return false
      }
      return true
    }

    // Kotlin's `hashCode` on a nullable value gives 0 for null, which agrees with `equals`
    // treating two null `me` values as equal.
    override fun hashCode(): Int = me.hashCode()

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forObject("me", "me", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val me = reader.readObject<Me>(responseFields[0]) {
          Me.invoke(it)
        }
        return Data(me)
      }
    }
  }

  class Me(
    val typename: String,
    val submitFeedback: SubmitFeedback?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(responseFields[0], typename)
        writer.writeObject(responseFields[1], submitFeedback?.marshaller())
      }
    }

    override fun toString(): String = "Me(__typename=${this.typename}, submitFeedback=${this.submitFeedback})"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Me) {
        return false
      }
      if (typename != other.typename) {
        return false
      }
      if (submitFeedback != other.submitFeedback) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      // A null `submitFeedback` adds 0. For example, typename "A" (hashCode 65) with no
      // `submitFeedback` gives 31 × 65 = 2015.
      result = 31 * result + (submitFeedback?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * Index 0 is `__typename` (non-optional) and index 1 is `submitFeedback`, whose arguments
       * bind `rating` and `content` to the operation variables of the same names. `marshaller` and
       * `invoke` both rely on this order.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("submitFeedback", "submitFeedback", mapOf<String, Any?>(
              "rating" to mapOf<String, Any?>(
              "kind" to "Variable" ,
              "variableName" to "rating" ),
              "content" to mapOf<String, Any?>(
              "kind" to "Variable" ,
              "variableName" to "content" )), true, null)
      )

      operator fun invoke(reader: ResponseReader): Me {
        // `!!` throws if `__typename` is read as null; the field is declared non-optional, so a
        // response that follows the schema carries it.
        val typename = reader.readString(responseFields[0])!!
        val submitFeedback = reader.readObject<SubmitFeedback>(responseFields[1]) {
          SubmitFeedback.invoke(it)
        }
        return Me(
            typename = typename, submitFeedback = submitFeedback)
      }
    }
  }

  /**
   * Only `__typename` is selected under `submitFeedback`. The default value matters only when code
   * constructs the object directly, because `invoke` always passes the value it read.
   */
  class SubmitFeedback(val typename: String = "BasicMutationType") {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(responseFields[0], typename)
      }
    }

    override fun toString(): String = "SubmitFeedback(__typename=${this.typename})"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is SubmitFeedback) {
        return false
      }
      if (typename != other.typename) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = typename.hashCode()

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SubmitFeedback {
        val typename = reader.readString(responseFields[0])!!
        return SubmitFeedback(
            typename = typename)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by `operationId()` and handed to the request composer along with
     * the operation.
     */
    const val OPERATION_ID: String = "14d74b9d939b0ed3f43d9524edcf2ae3c6ddf87a55b31a77d79bd20aed7c743b"

    /**
     * trimMargin removes the leading "|" from each line before QueryDocumentMinifier.a sees the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
          |mutation SubmitFeedback(${'$'}rating: Int!, ${'$'}content: String!) {
          |  me {
          |    __typename
          |    submitFeedback(rating: ${'$'}rating, content: ${'$'}content) {
          |      __typename
          |    }
          |  }
          |}
          """.trimMargin("|"))

    /**
     * Must stay equal to the operation name written in `QUERY_DOCUMENT`, which is
     * `SubmitFeedback`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SubmitFeedback"
    }
  }
}
