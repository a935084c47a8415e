package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The account's avatar (the profile, SettingsComposable variant 0): the image at [url], loaded by Coil. */
@Composable
fun AvatarImage(url: String, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
    AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}

object ImageScaling {
    @JvmField val defaultScale: ContentScale = ContentScale.Crop
}
