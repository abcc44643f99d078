/*
 * Apollo query that asks for me.live.link(streamId) with url and status, and turns the reply into
 * nested Data, Me, Live and Link objects. composeRequestBody hands the operation, its minified
 * document and its variables to OperationRequestBodyComposer. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to reach Data.read. Each level's
 * read walks its FIELDS array in order and passes nested objects to the next class's read. Each
 * class's marshaller writes the same FIELDS back, so a parsed tree can be serialized again.
 */
package app.live.teaser

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import app.exercise.VideoStatus
import java.util.LinkedHashMap
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * With the default Input.absent(), streamId is not defined, so the variables stay empty. Because
 * this is a data class, two queries with equal streamId inputs compare equal.
 */
data class GetEvnoTixJoinLinkQuery(val streamId: Input<Int> = Input.absent()) : Query<GetEvnoTixJoinLinkQuery.Data, GetEvnoTixJoinLinkQuery.Data, Operation.Variables> {
    /**
     * The short overloads pass autoPersistQueries false and withQueryDocument true, so the full
     * minified document is sent, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<GetEvnoTixJoinLinkQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetEvnoTixJoinLinkQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<GetEvnoTixJoinLinkQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Wraps the bytes in a fresh okio Buffer so the ByteString path reuses the BufferedSource
     * parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetEvnoTixJoinLinkQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)


    companion object {
        // Minified once, when the companion is initialized. ${'$'} writes a literal $ so Kotlin
        // does not read $streamId as a string template. The selection set must match the FIELDS
        // arrays below, because reading follows FIELDS and not this text.
        private val OPERATION_DEFINITION = QueryDocumentMinifier.minify("query GetEvnoTixJoinLink(${'$'}streamId: Int) {\n" +
                "  me {\n" +
                "    __typename\n" +
                "    live {\n" +
                "      __typename\n" +
                "      link(streamId: ${'$'}streamId) {\n" +
                "        __typename\n" +
                "        url\n" +
                "        status\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")
        // Returned unchanged by operationId(), for the request composer to use when persisted
        // queries are turned on.
        private const val OPERATION_ID = "9b4b27e09d1e83c4c24c45960c2670e60929e1ca02f0aa6fad4fa4453fce0d77"
        private val OPERATION_NAME: OperationName = object : OperationName {

            override fun name(): String {
                return "GetEvnoTixJoinLink"
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return OPERATION_DEFINITION
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The query's data type and result type are the same Data class, so nothing needs wrapping.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    class ResponseFieldMapperImpl : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.read(responseReader)
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapperImpl()
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // streamId is written only when streamId.defined is set. Otherwise the variable is
                    // left out of the request.
                    if (streamId.defined) {
                        writer.writeInt("streamId", streamId.value)
                    }
                }
            }
        }

        // Must apply the same streamId.defined check as the writer above, so both forms carry the same
        // variables. Insertion order is kept.
        override fun valueMap(): Map<String, Any?> {
            val valueMap = LinkedHashMap<String, Any?>()
            if (streamId.defined) {
                valueMap["streamId"] = streamId.value
            }
            return valueMap
        }
    }


    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Root of the parsed tree. me is nullable, so a null me in the response yields Data(null)
     * rather than a parse error.
     */
    data class Data(val me: Me?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(FIELDS[0], me?.marshaller())
                }
            }
        }

        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forObject("me", "me", null, true, null)
            )

            fun read(reader: ResponseReader): Data {
                val mMe = reader.readObject(FIELDS[0]) { reader1 -> reader1.let { Me.read(it) } }
                return Data(mMe)
            }
        }
    }

    /**
     * __typename is required. live is optional and is null when the response carries no live
     * object.
     */
    data class Me(
            val __typename: String,
            val live: Live?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeObject(FIELDS[1], live?.marshaller())
                }
            }
        }

        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("live", "live", null, true, null)
            )

            fun read(reader: ResponseReader): Me {
                // FIELDS[0] is declared non-null, so !! throws a NullPointerException during
                // parsing if the response omits __typename.
                val typename = reader.readString(FIELDS[0])!!
                val live = reader.readObject(FIELDS[1]) { reader1 -> reader1.let { Live.read(it) } }
                return Me(typename, live)
            }
        }
    }

    data class Live(
            val __typename: String,
            val link: Link?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeObject(FIELDS[1], link?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The arguments map tells Apollo that link takes its streamId from the operation
             * variable of that name. The field's argument value therefore follows whatever
             * streamId the query was built with.
             */
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("link", "link", mapOf(
                            "streamId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "streamId"
                    )
                    ), true, null)
            )

            fun read(reader: ResponseReader): Live {
                val typename = reader.readString(FIELDS[0])!!
                val link = reader.readObject(FIELDS[1]) { reader1 -> reader1.let { Link.read(it) } }
                return Live(typename, link)
            }
        }
    }

    /**
     * url may be null, but status is a required enum. A reply without a status fails in read
     * instead of producing a Link.
     */
    data class Link(
            val __typename: String,
            val url: String?,
            val status: VideoStatus
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeString(FIELDS[1], url)
                    // status goes out as its rawValue string, which is the form read passes back
                    // to fromRawValue.
                    writer.writeString(FIELDS[2], status.rawValue)
                }
            }
        }

        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("url", "url", null, true, null),
                    ResponseField.forEnum("status", "status", null, false, null)
            )

            fun read(reader: ResponseReader): Link {
                val typename = reader.readString(FIELDS[0])!!
                // url is nullable, so no !! here. A missing url simply becomes null.
                val url = reader.readString(FIELDS[1])
                // The !! throws if status is absent. The raw string is then mapped to a
                // VideoStatus by fromRawValue.
                val status = VideoStatus.fromRawValue(reader.readString(FIELDS[2])!!)
                return Link(typename, url, status)
            }
        }
    }

}
