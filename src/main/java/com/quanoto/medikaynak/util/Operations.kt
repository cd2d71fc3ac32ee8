/*
 * Gathers distinct integer codes for named operations. The codes are not sequential: SIGN_IN is 9,
 * UPDATE is 8, and the favorite codes are 31 and 47. Only uniqueness matters when matching them.
 */
package com.quanoto.medikaynak.util

abstract class Operations private constructor() {

    companion object {

        const val REFRESH: Int = 1

        const val LOAD_MORE: Int = 2

        const val REMOVE: Int = 3

        const val ADD: Int = 4

        const val CHECK_SAVED: Int = 5

        const val REQUEST: Int = 6

        const val SIGN_IN: Int = 9

        const val UPDATE: Int = 8

        const val ADD_FAVORITE: Int = 31

        const val REMOVE_FAVORITE: Int = 47

        const val VALIDATE: Int = 10

        const val LOAD_URL: Int = 11

        const val RESOLVE_LINK: Int = 12

        const val CHECK_REQUESTED: Int = 13

        const val UPLOAD: Int = 14

        const val LOAD_WORKPLACES: Int = 15

    }

}
