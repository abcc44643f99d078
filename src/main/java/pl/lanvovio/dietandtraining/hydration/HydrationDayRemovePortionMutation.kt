package pl.lanvovio.dietandtraining.hydration

import app.fragments.HydrationDayDetails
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

/**
 * Removes the last hydration portion of the current day and returns that day, read as
 * me.hydrationDay, with the HydrationDayDetails fragment. Takes no variables.
 */
class HydrationDayRemovePortionMutation :
    Mutation<HydrationDayRemovePortionMutation.Data, HydrationDayRemovePortionMutation.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
    override fun wrapData(data: Data?): Data? = data
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    // Every instance sends the same document, so all are equal.
    override fun equals(other: Any?): Boolean = other is HydrationDayRemovePortionMutation
    override fun hashCode(): Int = OPERATION_ID.hashCode()

    data class Data(
        val me: Me?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], me?.marshaller())
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forObject("me", "me", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = Data(
                me = reader.readObject<Me>(FIELDS[0]) { Me(it) }
            )
        }
    }

    data class Me(
        val __typename: String,
        val hydrationDay: HydrationDay?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], hydrationDay?.marshaller())
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("hydrationDay", "hydrationDayRemovePortion", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = Me(
                __typename = reader.readString(FIELDS[0])!!,
                hydrationDay = reader.readObject<HydrationDay>(FIELDS[1]) { HydrationDay(it) }
            )
        }
    }

    data class HydrationDay(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeFragment(fragments.hydrationDayDetails.marshaller())
        }

        data class Fragments(
            val hydrationDayDetails: HydrationDayDetails
        )

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", null)
            )

            operator fun invoke(reader: ResponseReader) = HydrationDay(
                __typename = reader.readString(FIELDS[0])!!,
                fragments = Fragments(reader.readFragment<HydrationDayDetails>(FIELDS[1]) { HydrationDayDetails(it) }!!)
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = "6f83a43914d2d96ce6a7788fa8882964ecf39a8fb98171ba10a040d9173d15d7"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
            mutation hydrationDayRemovePortion {
              me {
                __typename
                hydrationDay: hydrationDayRemovePortion {
                  __typename
                  ...HydrationDayDetails
                }
              }
            }
            """.trimIndent() + "\n" + HydrationDayDetails.FRAGMENT_DEFINITION)

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "hydrationDayRemovePortion"
        }
    }
}
