/*
 * Defines a GraphQL query that takes one date variable and reads back a nested quote-or-error
 * result. The query object supplies the minified document, variables, operation id and name to the
 * Apollo request body composer. All parse overloads end in SimpleOperationResponseParser, which
 * calls responseFieldMapper and starts the read chain at Data.read. That chain descends through
 * CalreNor2 and CalreNorQuote into one of two inline fragments, AsCalreNorQuote with its
 * Background or AsError. In each nested class, read and marshaller index the same companion
 * RESPONSE_FIELDS array, so positions and order there must stay aligned with both methods.
 */
package calrenor

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import app.exercise.CustomScalarType
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Silences warnings about naming and unused members, such as the properties named __typename and
 * the unused lambda parameters in the readers below.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "UNUSED_VARIABLE", "UNUSED_VALUE", "CanBeVal", "unused",
        "EXTENSION_SHADOWED_BY_MEMBER", "Unused", "PropertyName", "LocalVariableEntity", "ClassName")
/**
 * The date is the only input, and equals and hashCode depend on it alone, so two instances built
 * with equal dates count as the same query.
 */
class CalreNorQuery(public val date: DateWrapper) :
        Query<CalreNorQuery.Data, CalreNorQuery.Data, Operation.Variables> {
    /**
     * The defaults are no automatic persisted queries, the document included in the body, and the
     * default scalar adapters; the three-argument overload below does the work.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<CalreNorQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * Every parse overload ends here, and the parser walks the JSON with the mapper from
     * responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CalreNorQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<CalreNorQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Writing the bytes into a fresh okio Buffer turns them into a BufferedSource, so the
     * ByteString path reuses the source-based parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CalreNorQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The transient field is left out of Java serialization of the query; valueMap and marshal
     * read date from the enclosing instance each time they run, so they never hold a stale copy.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "date" must equal the $date variable name in QUERY_DOCUMENT. It must also match
        // the variable reference in CalreNor2's field arguments, or that argument cannot be
        // resolved.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["date"] = this@CalreNorQuery.date
        }


        // The date goes out as the custom scalar DATE, so the scalar adapters passed to
        // composeRequestBody decide how the DateWrapper is encoded in the request JSON.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeCustom("date", CustomScalarType.DATE, this@CalreNorQuery.date)
            }

        }

    }

    /**
     * A fixed identifier for this operation, returned unchanged; the request body composer can
     * read it, for example when persisted queries are requested.
     */
    override fun operationId(): String =
            "35ec7ae96d249294c46f58d6c7e00532183a359ba3873aa4450def30e34462f5"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query's data type and its wrapped type are both Data, so the parsed object is handed
     * back unchanged, including when it is null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser gets its root reader here; each call returns a new mapper that delegates to
     * Data.read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.read(responseReader)
    }

    /**
     * The other composeRequestBody overloads delegate here, and the flags pass straight through to
     * OperationRequestBodyComposer.compose.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)

    /**
     * Only date is compared; the variables object is derived from date, so comparing it would add
     * nothing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CalreNorQuery) return false

        return this.date == other.date
    }

    override fun hashCode(): Int = date.hashCode()

    override fun toString(): String = "CalreNorQuery(date=$date)"

    /**
     * Data is the response root, and its single optional calreNor field maps to the root calreNor
     * field in QUERY_DOCUMENT.
     */
    @Suppress("ClassName")
    public class Data(
        public val calreNor: CalreNor2?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null calreNor passes a null marshaller, which writes the field as
                    // null.
                    writer.writeObject(RESPONSE_FIELDS[0], calreNor?.marshaller())
                }
            }


        /**
         * Equality is structural and goes down through CalreNor2.equals, and from there through
         * each nested class's equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Data) return false

            return this.calreNor == other.calreNor
        }

        /**
         * A null calreNor hashes to 0, so two empty Data objects are equal and share a
         * hash.
         */
        override fun hashCode(): Int = calreNor?.hashCode() ?: 0

        override fun toString(): String = "Data(calreNor=$calreNor)"

        public companion object {
            /**
             * Index 0 is calreNor; the fourth argument, true, marks the field as optional, and
             * null arguments mean the field takes no parameters.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("calreNor", "calreNor", null, true, null)
            )

            /**
             * The result is null when the server returns null for calreNor; the field is
             * declared optional.
             */
            public fun read(responseReader: ResponseReader): Data {
                // readObject yields null without calling the lambda when the field's value is
                // null, so field0 is null in that case and a non-null Data still comes back.
                val field0 = responseReader.readObject<CalreNor2>(RESPONSE_FIELDS[0]) { responseReader ->
                    CalreNor2.read(responseReader)
                }
                return Data(field0)
            }
        }
    }

    /**
     * CalreNor2 holds the calreNor object, with its __typename and the optional calreNorQuote
     * selected for the query's date.
     */
    @Suppress("ClassName")
    public class CalreNor2(
        public val __typename: String,
        public val calreNorQuote: CalreNorQuote?
    ) {
        /**
         * Fields are written in the same order and at the same indices that read uses below.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], calreNorQuote?.marshaller())
                }
            }

        /**
         * Structural equality compares __typename and then the nested quote.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is CalreNor2) return false

            return this.__typename == other.__typename &&
                    this.calreNorQuote == other.calreNorQuote
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // With calreNorQuote null, the result is 31 * __typename.hashCode() + 0. This
            // keeps equal objects hashing equally, in line with equals.
            result = 31 * result + (calreNorQuote?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "CalreNor(__typename=$__typename, calreNorQuote=$calreNorQuote)"

        public companion object {
            /**
             * The date argument is stored as a variable reference rather than a literal, so when
             * the field is read it is resolved from the query's variables, and a different date
             * names a different calreNorQuote.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("calreNorQuote", "calreNorQuote", mapOf(Pair("date", 
                            mapOf(Pair("kind", "Variable"), Pair("variableName", "date"))
                            )), true, null)
            )

            public fun read(responseReader: ResponseReader): CalreNor2 {
                // __typename is declared non-null, so !! throws NullPointerException if the
                // response lacks it rather than building a partial object.
                val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
                val calreNorQuote = responseReader.readObject<CalreNorQuote>(RESPONSE_FIELDS[1]) { responseReader ->
                    CalreNorQuote.read(responseReader)
                }
                return CalreNor2(__typename, calreNorQuote)
            }
        }
    }

    /**
     * CalreNorQuote holds a union-like result: __typename says which concrete type arrived, and
     * the matching inline fragment property holds its fields.
     */
    @Suppress("ClassName")
    public class CalreNorQuote(
        public val __typename: String,
        public val asCalreNorQuote: AsCalreNorQuote?,
        public val asError: AsError?
    ) {
        /**
         * Each fragment's fields are written flat into the same object as __typename, not nested
         * under a key of their own.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeFragment(asCalreNorQuote?.marshaller())
                    writer.writeFragment(asError?.marshaller())
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is CalreNorQuote) return false

            return this.__typename == other.__typename &&
                    this.asCalreNorQuote == other.asCalreNorQuote &&
                    this.asError == other.asError
        }

        /**
         * With both fragments null and h for __typename.hashCode(), the result is 31 * (31 * h +
         * 0) + 0 = 961 * h.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (asCalreNorQuote?.hashCode() ?: 0)
            result = 31 * result + (asError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "CalreNorQuote(__typename=$__typename, asCalreNorQuote=$asCalreNorQuote, asError=$asError)"

        public companion object {
            // The inline fragments are read only when __typename matches their type condition
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CalreNorQuote")))),
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Error"))))
            )

            /**
             * Both fragments are tried in order; with __typename "Error", for example,
             * asCalreNorQuote comes back null and asError holds code, name and description.
             */
            public fun read(responseReader: ResponseReader): CalreNorQuote {
                val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
                val asCalreNorQuote = responseReader.readFragment<AsCalreNorQuote>(RESPONSE_FIELDS[1]) { responseReader ->
                    AsCalreNorQuote.read(responseReader)
                }
                val asError = responseReader.readFragment<AsError>(RESPONSE_FIELDS[2]) { responseReader ->
                    AsError.read(responseReader)
                }
                return CalreNorQuote(__typename, asCalreNorQuote, asError)
            }
        }
    }

    /**
     * AsError holds the fields selected by the "... on Error" fragment; __typename is repeated
     * because the fragment reader reads it again from the same object.
     */
    @Suppress("ClassName")
    public class AsError(
        public val __typename: String,
        public val code: Int,
        public val name: String,
        public val description: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], code)
                    writer.writeString(RESPONSE_FIELDS[2], name)
                    writer.writeString(RESPONSE_FIELDS[3], description)
                }
            }

        /**
         * All four fields take part, and description may be null on both sides and still match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is AsError) return false

            return this.__typename == other.__typename &&
                    this.code == other.code &&
                    this.name == other.name &&
                    this.description == other.description
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + code.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "AsError(__typename=$__typename, code=$code, name=$name, description=$description)"

        public companion object {
            /**
             * code and name are required (false), and description is optional (true); read applies
             * !! only to the required entries.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("code", "code", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString("description", "description", null, true, null)
            )

            public fun read(responseReader: ResponseReader): AsError {
                val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
                // readInt returns a nullable Int, so a missing code throws NullPointerException
                // here.
                val code = responseReader.readInt(RESPONSE_FIELDS[1])!!
                val name = responseReader.readString(RESPONSE_FIELDS[2])!!
                val description = responseReader.readString(RESPONSE_FIELDS[3])
                return AsError(__typename, code, name, description)
            }
        }
    }

    /**
     * AsCalreNorQuote holds the fields of the "... on CalreNorQuote" fragment: an optional author
     * and background and a required quote text.
     */
    @Suppress("ClassName")
    public class AsCalreNorQuote(
        public val __typename: String,
        public val author: String?,
        public val background: Background?,
        public val quote: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], author)
                    writer.writeObject(RESPONSE_FIELDS[2], background?.marshaller())
                    writer.writeString(RESPONSE_FIELDS[3], quote)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is AsCalreNorQuote) return false

            return this.__typename == other.__typename &&
                    this.author == other.author &&
                    this.background == other.background &&
                    this.quote == other.quote
        }

        /**
         * Null author or background adds 0 at its step; quote is non-null and always adds its own
         * hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (author?.hashCode() ?: 0)
            result = 31 * result + (background?.hashCode() ?: 0)
            result = 31 * result + quote.hashCode()
            return result
        }

        override fun toString(): String = "AsCalreNorQuote(__typename=$__typename, author=$author, background=$background, quote=$quote)"

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("author", "author", null, true, null),
                    ResponseField.forObject("background", "background", null, true, null),
                    ResponseField.forString("quote", "quote", null, false, null)
            )

            /**
             * The read order matches RESPONSE_FIELDS, and background is parsed by Background.read
             * only when its object is present.
             */
            public fun read(responseReader: ResponseReader): AsCalreNorQuote {
                val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
                val author = responseReader.readString(RESPONSE_FIELDS[1])
                val background = responseReader.readObject<Background>(RESPONSE_FIELDS[2]) { responseReader ->
                    Background.read(responseReader)
                }
                // quote is declared non-null, so a null or absent value ends the read with
                // NullPointerException.
                val quote = responseReader.readString(RESPONSE_FIELDS[3])!!
                return AsCalreNorQuote(__typename, author, background, quote)
            }
        }
    }

    /**
     * Background holds the optional background object of a quote; its url may be null even when
     * the object itself is present.
     */
    @Suppress("ClassName")
    public class Background(
        public val __typename: String,
        public val url: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], url)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Background) return false

            return this.__typename == other.__typename &&
                    this.url == other.url
        }

        /**
         * With url null the result is 31 * __typename.hashCode(), which keeps hashing consistent
         * with equals.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (url?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Background(__typename=$__typename, url=$url)"

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("url", "url", null, true, null)
            )

            /**
             * Only __typename is required here; url is read as nullable and kept as given.
             */
            public fun read(responseReader: ResponseReader): Background {
                val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
                val url = responseReader.readString(RESPONSE_FIELDS[1])
                return Background(__typename, url)
            }
        }
    }

    companion object {
        const val VERSION: Int = 8

        /**
         * The document is minified once when the companion is initialised; ${'$'} inserts a
         * literal dollar sign into the raw string, and each selected field name must match an
         * entry in some RESPONSE_FIELDS array, or its reader reads a missing field.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query CalreNorQuery(${'$'}date: Date!) {
          |  calreNor {
          |    __typename
          |    calreNorQuote(date: ${'$'}date) {
          |      __typename
          |      ... on CalreNorQuote {
          |        author
          |        background {
          |          __typename
          |          url
          |        }
          |        quote
          |      }
          |      ... on Error {
          |        code
          |        name
          |        description
          |      }
          |    }
          |  }
          |}
          """.trimMargin())

      /**
       * The returned name matches the operation name declared in QUERY_DOCUMENT.
       */
      private val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "CalreNorQuery"
      }
    }
}
