package app.auth

import pl.lanvovio.dietandtraining.GoogleRegisterMutation
import pl.lanvovio.dietandtraining.HuaweiRegisterMutation
import pl.lanvovio.dietandtraining.data.exceptions.ClientAuthException

/**
 * Reads the token of a social register answer; an OAuth exception in the answer throws
 * ClientAuthException, a missing token gives null.
 */
object TokenExtractor {

	fun fromGoogle(data: GoogleRegisterMutation.Data): String? {
		val register = data.auth?.registerViaGoogle
		register?.asOauthException?.let { throw ClientAuthException(it.code) }
		return register?.asOauthToken?.token
	}

	fun fromHuawei(data: HuaweiRegisterMutation.Data): String? {
		val register = data.auth?.registerViaHuawei
		register?.asOauthException?.let { throw ClientAuthException(it.code) }
		return register?.asOauthToken?.token
	}
}
