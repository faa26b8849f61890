/*
 * Gives MaterialDialog a stateless window behavior: it inflates the library's base layout, caps
 * the window size to the screen minus margins, styles the background, and focuses a visible action
 * button after showing. getDialogLayout casts the root that createView returned, so that layout's
 * root must be a DialogLayout.
 */
package d.a.a

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.R
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.internal.main.DialogLayout
import android.view.View
import kotlin.math.min

object ModalDialog : DialogBehavior {

    override fun getThemeRes(isDark: Boolean): Int {
        return if (isDark) R.style.MD_Dark else R.style.MD_Light
    }

    @SuppressLint("InflateParams")
    override fun createView(
        context: Context,
        window: Window,
        layoutInflater: LayoutInflater,
        dialog: MaterialDialog
    ): ViewGroup {
        // The null parent with attachToRoot false returns the view unattached, so the caller
        // places it in the window.
        return layoutInflater.inflate(
            R.layout.md_dialog_base, null, false
        ) as ViewGroup
    }

    override fun setWindowConstraints(context: Context, window: Window, layout: DialogLayout, maxWidth: Int?) {
        // A max width of 0 leaves the window as it is
        if (maxWidth == 0) return

        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // Without a window manager it returns here, and only the resize input mode has been
        // applied.
        val windowManager = (window.windowManager)?: return
        val resources = context.resources
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        val (screenWidth, screenHeight) = Pair(point.x, point.y)

        // Leaves the vertical margin at both top and bottom; a 1920-pixel screen with a 24-pixel
        // margin gives 1872.
        layout.maxHeight = screenHeight - resources.getDimensionPixelSize(R.dimen.md_dialog_vertical_margin) * 2
        val params = WindowManager.LayoutParams().apply {
            copyFrom(window.attributes)
            val widthMax = screenWidth - resources.getDimensionPixelSize(R.dimen.md_dialog_horizontal_margin) * 2
            // Takes maxWidth, or the library default when it is null, but never wider than the
            // screen minus both horizontal margins; a 1080 screen, 32 margin and 560 default gives
            // min(560, 1016) = 560.
            width = min(maxWidth ?: resources.getDimensionPixelSize(R.dimen.md_dialog_max_width), widthMax)
        }
        window.attributes = params
    }


    override fun onPostShow(dialog: MaterialDialog) {
        // The negative button wins when visible; otherwise a visible positive button gets focus,
        // and post defers the request.
        val negativeButton = dialog.getActionButton(WhichButton.NEGATIVE)
        if (negativeButton.visibility == View.VISIBLE) {
            negativeButton.post { negativeButton.requestFocus() }
            return
        }
        val positiveButton = dialog.getActionButton(WhichButton.POSITIVE)
        if (positiveButton.visibility == View.VISIBLE) {
            positiveButton.post { positiveButton.requestFocus() }
        }
    }

    override fun setBackgroundColor(layout: DialogLayout, backgroundColor: Int, borderRadius: Float) {
        // Pairs run top-left, top-right, bottom-right, bottom-left, so only the top corners are
        // rounded here, unlike the background drawable below.
        layout.cornerRadii = (
            floatArrayOf(
                borderRadius, borderRadius,
                borderRadius,borderRadius,
                0F, 0F,
                0F, 0F
            )
        )
        layout.background = GradientDrawable().apply {
            cornerRadius = borderRadius
            setColor(backgroundColor)
        }
    }

    override fun onDismiss(): Boolean {
        return false
    }

    override fun onPreShow(dialog: MaterialDialog) {

    }


    override fun getDialogLayout(rootView: ViewGroup): DialogLayout {
        return rootView as DialogLayout
    }
}
