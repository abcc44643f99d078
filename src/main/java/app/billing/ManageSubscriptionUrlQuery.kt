/*
 * Models one GraphQL query that asks the server for a subscription-management portal URL, given a
 * subscription id and a URL to return to, and turns the JSON reply into typed objects. The outer
 * query class supplies the variables, the minified query text and the request body, and it hands
 * reply parsing to the Apollo parser. That parser builds the result top-down: Data reads sale,
 * Sale reads stripe, Stripe reads portalSession and PortalSession reads url. Each level has a
 * static field table that its reader and its marshaller both index by position, so the table order
 * and the read and write order must match.
 */
package app.billing

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class ManageSubscriptionUrlQuery(val subscriptionId: Int, val returnUrl: String) : Query<ManageSubscriptionUrlQuery.Data, ManageSubscriptionUrlQuery.Data, Operation.Variables> {
    /**
     * The overloads without adapters use ScalarTypeAdapters.DEFAULT, and every overload ends in
     * the three-argument composeRequestBody or the BufferedSource parse.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<ManageSubscriptionUrlQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ManageSubscriptionUrlQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<ManageSubscriptionUrlQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Copies the ByteString into a fresh okio Buffer so that it goes through the same source-based
     * parse path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ManageSubscriptionUrlQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)


    /**
     * Query data and variables data are the same Data type here, so wrapping just returns the
     * value unchanged, null included.
     */
    override fun wrapData(data: ManageSubscriptionUrlQuery.Data?): ManageSubscriptionUrlQuery.Data? = data

    /**
     * The argument-free overloads call this with autoPersistQueries false and withQueryDocument
     * true, so by default the full query text is sent.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    override fun variables(): Operation.Variables = variableValues

    /**
     * The parser calls this mapper for the top-level reader, and Data.invoke then reads the nested
     * objects in turn.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    @Transient
    private val variableValues: Operation.Variables = object : Operation.Variables() {
        // A new map is built on each call, and its keys must match the variable names declared in
        // QUERY_DOCUMENT and the variableName entries in Stripe's field arguments.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
            it["subscriptionId"] = this@ManageSubscriptionUrlQuery.subscriptionId
            it["returnUrl"] = this@ManageSubscriptionUrlQuery.returnUrl
        }

        // Writes the two variables into the request's variables JSON, with subscriptionId as an
        // Int and returnUrl as a String, matching the Int! and String! declarations.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeInt("subscriptionId", subscriptionId)
            it.writeString("returnUrl", returnUrl)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = "c6dfe0b9dc7cff419f14a62312c3bf7d7488672884207b62d6b0125ffa9e9944"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Two queries are equal when both variables match, so two instances built from the same id and
     * URL are interchangeable as map or set keys.
     */
    override fun equals(other: Any?): Boolean = this === other ||
        (other is ManageSubscriptionUrlQuery && subscriptionId == other.subscriptionId && returnUrl == other.returnUrl)

    /**
     * Example: with subscriptionId 2 the result is 62 plus returnUrl.hashCode(); Int overflow
     * simply wraps around.
     */
    override fun hashCode(): Int = subscriptionId.hashCode() * 31 + returnUrl.hashCode()

    override fun toString(): String = "GetManageSubscriptionUrlQuery(subscriptionId=$subscriptionId, returnUrl=$returnUrl)"

    /**
     * Root result; sale is null when the server returns null for it, or when parsing failed before
     * any data was built.
     */
    class Data(
        val sale: Sale?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // A null sale is passed through, so the marshaller writes an explicit null for the
            // field.
            it.writeObject(RESPONSE_FIELDS[0]!!, sale?.marshaller())
        }

        override fun toString(): String = "Data(sale=$sale)"

        override fun equals(other: Any?): Boolean = this === other || (other is Data && sale == other.sale)

        override fun hashCode(): Int = sale?.hashCode() ?: 0

        companion object {
            /**
             * The fourth argument, true, marks sale as optional, which lets readObject return
             * null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("sale", "sale", null, true, null)
            )

            /**
             * readObject calls the lambda only for a non-null JSON object, so Sale(reader) never
             * sees a null value.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val sale = readObject<Sale>(RESPONSE_FIELDS[0]!!) { reader ->
                    Sale(reader)
                }
                Data(sale = sale)
            }
        }
    }

    class Sale(
        val __typename: String,
        val stripe: Stripe?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0]!!, this@Sale.__typename)
            it.writeObject(RESPONSE_FIELDS[1]!!, this@Sale.stripe?.marshaller())
        }

        override fun toString(): String = "Sale(__typename=$__typename, stripe=$stripe)"

        /**
         * Casts first and compares the fields; for any other type or null, the fallback identity
         * check yields false.
         */
        override fun equals(other: Any?): Boolean = (other as? Sale)?.run {
            this@Sale.__typename == __typename &&
            this@Sale.stripe == stripe
        } ?: (this === other)

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (stripe?.hashCode() ?: 0)
            return result
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("stripe", "stripe", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Sale = reader.run {
                // __typename is declared non-optional, so a missing value throws here rather than
                // producing a Sale.
                val __typename = readString(RESPONSE_FIELDS[0]!!)!!
                val stripe = readObject<Stripe>(RESPONSE_FIELDS[1]!!) { reader ->
                    Stripe(reader)
                }
                Sale(__typename = __typename, stripe = stripe)
            }
        }
    }

    /**
     * Holds the typename and the optional portal session that sits under sale.
     */
    class Stripe(
        val __typename: String,
        val portalSession: PortalSession?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0]!!, this@Stripe.__typename)
            it.writeObject(RESPONSE_FIELDS[1]!!, this@Stripe.portalSession?.marshaller())
        }

        override fun toString(): String = "Stripe(__typename=$__typename, portalSession=$portalSession)"

        override fun equals(other: Any?): Boolean = (other as? Stripe)?.run {
            this@Stripe.__typename == __typename &&
            this@Stripe.portalSession == portalSession
        } ?: (this === other)

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (portalSession?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * The portalSession argument map tells the reader that subscriptionId and returnUrl
             * come from operation variables with those names; changing a name here without
             * changing valueMap breaks argument resolution.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("portalSession", "portalSession", mapOf<String, Any?>(
                "subscriptionId" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "subscriptionId"
                ),
                "returnUrl" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "returnUrl"
                )
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader): Stripe = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0]!!)!!
                // portalSession is optional, so a null from the server leaves Stripe with a null
                // session instead of failing.
                val portalSession = readObject<PortalSession>(RESPONSE_FIELDS[1]!!) { reader ->
                    PortalSession(reader)
                }
                Stripe(__typename = __typename, portalSession = portalSession)
            }
        }
    }

    /**
     * Leaf of the reply, holding the portal url that the caller opens.
     */
    class PortalSession(
        val __typename: String,
        val url: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0]!!, this@PortalSession.__typename)
            it.writeString(RESPONSE_FIELDS[1]!!, this@PortalSession.url)
        }

        override fun toString(): String = "PortalSession(__typename=$__typename, url=$url)"

        override fun equals(other: Any?): Boolean = (other as? PortalSession)?.run {
            // Both properties are non-null Strings, so plain equals compares their content.
            this@PortalSession.__typename.equals(__typename) &&
            this@PortalSession.url.equals(url)
        } ?: (this === other)

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): PortalSession = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0]!!)!!
                // url is non-optional, so a null url throws a NullPointerException during parsing.
                val url = readString(RESPONSE_FIELDS[1]!!)!!
                PortalSession(__typename = __typename, url = url)
            }
        }
    }

    companion object {
        /**
         * The name must match the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetManageSubscriptionUrl"
        }

        /**
         * The ${'$'} escape puts a literal dollar sign into the raw string, trimMargin strips the
         * leading bars, and minify collapses whitespace once when the class loads.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
          |query GetManageSubscriptionUrl(${'$'}subscriptionId: Int!, ${'$'}returnUrl: String!) {
          |  sale {
          |    __typename
          |    stripe {
          |      __typename
          |      portalSession(subscriptionId: ${'$'}subscriptionId, returnUrl: ${'$'}returnUrl) {
          |        __typename
          |        url
          |      }
          |    }
          |  }
          |}
        """.trimMargin())
    }
}
