/*
 * Nullable conversions between Boolean, Int, String, Date and epoch milliseconds; a null input
 * always gives null.
 */
package org.fs.architecture.mvi.common.db

import java.util.Date

abstract class Converters private constructor() {

    companion object {
        @JvmStatic
        fun toInt(value: Boolean?) = value?.let { if (it) 1 else 0 }

        @JvmStatic
        fun toString(value: Boolean?) = value?.let { if (it) "true" else "false" }

        /**
         * Matching ignores case, so TRUE gives true; any other text, such as yes, gives false.
         */
        @JvmStatic
        fun fromString(value: String?) = value?.let { value.equals("true", true) }

        /**
         * Only 1 maps to true; 0, 2 or -1 all give false.
         */
        @JvmStatic
        fun fromInt(value: Int?) = value?.let { value == 1 }

        @JvmStatic
        fun fromTimestamp(value: Long?) = value?.let { Date(it) }

        @JvmStatic
        fun toTimestamp(value: Date?) = value?.time
    }
}
