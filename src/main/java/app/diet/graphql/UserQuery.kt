/*
 * Describes one GraphQL query that fetches the signed-in user ("me"), and turns the JSON reply
 * into a tree of immutable Kotlin objects that can also be written back out. The request body is
 * built by OperationRequestBodyComposer from the minified query text and empty variables. A reply
 * goes through SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke,
 * which reads "me" through Me.invoke and the nested invoke of each child type. In every nested
 * type, one private fields array drives both reading (invoke) and writing (marshaller), so the
 * index used for each property must match its position in that array.
 */
package app.diet.graphql

import app.exercise.CustomScalarType
import app.exercise.Gender2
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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Every parse and composeRequestBody overload ends in the two library calls in this class, so the
 * defaults chosen here apply to any caller that omits arguments.
 */
class UserQuery : Query<UserQuery.Data, UserQuery.Data, Operation.Variables> {
    /**
     * Defaults to no automatic persisted query and to sending the full query text, so the server
     * gets the whole document on every request.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    /**
     * Uses ScalarTypeAdapters.DEFAULT; callers whose custom scalars need a DateWrapper adapter
     * should call the two-argument overload instead.
     */
    override fun parse(source: BufferedSource): Response<UserQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * Every parse overload ends here; the parser walks the JSON and builds Data through
     * responseFieldMapper below.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UserQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<UserQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Copies the ByteString into an okio Buffer, which is a BufferedSource, so byte input reuses
     * the same parse path as stream input.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UserQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    companion object {
        // Held in a single object so that name() returns the same instance on every call.
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "UserQuery"
            }
        }

        // Minified once, when the companion is initialised; its selections must match the fields
        // arrays of Data and the nested types, or reads will find missing keys.
        private val queryDocument: String = QueryDocumentMinifier.minify("query UserQuery {\n" +
                        "  me {\n" +
                        "    __typename\n" +
                        "    id\n" +
                        "    email\n" +
                        "    name\n" +
                        "    sex\n" +
                        "    birthDate\n" +
                        "    diet {\n" +
                        "      __typename\n" +
                        "      accessTo\n" +
                        "    }\n" +
                        "    videoWorkout {\n" +
                        "      __typename\n" +
                        "      accessTo\n" +
                        "      program {\n" +
                        "        __typename\n" +
                        "        id\n" +
                        "        name\n" +
                        "      }\n" +
                        "    }\n" +
                        "    activeSubscriptions {\n" +
                        "      __typename\n" +
                        "      givesAccessToDiet\n" +
                        "      givesAccessToVideoWorkouts\n" +
                        "    }\n" +
                        "    subscription {\n" +
                        "      __typename\n" +
                        "      dietType\n" +
                        "      subscriptionType\n" +
                        "      workoutType\n" +
                        "      lastPurchaseType\n" +
                        "      accessType\n" +
                        "      hasAccess\n" +
                        "      hasWorkoutAccess\n" +
                        "    }\n" +
                        "    created\n" +
                        "  }\n" +
                        "}")
    }


    /**
     * Returned as-is; the composer uses it to identify the operation when persisted queries are
     * requested.
     */
    override fun operationId(): String = "27789e971fe978e3a6a5a5779515cdd9955ac0e975d40f3adc2e20a815bd2031"


    override fun queryDocument(): String = queryDocument

    /**
     * The query takes no arguments, so the body carries the shared empty variables object.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Data is used directly as the result type, so no wrapping is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * A new mapper is returned on each call; it does nothing but hand the reader to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): UserQuery.Data = Data(reader)

        }

    /**
     * Both flags go straight to the library composer, which also serialises the variables with the
     * given scalar adapters.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters
    )

    override fun name(): OperationName = OPERATION_NAME


    /**
     * Root of the result; me is nullable because its field is declared optional, so a null "me" in
     * the reply yields Data(me = null) rather than an error.
     */
    class Data constructor(
        val me: Me?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null me passes a null marshaller, which writes the "me" key as null.
                writer.writeObject(fields[0], me?.marshaller)
            }
        }

        /**
         * Two results are equal when their me trees are equal, which recursively compares every
         * nested type.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false


            if (me != other.me) return false

            return true
        }


        override fun hashCode(): Int {
            // Null me hashes to 0, matching equals, where two null me values are equal.
            return me?.hashCode() ?: 0
        }


        override fun toString(): String {
            return "Data(me=$me)"
        }


        companion object {
            /**
             * The single entry describes the optional "me" object; its index 0 is used by both
             * invoke and the marshaller.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "me", "me", null, true, null
                )
            )

            /**
             * readObject calls the Me factory only when the reply holds an object for "me";
             * otherwise it returns null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    me = reader.readObject(fields[0]) { it -> Me(it) }
                )
            }
        }

    }

    /**
     * Mirrors the "me" selection; only __typename and activeSubscriptions are non-null, the rest
     * accept null from the server.
     */
    class Me constructor(
        val __typename: String,
        val id: Int?,
        val email: String?,
        val name: String?,
        val sex: Gender2?,
        val birthDate: DateWrapper?,
        val diet: Diet?,
        val videoWorkout: VideoWorkout?,
        val activeSubscriptions: List<ActiveSubscription?>,
        val subscription: Subscription?,
        val created: DateWrapper?
    ) {
        /**
         * A getter, not a stored value, so each access builds a new marshaller bound to this
         * instance's current properties.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], this@Me.__typename)
                    writer.writeInt(fields[1], this@Me.id)
                    writer.writeString(fields[2], this@Me.email)
                    writer.writeString(fields[3], this@Me.name)
                    // The enum goes out as its raw string, the same form Gender2.fromRawValue
                    // reads in invoke.
                    writer.writeString(fields[4], this@Me.sex?.rawValue)
                    // The cast is needed because fields is typed as plain ResponseField; index 5
                    // was created with forCustomType, so it holds.
                    writer.writeCustom(fields[5] as ResponseField.CustomTypeField, this@Me.birthDate)
                    writer.writeObject(fields[6], this@Me.diet?.marshaller)
                    writer.writeObject(fields[7], this@Me.videoWorkout?.marshaller)
                    // The list writer receives the list and writes one object per item through the
                    // lambda below.
                    writer.writeList(fields[8], this@Me.activeSubscriptions, object :
                        Function2<List<ActiveSubscription?>?, ResponseWriter.ListItemWriter, Unit> {
                        override fun invoke(
                            p1: List<ActiveSubscription?>?,
                            listItemWriter: ResponseWriter.ListItemWriter
                        ): Unit {
                            // Guards the nullable parameter type of the lambda, although
                            // activeSubscriptions itself is non-null.
                            if (p1 != null) {
                                val iterator = p1.iterator()
                                while (iterator.hasNext()) {
                                    val item = iterator.next()
                                    // A null item gives a null marshaller, so it is written as a
                                    // null entry and the list keeps its length and order.
                                    listItemWriter.writeObject(item?.marshaller)
                                }
                            }
                            return Unit
                        }
                    })
                    writer.writeObject(fields[9], this@Me.subscription?.marshaller)
                    writer.writeCustom(fields[10] as ResponseField.CustomTypeField, this@Me.created)
                }
            }

        /**
         * Compares every property in declaration order and returns at the first difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Me) return false


            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (email != other.email) return false
            if (name != other.name) return false
            if (sex != other.sex) return false
            if (birthDate != other.birthDate) return false
            if (diet != other.diet) return false
            if (videoWorkout != other.videoWorkout) return false
            if (activeSubscriptions != other.activeSubscriptions) return false
            if (subscription != other.subscription) return false
            if (created != other.created) return false

            return true
        }


        /**
         * Starts with the __typename hash and folds each property in as 31 * result + hash, using
         * 0 for nulls; for example, with __typename hash h and every other property null except an
         * empty list, whose hash is 1, the steps give 31^10 * h + 31^2.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (sex?.hashCode() ?: 0)
            result = 31 * result + (birthDate?.hashCode() ?: 0)
            result = 31 * result + (diet?.hashCode() ?: 0)
            result = 31 * result + (videoWorkout?.hashCode() ?: 0)
            // No null check is needed because the list is declared non-null, even though its items
            // may be null.
            result = 31 * result + activeSubscriptions.hashCode()
            result = 31 * result + (subscription?.hashCode() ?: 0)
            result = 31 * result + (created?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String {
            return "Me(__typename=$__typename, id=$id, email=$email, name=$name, sex=$sex, birthDate=$birthDate, diet=$diet, videoWorkout=$videoWorkout, activeSubscriptions=$activeSubscriptions, subscription=$subscription, created=$created)"
        }


        companion object {
            /**
             * Order matters: invoke and the marshaller both refer to entries by index, from 0 for
             * __typename to 10 for created.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("email", "email", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forEnum("sex", "sex", null, true, null),
                ResponseField.forCustomType("birthDate", "birthDate", null, true, CustomScalarType.DATE, null),
                ResponseField.forObject("diet", "diet", null, true, null),
                ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null),
                ResponseField.forList(
                    "activeSubscriptions",
                    "activeSubscriptions",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject("subscription", "subscription", null, true, null),
                ResponseField.forCustomType("created", "created", null, true, CustomScalarType.DATETIME, null)
            )

            /**
             * The !! on __typename and on the activeSubscriptions list throw NullPointerException
             * if the reply lacks them; the other properties accept null, and each list item goes
             * through readObject, so it may be null.
             */
            operator fun invoke(reader: ResponseReader): Me {
                // The DateWrapper casts assume that the scalar adapters given to parse turn DATE
                // and DATETIME values into DateWrapper; any other type fails with a
                // ClassCastException.
                return Me(
                    __typename = reader.readString(fields[0])!!,
                    id = reader.readInt(fields[1]),
                    email = reader.readString(fields[2]),
                    name = reader.readString(fields[3]),
                    sex = reader.readString(fields[4])?.let { it -> Gender2.fromRawValue(it) },
                    birthDate = reader.readCustomType(fields[5] as ResponseField.CustomTypeField) as DateWrapper?,
                    diet = reader.readObject(fields[6]) { it -> Diet(it) },
                    videoWorkout = reader.readObject(fields[7]) { it -> VideoWorkout(it) },
                    activeSubscriptions = reader.readList(
                        fields[8]
                    ) { it -> it.readObject { row -> ActiveSubscription(row) } }!!,
                    subscription = reader.readObject(fields[9]) { it -> Subscription(it) },
                    created = reader.readCustomType(fields[10] as ResponseField.CustomTypeField) as DateWrapper?
                )
            }
        }

    }

    /**
     * Holds the video workout access date and an optional program; only __typename is required.
     */
    class VideoWorkout constructor(
        val __typename: String,
        val accessTo: DateWrapper?,
        val program: Program?
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], this@VideoWorkout.__typename)
                    // Index 1 is the DATE custom field, so the cast holds; a null accessTo is
                    // written as null.
                    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, this@VideoWorkout.accessTo)
                    writer.writeObject(fields[2], this@VideoWorkout.program?.marshaller)
                }
            }

        /**
         * Equality includes program, so two workouts with the same date but different programs
         * differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoWorkout) return false


            if (__typename != other.__typename) return false
            if (accessTo != other.accessTo) return false
            if (program != other.program) return false

            return true
        }


        /**
         * Same 31-based fold as Me; for example, with accessTo and program both null, the result
         * is 31 * 31 * the __typename hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (accessTo?.hashCode() ?: 0)
            result = 31 * result + (program?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String {
            return "VideoWorkout(__typename=$__typename, accessTo=$accessTo, program=$program)"
        }


        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("accessTo", "accessTo", null, true, CustomScalarType.DATE, null),
                ResponseField.forObject("program", "program", null, true, null)
            )

            /**
             * Only __typename uses !!; accessTo and program may be absent, and Program.invoke runs
             * only when an object is present.
             */
            operator fun invoke(reader: ResponseReader): VideoWorkout {
                return VideoWorkout(
                    __typename = reader.readString(fields[0])!!,
                    accessTo = reader.readCustomType(fields[1] as ResponseField.CustomTypeField) as DateWrapper?,
                    program = reader.readObject(fields[2]) { it -> Program(it) }
                )
            }
        }

    }

    /**
     * Every property is non-null, so a Program exists only when the reply includes its id and
     * name.
     */
    class Program constructor(
        val __typename: String,
        val id: Int,
        val name: String
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], this@Program.__typename)
                    // id is non-null here, so writeInt always receives a value.
                    writer.writeInt(fields[1], this@Program.id)
                    writer.writeString(fields[2], this@Program.name)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Program) return false


            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (name != other.name) return false

            return true
        }


        /**
         * id.hashCode() on an Int returns the value itself; for example, id 7 adds 31 * 7 to the
         * __typename step before name is folded in.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }


        override fun toString(): String {
            return "Program(__typename=$__typename, id=$id, name=$name)"
        }


        companion object {

            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            /**
             * All three reads use !!, so if any one is null the whole parse throws instead of
             * building a partial Program.
             */
            operator fun invoke(reader: ResponseReader): Program {
                return Program(
                    __typename = reader.readString(fields[0])!!,
                    id = reader.readInt(fields[1])!!,
                    name = reader.readString(fields[2])!!
                )
            }
        }

    }

    /**
     * Plan and access details as strings and flags; accessType and __typename are the only
     * required values.
     */
    class Subscription constructor(
        val __typename: String,
        val dietType: String?,
        val subscriptionType: String?,
        val workoutType: String?,
        val lastPurchaseType: String?,
        val accessType: String,
        val hasAccess: Boolean?,
        val hasWorkoutAccess: Boolean?
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], this@Subscription.__typename)
                    writer.writeString(fields[1], this@Subscription.dietType)
                    writer.writeString(fields[2], this@Subscription.subscriptionType)
                    writer.writeString(fields[3], this@Subscription.workoutType)
                    writer.writeString(fields[4], this@Subscription.lastPurchaseType)
                    // The only non-null string besides __typename; hasAccess and hasWorkoutAccess
                    // may be written as null.
                    writer.writeString(fields[5], this@Subscription.accessType)
                    writer.writeBoolean(fields[6], this@Subscription.hasAccess)
                    writer.writeBoolean(fields[7], this@Subscription.hasWorkoutAccess)
                }
            }

        /**
         * Nullable flags compare as Boolean?, so null differs from both true and false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Subscription) return false


            if (__typename != other.__typename) return false
            if (dietType != other.dietType) return false
            if (subscriptionType != other.subscriptionType) return false
            if (workoutType != other.workoutType) return false
            if (lastPurchaseType != other.lastPurchaseType) return false
            if (accessType != other.accessType) return false
            if (hasAccess != other.hasAccess) return false
            if (hasWorkoutAccess != other.hasWorkoutAccess) return false

            return true
        }


        /**
         * Null strings and null flags each add 0, so a Subscription with only its required values
         * set hashes from __typename and accessType alone.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (dietType?.hashCode() ?: 0)
            result = 31 * result + (subscriptionType?.hashCode() ?: 0)
            result = 31 * result + (workoutType?.hashCode() ?: 0)
            result = 31 * result + (lastPurchaseType?.hashCode() ?: 0)
            result = 31 * result + accessType.hashCode()
            result = 31 * result + (hasAccess?.hashCode() ?: 0)
            result = 31 * result + (hasWorkoutAccess?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String {
            return "Subscription(__typename=$__typename, dietType=$dietType, subscriptionType=$subscriptionType, workoutType=$workoutType, lastPurchaseType=$lastPurchaseType, accessType=$accessType, hasAccess=$hasAccess, hasWorkoutAccess=$hasWorkoutAccess)"
        }


        companion object {

            /**
             * Eight entries; indices 0 and 5 are the required ones and must stay in step with the
             * !! reads in invoke.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("dietType", "dietType", null, true, null),
                ResponseField.forString("subscriptionType", "subscriptionType", null, true, null),
                ResponseField.forString("workoutType", "workoutType", null, true, null),
                ResponseField.forString("lastPurchaseType", "lastPurchaseType", null, true, null),
                ResponseField.forString("accessType", "accessType", null, false, null),
                ResponseField.forBoolean("hasAccess", "hasAccess", null, true, null),
                ResponseField.forBoolean("hasWorkoutAccess", "hasWorkoutAccess", null, true, null)
            )

            /**
             * Reads each field once in array order; a null accessType throws because of !!.
             */
            operator fun invoke(reader: ResponseReader): Subscription {
                return Subscription(
                    __typename = reader.readString(fields[0])!!,
                    dietType = reader.readString(fields[1]),
                    subscriptionType = reader.readString(fields[2]),
                    workoutType = reader.readString(fields[3]),
                    lastPurchaseType = reader.readString(fields[4]),
                    accessType = reader.readString(fields[5])!!,
                    hasAccess = reader.readBoolean(fields[6]),
                    hasWorkoutAccess = reader.readBoolean(fields[7])
                )
            }
        }

    }

    /**
     * Holds only the diet access date, which may be null.
     */
    class Diet constructor(
        val __typename: String,
        val accessTo: DateWrapper?
    ) {
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], this@Diet.__typename)
                    // Writes through the same DATE custom field that invoke reads, so a value
                    // written here can be read back by invoke.
                    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, this@Diet.accessTo)
                }
            }

        /**
         * Two diets are equal when __typename and accessTo are both equal, which depends on
         * DateWrapper equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Diet) return false


            if (__typename != other.__typename) return false
            if (accessTo != other.accessTo) return false

            return true
        }


        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (accessTo?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String {
            return "Diet(__typename=$__typename, accessTo=$accessTo)"
        }


        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("accessTo", "accessTo", null, true, CustomScalarType.DATE, null)
            )

            /**
             * The cast relies on the DATE adapter producing DateWrapper, as in Me.
             */
            operator fun invoke(reader: ResponseReader): Diet {
                return Diet(
                    __typename = reader.readString(fields[0])!!,
                    accessTo = reader.readCustomType(fields[1] as ResponseField.CustomTypeField) as DateWrapper?
                )
            }
        }

    }

    /**
     * One entry of the non-null activeSubscriptions list, holding two required flags that say
     * which content it unlocks.
     */
    class ActiveSubscription constructor(
        val __typename: String,
        val givesAccessToDiet: Boolean,
        val givesAccessToVideoWorkouts: Boolean
    ) {
        /**
         * Each marshaller writes __typename and both flags; since the flags are non-null, neither
         * is ever written as null.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], this@ActiveSubscription.__typename)
                    writer.writeBoolean(fields[1], this@ActiveSubscription.givesAccessToDiet)
                    writer.writeBoolean(fields[2], this@ActiveSubscription.givesAccessToVideoWorkouts)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActiveSubscription) return false


            if (__typename != other.__typename) return false
            if (givesAccessToDiet != other.givesAccessToDiet) return false
            if (givesAccessToVideoWorkouts != other.givesAccessToVideoWorkouts) return false

            return true
        }


        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Booleans add 1 for true and 0 for false; for example, with __typename hash h, diet
            // true and videos false, the result is (31h + 1) * 31 + 0 = 961h + 31.
            result = 31 * result + (if (givesAccessToDiet) 1 else 0)
            result = 31 * result + (if (givesAccessToVideoWorkouts) 1 else 0)
            return result
        }


        override fun toString(): String {
            return "ActiveSubscription(__typename=$__typename, givesAccessToDiet=$givesAccessToDiet, givesAccessToVideoWorkouts=$givesAccessToVideoWorkouts)"
        }


        companion object {

            /**
             * Both flags are declared non-null (the fourth argument is false), which matches the
             * !! reads in invoke.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("givesAccessToDiet", "givesAccessToDiet", null, false, null),
                ResponseField.forBoolean(
                    "givesAccessToVideoWorkouts",
                    "givesAccessToVideoWorkouts",
                    null,
                    false,
                    null
                )
            )

            /**
             * A missing flag throws at its !!, so parsing fails for the whole reply, not only for
             * this list entry.
             */
            operator fun invoke(reader: ResponseReader): ActiveSubscription {
                return ActiveSubscription(
                    __typename = reader.readString(fields[0])!!,
                    givesAccessToDiet = reader.readBoolean(fields[1])!!,
                    givesAccessToVideoWorkouts = reader.readBoolean(fields[2])!!
                )
            }
        }

    }
}
