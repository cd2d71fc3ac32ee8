/*
 * Changes a magazine entity through the block, then saves it through the DAO; @Synchronized on
 * this top-level function makes all calls share one lock.
 */
@file:JvmName("ExtensionsKt")

package com.quanoto.medikaynak.common.job

import com.quanoto.medikaynak.common.db.dao.MagazineDao
import com.quanoto.medikaynak.common.db.entity.MagazineEntity

@Synchronized
fun MagazineEntity.update(dao: MagazineDao, block: (MagazineEntity) -> Unit) {
    block.invoke(this)
    dao.update(this)
}
