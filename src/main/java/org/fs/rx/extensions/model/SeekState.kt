package org.fs.rx.extensions.model

import android.widget.SeekBar

/**
 * Reprenzuje stan SeekBar'a (suwaka),
 * kiedy zdarzenie onProgressChanged jest wywoływane.
 * SeekBar.OnSeekBarChangeListener.onProgressChanged
 *
 * @param view obecnie pobierany Seekbar (suwak)
 * @param progress postęp na pasku
 * @param byUser jeśli true oznacza to, że uzytkownik zmienil postęp
 */
data class SeekState(val view: SeekBar, val progress: Int, val byUser: Boolean)
