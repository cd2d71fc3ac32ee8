/*
 * Holds an inclusive byte range and formats it as an HTTP Range header value, so a download can be
 * fetched in pieces.
 */
package com.quanoto.medikaynak.common.job

import com.quanoto.medikaynak.util.C
import kotlin.jvm.JvmStatic

data class Part(val start: Long, val end: Long) {

    override fun toString(): String {
        return "bytes=${start}-$end"
    }

    companion object {

        // Splits the byte range [start, total) into parts of 8 MiB
        @JvmStatic
        fun contentParts(start: Long, total: Long): List<Part> {
            val parts = mutableListOf<Part>()
            for (from in start until total step C.PART_SIZE) {
                // Ends are inclusive and the last part is clipped. With step P, start 0 and total
                // 2P+5, the parts are 0..P-1, P..2P-1 and 2P..2P+4.
                val to = ((from + C.PART_SIZE) - 1).let {
                    if (it < total) {
                        it
                    } else {
                        total - 1
                    }
                }
                parts += Part(from, to)
            }
            return parts
        }
    }
}
