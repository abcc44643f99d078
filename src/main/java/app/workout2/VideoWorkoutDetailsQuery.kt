/*
 * Fetches one video workout for a given date, covering its details, media assets, exercise groups
 * with their exercises, and teaser, and maps the JSON response into nested immutable data classes.
 * The query class supplies the minified document, its single variable and the request body built
 * by OperationRequestBodyComposer. Every parse path ends in SimpleOperationResponseParser, which
 * calls responseFieldMapper, so Data.invoke starts a descent through each nested type's own
 * invoke. Each nested type pairs a private `$responseFields` array with an invoke that reads and a
 * marshaller that writes, and both index that array by position, so the array, the reads and the
 * writes must stay in the same order. Fields declared non-optional are read with !!, so a null for
 * any of them throws during parsing rather than producing a partial object.
 */
package app.workout2

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.exercise.AnalyticsEventType
import app.exercise.CustomScalarType
import app.exercise.IntervalType
import app.exercise.MediaType
import app.exercise.SessionPhase
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * The query's only input is workoutDate, and as a data class its equality and hashCode cover just
 * that date, so two queries for the same date compare equal. The raw response type and the wrapped
 * type are both Data, because wrapData passes the value through unchanged.
 */
data class VideoWorkoutDetailsQuery(val workoutDate: DateWrapper) : Query<VideoWorkoutDetailsQuery.Data, VideoWorkoutDetailsQuery.Data, Operation.Variables> {
    /**
     * The short overloads fix autoPersistQueries to false and withQueryDocument to true, and fill
     * in ScalarTypeAdapters.DEFAULT when no adapters are passed. This means the full document text
     * is always sent.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<VideoWorkoutDetailsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * All parse overloads end here. The parser reads the response envelope and hands the data
     * object to responseFieldMapper, so the adapters passed in are the ones later used for the
     * DATE and DATETIME custom scalars.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<VideoWorkoutDetailsQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<VideoWorkoutDetailsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The ByteString is copied into a fresh okio Buffer so that it can go through the
     * BufferedSource overload. Bytes and streams therefore share one parsing path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<VideoWorkoutDetailsQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun operationId(): String = operationId

  /**
   * Returns the minified companion string, which is the text the request composer embeds when
   * withQueryDocument is true.
   */
  override fun queryDocument(): String = queryDocument

  /**
   * Identity mapping: the parsed Data is exposed as is, and a null data stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this mapper with a reader positioned on the response's data object. From
   * there Data.invoke reads videoWorkout, and each level invokes the next.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }

  /**
   * Returns the same instance each time. It holds no copy of the date and reads workoutDate from
   * the enclosing query whenever it is asked.
   */
  override fun variables(): Operation.Variables = variablesInstance

  @Transient
  private val variablesInstance: Operation.Variables = object : Operation.Variables() {
    // The key "workoutDate" must equal the $workoutDate variable in queryDocument. The value
    // placed in the map is the raw DateWrapper, not its adapter-encoded form.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["workoutDate"] = workoutDate
      return result
    }

