package com.calvetec.newsfeedsdk.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.absoluteValue

/**
 * Holds one horizontally scrolling child (the popular-accounts list) inside a horizontal pager.
 * While the child can still scroll in the direction of a horizontal drag, the pager above is kept
 * from taking the gesture; at the child's end the pager gets it again.
 */
class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /**
     * Only the first child is consulted; with no child the host intercepts exactly as a plain
     * FrameLayout does.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val child = child ?: return super.onInterceptTouchEvent(e)
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                // On touch down the parent is barred from intercepting, so the pager cannot take a
                // drag before its direction is known.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                // Nothing is decided until the finger has moved past the touch slop on either
                // axis.
                if (dx.absoluteValue > touchSlop || dy.absoluteValue > touchSlop) {
                    val horizontal = dx.absoluteValue > dy.absoluteValue
                    // Dragging right (dx > 0) brings earlier content, so the child is asked about
                    // scrolling left (-1). A vertical drag always hands interception back to the
                    // parent.
                    val childCanScroll = horizontal && child.canScrollHorizontally(if (dx > 0) -1 else 1)
                    parent?.requestDisallowInterceptTouchEvent(childCanScroll)
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
