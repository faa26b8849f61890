/*
 * Focuses the given view and asks the input method manager to show the soft keyboard for it; the
 * view must be an EditText, or the cast throws.
 */
package app.ui.focus

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ui.BaseActivity

class ShowKeyboardRunnable(private val view: View, private val host: BaseActivity) : Runnable {
    override fun run() {
        (view as EditText).apply {
            requestFocus()
            host.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    .let { it as InputMethodManager }
                    .also { it.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) }
        }
    }
}
