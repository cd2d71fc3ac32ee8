package com.quanoto.medikaynak.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test-side lookups over a screen's view tree. */

/** Every view under this one (itself included), depth first. */
fun View.allViews(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

/** The text of every TextView under this one. */
fun View.texts(): List<String> = allViews().filterIsInstance<TextView>().map { it.text.toString() }

/** This list measured and laid out [height] pixels tall, so the rows within that height are bound. */
fun RecyclerView.laidOut(height: Int = 1920): RecyclerView = apply { measure(1080, height); layout(0, 0, 1080, height) }

/** The first shown RecyclerView that has items. */
fun View.recyclerWithItems(): RecyclerView? =
    allViews().filterIsInstance<RecyclerView>().firstOrNull { it.isShown && (it.adapter?.itemCount ?: 0) > 0 }

/** The first view holder of the given type in any shown RecyclerView under this view, scrolling the list to reach it. */
fun <T : RecyclerView.ViewHolder> View.holderOf(type: Class<T>): T? {
    for (r in allViews().filterIsInstance<RecyclerView>().filter { it.isShown }) {
        for (position in 0 until (r.adapter?.itemCount ?: 0)) {
            r.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50L))
            val holder = r.findViewHolderForAdapterPosition(position)
            if (type.isInstance(holder)) return type.cast(holder)
        }
    }
    return null
}
