/*
 * Builds a GraphQL query that takes no variables and asks for the current user's active
 * subscriptions and paid-access entries, then turns the JSON reply into nested Kotlin objects. On
 * parse, SimpleOperationResponseParser asks responseFieldMapper() for a ResponseMapper. That
 * mapper calls Data.map, which calls Me.map, which maps each list item through
 * ActiveSubscription.map or PaidAccess.map. Each nested class keeps a private FIELDS array that
 * both its map and its marshaller index by position, so the two stay paired. Outgoing requests are
 * built by OperationRequestBodyComposer from QUERY_DOCUMENT, OPERATION_NAME and the empty
 * variables.
 */
package app.billing

import app.exercise.CustomScalarType
import app.exercise.PlanType
import app.exercise.SubscriptionStore
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Data serves as both the raw and the wrapped result type, because wrapData passes the parsed
 * value through unchanged.
 */
class GetActiveServicesQuery() : Query<GetActiveServicesQuery.Data, GetActiveServicesQuery.Data, Operation.Variables> {
    /**
     * The default overloads send the full query text (withQueryDocument true) without automatic
     * persisting (false). They use ScalarTypeAdapters.DEFAULT, the adapters that read and write
     * the DATE and DATETIME custom scalars.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<GetActiveServicesQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetActiveServicesQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<GetActiveServicesQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The ByteString is copied into an okio Buffer, so both parse paths end in the same
     * SimpleOperationResponseParser call.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetActiveServicesQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)


    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * One entry of the paidAccess list under me: an access end time, a plan type and a lifetime
     * flag.
     */
    class PaidAccess(
        val __typename: String,
        val accessTo: DateWrapper,
        val accessType: PlanType,
        val isLifetime: Boolean
    ) {

        /**
         * Writes the four fields in FIELDS order, for example when the object is stored back into
         * a normalized cache.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this@PaidAccess.__typename)
                // The cast holds because FIELDS[1] is built with forCustomType, and writeCustom
                // accepts only a CustomTypeField.
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@PaidAccess.accessTo)
                // The enum goes out as its rawValue string, the same form that map reads back
                // through PlanType.safeValueOf.
                writer.writeString(FIELDS[2], this@PaidAccess.accessType.rawValue)
                writer.writeBoolean(FIELDS[3], this@PaidAccess.isLifetime)
            }
        }

        companion object {
            /**
             * map and marshaller address these entries by index. Reordering or inserting an entry
             * means changing both methods and the indexes in them. Every field is declared
             * non-nullable (the fourth argument false).
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("accessTo", "accessTo", null, false, CustomScalarType.DATETIME, null),
                ResponseField.forEnum("accessType", "accessType", null, false, null),
                ResponseField.forBoolean("isLifetime", "isLifetime", null, false, null)
            )

            /**
             * Each read ends in !!, so a response that lacks any of the four fields throws a
             * NullPointerException instead of producing a partial object.
             */
            fun map(reader: ResponseReader): PaidAccess {
                return PaidAccess(
                    reader.readString(FIELDS[0])!!,
                    reader.readCustomType<DateWrapper>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                    PlanType.safeValueOf(reader.readString(FIELDS[2])!!),
                    reader.readBoolean(FIELDS[3])!!
                )
            }
        }

