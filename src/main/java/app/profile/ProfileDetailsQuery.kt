/*
 * Defines a fixed GraphQL query with no variables that asks for the current user (`me`) and a list
 * of `articleFeeds`. It builds the request body from a minified query document and parses the JSON
 * reply into a tree of immutable nested data classes. Every `parse` overload ends in
 * `SimpleOperationResponseParser`, which calls `responseFieldMapper`, then `Data.map`, and each
 * nested `map` in turn, reading fields in the order of that type's `FIELDS` array. Each nested
 * type's `marshaller` writes the same fields back in that order from the same array. The `FIELDS`
 * entries, the `map` readers, the `marshal` writers and `QUERY_DOCUMENT` must therefore change
 * together.
 */
package app.profile

import app.exercise.AchievementType
import app.exercise.ComparisonOperator
import app.exercise.CustomScalarType
import app.exercise.DietGoal
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Uses `Data` both as the parsed data and as the wrapped result, because `wrapData` hands back its
 * input unchanged; the variables type is the library's empty `Operation.Variables`.
 */
class ProfileDetailsQuery : Query<ProfileDetailsQuery.Data, ProfileDetailsQuery.Data, Operation.Variables> {
    /**
     * The defaults are: no automatic persisted query, include the full query text, and
     * `ScalarTypeAdapters.DEFAULT`. Callers that must supply an adapter for the DATETIME scalar
     * read by `UserAchievement` have to use the overload that takes `ScalarTypeAdapters`.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    /**
     * The no-adapter parse overloads pass `ScalarTypeAdapters.DEFAULT` and so fall through to the
     * adapter-taking versions below.
     */
    override fun parse(source: BufferedSource): Response<ProfileDetailsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * The shared parser reads the response envelope and uses `responseFieldMapper()` of this
     * operation to build `Data`; the adapters given here are what `readCustomType` later uses.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ProfileDetailsQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<ProfileDetailsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Copies the `ByteString` into a fresh okio `Buffer` so the bytes can be read through the
     * `BufferedSource` path above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ProfileDetailsQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

   /**
    * Returns a constant identifier that `OperationRequestBodyComposer` can send as the
    * persisted-query id when `autoPersistQueries` is true. It belongs to the exact text in
    * `QUERY_DOCUMENT`, so the two must not drift apart.
    */
   override fun operationId(): String {
    return "2a3ae51bf6a9ad3e2e2c7598890cc469506741b69eae455fb1d708039cf633e6"
  }

