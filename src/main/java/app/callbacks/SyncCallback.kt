/*
 * Lets a listener follow a sync: its start, the saved user and token, or an error.
 */
package app.callbacks

import android.content.Context
import pl.lanvovio.dietandtraining.core.model.User

interface SyncCallback {
   fun onStart(context: Context);
   fun onSaved(user: User,token:String)
   fun onError(e:Throwable)
}
