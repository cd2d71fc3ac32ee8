/*
 * Two states a swipe can be in: at its start or at its end.
 */
package com.quanoto.medikaynak.widget

enum class SwipeState {
    START, END
}