  /**
   * Returns the minified text built once in the companion object, not a fresh copy for each call.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

   /**
    * No variables are sent; every argument (limit, order, useStartingValue, achievedDateOrder) is
    * written literally into `QUERY_DOCUMENT` and mirrored in the `FIELDS` arguments.
    */
   override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  /**
   * Returns the shared `OPERATION_NAME` instance, whose `name()` is the same string as the
   * operation name in the query text.
   */
  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Entry point for parsing: the reader handed in is positioned at the response's `data` object,
   * and `Data.map` reads it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { reader ->
      Data.map(reader)
    }
  }

  /**
   * Returns the data as-is; no wrapper type is used for this query.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * `withQueryDocument` decides whether the query text goes into the body. `autoPersistQueries`
   * decides whether the `operationId` is sent as a persisted-query reference. All other overloads
   * call this one.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the parsed tree. Both fields are nullable, so a reply where `me` or `articleFeeds` is
   * null or missing yields null rather than failing.
   */
  data class Data(val me: Me?, val articleFeeds: List<ArticleFeed?>?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // A null `me` passes a null marshaller, which makes the writer emit a JSON null for the
          // field.
          writer.writeObject(FIELDS[0], me?.marshaller())
          // A null list stays null, and a null item inside the list is written as a null object,
          // because `item?.marshaller()` yields null.
          writer.writeList(FIELDS[1], articleFeeds) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item?.marshaller())
            }
          }
        }
      }
    }

    companion object {
      /**
       * Index order is shared by `map` and `marshaller`: index 0 is `me` and index 1 is
       * `articleFeeds`. The first string is the response name and the second is the schema field
       * name.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("me", "me", null, true, null),
          ResponseField.forList("articleFeeds", "articleFeeds", null, true, null)
      )

      /**
       * Reads `me` as a nested object and `articleFeeds` as a list of objects; each nested reader
       * is handed to that type's own `map`.
       */
      fun map(reader: ResponseReader): Data {
        val me = reader.readObject<Me>(FIELDS[0]) { reader ->
          Me.map(reader)
        }
        // Null entries are kept, which matches the `List<ArticleFeed?>` element type, unlike
        // `Me.achievements`.
        val articleFeeds = reader.readList<ArticleFeed>(FIELDS[1]) { reader ->
          reader.readObject<ArticleFeed> { reader ->
            ArticleFeed.map(reader)
          }
        }
        return Data(
          me = me,
          articleFeeds = articleFeeds
        )
      }
    }
  }

   /**
    * The user's profile object. Only `__typename` is required; everything else may be null. The
    * `achievements` list may be null but holds no null items.
    */
   data class Me(
    val __typename: String,
    val id: Int?,
    val name: String?,
    val email: String?,
    val avatar: String?,
    val videoWorkout: VideoWorkout?,
    val firstMeasurement: FirstMeasurement?,
    val firstMeasurementSinceStartingDiet: FirstMeasurementSinceStartingDiet?,
    val lastMeasurement: LastMeasurement?,
    val goalWeight: GoalWeight?,
    val diet: Diet?,
    val achievements: List<Achievement>?
  ) {
    /**
     * Writes fields in exactly the `FIELDS` order; each nested object delegates to its own
     * `marshaller`.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeInt(FIELDS[1], id)
          writer.writeString(FIELDS[2], name)
          writer.writeString(FIELDS[3], email)
          writer.writeString(FIELDS[4], avatar)
          writer.writeObject(FIELDS[5], videoWorkout?.marshaller())
          writer.writeObject(FIELDS[6], firstMeasurement?.marshaller())
          writer.writeObject(FIELDS[7], firstMeasurementSinceStartingDiet?.marshaller())
          writer.writeObject(FIELDS[8], lastMeasurement?.marshaller())
          writer.writeObject(FIELDS[9], goalWeight?.marshaller())
          writer.writeObject(FIELDS[10], diet?.marshaller())
          // Items are non-null by type, so `item.marshaller()` needs no safe call here, unlike the
          // other lists in this file.
          writer.writeList(FIELDS[11], achievements) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item.marshaller())
            }
          }
        }
      }
    }

    companion object {
      /**
       * Three entries give different response names (`firstMeasurement`,
       * `firstMeasurementSinceStartingDiet`, `lastMeasurement`) for the same schema field
       * `measurement`. The reader looks values up by response name, so each alias is parsed as its
       * own object. The `achievements` argument map must match `achievements(achievedDateOrder:
       * desc)` in the query text.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("email", "email", null, true, null),
          ResponseField.forString("avatar", "avatar", null, true, null),
          ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null),
          ResponseField.forObject("firstMeasurement", "measurement", null, true, null),
          ResponseField.forObject("firstMeasurementSinceStartingDiet", "measurement", null, true,
              null),
          ResponseField.forObject("lastMeasurement", "measurement", null, true, null),
          ResponseField.forObject("goalWeight", "goalWeight", null, true, null),
          ResponseField.forObject("diet", "diet", null, true, null),
          ResponseField.forList("achievements", "achievements", mapOf<String, Any>(
                  Pair("achievedDateOrder", "desc")), true, null)
      )

      /**
       * Reads each field by its `FIELDS` index, and each nested object through that type's `map`.
       * Types must match: index 1 is read with `readInt` because it was declared with `forInt`.
       */
      fun map(reader: ResponseReader): Me {
        // `__typename` is declared non-nullable; if the server omits it, `!!` throws
        // `NullPointerException` and the whole parse fails.
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readInt(FIELDS[1])
        val name = reader.readString(FIELDS[2])
        val email = reader.readString(FIELDS[3])
        val avatar = reader.readString(FIELDS[4])
        val videoWorkout = reader.readObject<VideoWorkout>(FIELDS[5]) { reader ->
          VideoWorkout.map(reader)
        }
        val firstMeasurement = reader.readObject<FirstMeasurement>(FIELDS[6]) { reader ->
          FirstMeasurement.map(reader)
        }
        // Reads the alias `firstMeasurementSinceStartingDiet`, whose payload has the same shape as
        // the other two measurement aliases but is mapped into its own class.
        val firstMeasurementSinceStartingDiet =
            reader.readObject<FirstMeasurementSinceStartingDiet>(FIELDS[7]) { reader ->
          FirstMeasurementSinceStartingDiet.map(reader)
        }
        val lastMeasurement = reader.readObject<LastMeasurement>(FIELDS[8]) { reader ->
          LastMeasurement.map(reader)
        }
        val goalWeight = reader.readObject<GoalWeight>(FIELDS[9]) { reader ->
          GoalWeight.map(reader)
        }
        val diet = reader.readObject<Diet>(FIELDS[10]) { reader ->
          Diet.map(reader)
        }
        // A null list stays null, but `it!!` turns any null element into a `NullPointerException`.
        // For example, `[a, b]` maps to `[a, b]`, `[a, null]` throws, and `null` stays `null`.
        val achievements = reader.readList<Achievement>(FIELDS[11]) { reader ->
          reader.readObject<Achievement> { reader ->
            Achievement.map(reader)
          }
        }?.map { it!! }
        return Me(
          __typename = __typename,
          id = id,
          name = name,
          email = email,
          avatar = avatar,
          videoWorkout = videoWorkout,
          firstMeasurement = firstMeasurement,
          firstMeasurementSinceStartingDiet = firstMeasurementSinceStartingDiet,
          lastMeasurement = lastMeasurement,
          goalWeight = goalWeight,
          diet = diet,
          achievements = achievements
        )
      }
    }
  }

   /**
    * Workout counters for the user. All three are nullable `Int`, so a missing value reads as
    * null, not 0.
    */
   data class VideoWorkout(
    val __typename: String,
    val currentStreak: Int?,
    val longestStreak: Int?,
    val workoutsDone: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeInt(FIELDS[1], currentStreak)
          writer.writeInt(FIELDS[2], longestStreak)
          writer.writeInt(FIELDS[3], workoutsDone)
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("currentStreak", "currentStreak", null, true, null),
          ResponseField.forInt("longestStreak", "longestStreak", null, true, null),
          ResponseField.forInt("workoutsDone", "workoutsDone", null, true, null)
      )

      /**
       * Each counter is read independently; there is no check that `currentStreak` is at most
       * `longestStreak`.
       */
      fun map(reader: ResponseReader): VideoWorkout {
        val __typename = reader.readString(FIELDS[0])!!
        val currentStreak = reader.readInt(FIELDS[1])
        val longestStreak = reader.readInt(FIELDS[2])
        val workoutsDone = reader.readInt(FIELDS[3])
        return VideoWorkout(
          __typename = __typename,
          currentStreak = currentStreak,
          longestStreak = longestStreak,
          workoutsDone = workoutsDone
        )
      }
    }
  }

   /**
    * Result of the `measurement` alias queried with `limit: 1, order: asc`, so `weight` holds at
    * most one entry if the server honours the limit. The element type still allows nulls.
    */
   data class FirstMeasurement(
    val __typename: String,
    val weight: List<Weight?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeList(FIELDS[1], weight) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item?.marshaller())
            }
          }
        }
      }
    }

    companion object {
      /**
       * The nested `request` map repeats the literal arguments of this alias in the query text
       * (`limit` "1", `order` "asc"). It must change whenever that text changes.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("weight", "weight", mapOf<String, Any>(
                  Pair("request", mapOf<String, Any>(
                      Pair("limit", "1"),
                      Pair("order", "asc")
                    ))
            ), true, null)
      )

      /**
       * Each list element is read as an object and mapped through `Weight.map`; null elements stay
       * null.
       */
      fun map(reader: ResponseReader): FirstMeasurement {
        val __typename = reader.readString(FIELDS[0])!!
        val weight = reader.readList<Weight>(FIELDS[1]) { reader ->
          reader.readObject<Weight> { reader ->
            Weight.map(reader)
          }
        }
        return FirstMeasurement(
          __typename = __typename,
          weight = weight
        )
      }
    }
  }

   /**
    * One weight reading under `firstMeasurement`. It has the same fields as `Weight1`, `Weight2`
    * and `GoalWeight`, but it is a separate type, so values cannot be passed between them without
    * copying.
    */
   data class Weight(
    val __typename: String,
    val unit: String?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeString(FIELDS[1], unit)
          writer.writeDouble(FIELDS[2], value)
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("unit", "unit", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * `value` is read as `Double` and `unit` as free text; nothing here converts or checks the
       * unit.
       */
      fun map(reader: ResponseReader): Weight {
        val __typename = reader.readString(FIELDS[0])!!
        val unit = reader.readString(FIELDS[1])
        val value = reader.readDouble(FIELDS[2])
        return Weight(
          __typename = __typename,
          unit = unit,
          value = value
        )
      }
    }
  }

   /**
    * Result of the `measurement` alias queried with `limit: 1, useStartingValue: true`. Its list
    * elements use `Weight1` rather than `Weight`.
    */
   data class FirstMeasurementSinceStartingDiet(
    val __typename: String,
    val weight: List<Weight1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeList(FIELDS[1], weight) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item?.marshaller())
            }
          }
        }
      }
    }

    companion object {
      /**
       * The argument map here has `useStartingValue` "true" and no `order`, which matches this
       * alias's arguments in `QUERY_DOCUMENT`.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("weight", "weight", mapOf<String, Any>(
                  Pair("request", mapOf<String, Any>(
                      Pair("limit", "1"),
                      Pair("useStartingValue", "true")
                    ))
            ), true, null)
      )

      fun map(reader: ResponseReader): FirstMeasurementSinceStartingDiet {
        val __typename = reader.readString(FIELDS[0])!!
        val weight = reader.readList<Weight1>(FIELDS[1]) { reader ->
          reader.readObject<Weight1> { reader ->
            Weight1.map(reader)
          }
        }
        return FirstMeasurementSinceStartingDiet(
          __typename = __typename,
          weight = weight
        )
      }
    }
  }

   /**
    * Weight reading for `firstMeasurementSinceStartingDiet`, with the same layout as `Weight`.
    */
   data class Weight1(
    val __typename: String,
    val unit: String?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeString(FIELDS[1], unit)
          writer.writeDouble(FIELDS[2], value)
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("unit", "unit", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Reads the same three fields in the same order as `Weight.map`, so the two must be edited
       * in step if the weight selection changes.
       */
      fun map(reader: ResponseReader): Weight1 {
        val __typename = reader.readString(FIELDS[0])!!
        val unit = reader.readString(FIELDS[1])
        val value = reader.readDouble(FIELDS[2])
        return Weight1(
          __typename = __typename,
          unit = unit,
          value = value
        )
      }
    }
  }

   /**
    * Result of the `measurement` alias queried with only `limit: 1`, with no order or
    * starting-value flag. Its elements use `Weight2`.
    */
   data class LastMeasurement(
    val __typename: String,
    val weight: List<Weight2?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeList(FIELDS[1], weight) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item?.marshaller())
            }
          }
        }
      }
    }

    companion object {
      /**
       * The only argument here is `limit` "1", matching `weight(request: {limit: 1})` in the query
       * text.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("weight", "weight", mapOf<String, Any>(
                  Pair("request", mapOf<String, Any>(
                      Pair("limit", "1")
                    ))
            ), true, null)
      )

      fun map(reader: ResponseReader): LastMeasurement {
        val __typename = reader.readString(FIELDS[0])!!
        val weight = reader.readList<Weight2>(FIELDS[1]) { reader ->
          reader.readObject<Weight2> { reader ->
            Weight2.map(reader)
          }
        }
        return LastMeasurement(
          __typename = __typename,
          weight = weight
        )
      }
    }
  }

   /**
    * Weight reading for `lastMeasurement`, with the same layout as `Weight` and `Weight1`.
    */
   data class Weight2(
    val __typename: String,
    val unit: String?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeString(FIELDS[1], unit)
          writer.writeDouble(FIELDS[2], value)
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("unit", "unit", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
      )

      fun map(reader: ResponseReader): Weight2 {
        val __typename = reader.readString(FIELDS[0])!!
        val unit = reader.readString(FIELDS[1])
        val value = reader.readDouble(FIELDS[2])
        return Weight2(
          __typename = __typename,
          unit = unit,
          value = value
        )
      }
    }
  }

   /**
    * Target weight. Unlike the measurement aliases, it is a single object rather than a list, so
    * there is no limit argument and no list handling.
    */
   data class GoalWeight(
    val __typename: String,
    val unit: String?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeString(FIELDS[1], unit)
          writer.writeDouble(FIELDS[2], value)
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("unit", "unit", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
      )

      /**
       * Reads `unit` and `value` directly; either may be null independently of the other.
       */
      fun map(reader: ResponseReader): GoalWeight {
        val __typename = reader.readString(FIELDS[0])!!
        val unit = reader.readString(FIELDS[1])
        val value = reader.readDouble(FIELDS[2])
        return GoalWeight(
          __typename = __typename,
          unit = unit,
          value = value
        )
      }
    }
  }

   /**
    * The diet setting. `mode` travels as a string in JSON and is held as the `DietGoal` enum in
    * memory.
    */
   data class Diet(
    val __typename: String,
    val mode: DietGoal?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          // Writes the enum back as its `rawValue` string, so the value round-trips through `map`
          // as the same raw text.
          writer.writeString(FIELDS[1], mode?.rawValue)
        }
      }
    }

    companion object {
      /**
       * `mode` is declared with `forEnum` but is read and written as a plain string; the enum
       * conversion happens only in `map` and `marshaller`.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("mode", "mode", null, true, null)
      )

      fun map(reader: ResponseReader): Diet {
        val __typename = reader.readString(FIELDS[0])!!
        // safeValueOf runs only when mode is present; an absent mode stays null instead of being
        // converted.
        val mode = reader.readString(FIELDS[1])?.let { DietGoal.safeValueOf(it) }
        return Diet(
          __typename = __typename,
          mode = mode
        )
      }
    }
  }

   /**
    * One achievement and its rule. Every scalar field and `rule` is non-nullable, so any missing
    * value makes `map` throw. Only `userAchievement` may be null or contain null entries.
    */
   data class Achievement(
    val __typename: String,
    val id: Int,
    val name: String,
    val groupIdentifier: String,
    val thumbnailUrl: String,
    val isAchieved: Boolean,
    val userAchievement: List<UserAchievement?>?,
    val rule: Rule
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeInt(FIELDS[1], id)
          writer.writeString(FIELDS[2], name)
          writer.writeString(FIELDS[3], groupIdentifier)
          writer.writeString(FIELDS[4], thumbnailUrl)
          // `isAchieved` is a non-null `Boolean` here, so a false value is written as false, never
          // as null.
          writer.writeBoolean(FIELDS[5], isAchieved)
          writer.writeList(FIELDS[6], userAchievement) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item?.marshaller())
            }
          }
          // `rule` is non-nullable, so its marshaller is called directly, with no null path.
          writer.writeObject(FIELDS[7], rule.marshaller())
        }
      }
    }

    companion object {
      /**
       * The nullable flags (`false` for all but `userAchievement`) match the `!!` calls in `map`
       * and the non-null constructor types.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("groupIdentifier", "groupIdentifier", null, false, null),
          ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, false, null),
          ResponseField.forBoolean("isAchieved", "isAchieved", null, false, null),
          ResponseField.forList("userAchievement", "userAchievement", null, true, null),
          ResponseField.forObject("rule", "rule", null, false, null)
      )

      /**
       * The reads follow `FIELDS` order. The first null among the required values raises
       * `NullPointerException`, and no partial `Achievement` is built.
       */
      fun map(reader: ResponseReader): Achievement {
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readInt(FIELDS[1])!!
        val name = reader.readString(FIELDS[2])!!
        val groupIdentifier = reader.readString(FIELDS[3])!!
        val thumbnailUrl = reader.readString(FIELDS[4])!!
        val isAchieved = reader.readBoolean(FIELDS[5])!!
        // The user's records for this achievement; null entries and a null list are both kept as
        // they are.
        val userAchievement = reader.readList<UserAchievement>(FIELDS[6]) { reader ->
          reader.readObject<UserAchievement> { reader ->
            UserAchievement.map(reader)
          }
        }
        // `Rule.map` runs only if the object is present; a missing `rule` gives null, which `!!`
        // turns into an exception.
        val rule = reader.readObject<Rule>(FIELDS[7]) { reader ->
          Rule.map(reader)
        }!!
        return Achievement(
          __typename = __typename,
          id = id,
          name = name,
          groupIdentifier = groupIdentifier,
          thumbnailUrl = thumbnailUrl,
          isAchieved = isAchieved,
          userAchievement = userAchievement,
          rule = rule
        )
      }
    }
  }

   /**
    * One user-side record of an achievement. The two timestamps use the custom DATETIME scalar and
    * are held as `DateWrapper`. `seenAt` may be null, but `createdAt` is required.
    */
   data class UserAchievement(
    val __typename: String,
    val id: Int,
    val seenAt: DateWrapper?,
    val createdAt: DateWrapper
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeInt(FIELDS[1], id)
          // `writeCustom` takes a `ResponseField.CustomTypeField`. The cast holds because indexes
          // 2 and 3 were built with `forCustomType`; pointing them at another kind of field would
          // throw `ClassCastException`.
          writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, seenAt)
          writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, createdAt)
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forCustomType("seenAt", "seenAt", null, true,
              CustomScalarType.DATETIME, null),
          ResponseField.forCustomType("createdAt", "createdAt", null, false,
              CustomScalarType.DATETIME, null)
      )

      fun map(reader: ResponseReader): UserAchievement {
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readInt(FIELDS[1])!!
        // `readCustomType` converts the raw value with the adapter registered for DATETIME in the
        // `ScalarTypeAdapters` given to `parse`; a null or absent `seenAt` stays null.
        val seenAt = reader.readCustomType<DateWrapper>(FIELDS[2] as ResponseField.CustomTypeField)
        // `createdAt` is required: a null value throws here before the object is built.
        val createdAt = reader.readCustomType<DateWrapper>(FIELDS[3] as ResponseField.CustomTypeField)!!
        return UserAchievement(
          __typename = __typename,
          id = id,
          seenAt = seenAt,
          createdAt = createdAt
        )
      }
    }
  }

   /**
    * The condition for an achievement: a comparison operator, a data source and an expected value
    * kept as a string. All four fields are required.
    */
   data class Rule(
    val __typename: String,
    val rule: ComparisonOperator,
    val datasource: AchievementType,
    val expectedValue: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          // Both enums are written back as their `rawValue` strings, the same form `map` reads
          // them from.
          writer.writeString(FIELDS[1], rule.rawValue)
          writer.writeString(FIELDS[2], datasource.rawValue)
          writer.writeString(FIELDS[3], expectedValue)
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("rule", "rule", null, false, null),
          ResponseField.forEnum("datasource", "datasource", null, false, null),
          ResponseField.forString("expectedValue", "expectedValue", null, false, null)
      )

      fun map(reader: ResponseReader): Rule {
        val __typename = reader.readString(FIELDS[0])!!
        // Unlike `Diet.mode`, the string must be present (`!!`) and is converted with
        // `fromRawValue`, not `safeValueOf`. The two enum fields therefore handle input through
        // different companion functions.
        val rule = reader.readString(FIELDS[1])!!.let { ComparisonOperator.fromRawValue(it) }
        val datasource = reader.readString(FIELDS[2])!!.let { AchievementType.fromRawValue(it) }
        // `expectedValue` stays a string. Nothing here parses it into a number or compares it with
        // the data source.
        val expectedValue = reader.readString(FIELDS[3])!!
        return Rule(
          __typename = __typename,
          rule = rule,
          datasource = datasource,
          expectedValue = expectedValue
        )
      }
    }
  }

   /**
    * One article entry in the feed. Only `__typename` is required; the ids, text, image URLs and
    * nested objects may all be null.
    */
   data class ArticleFeed(
    val __typename: String,
    val id: Int?,
    val title: String?,
    val slug: String?,
    val teaser: Teaser?,
    val bigThumbUrl: String?,
    val thumbUrl: String?,
    val category: Category?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Writes fields in `FIELDS` order; the nullable nested `teaser` and `category` are
          // written as JSON null when absent.
          writer.writeString(FIELDS[0], __typename)
          writer.writeInt(FIELDS[1], id)
          writer.writeString(FIELDS[2], title)
          writer.writeString(FIELDS[3], slug)
          writer.writeObject(FIELDS[4], teaser?.marshaller())
          writer.writeString(FIELDS[5], bigThumbUrl)
          writer.writeString(FIELDS[6], thumbUrl)
          writer.writeObject(FIELDS[7], category?.marshaller())
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("slug", "slug", null, true, null),
          ResponseField.forObject("teaser", "teaser", null, true, null),
          ResponseField.forString("bigThumbUrl", "bigThumbUrl", null, true, null),
          ResponseField.forString("thumbUrl", "thumbUrl", null, true, null),
          ResponseField.forObject("category", "category", null, true, null)
      )

      /**
       * Reads the scalar fields directly and the two nested objects through `Teaser.map` and
       * `Category.map`; the order follows the indexes in `FIELDS`.
       */
      fun map(reader: ResponseReader): ArticleFeed {
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readInt(FIELDS[1])
        val title = reader.readString(FIELDS[2])
        val slug = reader.readString(FIELDS[3])
        val teaser = reader.readObject<Teaser>(FIELDS[4]) { reader ->
          Teaser.map(reader)
        }
        val bigThumbUrl = reader.readString(FIELDS[5])
        val thumbUrl = reader.readString(FIELDS[6])
        val category = reader.readObject<Category>(FIELDS[7]) { reader ->
          Category.map(reader)
        }
        return ArticleFeed(
          __typename = __typename,
          id = id,
          title = title,
          slug = slug,
          teaser = teaser,
          bigThumbUrl = bigThumbUrl,
          thumbUrl = thumbUrl,
          category = category
        )
      }
    }
  }

   /**
    * The article teaser in two forms, `markdown` and `html`, each nullable on its own. Nothing
    * here derives one from the other.
    */
   data class Teaser(
    val __typename: String,
    val markdown: String?,
    val html: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeString(FIELDS[1], markdown)
          writer.writeString(FIELDS[2], html)
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("markdown", "markdown", null, true, null),
          ResponseField.forString("html", "html", null, true, null)
      )

      fun map(reader: ResponseReader): Teaser {
        val __typename = reader.readString(FIELDS[0])!!
        val markdown = reader.readString(FIELDS[1])
        val html = reader.readString(FIELDS[2])
        return Teaser(
          __typename = __typename,
          markdown = markdown,
          html = html
        )
      }
    }
  }

   /**
    * The article category. It holds only a nullable `label` object besides `__typename`.
    */
   data class Category(
    val __typename: String,
    val label: Label?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeObject(FIELDS[1], label?.marshaller())
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("label", "label", null, true, null)
      )

      /**
       * A null or absent `label` gives a `Category` with `label` null rather than a failure.
       */
      fun map(reader: ResponseReader): Category {
        val __typename = reader.readString(FIELDS[0])!!
        val label = reader.readObject<Label>(FIELDS[1]) { reader ->
          Label.map(reader)
        }
        return Category(
          __typename = __typename,
          label = label
        )
      }
    }
  }

   /**
    * The category label's display text and colour, both kept as plain strings without parsing or
    * checks.
    */
   data class Label(
    val __typename: String,
    val text: String?,
    val color: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeString(FIELDS[1], text)
          writer.writeString(FIELDS[2], color)
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, true, null),
          ResponseField.forString("color", "color", null, true, null)
      )

      fun map(reader: ResponseReader): Label {
        val __typename = reader.readString(FIELDS[0])!!
        val text = reader.readString(FIELDS[1])
        val color = reader.readString(FIELDS[2])
        return Label(
          __typename = __typename,
          text = text,
          color = color
        )
      }
    }
  }

  /**
   * Holds the operation name and the query text; both are built once when the class is loaded.
   */
  companion object {
    /**
     * `name()` returns the same string as the operation name written after `query` in
     * `QUERY_DOCUMENT`.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ProfileDetailsQuery"
      }
    }

    /**
     * `QueryDocumentMinifier.minify` runs once, here, so every request uses the same compact text.
     * Every field read by a `map` function must appear in this selection under the same response
     * name, including the three `measurement` aliases. Every literal argument must match the
     * argument maps in the `FIELDS` arrays.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ProfileDetailsQuery {\n" +
        "  me {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "    email\n" +
        "    avatar\n" +
        "    videoWorkout {\n" +
        "      __typename\n" +
        "      currentStreak\n" +
        "      longestStreak\n" +
        "      workoutsDone\n" +
        "    }\n" +
        "    firstMeasurement: measurement {\n" +
        "      __typename\n" +
        "      weight(request: {limit: 1, order: asc}) {\n" +
        "        __typename\n" +
        "        unit\n" +
        "        value\n" +
        "      }\n" +
        "    }\n" +
        "    firstMeasurementSinceStartingDiet: measurement {\n" +
        "      __typename\n" +
        "      weight(request: {limit: 1, useStartingValue: true}) {\n" +
        "        __typename\n" +
        "        unit\n" +
        "        value\n" +
        "      }\n" +
        "    }\n" +
        "    lastMeasurement: measurement {\n" +
        "      __typename\n" +
        "      weight(request: {limit: 1}) {\n" +
        "        __typename\n" +
        "        unit\n" +
        "        value\n" +
        "      }\n" +
        "    }\n" +
        "    goalWeight {\n" +
        "      __typename\n" +
        "      unit\n" +
        "      value\n" +
        "    }\n" +
        "    diet {\n" +
        "      __typename\n" +
        "      mode\n" +
        "    }\n" +
        "    achievements(achievedDateOrder: desc) {\n" +
        "      __typename\n" +
        "      id\n" +
        "      name\n" +
        "      groupIdentifier\n" +
        "      thumbnailUrl\n" +
        "      isAchieved\n" +
        "      userAchievement {\n" +
        "        __typename\n" +
        "        id\n" +
        "        seenAt\n" +
        "        createdAt\n" +
        "      }\n" +
        "      rule {\n" +
        "        __typename\n" +
        "        rule\n" +
        "        datasource\n" +
        "        expectedValue\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "  articleFeeds {\n" +
        "    __typename\n" +
        "    id\n" +
        "    title\n" +
        "    slug\n" +
        "    teaser {\n" +
        "      __typename\n" +
        "      markdown\n" +
        "      html\n" +
        "    }\n" +
        "    bigThumbUrl\n" +
        "    thumbUrl\n" +
        "    category {\n" +
        "      __typename\n" +
        "      label {\n" +
        "        __typename\n" +
        "        text\n" +
        "        color\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}")
  }
}
