package app.core

import firstparty.FirstPartyStandInServer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

/** The account client (MultiAdapter kind 1), its placeholder first-party hosts led to the stand-in on this machine. */
fun accountClient(server: FirstPartyStandInServer): MultiAdapter {
    val http = OkHttpClient.Builder().addInterceptor { chain ->
        val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(server.port()).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
    }.build()
    return MultiAdapter(http, 1, "application/json; charset=utf-8".toMediaType())
}

/** Runs a compiled coroutine body of the app that does not suspend, as its launcher would. */
fun runJob(job: (Any, Any) -> Any?): Any? =
    job.invoke(CoroutineScope(EmptyCoroutineContext), Continuation<Any?>(EmptyCoroutineContext) { })

/** Signs [nickname] in through the code's WeChat login call with a code the stand-in's WeChat side approved. */
fun signIn(server: FirstPartyStandInServer, nickname: String): LoginSuccess =
    runJob(WeChatLoginCall(server.authorize(nickname), accountClient(server), null)) as LoginSuccess
