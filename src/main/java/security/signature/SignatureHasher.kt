/*
 * Turns the app's signing certificates into a text fingerprint: each signature is SHA-1 hashed,
 * Base64 encoded and joined with colons. A missing package or digest algorithm yields an empty
 * string.
 */
package security.signature

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHasher {
    @JvmStatic
    fun getSignatureHash(ctx: Context): String {
        try {
            var pi: PackageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES)
            var sb: StringBuilder = StringBuilder()
            var md: MessageDigest = MessageDigest.getInstance("SHA1")
            for (sigs: Signature in pi.signatures) {
                md.update(sigs.toByteArray())
                // digest() resets md, so each hash covers only its own signature. DEFAULT encoding
                // ends each hash with a newline, so two signatures give h1, newline, colon, h2,
                // newline.
                var sha: String = Base64.encodeToString(md.digest(), Base64.DEFAULT)

                sb.append(sha)
                sb.append(":")
            }
            if (sb.length > 0) {
                sb.setLength(sb.length - 1) // usuń ostatni separator ":"
            }
            return sb.toString()

        } catch (ex: PackageManager.NameNotFoundException) {
            return ""

        } catch (ex2: NoSuchAlgorithmException) {
            return ""
        }
    }
}
