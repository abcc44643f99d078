package di2

import po.a_2

/**
 * Every line from the client that uses it is passed on under the label "Apollo-OkHttp".
 */
object HttpLogger : a_2.b_2 {
    override fun a(message: String) {
        d20.a_2.h("Apollo-OkHttp").i(message)
    }
}
