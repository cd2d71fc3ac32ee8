/*
 * Formats a phone number as it is typed by inserting punctuation at fixed positions.
 */
package com.quanoto.medikaynak.common.text

import android.text.Editable
import android.text.TextWatcher

class PhoneNumberFormattingWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            // The checks run left to right because each insert shifts later characters. For
            // example, "(5551" gets ")" at index 4 to become "(555)1", and then " " at index 5 to
            // become "(555) 1".
            checkAndApplyIfNeeded(it, '(', 0)
            checkAndApplyIfNeeded(it, ')', 4)
            checkAndApplyIfNeeded(it, ' ', 5)
            checkAndApplyIfNeeded(it, '-', 9)
        }
    }

    private fun checkAndApplyIfNeeded(editable: Editable, char: Char, position: Int) {
        // Text shorter than the position is left untouched, so punctuation appears only once
        // typing reaches that index.
        if (editable.length > position && editable[position] != char) {
            editable.insert(position, char.toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
