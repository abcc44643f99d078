/*
 * Builds and parses the GraphQL mutation that sends a user's onboarding answers (sex, age, height,
 * weight, goal weight, diet mode, activity level, diet id) under the me object. The constructor
 * values become request variables through the private variables object, which renders them both as
 * a marshaller stream and as a plain map. Age is always sent, and each Input field is sent only
 * when it is defined. Apollo composes the request body from the minified query document, the
 * operation id and those variables, then parses the reply through the Data, Me and
 * SaveOnboardingSettings readers, nested in that order. The reply selects only type names, so a
 * non-null saveOnboardingSettings object is the whole result.
 */
package pl.lanvovio.dietandtraining

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import app.exercise.ActivityLevel
import app.exercise.DietGoal
import app.exercise.Gender2
import app.exercise.UserMeasurementHeightInput
import app.exercise.UserMeasurementWeightInput

/**
 * Age is the one required argument, matching Int! in the query document; every other argument
 * defaults to Input.absent(), so callers set only the answers they have.
 */
data class SaveOnboardingSettingsMutation(
  val sex: Input<Gender2> = Input.absent(),
  val age: Int,
  val height: Input<UserMeasurementHeightInput> = Input.absent(),
  val weight: Input<UserMeasurementWeightInput> = Input.absent(),
  val goalWeight: Input<UserMeasurementWeightInput> = Input.absent(),
  val dietMode: Input<DietGoal> = Input.absent(),
  val activityLevel: Input<ActivityLevel> = Input.absent(),
  val dietId: Input<Int> = Input.absent()
) : Mutation<SaveOnboardingSettingsMutation.Data, SaveOnboardingSettingsMutation.Data, Operation.Variables> {

  /**
   * Transient, so this object, which captures the enclosing instance, is skipped by Java
   * serialization of the data class.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Enums are written as their rawValue strings and measurement inputs through their own
    // marshallers; a defined Input whose value is null writes an explicit null instead of being
    // skipped.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        if (this@SaveOnboardingSettingsMutation.sex.defined) {
            writer.writeString("sex", this@SaveOnboardingSettingsMutation.sex.value?.rawValue)
        }
        // Written unconditionally because the query declares age as Int!.
        writer.writeInt("age", this@SaveOnboardingSettingsMutation.age)
        if (this@SaveOnboardingSettingsMutation.height.defined) {
            writer.writeObject("height", this@SaveOnboardingSettingsMutation.height.value?.marshaller())
        }
        if (this@SaveOnboardingSettingsMutation.weight.defined) {
            writer.writeObject("weight", this@SaveOnboardingSettingsMutation.weight.value?.marshaller())
        }
        if (this@SaveOnboardingSettingsMutation.goalWeight.defined) {
            writer.writeObject("goalWeight", this@SaveOnboardingSettingsMutation.goalWeight.value?.marshaller())
        }
        if (this@SaveOnboardingSettingsMutation.dietMode.defined) {
            writer.writeString("dietMode", this@SaveOnboardingSettingsMutation.dietMode.value?.rawValue)
        }
        if (this@SaveOnboardingSettingsMutation.activityLevel.defined) {
            writer.writeString("activityLevel", this@SaveOnboardingSettingsMutation.activityLevel.value?.rawValue)
        }
        if (this@SaveOnboardingSettingsMutation.dietId.defined) {
            writer.writeInt("dietId", this@SaveOnboardingSettingsMutation.dietId.value)
        }
    }

    // Holds the same variables as the raw enum and input objects rather than their serialized
    // forms, under the same presence rules as the marshaller, so the two must change together; for
    // example, with only age = 30 set the map is {age=30}.
    override fun valueMap(): Map<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
        if (sex.defined) {
          this["sex"] = sex.value
        }
        this["age"] = age
        if (height.defined) {
          this["height"] = height.value
        }
        if (weight.defined) {
          this["weight"] = weight.value
        }
        if (goalWeight.defined) {
          this["goalWeight"] = goalWeight.value
        }
        if (dietMode.defined) {
          this["dietMode"] = dietMode.value
        }
        if (activityLevel.defined) {
          this["activityLevel"] = activityLevel.value
        }
        if (dietId.defined) {
          this["dietId"] = dietId.value
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * These two overloads fix autoPersistQueries to false and withQueryDocument to true, so the full
   * query text is always sent; the no-argument form uses the default scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * The top-level reader builds Data, which reads me, which in turn reads saveOnboardingSettings.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader
      ->
    Data(responseReader)
  }

  /**
   * The wrapped type is Data itself, so the parsed value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Every other parse overload ends here; the ByteString forms first copy their bytes into an okio
   * Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Both flags go straight to the composer, unlike the fixed false/true of the shorter overloads.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Only __typename is selected, so the object's presence in the reply is all the mutation reports
   * back.
   */
  data class SaveOnboardingSettings(val __typename: String = "BasicMutationType") {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@SaveOnboardingSettings.__typename)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      // Reads the result object from the response.
      operator fun invoke(reader: ResponseReader): SaveOnboardingSettings {
        // The !! throws if the reply lacks __typename, which the field declares non-optional.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        return SaveOnboardingSettings(__typename)
      }
    }
  }

  data class Me(val __typename: String, val saveOnboardingSettings: SaveOnboardingSettings?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@Me.saveOnboardingSettings?.marshaller())
    }

    companion object {
      /**
       * The argument map points each saveOnboardingSettings argument at the same-named variable
       * from valueMap, and the true flag marks the object optional, so a null result is accepted.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("saveOnboardingSettings", "saveOnboardingSettings", mapOf<String,
            Any?>("sex" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "sex"),
                "age" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "age"),
                "height" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "height"),
                "weight" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "weight"),
                "goalWeight" to mapOf<String, Any?>("kind" to "Variable", "variableName" to
                "goalWeight"), "dietMode" to mapOf<String, Any?>("kind" to "Variable", "variableName" to
                "dietMode"), "activityLevel" to mapOf<String, Any?>("kind" to "Variable", "variableName"
                to "activityLevel"), "dietId" to mapOf<String, Any?>("kind" to "Variable", "variableName" to
                "dietId")), true, null)
      )

      // Reads the "me" object from the response.
      operator fun invoke(reader: ResponseReader): Me {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null field in the reply yields null here, leaving saveOnboardingSettings null in Me.
        val saveOnboardingSettingsObject = reader.readObject<SaveOnboardingSettings>(RESPONSE_FIELDS[1]) {
            objectReader -> SaveOnboardingSettings(objectReader) }

        return Me(__typename, saveOnboardingSettingsObject)
      }
    }
  }

  /**
   * Root of the reply; a null me means nothing nested was read.
   */
  data class Data(val me: Me?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.me?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, true, null)
      )

      // Reads the operation data from the response.
      operator fun invoke(reader: ResponseReader): Data {
        // The nested lambda hands the sub-reader to Me's invoke, which reads its two fields in
        // RESPONSE_FIELDS order.
        val meObject = reader.readObject<Me>(RESPONSE_FIELDS[0]) { objectReader ->
            Me(objectReader) }

        return Data(meObject)
      }
    }
  }

  companion object {
    /**
     * Kept alongside the document for persisted-query requests, so it has to change together with
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "e94d33f4d462e6c0c4d6f22bafe4c64fbf13cf9950d5b0e3fbc6f9a7fdd54b60"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string; the server types SexType,
     * DietModeType and DietJoActivityLevelType carry the Gender2, DietGoal and ActivityLevel raw
     * values, and the minifier collapses whitespace before the text is sent.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation SaveOnboardingSettings(${'$'}sex: SexType, ${'$'}age: Int!, ${'$'}height: UserMeasurementHeightInputType, ${'$'}weight: UserMeasurementWeightInputType, ${'$'}goalWeight: UserMeasurementWeightInputType, ${'$'}dietMode: DietModeType, ${'$'}activityLevel: DietJoActivityLevelType, ${'$'}dietId: Int) {
      |  me {
      |    __typename
      |    saveOnboardingSettings(sex: ${'$'}sex, age: ${'$'}age, height: ${'$'}height, weight: ${'$'}weight, goalWeight: ${'$'}goalWeight, dietMode: ${'$'}dietMode, activityLevel: ${'$'}activityLevel, dietId: ${'$'}dietId) {
      |      __typename
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returned by name(), and it must match the operation name declared in the document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SaveOnboardingSettings"
    }
  }
}
