package com.quanoto.medikaynak.common.analytics

import com.quanoto.medikaynak.common.analytics.model.AnalyticEvent

/**
 * Fans every call out to each sender, in the order given.
 */
class DataSenderImp(private vararg val senders: DataSender) : DataSender {

    override fun send(event: AnalyticEvent) = senders.forEach { it.send(event) }

    override fun clear() = senders.forEach { it.clear() }
}
