/*
 * Defines the closed set of effects the avatar flow can produce. Plain commands are data-free
 * singletons, and the other effects carry the Context, Uri, Intent, Bitmap, name or
 * ProfileLocation that is needed to act on them.
 */
package avatar

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

sealed class AvatarEffect {

    object RetryLoad : AvatarEffect()

    object ResetState : AvatarEffect()

    object ClearCache : AvatarEffect()

    object ShowRationale : AvatarEffect()

    object CancelAction : AvatarEffect()

    object Finish : AvatarEffect()

    /**
     * Both uri here and intent in StartActivity are nullable, so handlers have to cope with a
     * missing value.
     */
    class SaveImage(val context: Context, val uri: Uri?) : AvatarEffect()

    class StartActivity(val intent: Intent?) : AvatarEffect()

    class ShowToast(val name: String) : AvatarEffect()

    class RequestPermission(val context: Context) : AvatarEffect()

    class NavigateTo(val location: ProfileLocation) : AvatarEffect()

    class ShowDialog(val context: Context) : AvatarEffect()

    class ShareImage(val context: Context, val screenshot: Bitmap) : AvatarEffect()
}
