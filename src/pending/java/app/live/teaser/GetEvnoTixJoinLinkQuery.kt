package app.live.teaser

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import l5.k_2
import l5.l_2
import n5.f_2
import n5.g_2
import n5.h_2
import n5.m_2
import n5.n_2
import n5.o_2
import okio.ByteString
import app.exercise.VideoStatus
import java.util.LinkedHashMap

data class GetEvnoTixJoinLinkQuery(val streamId: Input<Int> = Input.c.a()) : k_2<GetEvnoTixJoinLinkQuery.Data, GetEvnoTixJoinLinkQuery.Data, Operation.Variables> {

    companion object {
        /**
         * The ${'$'} escapes emit a literal GraphQL "$streamId" rather than a Kotlin string
         * template.
         */
        private val OPERATION_DEFINITION = n5.k_2.a("query GetEvnoTixJoinLink(${'$'}streamId: Int) {\n" +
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
        /**
         * Identifies this operation's document. Keep it in step with OPERATION_DEFINITION whenever
         * the query text changes.
         */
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
     * Data serves as both the raw and the wrapped result type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    class ResponseFieldMapperImpl : ResponseFieldMapper<Data> {
        override fun a(responseReader: n_2): Data {
            return Data.read(responseReader)
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapperImpl()
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Keeps this anonymous object out of Java serialization of the query.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables {
        override fun b(): f_2 {
            return object : f_2 {
                override fun a(writer: g_2) {
                    // streamId is written only when streamId.b is set. Otherwise the variable is
                    // left out of the request.
                    if (streamId.b) {
                        writer.f("streamId", streamId.a)
                    }
                }
            }
        }

        // Must apply the same streamId.b check as the writer above, so both forms carry the same
        // variables. Insertion order is kept.
        override fun c(): Map<String, Any?> {
            val valueMap = LinkedHashMap<String, Any?>()
            if (streamId.b) {
                valueMap["streamId"] = streamId.a
            }
            return valueMap
        }
    }


    override fun variables(): Operation.Variables {
        return variables
    }

    data class Data(val me: Me?) : Operation.Data {

        override fun a(): m_2 {
            return object : m_2 {
                override fun a(writer: o_2) {
                    writer.e(FIELDS[0], me?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Indices into FIELDS are used by both read and the marshaller. Reordering entries
             * breaks both.
             */
            val FIELDS = arrayOf(
                    l_2.g.h("me", "me", null, true, null)
            )

            fun read(reader: n_2): Data {
                // A null "me" in the response yields Data(null) rather than an error.
                val mMe = reader.a(FIELDS[0]) { reader1 -> reader1.let { Me.read(it) } }
                return Data(mMe)
            }
        }
    }

    data class Me(
            val __typename: String,
            val live: Live?
    ) {
        fun marshaller(): m_2 {
            return object : m_2 {
                override fun a(writer: o_2) {
                    writer.c(FIELDS[0], __typename)
                    writer.e(FIELDS[1], live?.marshaller())
                }
            }
        }

        companion object {
            val FIELDS = arrayOf(
                    l_2.g.i("__typename", "__typename", null, false, null),
                    l_2.g.h("live", "live", null, true, null)
            )

            fun read(reader: n_2): Me {
                // The !! throws NullPointerException if the response lacks __typename.
                val typename = reader.j(FIELDS[0])!!
                val live = reader.a(FIELDS[1]) { reader1 -> reader1.let { Live.read(it) } }
                return Me(typename, live)
            }
        }
    }

    data class Live(
            val __typename: String,
            val link: Link?
    ) {
        fun marshaller(): m_2 {
            return object : m_2 {
                override fun a(writer: o_2) {
                    writer.c(FIELDS[0], __typename)
                    writer.e(FIELDS[1], link?.marshaller())
                }
            }
        }

        companion object {
            val FIELDS = arrayOf(
                    l_2.g.i("__typename", "__typename", null, false, null),
                    l_2.g.h("link", "link", mapOf(
                            "streamId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "streamId"
                    )
                    ), true, null)
            )

            fun read(reader: n_2): Live {
                val typename = reader.j(FIELDS[0])!!
                val link = reader.a(FIELDS[1]) { reader1 -> reader1.let { Link.read(it) } }
                return Live(typename, link)
            }
        }
    }

    data class Link(
            val __typename: String,
            val url: String?,
            val status: VideoStatus
    ) {
        fun marshaller(): m_2 {
            return object : m_2 {
                override fun a(writer: o_2) {
                    writer.c(FIELDS[0], __typename)
                    writer.c(FIELDS[1], url)
                    // status is written as its rawValue, which read() parses back through
                    // safeValueOf.
                    writer.c(FIELDS[2], status.rawValue)
                }
            }
        }

        companion object {
            val FIELDS = arrayOf(
                    l_2.g.i("__typename", "__typename", null, false, null),
                    l_2.g.i("url", "url", null, true, null),
                    l_2.g.d("status", "status", null, false, null)
            )

            fun read(reader: n_2): Link {
                val typename = reader.j(FIELDS[0])!!
                // url may be null. The other two Link fields are required by the !! checks.
                val url = reader.j(FIELDS[1])
                val status = VideoStatus.safeValueOf(reader.j(FIELDS[2])!!)
                return Link(typename, url, status)
            }
        }
    }

}
