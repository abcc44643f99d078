package app.auth

import pl.lanvovio.dietandtraining.GoogleAuthMutation
import pl.lanvovio.dietandtraining.HuaweiAuthMutation
import pl.lanvovio.dietandtraining.data.exceptions.ClientAuthException

/**
 * Reads the token of a social login answer; an OAuth exception in the answer throws
 * ClientAuthException, a missing token gives null.
 */
object AuthTokenExtractor {

	fun googleToken(data: GoogleAuthMutation.Data): String? {
		val login = data.auth?.loginViaGoogle
		login?.asOauthException?.let { throw ClientAuthException(it.code) }
		return login?.asOauthToken?.token
	}

	fun huaweiToken(data: HuaweiAuthMutation.Data): String? {
		val login = data.auth?.loginViaHuawei
		login?.asOauthException?.let { throw ClientAuthException(it.code) }
		return login?.asOauthToken?.token
	}
}
