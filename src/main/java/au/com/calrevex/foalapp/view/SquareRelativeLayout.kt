package au.com.calrevex.foalapp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Width always follows the height spec, so the width the parent offers is ignored.
 */
class SquareRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // The height spec is used for both dimensions so the layout stays square.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec)
    }
}
