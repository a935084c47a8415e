package app.core

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** What a shown browser page reports through its chrome client ([WebViewChromeDelegate] mode 1): its title and icon. */
class BrowserPageState {
    @JvmField
    val title: MutableState<String> = mutableStateOf("")

    @JvmField
    val icon: MutableState<Bitmap?> = mutableStateOf(null)
}
