/*
 * Defines the Apollo GraphQL query GetIntroData, which fetches one content item by its identifier.
 * The identifier is written into the request by the variables marshaller, and composeRequestBody
 * turns query text and variables into a request body. On the way back, the parse overloads all
 * reach SimpleOperationResponseParser, which uses IntroResponseMapper to call Data.read and then
 * Content.read. Each of Data and Content has a companion fields array, and that array must match
 * the selections in queryDocument, because reading and writing both index into it by position.
 */
package app.intro

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * identifier is the only variable, and equals and hashCode use nothing else, so two queries for
 * the same identifier compare equal.
 */
class IntroQuery(
    val identifier: String
) : Query<IntroQuery.Data, IntroQuery.Data, Operation.Variables> {
    /**
     * These overloads fix autoPersistQueries to false and withQueryDocument to true, so the full
     * query text is always sent.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<IntroQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<IntroQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<IntroQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The ByteString is copied into a fresh Buffer so that this path ends in the BufferedSource
     * overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<IntroQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This object is built once per query and returned by variables(). Both methods read identifier
   * from the enclosing query, and the name "identifier" must match $identifier in queryDocument.
   */
  @Transient
  private val variableSet: Operation.Variables = object : Operation.Variables() {
    // Writes the query variables into the request.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("identifier", this@IntroQuery.identifier)
    }

    // Query variables by name.
    override fun valueMap(): Map<String, Any?> {
      // A new map is created on each call, so changing the returned map does not affect the query.
      val result = mutableMapOf<String, Any?>()
      result["identifier"] = this@IntroQuery.identifier
      return result
    }
  }

  /**
   * The data type and the wrapped type are the same, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * A new mapper is created on each call, and its only job is to delegate to Data.read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = IntroResponseMapper()

  override fun name(): OperationName = operationName

  /**
   * This is a constant that does not depend on identifier, so every instance reports the same id.
   */
  override fun operationId(): String =
      "ad87c1d286e798778a39cef8896350d3ec7177b25fa6192f2bd57daf382d1879"

  override fun queryDocument(): String = queryDocument

  override fun variables(): Operation.Variables = variableSet

  /**
   * All the shorter overloads end here, and the two flags decide what OperationRequestBodyComposer
   * includes.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this, autoPersistQueries, withQueryDocument, scalarTypeAdapters
  )

  /**
   * The label GetIntroDataQuery differs from the class name.
   */
  override fun toString(): String = "GetIntroDataQuery(" + "identifier=" + identifier + ")"

  override fun hashCode(): Int {
    return this.identifier.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other is IntroQuery) {
      return this.identifier == other.identifier
    }
    return false
  }

  /**
   * content is nullable because its response field is declared nullable in fields[0].
   */
  class Data(
    val content: Content?
  ) : Operation.Data {
    // Writes the response data back out.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(fields[0], this@Data.content?.marshaller())
    }

    public override fun toString(): String = "Data(" + "content=" + content + ")"

    public override fun hashCode(): Int {
      return if (this.content == null) 0 else this.content.hashCode()
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) {
        return true
      }
      if (other is Data) {
        return (if (this.content == null) other.content == null else (this.content == other.content))
      }
      return false
    }

    public companion object {
      /**
       * The single descriptor is for the content object. Its identifier argument is bound to the
       * query variable rather than to a literal, and the field allows null.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
          "content",
          "content",
          mapOf("identifier" to mapOf(
              "kind" to "Variable", "variableName" to "identifier"
          )),
          true,
          null
      ))

      // Builds the response data from the reader.
      public fun read(reader: ResponseReader): Data {
        // The lambda parses the nested object through Content.read.
        val content: Content? = reader.readObject<Content>(Data.fields[0]) { reader ->
          Content.read(reader)
        }
        return Data(
            content = content
        )
      }
    }
  }

  /**
   * __typename is the only required field; title, imageUrl and contentHtml may each be null.
   */
  class Content(
    val typename: String,
    val title: String?,
    val imageUrl: String?,
    val contentHtml: String?
  ) {
    // Writes each field as a string.
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], this@Content.typename)
      writer.writeString(fields[1], this@Content.title)
      writer.writeString(fields[2], this@Content.imageUrl)
      writer.writeString(fields[3], this@Content.contentHtml)
    }

    public override fun toString(): String =
        "Content(" + "__typename=" + typename + ", title=" + title + ", imageUrl=" + imageUrl +
        ", contentHtml=" + contentHtml + ")"

    /**
     * A null field contributes 0. For example, with all three optional fields null, the result is
     * typename.hashCode() times 29791 (31³).
     */
    public override fun hashCode(): Int {
      var h = this.typename.hashCode()
      h = h * 31 + (if (this.title == null) 0 else this.title.hashCode())
      h = h * 31 + (if (this.imageUrl == null) 0 else this.imageUrl.hashCode())
      h = h * 31 + (if (this.contentHtml == null) 0 else this.contentHtml.hashCode())
      return h
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) {
        return true
      }
      if (other is Content) {
        return (this.typename == other.typename) &&
            (if (this.title == null) other.title == null else (this.title == other.title)) &&
            (if (this.imageUrl == null) other.imageUrl == null else (this.imageUrl ==
            other.imageUrl)) && (if (this.contentHtml == null) other.contentHtml == null else
            (this.contentHtml == other.contentHtml))
      }
      return false
    }

    public companion object {
      // Reads the string fields; only __typename is required.
      public fun read(reader: ResponseReader): Content {
        // The !! throws if the server omits __typename, which matches the non-null descriptor in
        // fields[0].
        val typename: String = reader.readString(Content.fields[0])!!
        val title: String? = reader.readString(Content.fields[1])
        val imageUrl: String? = reader.readString(Content.fields[2])
        val contentHtml: String? = reader.readString(Content.fields[3])
        return Content(
            typename = typename,
            title = title,
            imageUrl = imageUrl,
            contentHtml = contentHtml
        )
      }

      /**
       * The order of indices 0 to 3 here is relied on by both read and marshaller, so reordering
       * this array breaks both.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
      ), ResponseField.forString(
          "title",
          "title",
          null,
          true,
          null
      ), ResponseField.forString(
          "imageUrl",
          "imageUrl",
          null,
          true,
          null
      ), ResponseField.forString(
          "contentHtml",
          "contentHtml",
          null,
          true,
          null
      ))
    }
  }

  /**
   * The mapper holds no state and is the entry point the parser uses to build Data.
   */
  private class IntroResponseMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data.read(reader)
  }

  public companion object {
    public const val fieldCount: Int = 8

    /**
     * "GetIntroData" must match the operation name inside queryDocument.
     */
    private val operationName: OperationName = object : OperationName {
      override fun name(): String = "GetIntroData"
    }

    /**
     * The query text is minified once when the class is initialized. Each $ is escaped so Kotlin
     * keeps it literal instead of treating it as a string template.
     */
    private val queryDocument: String = QueryDocumentMinifier.minify(
        "query GetIntroData(\$identifier: String!) {\n" + "  content(identifier: \$identifier) {\n"
        + "    __typename\n" + "    title\n" + "    imageUrl\n" + "    contentHtml\n" + "  }\n"
        + "}"
    )
  }
}
