/*
 * Lists the GraphQL custom scalars by schema name, each with the Kotlin or Java class it maps to,
 * so Apollo can choose an adapter when reading and writing values.
 */
package app.exercise

import com.apollographql.apollo.api.ScalarType

enum class CustomScalarType : ScalarType {
  DATE {
    override fun typeName(): String = "Date"

    // Date, DateTime and UTCDateTime all map to the same DateWrapper class.
    override fun className(): String = "pl.lanvovio.dietandtraining.data.offline.DateWrapper"
  },
  DATETIME {
    override fun typeName(): String = "DateTime"

    override fun className(): String = "pl.lanvovio.dietandtraining.data.offline.DateWrapper"
  },
  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  },
  TOKEN {
    override fun typeName(): String = "Token"

    override fun className(): String = "kotlin.String"
  },
  UTCDATETIME {
    override fun typeName(): String = "UTCDateTime"

    override fun className(): String = "pl.lanvovio.dietandtraining.data.offline.DateWrapper"
  },
  UPLOAD {
    override fun typeName(): String = "Upload"

    override fun className(): String = "com.apollographql.apollo.api.FileUpload"
  },
  /**
   * The measurement input types pass these two constants to writeCustom; height values map to
   * Integer and weight values to Double.
   */
  USERMEASUREMENTHEIGHTVALUETYPE {
    override fun typeName(): String = "UserMeasurementHeightValueType"

    override fun className(): String = "java.lang.Integer"
  },
  USERMEASUREMENTWEIGHTVALUETYPE {
    override fun typeName(): String = "UserMeasurementWeightValueType"

    override fun className(): String = "kotlin.Double"
  },
}
