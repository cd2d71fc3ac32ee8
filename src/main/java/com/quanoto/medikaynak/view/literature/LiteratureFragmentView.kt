/*
 * Declares an MVI View contract whose implementer renders each LiteratureModel it receives.
 */
package com.quanoto.medikaynak.view.literature

import com.quanoto.medikaynak.model.model.LiteratureModel
import org.fs.architecture.mvi.common.View

interface LiteratureFragmentView : View {

    fun render(model: LiteratureModel)

}
