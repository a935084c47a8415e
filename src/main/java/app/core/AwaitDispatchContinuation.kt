package app.core

/** 等待会话结果并返回 */
suspend fun ChatRepository2.awaitDispatch(): Any? =
    session.awaitResult()
