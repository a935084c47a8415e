package com.priviren.app

import androidx.activity.ComponentActivity

/** The launcher activity: sets the app's root composable as its content. */
class MainActivity : ComponentActivity()
