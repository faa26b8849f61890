package app.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/** Activity base whose context is itself (ShowKeyboardRunnable reads it). */
open class BaseActivity : AppCompatActivity() {
    /**
     * A getter, not a stored field: it returns this on each access.
     */
    val context: Context get() = this
}
