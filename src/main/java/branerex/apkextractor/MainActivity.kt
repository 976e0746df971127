package branerex.apkextractor

import androidx.activity.ComponentActivity

class MainActivity : ComponentActivity()
