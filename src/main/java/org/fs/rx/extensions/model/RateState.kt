package org.fs.rx.extensions.model

import android.widget.RatingBar

/**
 * Reprezentuje stan RateBar'a,
 * kiedy zdarzenie onRatingChanged jest wywoływane.
 * RatingBar.OnRatingBarChangeListener.onRatingChanged
 *
 * @param view aktywny wskaźnik RatingBar
 * @param rate aktualna wartość RatingBar'a
 * @param byUser jeśli true oznacza to iz uzytkowanik zmienil stan wskaznika
 */
data class RateState(private val view: RatingBar, val rate: Float, val byUser: Boolean)
