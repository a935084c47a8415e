package app.core

/*
 * What the WeChat sign-in call (WeChatLoginCall, `/auth/wechat/login` of the account server) resolves
 * to: the account token with its user, the server's refusal (with WeChat's own error code when it gave
 * one), or a failure of the call itself (no network, unreadable answer, `ok` false).
 */

/** The signed-in account as the server returns it; blank nickname and avatar are null. */
data class LoginUser(val id: String, val nickname: String?, val avatar: String?)

data class LoginSuccess(@JvmField val token: String, @JvmField val user: LoginUser)

data class LoginError(val wechatErrorCode: Int?, val error: String)

data class Failure4(val message: String)
