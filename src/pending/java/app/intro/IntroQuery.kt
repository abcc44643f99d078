package app.intro

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import l5.k_2
import l5.l_2
import n5.f_2
import n5.h_2
import n5.m_2
import n5.n_2
import okio.ByteString

/**
 * Equality and hash depend only on identifier, so two queries with the same identifier are
 * interchangeable as map keys.
 */
class IntroQuery(
    val identifier: String
) : k_2<IntroQuery.Data, IntroQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization; the object holds a reference to the enclosing query.
   */
  @Transient
  private val variableSet: Operation.Variables = object : Operation.Variables {
    // Writes the query variables into the request.
    override fun b(): f_2 = f_2 { writer ->
      writer.a("identifier", this@IntroQuery.identifier)
    }

    // Query variables by name.
    override fun c(): Map<String, Any?> {
      // Keys must match the variable name declared in the query document, here identifier.
      val result = mutableMapOf<String, Any?>()
      result["identifier"] = this@IntroQuery.identifier
      return result
    }
  }

  /**
   * Data needs no wrapping, so it is returned unchanged.
   */
  override fun wrapData(data: Data): Data = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = IntroResponseMapper()

  override fun name(): OperationName = operationName

  override fun operationId(): String =
      "ad87c1d286e798778a39cef8896350d3ec7177b25fa6192f2bd57daf382d1879"

  override fun queryDocument(): String = queryDocument

  override fun variables(): Operation.Variables = variableSet

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = h_2.a(
      this, autoPersistQueries, withQueryDocument, scalarTypeAdapters
  )

  /**
   * Prints the operation's name rather than the class name.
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

  class Data(
    val content: Content?
  ) : Operation.Data {
    // Writes the response data back out.
    override fun a(): m_2 = m_2 { writer ->
      writer.e(fields[0], this@Data.content?.marshaller())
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
       * The argument map binds content's identifier argument to the identifier variable of the
       * query.
       */
      private val fields: Array<l_2> = arrayOf(
          l_2.g.h(
          "content",
          "content",
          mapOf("identifier" to mapOf(
              "kind" to "Variable", "variableName" to "identifier"
          )),
          true,
          null
      ))

      // Builds the response data from the reader.
      public fun read(reader: n_2): Data {
        // Content may be absent; Data then holds null rather than failing.
        val content: Content? = reader.a<Content>(Data.fields[0]) { reader ->
          Content.read(reader)
        }
        return Data(
            content = content
        )
      }
    }
  }

  class Content(
    val typename: String,
    val title: String?,
    val imageUrl: String?,
    val contentHtml: String?
  ) {
    // Writes each field as a string.
    public fun marshaller(): m_2 = m_2 { writer ->
      writer.c(fields[0], this@Content.typename)
      // Null optional fields are passed through unchanged.
      writer.c(fields[1], this@Content.title)
      writer.c(fields[2], this@Content.imageUrl)
      writer.c(fields[3], this@Content.contentHtml)
    }

    public override fun toString(): String =
        "Content(" + "__typename=" + typename + ", title=" + title + ", imageUrl=" + imageUrl +
        ", contentHtml=" + contentHtml + ")"

    public override fun hashCode(): Int {
      // Nulls add 0. If all three optional fields are null, the result is typename.hashCode() *
      // 29791, since 29791 is 31 cubed.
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
      public fun read(reader: n_2): Content {
        // The !! throws NullPointerException when the response has no __typename.
        val typename: String = reader.j(Content.fields[0])!!
        val title: String? = reader.j(Content.fields[1])
        val imageUrl: String? = reader.j(Content.fields[2])
        val contentHtml: String? = reader.j(Content.fields[3])
        return Content(
            typename = typename,
            title = title,
            imageUrl = imageUrl,
            contentHtml = contentHtml
        )
      }

      /**
       * read and marshaller index this array by position, so the order must stay __typename,
       * title, imageUrl, contentHtml.
       */
      private val fields: Array<l_2> = arrayOf(
          l_2.g.i(
          "__typename",
          "__typename",
          null,
          false,
          null
      ), l_2.g.i(
          "title",
          "title",
          null,
          true,
          null
      ), l_2.g.i(
          "imageUrl",
          "imageUrl",
          null,
          true,
          null
      ), l_2.g.i(
          "contentHtml",
          "contentHtml",
          null,
          true,
          null
      ))
    }
  }

  private class IntroResponseMapper : ResponseFieldMapper<Data> {
    /**
     * Delegates to Data.read, so the mapper and direct reads build the same result.
     */
    override fun a(reader: n_2): Data = Data.read(reader)
  }

  public companion object {
    public const val fieldCount: Int = 8

    private val operationName: OperationName = object : OperationName {
      override fun name(): String = "GetIntroData"
    }

    /**
     * The identifier variable declared here must match the keys in variableSet and the argument
     * map in Data.fields.
     */
    private val queryDocument: String = n5.k_2.a(
        "query GetIntroData(\$identifier: String!) {\n" + "  content(identifier: \$identifier) {\n"
        + "    __typename\n" + "    title\n" + "    imageUrl\n" + "    contentHtml\n" + "  }\n"
        + "}"
    )
  }
}
