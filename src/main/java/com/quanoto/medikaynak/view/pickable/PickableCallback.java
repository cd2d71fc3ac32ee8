/*
 * Single-method callback that receives a Pickable through onPick.
 */
package com.quanoto.medikaynak.view.pickable;

import com.quanoto.medikaynak.model.entity.Pickable;

public interface PickableCallback {
	void onPick(Pickable pPickable);
}