        /**
         * Every field takes part in equality, __typename included, so two entries with equal data
         * but different typenames are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PaidAccess) return false
            if (this.__typename != other.__typename) {
                return false
            }
            if (this.accessTo != other.accessTo) {
                return false
            }
            if (this.accessType != other.accessType) {
                return false
            }
            if (this.isLifetime != other.isLifetime) {
                return false
            }
            return true
        }

        /**
         * Folds the fields with the usual 31 multiplier, using the same fields as equals so equal
         * objects get equal hashes. Booleans count as 1 or 0.
         */
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = (result * 31) + this.accessTo.hashCode()
            result = (result * 31) + this.accessType.hashCode()
            result = (result * 31) + (if (this.isLifetime) 1 else 0)
            return result
        }

        override fun toString(): String {
            return ("PaidAccess(__typename=" + this.__typename + ", accessTo=" + this.accessTo + ", accessType=" + this.accessType + ", isLifetime=" + this.isLifetime + ")")
        }
    }

    /**
     * The me object. activeSubscriptions must be present, while paidAccess may be absent. Items in
     * both lists are nullable.
     */
    class Me(
        val __typename: String,
        val activeSubscriptions: List<ActiveSubscription?>,
        val paidAccess: List<PaidAccess?>?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this@Me.__typename)
                // A null list item passes null to writeObject, so list positions are kept on
                // write.
                writer.writeList(FIELDS[1], this@Me.activeSubscriptions) { list, listItemWriter ->
                    list?.forEach { activeSubscription -> listItemWriter.writeObject(activeSubscription?.marshaller()) }
                }
                writer.writeList(FIELDS[2], this@Me.paidAccess) { list, listItemWriter ->
                    list?.forEach { paidAccess -> listItemWriter.writeObject(paidAccess?.marshaller()) }
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("activeSubscriptions", "activeSubscriptions", null, false, null),
                ResponseField.forList("paidAccess", "paidAccess", null, true, null)
            )

            /**
             * The inner lambda's reader is the per-item list reader and shadows the outer one.
             * activeSubscriptions is forced non-null with !!, while paidAccess stays nullable,
             * matching the optional flag true on FIELDS[2].
             */
            fun map(reader: ResponseReader): Me {
                return Me(
                    reader.readString(FIELDS[0])!!,
                    reader.readList<ActiveSubscription>(FIELDS[1]) { reader ->
                        reader.readObject<ActiveSubscription> { ActiveSubscription.map(it) }
                    }!!,
                    reader.readList<PaidAccess>(FIELDS[2]) { reader ->
                        reader.readObject<PaidAccess> { PaidAccess.map(it) }
                    }
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Me) return false
            if (this.__typename != other.__typename) {
                return false
            }
            if (this.activeSubscriptions != other.activeSubscriptions) {
                return false
            }
            if (this.paidAccess != other.paidAccess) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = (result * 31) + this.activeSubscriptions.hashCode()
            // A missing paidAccess list adds 0, so null and a list whose hash is 0 contribute the
            // same here.
            result = (result * 31) + (this.paidAccess?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return ("Me(__typename=" + this.__typename + ", activeSubscriptions=" + this.activeSubscriptions + ", paidAccess=" + this.paidAccess + ")")
        }
    }

    /**
     * The entry point the parser gets from responseFieldMapper(). It only hands off to Data.map.
     */
    class ResponseMapper : ResponseFieldMapper<Data> {

        override fun map(responseReader: ResponseReader): Data {
            return Data.map(responseReader)
        }
    }

    /**
     * One item of activeSubscriptions: id, access flags for diet and video workouts, renewal date,
     * store operator, and trial and cancel state.
     */
    class ActiveSubscription(
        val __typename: String,
        val id: Int,
        val givesAccessToDiet: Boolean,
        val givesAccessToVideoWorkouts: Boolean,
        val renewalDate: DateWrapper,
        val operator: SubscriptionStore,
        val isTrial: Boolean,
        val isCanceled: Boolean
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this@ActiveSubscription.__typename)
                writer.writeInt(FIELDS[1], this@ActiveSubscription.id)
                writer.writeBoolean(FIELDS[2], this@ActiveSubscription.givesAccessToDiet)
                writer.writeBoolean(FIELDS[3], this@ActiveSubscription.givesAccessToVideoWorkouts)
                // renewalDate uses the DATE scalar, whereas PaidAccess.accessTo uses DATETIME.
                // Both still map to DateWrapper, through different adapters.
                writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, this@ActiveSubscription.renewalDate)
                // operator goes out as rawValue and comes back through
                // SubscriptionStore.fromRawValue in map, so the two must agree on the string form.
                writer.writeString(FIELDS[5], this@ActiveSubscription.operator.rawValue)
                writer.writeBoolean(FIELDS[6], this@ActiveSubscription.isTrial)
                writer.writeBoolean(FIELDS[7], this@ActiveSubscription.isCanceled)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forBoolean("givesAccessToDiet", "givesAccessToDiet", null, false, null),
                ResponseField.forBoolean("givesAccessToVideoWorkouts", "givesAccessToVideoWorkouts", null, false, null),
                ResponseField.forCustomType("renewalDate", "renewalDate", null, false, CustomScalarType.DATE, null),
                ResponseField.forEnum("operator", "operator", null, false, null),
                ResponseField.forBoolean("isTrial", "isTrial", null, false, null),
                ResponseField.forBoolean("isCanceled", "isCanceled", null, false, null)
            )

            /**
             * Reads all eight fields in FIELDS order, and !! throws on any missing value.
             */
            fun map(reader: ResponseReader): ActiveSubscription {
                return ActiveSubscription(
                    reader.readString(FIELDS[0])!!,
                    reader.readInt(FIELDS[1])!!,
                    reader.readBoolean(FIELDS[2])!!,
                    reader.readBoolean(FIELDS[3])!!,
                    reader.readCustomType<DateWrapper>(FIELDS[4] as ResponseField.CustomTypeField)!!,
                    SubscriptionStore.Companion.fromRawValue(reader.readString(FIELDS[5])!!),
                    reader.readBoolean(FIELDS[6])!!,
                    reader.readBoolean(FIELDS[7])!!
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActiveSubscription) return false
            if (this.__typename != other.__typename) {
                return false
            }
            if (this.id != other.id) {
                return false
            }
            if (this.givesAccessToDiet != other.givesAccessToDiet) {
                return false
            }
            if (this.givesAccessToVideoWorkouts != other.givesAccessToVideoWorkouts) {
                return false
            }
            if (this.renewalDate != other.renewalDate) {
                return false
            }
            if (this.operator != other.operator) {
                return false
            }
            if (this.isTrial != other.isTrial) {
                return false
            }
            if (this.isCanceled != other.isCanceled) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            // The Int id is added directly, not hashed. For example, with result 5 after
            // __typename and id 7, this gives 5*31+7 = 162. Overflow wraps silently in Int
            // arithmetic.
            result = (result * 31) + this.id
            result = (result * 31) + (if (this.givesAccessToDiet) 1 else 0)
            result = (result * 31) + (if (this.givesAccessToVideoWorkouts) 1 else 0)
            result = (result * 31) + this.renewalDate.hashCode()
            result = (result * 31) + this.operator.hashCode()
            result = (result * 31) + (if (this.isTrial) 1 else 0)
            result = (result * 31) + (if (this.isCanceled) 1 else 0)
            return result
        }

        override fun toString(): String {
            return ("ActiveSubscription(__typename=" + this.__typename + ", id=" + this.id + ", givesAccessToDiet=" + this.givesAccessToDiet + ", givesAccessToVideoWorkouts=" + this.givesAccessToVideoWorkouts + ", renewalDate=" + this.renewalDate + ", operator=" + this.operator + ", isTrial=" + this.isTrial + ", isCanceled=" + this.isCanceled + ")")
        }
    }

    /**
     * Root of the response. me is optional (flag true in FIELDS), so a reply with a null me gives
     * Data(null) rather than failing.
     */
    class Data(
        val me: Me?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], this@Data.me?.marshaller())
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forObject("me", "me", null, true, null)
            )

            /**
             * Reads only the me object. Everything below it is handled by Me.map.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<Me>(FIELDS[0]) { Me.map(it) }
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) return false
            if (this.me != other.me) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null me hashes to 0, which is consistent with equals treating two null values as
            // equal.
            return this.me?.hashCode() ?: 0
        }

        override fun toString(): String {
            return ("Data(me=" + this.me + ")")
        }
    }

    /**
     * Every other composeRequestBody overload ends here. The composer reads the query text, name,
     * variables and operation id from this object.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun queryDocument() = QUERY_DOCUMENT

    override fun operationId() = "926dd3544088ee9b2ce05f44a116af13d2132c21fd2ac28f87e4d815928ea3b3"

    override fun name() = OPERATION_NAME

    /**
     * The query declares no variables, so the shared empty instance is sent.
     */
    override fun variables() = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper() = ResponseMapper()

    companion object {
        // Minified once, when the companion object is initialized. The field names here must match
        // the FIELDS arrays, because the readers look up exactly those response keys.
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetActiveServices {\n  me {\n    __typename\n    activeSubscriptions {\n      __typename\n      id\n      givesAccessToDiet\n      givesAccessToVideoWorkouts\n      renewalDate\n      operator\n      isTrial\n      isCanceled\n    }\n    paidAccess {\n      __typename\n      accessTo\n      accessType\n      isLifetime\n    }\n  }\n}")
        // Carries the name GetActiveServices, which name() returns for the request body and for
        // logging by the client.
        private val OPERATION_NAME = object : OperationName {
            override fun name() = "GetActiveServices"
        }
    }
}
