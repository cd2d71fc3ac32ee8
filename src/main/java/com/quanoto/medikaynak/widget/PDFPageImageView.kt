/*
 * Reports horizontal swipes over an image as SwipeState values on a relay that callers reach
 * through swipeState(). A press stores its x position, a release compares its x with that, and
 * other actions are ignored.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class PDFPageImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : AppCompatImageView(context, attrs, style) {

    companion object {
        private const val MIN_DELTA = 150
    }

    private val replay = PublishRelay.create<SwipeState>()
    private var x1: Float = 0f
    private var x2: Float = 0f

    fun swipeState(): Observable<SwipeState> = replay.hide()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                x1 = event.x
                // Returning true for the press is what makes Android deliver the matching
                // ACTION_UP to this view.
                return true
            }
            MotionEvent.ACTION_UP -> {
                x2 = event.x
                // Example: down at 100 and up at 300 moves 200, past the 150 limit, and since x2
                // is larger it emits START; up at 40 instead would emit END.
                if (Math.abs(x2 - x1) > MIN_DELTA) {
                    if (x2 > x1) {
                        replay.accept(SwipeState.START)
                    } else {
                        replay.accept(SwipeState.END)
                    }
                    x1 = 0f
                    x2 = 0f
                }
                return false
            }
            else -> {
                return false
            }
        }

    }

}
