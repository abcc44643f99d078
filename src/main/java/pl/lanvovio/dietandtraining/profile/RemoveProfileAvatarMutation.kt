/*
 * Declares the GraphQL mutation removeProfileAvatar, which takes no variables and selects me {
 * removeAvatar { code } }. Request bodies are built by OperationRequestBodyComposer from this
 * object. Responses go through SimpleOperationResponseParser. Parsing walks down the tree:
 * ResponseMapper calls Data.map, which uses MeMapperFunction to reach Me.map, which uses
 * RemoveAvatarMapperFunction to reach RemoveAvatar.map. Each marshaller writes the same tree back
 * out. Every nested class keeps a private fields array, and its map and marshaller both address it
 * by index, so the order of the array must stay fixed.
 */
package pl.lanvovio.dietandtraining.profile

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class RemoveProfileAvatarMutation : Mutation<RemoveProfileAvatarMutation.Data, RemoveProfileAvatarMutation.Data,
        Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun composeRequestBody(): ByteString {
        // The defaults here are no automatic persisted query, the query document included, and the
        // default scalar adapters. The three-argument overload below lets a caller change each of
        // these.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries,withQueryDocument,scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun variables(): Operation.Variables {
        // The mutation declares no variables, so the shared empty variables object is returned.
        return Operation.EMPTY_VARIABLES
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }

    /**
     * Both type parameters of the Mutation are Data, so parsed data is handed on unchanged,
     * including a null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer, so that every parse overload ends in the
        // BufferedSource version below.
        return parse(Buffer().write(byteString),scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source,ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    class Data(val  me: Me?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // A null me is written as a null object. Otherwise Me's own marshaller writes its
            // subfields.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(fields[0],me?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            val that=other
            if (that is RemoveProfileAvatarMutation.Data) {
                // This is the same as me == that.me, which delegates to Me.equals. Two Data with
                // null me are equal.
                return !(me != that.me)
            }
            return false
        }

        override fun hashCode(): Int {
            // Kotlin's nullable hashCode gives 0 for a null me, which stays consistent with
            // equals.
            return me.hashCode()
        }

        override fun toString(): String {
            return "Data(me=$me)"
        }
        companion object {
            /**
             * The true argument marks me as optional. Both map and the marshaller read index 0.
             */
            private val fields = arrayOf(
                ResponseField.forObject("me", "me", null, true, null)
            )
            fun map(reader : ResponseReader): Data {
                // Gives null when the response has no me object. Otherwise MeMapperFunction hands
                // the nested reader to Me.map.
                val mMe = reader.readObject(fields[0], MeMapperFunction )
                return Data(mMe)
            }
        }
    }

    class Me(
        val __typename : String,
        val removeAvatar: RemoveAvatar?) {

       companion object {
            /**
             * map and the marshaller both rely on this order: 0 is __typename and 1 is
             * removeAvatar.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("removeAvatar", "removeAvatar", null, true, null))

            /**
             * __typename is declared non-optional. If the value is missing, !! throws a
             * NullPointerException and no Me is built.
             */
            fun map(reader:ResponseReader)=Me(
                reader.readString(fields[0])!!,
                reader.readObject(fields[1], RemoveAvatarMapperFunction))
        }
        fun marshaller() : ResponseFieldMarshaller{
            return ResponseFieldMarshaller{writer->
                writer.writeString(fields[0], __typename)
                writer.writeObject(fields[1], removeAvatar?.marshaller())}
        }
        override fun toString(): String {
            return "Me(__typename=${__typename}, removeAvatar=$removeAvatar)" }

        override fun equals(other: Any?): Boolean {
            val that=other
            if(that !is Me) return false
            if(this.__typename !=that.__typename) return false
            if(this.removeAvatar != that.removeAvatar) return false
            return true
        }

        override fun hashCode(): Int {
            val result=__typename.hashCode()
            // For example, with removeAvatar null its hash is 0, so the result is just 31 times
            // the hash of __typename.
            return 31* result + removeAvatar.hashCode() }
    }

    /**
     * code is selected only inside the inline fragment on BasicMutationSuccess in QUERY_DOCUMENT,
     * which is why it is nullable.
     */
    class RemoveAvatar(
        val __typename:String,
        val code:Int?)
    {
        fun marshaller() : ResponseFieldMarshaller{
            return ResponseFieldMarshaller{ writer ->
                writer.writeString(fields[0], __typename)
                writer.writeInt(fields[1], code)}
        }
        override fun toString(): String {
            return "RemoveAvatar(__typename=${__typename}, code=$code)"
        }

        override fun equals(other: Any?): Boolean {
            val that=other
            if(that !is RemoveAvatar) return false
            if(this.__typename!=that.__typename) return false
            if(this.code !=that.code) return false
            return true
        }

        override fun hashCode(): Int {
            return __typename.hashCode()*31+code.hashCode()
        }

        companion object {
            private val fields: Array<ResponseField>
            /**
             * Follows the same index rule as Me: 0 is __typename and 1 is code, shared by map and
             * the marshaller.
             */
            init {
                fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("code", "code", null, true, null)
                )
            }
            fun map(reader:ResponseReader):RemoveAvatar{
                // A missing __typename throws here, just as in Me.map.
                val mTypeName = reader.readString(fields[0])!!
                val mCode =reader.readInt(fields[1])
                return RemoveAvatar(__typename = mTypeName, code = mCode) }
        }
    }
    companion object {

        /**
         * This value is returned by operationId().
         */
        const val OPERATION_ID = "67796eedd068af1afe2f0c07a159bcf3206ab9fbd6bf3a0f23c14f4b7bdbb4ad"

        /**
         * trimMargin strips each line up to its '|'. The text is then minified once, when the
         * companion object is initialised. Field names here must match the ResponseField names
         * that the mappers read.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""
            |mutation removeProfileAvatar {
            |  me {
            |    __typename
            |    removeAvatar {
            |      __typename
            |      ... on BasicMutationSuccess {
            |        code
            |      }
            |    }
            |  }
            |}
        """.trimMargin())
        /**
         * The name returned by name(), which matches the mutation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "removeProfileAvatar"
            }
        }
    }
}
