package app.core

/** Where the recharge screen's quota comes from: the server's config, the locally stored quota, or nowhere. */
enum class QuotaSource {
    Server,
    Local,
    None,
}