    // The value goes through the adapter registered for CustomScalarType.DATE, which matches the Date!
    // type declared in queryDocument. This relies on the scalarTypeAdapters handed to
    // composeRequestBody having a DATE adapter that accepts a DateWrapper.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("workoutDate", CustomScalarType.DATE, this@VideoWorkoutDetailsQuery.workoutDate)
    }
  }

  /**
   * Every composeRequestBody overload lands here. The composer builds the body from this
   * operation's name, its variables (written through the marshaller above) and, depending on the
   * two flags, the query document.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the shared companion constant, which names the operation "VideoWorkoutDetails", the
   * same name declared in queryDocument.
   */
  override fun name(): OperationName = operationName

  /**
   * Root of the response. videoWorkout is null when the server returns null for it, and also when
   * the field is absent, because the field is declared optional.
   */
  data class Data(val videoWorkout: VideoWorkout?) : Operation.Data {
    /**
     * Writes the object back in the same shape it was read. With a null videoWorkout the
     * marshaller argument is null, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(field = `$responseFields`[0], marshaller = videoWorkout?.marshaller())
    }

    companion object {
      /**
       * ResponseField arguments are, in order, response name, schema field name, field arguments,
       * optional flag and conditions. Here the single entry is an optional object with no
       * arguments.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null)
      )

      /**
       * readObject calls the block only when the field holds an object, and returns null
       * otherwise. A null videoWorkout therefore never reaches VideoWorkout.invoke.
       */
      fun invoke(reader: ResponseReader): Data {
        val videoWorkout: VideoWorkout? = reader.readObject(`$responseFields`[0]) {
            reader -> VideoWorkout.invoke(reader)
        }
        return Data(videoWorkout = videoWorkout)
      }
    }
  }

  /**
   * Wraps the workoutDetails selected for the requested date. __typename is required and the
   * details are optional.
   */
  data class VideoWorkout(val __typename: String, val workoutDetails: WorkoutDetails?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(field = `$responseFields`[0], value = __typename)
      // Both entries are written in array order, at index 0 and then index 1, matching how invoke
      // reads them.
      writer.writeObject(field = `$responseFields`[1], marshaller = workoutDetails?.marshaller())
    }

    companion object {
      /**
       * The argument map for workoutDetails points to the query variable workoutDate instead of a
       * literal, mirroring workoutDetails(workoutDate: $workoutDate) in the document. The field's
       * arguments are therefore resolved from this query's variables.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
              responseName = "workoutDetails",
              fieldName = "workoutDetails",
              arguments = mapOf("workoutDate" to (mapOf("kind" to "Variable", "variableName" to "workoutDate"))),
              optional = true,
              conditions = null
          )
      )

      fun invoke(reader: ResponseReader): VideoWorkout {
        // A missing or null __typename throws NullPointerException here. That aborts the whole
        // parse.
        val __typename: String = reader.readString(`$responseFields`[0])!!
        val workoutDetails: WorkoutDetails? = reader.readObject(`$responseFields`[1]) {
            reader -> WorkoutDetails.invoke(reader)
        }
        return VideoWorkout(__typename = __typename, workoutDetails = workoutDetails)
      }
    }
  }

  /**
   * Holds 17 properties, one for each `$responseFields` entry from index 0 to 16. Adding a field
   * means adding it in the same position in the array, the marshaller, invoke and queryDocument.
   */
  data class WorkoutDetails(
    val __typename: String,
    val id: Int,
    val programId: Int,
    val name: String,
    val description: String,
    val duration: Int,
    val workoutDoneAt: DateWrapper?,
    val exercisesSkipped: List<String?>?,
    val image: String,
    val initialAudio: String,
    val programTitle: String,
    val exercisesCount: Int,
    val images: List<Image>?,
    val audio: List<Audio>?,
    val video: List<Video>?,
    val exerciseGroups: List<ExerciseGroup?>?,
    val teaser: Teaser?
  ) {
    /**
     * Writes the fields in array order. For example, index 6 is workoutDoneAt and index 12 is the
     * aliased images list.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(field = `$responseFields`[0], value = __typename)
      writer.writeInt(field = `$responseFields`[1], value = id)
      writer.writeInt(field = `$responseFields`[2], value = programId)
      writer.writeString(field = `$responseFields`[3], value = name)
      writer.writeString(field = `$responseFields`[4], value = description)
      writer.writeInt(field = `$responseFields`[5], value = duration)
      // The cast is needed because the array is typed as plain ResponseField, while forCustomType
      // produces a CustomTypeField. If the array were reordered so that index 6 held a different
      // kind of field, the cast would throw ClassCastException.
      writer.writeCustom(`$responseFields`[6] as ResponseField.CustomTypeField, workoutDoneAt)
      // A null list is written as null. Null items inside the list are written as null strings, so
      // the list keeps its length.
      writer.writeList(field = `$responseFields`[7], values = exercisesSkipped) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeString(value = value) }
      }
      writer.writeString(field = `$responseFields`[8], value = image)
      writer.writeString(field = `$responseFields`[9], value = initialAudio)
      writer.writeString(field = `$responseFields`[10], value = programTitle)
      writer.writeInt(field = `$responseFields`[11], value = exercisesCount)
      // Asset items are non-null after parsing, so value.marshaller() is called directly. The same
      // holds for the audio and video lists below.
      writer.writeList(field = `$responseFields`[12], values = images) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(marshaller = value.marshaller()) }
      }
      writer.writeList(field = `$responseFields`[13], values = audio) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(marshaller = value.marshaller()) }
      }
      writer.writeList(field = `$responseFields`[14], values = video) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(marshaller = value.marshaller()) }
      }
      // exerciseGroups may contain null items, and each null item is written as a null object
      // through value?.marshaller().
      writer.writeList(field = `$responseFields`[15], values = exerciseGroups) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(marshaller = value?.marshaller()) }
      }
      // A null teaser results in a null marshaller, so the field is written as null.
      writer.writeObject(field = `$responseFields`[16], marshaller = teaser?.marshaller())
    }

    companion object {
      /**
       * Three entries share the schema field "assets" but have different responseName values and
       * type arguments. The reader looks up each one by its alias in the JSON. For example, the
       * JSON key "audio" is read through the entry whose arguments are type=audio. Each alias must
       * match its alias in queryDocument.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forInt("programId", "programId", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("description", "description", null, false, null),
          ResponseField.forInt("duration", "duration", null, false, null),
          ResponseField.forCustomType("workoutDoneAt", "workoutDoneAt", null, true,
              CustomScalarType.DATETIME, null),
          ResponseField.forList("exercisesSkipped", "exercisesSkipped", null, true, null),
          ResponseField.forString("image", "image", null, false, null),
          ResponseField.forString("initialAudio", "initialAudio", null, false, null),
          ResponseField.forString("programTitle", "programTitle", null, false, null),
          ResponseField.forInt("exercisesCount", "exercisesCount", null, false, null),
          ResponseField.forList(
              responseName = "images",
              fieldName = "assets",
              arguments = mapOf("type" to "image"),
              optional = true,
              conditions = null
          ),
          ResponseField.forList(
              responseName = "audio",
              fieldName = "assets",
              arguments = mapOf("type" to "audio"),
              optional = true,
              conditions = null
          ),
          ResponseField.forList(
              responseName = "video",
              fieldName = "assets",
              arguments = mapOf("type" to "video"),
              optional = true,
              conditions = null
          ),
          ResponseField.forList("exerciseGroups", "exerciseGroups", null, true, null),
          ResponseField.forObject("teaser", "teaser", null, true, null)
      )

      /**
       * Reads each field through its array entry. Every !! here enforces a non-optional field, and
       * the first null found throws and ends the parse.
       */
      fun invoke(reader: ResponseReader): WorkoutDetails {
        val __typename: String = reader.readString(`$responseFields`[0])!!
        val id: Int = reader.readInt(`$responseFields`[1])!!
        val programId: Int = reader.readInt(`$responseFields`[2])!!
        val name: String = reader.readString(`$responseFields`[3])!!
        val description: String = reader.readString(`$responseFields`[4])!!
        val duration: Int = reader.readInt(`$responseFields`[5])!!
        // The value is decoded by the adapter registered for CustomScalarType.DATETIME in the
        // adapters passed to parse. The result is null when the server sends null.
        val workoutDoneAt: DateWrapper? = reader.readCustomType<DateWrapper>(`$responseFields`[6]
            as ResponseField.CustomTypeField)
        // Each list item is read as a string, and items may be null. A null list stays null
        // instead of becoming empty.
        val exercisesSkipped: List<String?>? = reader.readList(`$responseFields`[7]) {
            reader -> reader.readString()
        }
        val image: String = reader.readString(`$responseFields`[8])!!
        val initialAudio: String = reader.readString(`$responseFields`[9])!!
        val programTitle: String = reader.readString(`$responseFields`[10])!!
        val exercisesCount: Int = reader.readInt(`$responseFields`[11])!!
        // Asset lists may be absent, but must not contain null entries.
        val images: List<Image>? = reader.readList(`$responseFields`[12]) {
            reader -> reader.readObject { reader -> Image.invoke(reader) }
        }?.map { it!! }
        // Uses the same read as images. The lambda may return null for a null item, and the map
        // step then throws on it, while an absent audio list just stays null.
        val audio: List<Audio>? = reader.readList(`$responseFields`[13]) {
            reader -> reader.readObject { reader -> Audio.invoke(reader) }
        }?.map { it!! }
        val video: List<Video>? = reader.readList(`$responseFields`[14]) {
            reader -> reader.readObject { reader -> Video.invoke(reader) }
        }?.map { it!! }
        // Unlike the asset lists, this list has no map step, so null groups stay in place as null
        // entries.
        val exerciseGroups: List<ExerciseGroup?>? = reader.readList(`$responseFields`[15]) {
            reader -> reader.readObject { reader -> ExerciseGroup.invoke(reader) }
        }
        val teaser: Teaser? = reader.readObject(`$responseFields`[16]) {
            reader -> Teaser.invoke(reader)
        }
        // Every property is passed by name, so the order of the constructor parameters does not
        // matter here. Only the array indices above must stay aligned.
        return WorkoutDetails(
            __typename = __typename,
            id = id,
            programId = programId,
            name = name,
            description = description,
            duration = duration,
            workoutDoneAt = workoutDoneAt,
            exercisesSkipped = exercisesSkipped,
            image = image,
            initialAudio = initialAudio,
            programTitle = programTitle,
            exercisesCount = exercisesCount,
            images = images,
            audio = audio,
            video = video,
            exerciseGroups = exerciseGroups,
            teaser = teaser
        )
      }
    }
  }

  /**
   * Image, Audio and Video share the same five fields, and each one backs one of the aliased
   * assets lists. type is required and held as a MediaType.
   */
  data class Image(
    val __typename: String,
    val id: Int,
    val title: String,
    val url: String,
    val type: MediaType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(field = `$responseFields`[0], value = __typename)
      writer.writeInt(field = `$responseFields`[1], value = id)
      writer.writeString(field = `$responseFields`[2], value = title)
      writer.writeString(field = `$responseFields`[3], value = url)
      // The enum is written as its rawValue string, which is the form invoke reads back through
      // MediaType.fromRawValue.
      writer.writeString(field = `$responseFields`[4], value = type.rawValue)
    }

    companion object {
      /**
       * The type entry uses forEnum with optional set to false, so a null type is rejected by the
       * !! in invoke.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("url", "url", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null)
      )

      fun invoke(reader: ResponseReader): Image {
        val __typename: String = reader.readString(`$responseFields`[0])!!
        val id: Int = reader.readInt(`$responseFields`[1])!!
        val title: String = reader.readString(`$responseFields`[2])!!
        val url: String = reader.readString(`$responseFields`[3])!!
        // The null check runs before conversion, so a missing type throws before
        // MediaType.fromRawValue is reached. What happens for an unrecognized string depends on
        // fromRawValue.
        val type: MediaType = reader.readString(`$responseFields`[4])!!.let {
            MediaType.fromRawValue(it) }
        return Image(
            __typename = __typename,
            id = id,
            title = title,
            url = url,
            type = type
        )
      }
    }
  }

  /**
   * Has the same fields, reads and writes as Image, and backs the list aliased as audio.
   */
  data class Audio(
    val __typename: String,
    val id: Int,
    val title: String,
    val url: String,
    val type: MediaType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(field = `$responseFields`[0], value = __typename)
      writer.writeInt(field = `$responseFields`[1], value = id)
      writer.writeString(field = `$responseFields`[2], value = title)
      writer.writeString(field = `$responseFields`[3], value = url)
      // Writes type as MediaType's rawValue, mirroring the conversion in invoke.
      writer.writeString(field = `$responseFields`[4], value = type.rawValue)
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("url", "url", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null)
      )

      fun invoke(reader: ResponseReader): Audio {
        val __typename: String = reader.readString(`$responseFields`[0])!!
        val id: Int = reader.readInt(`$responseFields`[1])!!
        val title: String = reader.readString(`$responseFields`[2])!!
        val url: String = reader.readString(`$responseFields`[3])!!
        // Converts the required type string with MediaType.fromRawValue, and only after the !!
        // check.
        val type: MediaType = reader.readString(`$responseFields`[4])!!.let {
            MediaType.fromRawValue(it) }
        return Audio(
            __typename = __typename,
            id = id,
            title = title,
            url = url,
            type = type
        )
      }
    }
  }

  /**
   * Has the same fields, reads and writes as Image, and backs the list aliased as video.
   */
  data class Video(
    val __typename: String,
    val id: Int,
    val title: String,
    val url: String,
    val type: MediaType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(field = `$responseFields`[0], value = __typename)
      writer.writeInt(field = `$responseFields`[1], value = id)
      writer.writeString(field = `$responseFields`[2], value = title)
      writer.writeString(field = `$responseFields`[3], value = url)
      // Writes type as MediaType's rawValue, mirroring the conversion in invoke.
      writer.writeString(field = `$responseFields`[4], value = type.rawValue)
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("url", "url", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null)
      )

      fun invoke(reader: ResponseReader): Video {
        val __typename: String = reader.readString(`$responseFields`[0])!!
        val id: Int = reader.readInt(`$responseFields`[1])!!
        val title: String = reader.readString(`$responseFields`[2])!!
        val url: String = reader.readString(`$responseFields`[3])!!
        // Converts the required type string with MediaType.fromRawValue, and only after the !!
        // check.
        val type: MediaType = reader.readString(`$responseFields`[4])!!.let {
            MediaType.fromRawValue(it) }
        return Video(
            __typename = __typename,
            id = id,
            title = title,
            url = url,
            type = type
        )
      }
    }
  }

  /**
   * A group of exercises within the workout. Its type is an optional SessionPhase, and its
   * exercises list may be absent or contain null entries.
   */
  data class ExerciseGroup(
    val __typename: String,
    val id: Int,
    val name: String,
    val type: SessionPhase?,
    val exercises: List<Exercise?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(field = `$responseFields`[0], value = __typename)
      writer.writeInt(field = `$responseFields`[1], value = id)
      writer.writeString(field = `$responseFields`[2], value = name)
      // A null type produces a null rawValue, which is written as a null string.
      writer.writeString(field = `$responseFields`[3], value = type?.rawValue)
      // A null item in exercises is written as a null object, which keeps the list's length and
      // positions.
      writer.writeList(field = `$responseFields`[4], values = exercises) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(marshaller = value?.marshaller()) }
      }
    }

    companion object {
      /**
       * type and exercises are declared optional, so invoke reads them without !!.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forList("exercises", "exercises", null, true, null)
      )

      fun invoke(reader: ResponseReader): ExerciseGroup {
        val __typename: String = reader.readString(`$responseFields`[0])!!
        val id: Int = reader.readInt(`$responseFields`[1])!!
        val name: String = reader.readString(`$responseFields`[2])!!
        // Because of ?.let, SessionPhase.fromRawValue is called only for a non-null string. A
        // missing type stays null and does not throw.
        val type: SessionPhase? = reader.readString(`$responseFields`[3])?.let {
            SessionPhase.fromRawValue(it) }
        // Each item goes through readObject, so a null exercise becomes a null entry in the list.
        val exercises: List<Exercise?>? = reader.readList(`$responseFields`[4]) {
            reader -> reader.readObject { reader -> Exercise.invoke(reader) }
        }
        return ExerciseGroup(
            __typename = __typename,
            id = id,
            name = name,
            type = type,
            exercises = exercises
        )
      }
    }
  }

  /**
   * One exercise inside a group, with 15 properties that match `$responseFields` indices 0 to 14.
   * Its audios and videos use Audio1 and Video1, whose shapes differ from the workout-level Audio
   * and Video.
   */
  data class Exercise(
    val __typename: String,
    val id: Int,
    val groupExerciseId: Int,
    val uniqueId: String,
    val type: IntervalType?,
    val name: String,
    val description: String,
    val image: String,
    val duration: Int,
    val previewDuration: Int,
    val energyExpenditure: Int,
    val previewVideo: List<String?>?,
    val equipment: List<Equipment?>?,
    val audios: List<Audio1?>?,
    val videos: List<Video1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(field = `$responseFields`[0], value = __typename)
      writer.writeInt(field = `$responseFields`[1], value = id)
      writer.writeInt(field = `$responseFields`[2], value = groupExerciseId)
      writer.writeString(field = `$responseFields`[3], value = uniqueId)
      // The optional IntervalType is written through its rawValue, and a null type writes null.
      writer.writeString(field = `$responseFields`[4], value = type?.rawValue)
      writer.writeString(field = `$responseFields`[5], value = name)
      writer.writeString(field = `$responseFields`[6], value = description)
      writer.writeString(field = `$responseFields`[7], value = image)
      writer.writeInt(field = `$responseFields`[8], value = duration)
      writer.writeInt(field = `$responseFields`[9], value = previewDuration)
      writer.writeInt(field = `$responseFields`[10], value = energyExpenditure)
      // previewVideo is a list of strings with nullable items, written item by item so that null
      // items stay in place.
      writer.writeList(field = `$responseFields`[11], values = previewVideo) { value, listItemWriter
          ->
        value?.forEach { value -> listItemWriter.writeString(value = value) }
      }
      // The three object lists below all use value?.marshaller(), so null entries are written as
      // null objects.
      writer.writeList(field = `$responseFields`[12], values = equipment) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(marshaller = value?.marshaller()) }
      }
      writer.writeList(field = `$responseFields`[13], values = audios) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(marshaller = value?.marshaller()) }
      }
      writer.writeList(field = `$responseFields`[14], values = videos) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(marshaller = value?.marshaller()) }
      }
    }

    companion object {
      /**
       * Indices 4 and 11 to 14 are the optional entries. All the others are read with !! in
       * invoke.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forInt("groupExerciseId", "groupExerciseId", null, false, null),
          ResponseField.forString("uniqueId", "uniqueId", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("description", "description", null, false, null),
          ResponseField.forString("image", "image", null, false, null),
          ResponseField.forInt("duration", "duration", null, false, null),
          ResponseField.forInt("previewDuration", "previewDuration", null, false, null),
          ResponseField.forInt("energyExpenditure", "energyExpenditure", null, false, null),
          ResponseField.forList("previewVideo", "previewVideo", null, true, null),
          ResponseField.forList("equipment", "equipment", null, true, null),
          ResponseField.forList("audios", "audios", null, true, null),
          ResponseField.forList("videos", "videos", null, true, null)
      )

      fun invoke(reader: ResponseReader): Exercise {
        val __typename: String = reader.readString(`$responseFields`[0])!!
        val id: Int = reader.readInt(`$responseFields`[1])!!
        val groupExerciseId: Int = reader.readInt(`$responseFields`[2])!!
        val uniqueId: String = reader.readString(`$responseFields`[3])!!
        // IntervalType.safeValueOf is called only when the string is present, and a null type
        // stays null.
        val type: IntervalType? = reader.readString(`$responseFields`[4])?.let {
            IntervalType.safeValueOf(it) }
        val name: String = reader.readString(`$responseFields`[5])!!
        val description: String = reader.readString(`$responseFields`[6])!!
        val image: String = reader.readString(`$responseFields`[7])!!
        // duration, previewDuration and energyExpenditure are required Ints. Any of them missing
        // throws here.
        val duration: Int = reader.readInt(`$responseFields`[8])!!
        val previewDuration: Int = reader.readInt(`$responseFields`[9])!!
        val energyExpenditure: Int = reader.readInt(`$responseFields`[10])!!
        // Reads each item as a string. The list and its items may both be null.
        val previewVideo: List<String?>? = reader.readList(`$responseFields`[11]) {
            reader -> reader.readString()
        }
        // The equipment, audios and videos lists keep null items as null entries rather than
        // dropping them.
        val equipment: List<Equipment?>? = reader.readList(`$responseFields`[12]) {
            reader -> reader.readObject { reader -> Equipment.invoke(reader) }
        }
        val audios: List<Audio1?>? = reader.readList(`$responseFields`[13]) {
            reader -> reader.readObject { reader -> Audio1.invoke(reader) }
        }
        val videos: List<Video1?>? = reader.readList(`$responseFields`[14]) {
            reader -> reader.readObject { reader -> Video1.invoke(reader) }
        }
        return Exercise(
            __typename = __typename,
            id = id,
            groupExerciseId = groupExerciseId,
            uniqueId = uniqueId,
            type = type,
            name = name,
            description = description,
            image = image,
            duration = duration,
            previewDuration = previewDuration,
            energyExpenditure = energyExpenditure,
            previewVideo = previewVideo,
            equipment = equipment,
            audios = audios,
            videos = videos
        )
      }
    }
  }

  /**
   * Every field is required, so any null field in an equipment object throws during parsing.
   */
  data class Equipment(
    val __typename: String,
    val id: Int,
    val name: String,
    val icon: String,
    val thumbnail: String
  ) {
    /**
     * Writes all five fields in array order, with no null handling because none of them can be
     * null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(field = `$responseFields`[0], value = __typename)
      writer.writeInt(field = `$responseFields`[1], value = id)
      writer.writeString(field = `$responseFields`[2], value = name)
      writer.writeString(field = `$responseFields`[3], value = icon)
      writer.writeString(field = `$responseFields`[4], value = thumbnail)
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("icon", "icon", null, false, null),
          ResponseField.forString("thumbnail", "thumbnail", null, false, null)
      )

      /**
       * Reads the fields in array order, and each !! enforces the non-optional declaration.
       */
      fun invoke(reader: ResponseReader): Equipment {
        val __typename: String = reader.readString(`$responseFields`[0])!!
        val id: Int = reader.readInt(`$responseFields`[1])!!
        val name: String = reader.readString(`$responseFields`[2])!!
        val icon: String = reader.readString(`$responseFields`[3])!!
        val thumbnail: String = reader.readString(`$responseFields`[4])!!
        return Equipment(
            __typename = __typename,
            id = id,
            name = name,
            icon = icon,
            thumbnail = thumbnail
        )
      }
    }
  }

  /**
   * Per-exercise audio cue, with a url, an Int start and an AnalyticsEventType, all of them
   * required.
   */
  data class Audio1(
    val __typename: String,
    val url: String,
    val start: Int,
    val type: AnalyticsEventType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(field = `$responseFields`[0], value = __typename)
      writer.writeString(field = `$responseFields`[1], value = url)
      writer.writeInt(field = `$responseFields`[2], value = start)
      // Writes type as its rawValue string, which is the same form that invoke reads back.
      writer.writeString(field = `$responseFields`[3], value = type.rawValue)
    }

    companion object {
      /**
       * All four entries are declared non-optional, matching the !! reads in invoke.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, false, null),
          ResponseField.forInt("start", "start", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null)
      )

      fun invoke(reader: ResponseReader): Audio1 {
        val __typename: String = reader.readString(`$responseFields`[0])!!
        val url: String = reader.readString(`$responseFields`[1])!!
        val start: Int = reader.readInt(`$responseFields`[2])!!
        // AnalyticsEventType.safeValueOf runs only after the !! check, so a missing type throws
        // first.
        val type: AnalyticsEventType = reader.readString(`$responseFields`[3])!!.let {
            AnalyticsEventType.safeValueOf(it) }
        return Audio1(
            __typename = __typename,
            url = url,
            start = start,
            type = type
        )
      }
    }
  }

  /**
   * Per-exercise video entry. The data list must be present but may contain null strings, and
   * repeat is the only optional field.
   */
  data class Video1(
    val __typename: String,
    val `data`: List<String?>,
    val repeat: Int?,
    val description: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(field = `$responseFields`[0], value = __typename)
      // Each string in data is written as is, including null items.
      writer.writeList(field = `$responseFields`[1], values = `data`) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeString(value = value) }
      }
      // A null repeat is written as a null value.
      writer.writeInt(field = `$responseFields`[2], value = repeat)
      writer.writeString(field = `$responseFields`[3], value = description)
    }

    companion object {
      /**
       * The data entry is forList with optional set to false. This pairs with the !! on the list
       * read in invoke.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("data", "data", null, false, null),
          ResponseField.forInt("repeat", "repeat", null, true, null),
          ResponseField.forString("description", "description", null, false, null)
      )

      fun invoke(reader: ResponseReader): Video1 {
        val __typename: String = reader.readString(`$responseFields`[0])!!
        // The !! applies to the list as a whole, so a null data throws, while null items inside it
        // stay as null entries.
        val `data`: List<String?> = reader.readList(`$responseFields`[1]) {
            reader -> reader.readString()
        }!!
        // repeat is read without !!, so a missing value becomes null instead of throwing.
        val repeat: Int? = reader.readInt(`$responseFields`[2])
        val description: String = reader.readString(`$responseFields`[3])!!
        return Video1(
            __typename = __typename,
            `data` = `data`,
            repeat = repeat,
            description = description
        )
      }
    }
  }

  /**
   * Preview clip for the workout. thumbnailUrl is the only optional field.
   */
  data class Teaser(
    val __typename: String,
    val name: String,
    val description: String,
    val videoUrl: String,
    val thumbnailUrl: String?,
    val duration: Int
  ) {
    /**
     * Writes the six fields in array order, and only thumbnailUrl can be written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(field = `$responseFields`[0], value = __typename)
      writer.writeString(field = `$responseFields`[1], value = name)
      writer.writeString(field = `$responseFields`[2], value = description)
      writer.writeString(field = `$responseFields`[3], value = videoUrl)
      writer.writeString(field = `$responseFields`[4], value = thumbnailUrl)
      writer.writeInt(field = `$responseFields`[5], value = duration)
    }

    companion object {
      /**
       * The entries at index 4 and index 5 are both read by position in invoke, so any reordering
       * must be applied in both places.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("description", "description", null, false, null),
          ResponseField.forString("videoUrl", "videoUrl", null, false, null),
          ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, null),
          ResponseField.forInt("duration", "duration", null, false, null)
      )

      fun invoke(reader: ResponseReader): Teaser {
        val __typename: String = reader.readString(`$responseFields`[0])!!
        val name: String = reader.readString(`$responseFields`[1])!!
        val description: String = reader.readString(`$responseFields`[2])!!
        val videoUrl: String = reader.readString(`$responseFields`[3])!!
        // thumbnailUrl is read without !!, so a null value is kept.
        val thumbnailUrl: String? = reader.readString(`$responseFields`[4])
        val duration: Int = reader.readInt(`$responseFields`[5])!!
        return Teaser(
            __typename = __typename,
            name = name,
            description = description,
            videoUrl = videoUrl,
            thumbnailUrl = thumbnailUrl,
            duration = duration
        )
      }
    }
  }

  /**
   * Holds the values that are the same for every instance, whatever the date.
   */
  companion object {
    /**
     * Returned by operationId() for every instance, since it does not depend on workoutDate.
     */
    const val operationId: String = "25e18c8f1950905cc29bfc647b8ef04e0602919aad4cbbf2dad2981fecdb6bee"

    /**
     * trimMargin removes everything up to and including each leading "|", and
     * QueryDocumentMinifier then compacts the whitespace. ${'$'} produces a literal $ so that
     * Kotlin does not read $workoutDate as string interpolation. Every field read with !! must be
     * selected here, or its value comes back absent and the parse throws. Each alias, such as
     * "images: assets(type: image)", must match a responseName entry.
     */
    val queryDocument: String = QueryDocumentMinifier.minify("""
    |query VideoWorkoutDetails(${'$'}workoutDate: Date!) {
    |  videoWorkout {
    |    __typename
    |    workoutDetails(workoutDate: ${'$'}workoutDate) {
    |      __typename
    |      id
    |      programId
    |      name
    |      description
    |      duration
    |      workoutDoneAt
    |      exercisesSkipped
    |      image
    |      initialAudio
    |      programTitle
    |      exercisesCount
    |      images: assets(type: image) {
    |        __typename
    |        id
    |        title
    |        url
    |        type
    |      }
    |      audio: assets(type: audio) {
    |        __typename
    |        id
    |        title
    |        url
    |        type
    |      }
    |      video: assets(type: video) {
    |        __typename
    |        id
    |        title
    |        url
    |        type
    |      }
    |      exerciseGroups {
    |        __typename
    |        id
    |        name
    |        type
    |        exercises {
    |          __typename
    |          id
    |          groupExerciseId
    |          uniqueId
    |          type
    |          name
    |          description
    |          image
    |          duration
    |          previewDuration
    |          energyExpenditure
    |          previewVideo
    |          equipment {
    |            __typename
    |            id
    |            name
    |            icon
    |            thumbnail
    |          }
    |          audios {
    |            __typename
    |            url
    |            start
    |            type
    |          }
    |          videos {
    |            __typename
    |            data
    |            repeat
    |            description
    |          }
    |        }
    |      }
    |      teaser {
    |        __typename
    |        name
    |        description
    |        videoUrl
    |        thumbnailUrl
    |        duration
    |      }
    |    }
    |  }
    |}
    """.trimMargin())

    /**
     * Returns "VideoWorkoutDetails", the name given after the query keyword in queryDocument.
     */
    val operationName: OperationName = object : OperationName {
      override fun name(): String = "VideoWorkoutDetails"
    }
  }
}
