package org.fs.rx.extensions.model

/**
 * Reprezentuje stan komponentu,
 * kiedy zdarzenia attach i detach są wywoływane.
 * View.OnAttachStateChangeListener.onViewAttachedToWindow
 * View.OnAttachStateChangeListener.onViewDetachedFromWindow
 */
enum class ViewAttachState {
    /**
     * Adding a constant breaks every exhaustive when over this enum.
     */
    ATTACHED, DETACHED
}
