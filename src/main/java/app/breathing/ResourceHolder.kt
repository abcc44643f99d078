/*
 * Singleton exposing one fixed resource id, ResourceIds.DEFAULT_RES.
 */
package app.breathing

import app.diet.graphql.ResourceIds

internal object ResourceHolder {

    val resId: Int = ResourceIds.DEFAULT_RES
}
