package pl.lanvovio.dietandtraining.mindfulness

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import l5.j_2
import l5.l_2
import n5.f_2
import n5.g_2
import n5.h_2
import n5.k_2
import n5.m_2
import n5.n_2
import n5.o_2
import n5.p_2
import okio.BufferedSource
import okio.ByteString

/**
 * Mutation that stores the playback position and completion flag for a scene. Position and flag
 * are always sent. sceneId defaults to absent, which leaves it out of the variables entirely. Each
 * response level selects only __typename, so a parsed result shows only which objects came back,
 * with no updated values.
 */
data class UpdatePlaybackMetadataMutation(val sceneId: Input<Int?> = Input.absent(), val lastPlaybackPosition: Int, val isPlaybackCompleted: Boolean) : j_2<UpdatePlaybackMetadataMutation.Data, UpdatePlaybackMetadataMutation.Data, Operation.Variables> {
  companion object {
    const val OPERATION_ID: String =
        "d990c8fdca52681764ea978ae6ba8025d1156b53a0b66cb7817bde523d145ffb"

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdatePlaybackMetadata"
    }

    private val QUERY_DOCUMENT: String = k_2.a("""
      |mutation UpdatePlaybackMetadata(${'$'}sceneId: Int, ${'$'}lastPlaybackPosition: Int!, ${'$'}isPlaybackCompleted: Boolean!) {
      |  solraVik {
      |    __typename
      |    scene(sceneId: ${'$'}sceneId) {
      |      __typename
      |      updateScenePlaybackMetadata(lastPlaybackPosition: ${'$'}lastPlaybackPosition, isPlaybackCompleted: ${'$'}isPlaybackCompleted) {
      |        __typename
      |      }
      |    }
      |  }
      |}
    """.trimMargin())
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Same as the three-argument overload with autoPersistQueries off and withQueryDocument on, so
   * the full query text is included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      h_2.a(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(qo.f_2().R0(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = p_2.b(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Data is both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataFieldMapper()

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Absent and explicit null differ here: an absent Input adds no key, while Input holding
      // null adds "sceneId" mapped to null.
      if (sceneId.defined) {
        result["sceneId"] = sceneId.value
      }
      result["lastPlaybackPosition"] = lastPlaybackPosition
      result["isPlaybackCompleted"] = isPlaybackCompleted
      return result
    }

    override fun marshaller(): f_2 {
      return VariablesMarshaller(this@UpdatePlaybackMetadataMutation)
    }
  }

  override fun variables(): Operation.Variables = variables

  data class Data(
    val solraVik: SolraVik?
  ) : Operation.Data {
    override fun marshaller(): m_2 = object : m_2 {
      override fun a(writer: o_2) {
        // Writes the nested object only when present. A null solraVik passes null
        // instead of a marshaller.
        writer.e(fields[0], solraVik?.marshaller())
      }
    }

    override fun toString(): String =
        "Data(solraVik=${this@Data.solraVik})"

    companion object {
      private val fields: Array<l_2> = arrayOf(
          l_2.h("solraVik", "solraVik", null, true,
          null)
      )

      val parser: DataParser = DataParser()

      class DataParser {
        fun read(reader: n_2): Data {
          // The nested parser runs only for a non-null object. A null value yields a null
          // solraVik.
          val solraVik = reader.a(fields[0]) { reader ->
            SolraVik.parser.read(reader)
          }
          return Data(solraVik = solraVik)
        }
      }
    }
  }

  data class SolraVik(
    val __typename: String,
    val scene: Scene?
  ) {
    fun marshaller(): m_2 = object : m_2 {
      override fun a(writer: o_2) {
        // Field indices follow the order of the fields array, so reordering that array changes
        // what each index writes.
        writer.c(fields[0], __typename)
        writer.e(fields[1], scene?.marshaller())
      }
    }

    override fun toString(): String =
        "SolraVik(__typename=${this@SolraVik.__typename}, scene=${this@SolraVik.scene})"

    companion object {
      private val fields: Array<l_2> = arrayOf(
          l_2.i("__typename", "__typename", null, false, null),
          l_2.h("scene", "scene", mapOf<String, Any>(
          "sceneId" to mapOf(
          "kind" to "Variable",
          "variableName" to "sceneId"
          )
          ), true, null)
      )

      val parser: SolraVikParser = SolraVikParser()

      class SolraVikParser {
        fun read(reader: n_2): SolraVik {
          // Throws NullPointerException if the response lacks __typename. Parsing relies on the
          // field being present.
          val __typename = reader.j(fields[0])!!
          val scene = reader.a(fields[1]) { reader ->
            Scene.parser.read(reader)
          }
          return SolraVik(__typename = __typename, scene = scene)
        }
      }
    }
  }

  data class Scene(
    val __typename: String,
    val updateScenePlaybackMetadata: UpdateScenePlaybackMetadata?
  ) {
    fun marshaller(): m_2 = object : m_2 {
      override fun a(writer: o_2) {
        writer.c(fields[0], __typename)
        writer.e(fields[1], updateScenePlaybackMetadata?.marshaller())
      }
    }

    override fun toString(): String =
        "Scene(__typename=${this@Scene.__typename}, updateScenePlaybackMetadata=${this@Scene.updateScenePlaybackMetadata})"

    companion object {
      private val fields: Array<l_2> = arrayOf(
          l_2.i("__typename", "__typename", null, false, null),
          l_2.h("updateScenePlaybackMetadata",
          "updateScenePlaybackMetadata", mapOf<String, Any>(
          "lastPlaybackPosition" to mapOf(
          "kind" to "Variable",
          "variableName" to "lastPlaybackPosition"
          ),
          "isPlaybackCompleted" to mapOf(
          "kind" to "Variable",
          "variableName" to "isPlaybackCompleted"
          )
          ), true, null)
      )

      val parser: SceneParser = SceneParser()

      class SceneParser {
        fun read(reader: n_2): Scene {
          val __typename = reader.j(fields[0])!!
          val updateScenePlaybackMetadata = reader.a(fields[1]) { reader ->
            UpdateScenePlaybackMetadata.parser.read(reader)
          }
          return Scene(__typename = __typename, updateScenePlaybackMetadata = updateScenePlaybackMetadata)
        }
      }
    }
  }

  data class UpdateScenePlaybackMetadata(
    val __typename: String = "BasicMutationType"
  ) {
    fun marshaller(): m_2 = object : m_2 {
      override fun a(writer: o_2) {
        writer.c(fields[0], __typename)
      }
    }

    override fun toString(): String =
        "UpdateScenePlaybackMetadata(__typename=${this@UpdateScenePlaybackMetadata.__typename})"

    companion object {
      private val fields: Array<l_2> = arrayOf(
          l_2.i("__typename", "__typename", null, false, null)
      )

      val parser: UpdateScenePlaybackMetadataParser = UpdateScenePlaybackMetadataParser()

      class UpdateScenePlaybackMetadataParser {
        fun read(reader: n_2): UpdateScenePlaybackMetadata {
          val __typename = reader.j(fields[0])!!
          return UpdateScenePlaybackMetadata(__typename = __typename)
        }
      }
    }
  }

  private class DataFieldMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: n_2): Data = Data.parser.read(responseReader)
  }

  private class VariablesMarshaller(private val mutation: UpdatePlaybackMetadataMutation) :
      f_2 {
    override fun a(writer: g_2) {
      // Must follow the same defined check as valueMap so that the written variables and the map
      // agree on whether sceneId is present.
      if (mutation.sceneId.defined) {
        writer.f("sceneId", mutation.sceneId.value)
      }
      writer.f("lastPlaybackPosition", mutation.lastPlaybackPosition)
      writer.e("isPlaybackCompleted", mutation.isPlaybackCompleted)
    }
  }
}
