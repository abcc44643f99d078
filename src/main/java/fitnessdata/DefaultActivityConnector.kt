/*
 * Ties the connection state of Google Fit to the Google Sign-In account and its permission for the
 * two fitness activity scopes. Connecting asks only when the permission is missing, checking reads
 * the last signed-in account, and disconnecting revokes access through a client built with the
 * same scopes.
 */
package fitnessdata

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import fitness.ActivityConnector

/**
 * Fit is connected while the signed-in Google account has granted the fitness activity scopes.
 * Connecting asks for them; disconnecting revokes the access.
 */
class DefaultActivityConnector : ActivityConnector {

    private val readScope = Scope("https://www.googleapis.com/auth/fitness.activity.read")
    private val writeScope = Scope("https://www.googleapis.com/auth/fitness.activity.write")

    override fun connect(activity: Activity) {
        // Returns an account to check and request against even when nobody has signed in yet.
        val account = GoogleSignIn.getAccountForScopes(activity, readScope, writeScope)
        if (!GoogleSignIn.hasPermissions(account, readScope, writeScope)) {
            // The result comes back to the activity's onActivityResult under request code 2170.
            GoogleSignIn.requestPermissions(activity, REQUEST_FIT_PERMISSIONS, account, readScope, writeScope)
        }
    }

    override fun isConnected(activity: Activity): Boolean {
        // With no signed-in account Fit counts as not connected.
        val account = GoogleSignIn.getLastSignedInAccount(activity) ?: return false
        return GoogleSignIn.hasPermissions(account, readScope, writeScope)
    }

    override fun disconnect(activity: Activity) {
        // The client is built with both scopes so revokeAccess withdraws the grant this class
        // asked for.
        val options = GoogleSignInOptions.Builder()
            .requestScopes(readScope, writeScope)
            .build()
        GoogleSignIn.getClient(activity, options).revokeAccess()
    }

    companion object {
        const val REQUEST_FIT_PERMISSIONS = 2170
    }
}
