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

class ProfileDetailsQuery : l5.k_2<ProfileDetailsQuery.Data, ProfileDetailsQuery.Data, Operation.Variables> {
   /**
    * Apollo uses this id to identify the query text for persisted queries. It has to be kept in
    * step with QUERY_DOCUMENT, otherwise the id and the sent document describe different queries.
    */
   override fun operationId(): String {
    return "2a3ae51bf6a9ad3e2e2c7598890cc469506741b69eae455fb1d708039cf633e6"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

   /**
    * The query takes no variables; every argument is an inline literal in QUERY_DOCUMENT and in
    * the matching FIELDS entries.
    */
   override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { reader ->
      Data.map(reader)
    }
  }

  /**
   * Data serves as both the raw and the wrapped type, so the response is returned unchanged.
   */
  override fun wrapData(data: Data): Data {
    return data
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = n5.h_2.a(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * me and articleFeeds are both optional; either can be null independently. Elements of
   * articleFeeds may also be null.
   */
  data class Data(val me: Me?, val articleFeeds: List<ArticleFeed?>?) : Operation.Data {
    override fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.e(FIELDS[0], me?.marshaller())
          writer.b(FIELDS[1], articleFeeds) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item?.marshaller())
            }
          }
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.h("me", "me", null, true, null),
          l5.l_2.g("articleFeeds", "articleFeeds", null, true, null)
      )

      fun map(reader: n5.n_2): Data {
        val me = reader.a<Me>(FIELDS[0]) { reader ->
          Me.map(reader)
        }
        // Null feed entries are kept as nulls in the list instead of failing the parse.
        val articleFeeds = reader.b<ArticleFeed>(FIELDS[1]) { reader ->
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
     * Each property is written against the same FIELDS index that map reads it from, so the two
     * functions have to change together.
     */
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.g(FIELDS[1], id)
          writer.c(FIELDS[2], name)
          writer.c(FIELDS[3], email)
          writer.c(FIELDS[4], avatar)
          writer.e(FIELDS[5], videoWorkout?.marshaller())
          writer.e(FIELDS[6], firstMeasurement?.marshaller())
          writer.e(FIELDS[7], firstMeasurementSinceStartingDiet?.marshaller())
          writer.e(FIELDS[8], lastMeasurement?.marshaller())
          writer.e(FIELDS[9], goalWeight?.marshaller())
          writer.e(FIELDS[10], diet?.marshaller())
          writer.b(FIELDS[11], achievements) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item.marshaller())
            }
          }
        }
      }
    }

    companion object {
      /**
       * The marshaller and map below address these entries by index, so reordering or inserting an
       * entry means updating every FIELDS[n] use. The fourth argument is true exactly where the
       * Kotlin property is nullable.
       */
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.f("id", "id", null, true, null),
          l5.l_2.i("name", "name", null, true, null),
          l5.l_2.i("email", "email", null, true, null),
          l5.l_2.i("avatar", "avatar", null, true, null),
          l5.l_2.h("videoWorkout", "videoWorkout", null, true, null),
          l5.l_2.h("firstMeasurement", "measurement", null, true, null),
          l5.l_2.h("firstMeasurementSinceStartingDiet", "measurement", null, true,
              null),
          l5.l_2.h("lastMeasurement", "measurement", null, true, null),
          l5.l_2.h("goalWeight", "goalWeight", null, true, null),
          l5.l_2.h("diet", "diet", null, true, null),
          l5.l_2.g("achievements", "achievements", mapOf<String, Any>(
                  Pair("achievedDateOrder", "desc")), true, null)
      )

      fun map(reader: n5.n_2): Me {
        // __typename is always requested. If it is missing, the assertion throws and the whole Me
        // fails to map.
        val __typename = reader.j(FIELDS[0])!!
        val id = reader.h(FIELDS[1])
        val name = reader.j(FIELDS[2])
        val email = reader.j(FIELDS[3])
        val avatar = reader.j(FIELDS[4])
        val videoWorkout = reader.a<VideoWorkout>(FIELDS[5]) { reader ->
          VideoWorkout.map(reader)
        }
        val firstMeasurement = reader.a<FirstMeasurement>(FIELDS[6]) { reader ->
          FirstMeasurement.map(reader)
        }
        val firstMeasurementSinceStartingDiet =
            reader.a<FirstMeasurementSinceStartingDiet>(FIELDS[7]) { reader ->
          FirstMeasurementSinceStartingDiet.map(reader)
        }
        val lastMeasurement = reader.a<LastMeasurement>(FIELDS[8]) { reader ->
          LastMeasurement.map(reader)
        }
        val goalWeight = reader.a<GoalWeight>(FIELDS[9]) { reader ->
          GoalWeight.map(reader)
        }
        val diet = reader.a<Diet>(FIELDS[10]) { reader ->
          Diet.map(reader)
        }
        // A null element inside achievements throws here and fails the whole Me parse; a null or
        // absent list stays null. This differs from articleFeeds and the weight lists, which keep
        // null elements.
        val achievements = reader.b<Achievement>(FIELDS[11]) { reader ->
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

   data class VideoWorkout(
    val __typename: String,
    val currentStreak: Int?,
    val longestStreak: Int?,
    val workoutsDone: Int?
  ) {
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.g(FIELDS[1], currentStreak)
          writer.g(FIELDS[2], longestStreak)
          writer.g(FIELDS[3], workoutsDone)
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.f("currentStreak", "currentStreak", null, true, null),
          l5.l_2.f("longestStreak", "longestStreak", null, true, null),
          l5.l_2.f("workoutsDone", "workoutsDone", null, true, null)
      )

      fun map(reader: n5.n_2): VideoWorkout {
        val __typename = reader.j(FIELDS[0])!!
        val currentStreak = reader.h(FIELDS[1])
        val longestStreak = reader.h(FIELDS[2])
        val workoutsDone = reader.h(FIELDS[3])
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
    * Result of the firstMeasurement alias of measurement. Both the weight list and its elements
    * may be null.
    */
   data class FirstMeasurement(
    val __typename: String,
    val weight: List<Weight?>?
  ) {
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.b(FIELDS[1], weight) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item?.marshaller())
            }
          }
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.g("weight", "weight", mapOf<String, Any>(
                  Pair("request", mapOf<String, Any>(
                      Pair("limit", "1"),
                      Pair("order", "asc")
                    ))
            ), true, null)
      )

      fun map(reader: n5.n_2): FirstMeasurement {
        val __typename = reader.j(FIELDS[0])!!
        val weight = reader.b<Weight>(FIELDS[1]) { reader ->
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
    * Weight, Weight1, Weight2 and GoalWeight have the same shape. Each selection has its own type,
    * so changing one selection does not alter the others.
    */
   data class Weight(
    val __typename: String,
    val unit: String?,
    val value: Double?
  ) {
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.c(FIELDS[1], unit)
          writer.h(FIELDS[2], value)
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.i("unit", "unit", null, true, null),
          l5.l_2.c("value", "value", null, true, null)
      )

      fun map(reader: n5.n_2): Weight {
        val __typename = reader.j(FIELDS[0])!!
        val unit = reader.j(FIELDS[1])
        val value = reader.g(FIELDS[2])
        return Weight(
          __typename = __typename,
          unit = unit,
          value = value
        )
      }
    }
  }

   data class FirstMeasurementSinceStartingDiet(
    val __typename: String,
    val weight: List<Weight1?>?
  ) {
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.b(FIELDS[1], weight) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item?.marshaller())
            }
          }
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.g("weight", "weight", mapOf<String, Any>(
                  Pair("request", mapOf<String, Any>(
                      Pair("limit", "1"),
                      Pair("useStartingValue", "true")
                    ))
            ), true, null)
      )

      fun map(reader: n5.n_2): FirstMeasurementSinceStartingDiet {
        val __typename = reader.j(FIELDS[0])!!
        val weight = reader.b<Weight1>(FIELDS[1]) { reader ->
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

   data class Weight1(
    val __typename: String,
    val unit: String?,
    val value: Double?
  ) {
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.c(FIELDS[1], unit)
          writer.h(FIELDS[2], value)
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.i("unit", "unit", null, true, null),
          l5.l_2.c("value", "value", null, true, null)
      )

      fun map(reader: n5.n_2): Weight1 {
        val __typename = reader.j(FIELDS[0])!!
        val unit = reader.j(FIELDS[1])
        val value = reader.g(FIELDS[2])
        return Weight1(
          __typename = __typename,
          unit = unit,
          value = value
        )
      }
    }
  }

   data class LastMeasurement(
    val __typename: String,
    val weight: List<Weight2?>?
  ) {
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.b(FIELDS[1], weight) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item?.marshaller())
            }
          }
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.g("weight", "weight", mapOf<String, Any>(
                  Pair("request", mapOf<String, Any>(
                      Pair("limit", "1")
                    ))
            ), true, null)
      )

      fun map(reader: n5.n_2): LastMeasurement {
        val __typename = reader.j(FIELDS[0])!!
        val weight = reader.b<Weight2>(FIELDS[1]) { reader ->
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

   data class Weight2(
    val __typename: String,
    val unit: String?,
    val value: Double?
  ) {
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.c(FIELDS[1], unit)
          writer.h(FIELDS[2], value)
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.i("unit", "unit", null, true, null),
          l5.l_2.c("value", "value", null, true, null)
      )

      fun map(reader: n5.n_2): Weight2 {
        val __typename = reader.j(FIELDS[0])!!
        val unit = reader.j(FIELDS[1])
        val value = reader.g(FIELDS[2])
        return Weight2(
          __typename = __typename,
          unit = unit,
          value = value
        )
      }
    }
  }

   data class GoalWeight(
    val __typename: String,
    val unit: String?,
    val value: Double?
  ) {
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.c(FIELDS[1], unit)
          writer.h(FIELDS[2], value)
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.i("unit", "unit", null, true, null),
          l5.l_2.c("value", "value", null, true, null)
      )

      fun map(reader: n5.n_2): GoalWeight {
        val __typename = reader.j(FIELDS[0])!!
        val unit = reader.j(FIELDS[1])
        val value = reader.g(FIELDS[2])
        return GoalWeight(
          __typename = __typename,
          unit = unit,
          value = value
        )
      }
    }
  }

   /**
    * mode is kept as DietGoal, and marshaller writes its rawValue back, so a round trip stores the
    * raw string form.
    */
   data class Diet(
    val __typename: String,
    val mode: DietGoal?
  ) {
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.c(FIELDS[1], mode?.rawValue)
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.d("mode", "mode", null, true, null)
      )

      fun map(reader: n5.n_2): Diet {
        val __typename = reader.j(FIELDS[0])!!
        // fromRawValue runs only when mode is present; an absent mode stays null instead of being
        // converted.
        val mode = reader.j(FIELDS[1])?.let { DietGoal.fromRawValue(it) }
        return Diet(
          __typename = __typename,
          mode = mode
        )
      }
    }
  }

   /**
    * Unlike most types in this query, nearly all properties are non-null. The matching FIELDS
    * entries carry false in their nullability position.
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
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.g(FIELDS[1], id)
          writer.c(FIELDS[2], name)
          writer.c(FIELDS[3], groupIdentifier)
          writer.c(FIELDS[4], thumbnailUrl)
          writer.i(FIELDS[5], isAchieved)
          writer.b(FIELDS[6], userAchievement) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item?.marshaller())
            }
          }
          writer.e(FIELDS[7], rule.marshaller())
        }
      }
    }

    companion object {
      /**
       * isAchieved and userAchievement are independent fields. The code does not check that an
       * achieved entry has a userAchievement.
       */
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.f("id", "id", null, false, null),
          l5.l_2.i("name", "name", null, false, null),
          l5.l_2.i("groupIdentifier", "groupIdentifier", null, false, null),
          l5.l_2.i("thumbnailUrl", "thumbnailUrl", null, false, null),
          l5.l_2.a("isAchieved", "isAchieved", null, false, null),
          l5.l_2.g("userAchievement", "userAchievement", null, true, null),
          l5.l_2.h("rule", "rule", null, false, null)
      )

      fun map(reader: n5.n_2): Achievement {
        val __typename = reader.j(FIELDS[0])!!
        // Every scalar here except userAchievement is required. Any missing value throws
        // NullPointerException and aborts mapping of the whole response, not just this
        // achievement.
        val id = reader.h(FIELDS[1])!!
        val name = reader.j(FIELDS[2])!!
        val groupIdentifier = reader.j(FIELDS[3])!!
        val thumbnailUrl = reader.j(FIELDS[4])!!
        val isAchieved = reader.c(FIELDS[5])!!
        val userAchievement = reader.b<UserAchievement>(FIELDS[6]) { reader ->
          reader.readObject<UserAchievement> { reader ->
            UserAchievement.map(reader)
          }
        }
        // rule is required; a null rule object throws here instead of producing an Achievement
        // without a rule.
        val rule = reader.a<Rule>(FIELDS[7]) { reader ->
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

   data class UserAchievement(
    val __typename: String,
    val id: Int,
    val seenAt: DateWrapper?,
    val createdAt: DateWrapper
  ) {
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.g(FIELDS[1], id)
          // Both casts depend on indexes 2 and 3 holding the DATETIME entries; moving either entry
          // in FIELDS breaks the cast.
          writer.a(FIELDS[2] as l5.l_2.d_2, seenAt)
          writer.a(FIELDS[3] as l5.l_2.d_2, createdAt)
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.f("id", "id", null, false, null),
          l5.l_2.b("seenAt", "seenAt", null, true,
              CustomScalarType.DATETIME, null),
          l5.l_2.b("createdAt", "createdAt", null, false,
              CustomScalarType.DATETIME, null)
      )

      fun map(reader: n5.n_2): UserAchievement {
        val __typename = reader.j(FIELDS[0])!!
        val id = reader.h(FIELDS[1])!!
        // seenAt may be absent, but createdAt is required. A missing createdAt throws and fails
        // the whole Achievement, and with it Me.
        val seenAt = reader.i<DateWrapper>(FIELDS[2] as l5.l_2.d_2)
        val createdAt = reader.i<DateWrapper>(FIELDS[3] as l5.l_2.d_2)!!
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
    * The property rule shares its name with this type and with the parent field "rule"; the FIELDS
    * entry at index 1 refers to the inner one.
    */
   data class Rule(
    val __typename: String,
    val rule: ComparisonOperator,
    val datasource: AchievementType,
    val expectedValue: String
  ) {
    /**
     * Enums are written back through rawValue, matching the fromRawValue conversion in map.
     */
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.c(FIELDS[1], rule.rawValue)
          writer.c(FIELDS[2], datasource.rawValue)
          writer.c(FIELDS[3], expectedValue)
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.d("rule", "rule", null, false, null),
          l5.l_2.d("datasource", "datasource", null, false, null),
          l5.l_2.i("expectedValue", "expectedValue", null, false, null)
      )

      fun map(reader: n5.n_2): Rule {
        val __typename = reader.j(FIELDS[0])!!
        // Both enums are converted only after the non-null assertion, so a missing rule or
        // datasource throws before fromRawValue is reached.
        val rule = reader.j(FIELDS[1])!!.let { ComparisonOperator.fromRawValue(it) }
        val datasource = reader.j(FIELDS[2])!!.let { AchievementType.fromRawValue(it) }
        val expectedValue = reader.j(FIELDS[3])!!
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
    * Every property except __typename is optional, so a feed entry can come back with only its
    * type name.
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
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.g(FIELDS[1], id)
          writer.c(FIELDS[2], title)
          writer.c(FIELDS[3], slug)
          writer.e(FIELDS[4], teaser?.marshaller())
          writer.c(FIELDS[5], bigThumbUrl)
          writer.c(FIELDS[6], thumbUrl)
          writer.e(FIELDS[7], category?.marshaller())
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.f("id", "id", null, true, null),
          l5.l_2.i("title", "title", null, true, null),
          l5.l_2.i("slug", "slug", null, true, null),
          l5.l_2.h("teaser", "teaser", null, true, null),
          l5.l_2.i("bigThumbUrl", "bigThumbUrl", null, true, null),
          l5.l_2.i("thumbUrl", "thumbUrl", null, true, null),
          l5.l_2.h("category", "category", null, true, null)
      )

      fun map(reader: n5.n_2): ArticleFeed {
        val __typename = reader.j(FIELDS[0])!!
        val id = reader.h(FIELDS[1])
        val title = reader.j(FIELDS[2])
        val slug = reader.j(FIELDS[3])
        val teaser = reader.a<Teaser>(FIELDS[4]) { reader ->
          Teaser.map(reader)
        }
        val bigThumbUrl = reader.j(FIELDS[5])
        val thumbUrl = reader.j(FIELDS[6])
        val category = reader.a<Category>(FIELDS[7]) { reader ->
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

   data class Teaser(
    val __typename: String,
    val markdown: String?,
    val html: String?
  ) {
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.c(FIELDS[1], markdown)
          writer.c(FIELDS[2], html)
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.i("markdown", "markdown", null, true, null),
          l5.l_2.i("html", "html", null, true, null)
      )

      fun map(reader: n5.n_2): Teaser {
        val __typename = reader.j(FIELDS[0])!!
        val markdown = reader.j(FIELDS[1])
        val html = reader.j(FIELDS[2])
        return Teaser(
          __typename = __typename,
          markdown = markdown,
          html = html
        )
      }
    }
  }

   data class Category(
    val __typename: String,
    val label: Label?
  ) {
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.e(FIELDS[1], label?.marshaller())
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.h("label", "label", null, true, null)
      )

      fun map(reader: n5.n_2): Category {
        val __typename = reader.j(FIELDS[0])!!
        val label = reader.a<Label>(FIELDS[1]) { reader ->
          Label.map(reader)
        }
        return Category(
          __typename = __typename,
          label = label
        )
      }
    }
  }

   data class Label(
    val __typename: String,
    val text: String?,
    val color: String?
  ) {
    fun marshaller(): n5.m_2 {
      return object : n5.m_2 {
        override fun a(writer: n5.o_2) {
          writer.c(FIELDS[0], __typename)
          writer.c(FIELDS[1], text)
          writer.c(FIELDS[2], color)
        }
      }
    }

    companion object {
      private val FIELDS: Array<l5.l_2> = arrayOf(
          l5.l_2.i("__typename", "__typename", null, false, null),
          l5.l_2.i("text", "text", null, true, null),
          l5.l_2.i("color", "color", null, true, null)
      )

      fun map(reader: n5.n_2): Label {
        val __typename = reader.j(FIELDS[0])!!
        val text = reader.j(FIELDS[1])
        val color = reader.j(FIELDS[2])
        return Label(
          __typename = __typename,
          text = text,
          color = color
        )
      }
    }
  }

  companion object {
    /**
     * This name has to match the name after "query" in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ProfileDetailsQuery"
      }
    }

    /**
     * The aliases and arguments in this text must match the response names and argument maps in
     * the FIELDS arrays. A change on one side only leaves map reading names the response does not
     * contain.
     */
    private val QUERY_DOCUMENT: String = n5.k_2.a("query ProfileDetailsQuery {\n" +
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
