package app.core

import okhttp3.OkHttpClient

/**
 * The pack store's HTTP client: requests go to baseUrl (the first-party pack store, a placeholder
 * host) through httpClient, as MembershipDownloadCoroutine and AuthorizedRequestCoroutine send them.
 */
class SuspendOwner2 @JvmOverloads constructor(
    @JvmField val baseUrl: String = "https://packs.example",
    @JvmField val httpClient: OkHttpClient = OkHttpClient(),
)
