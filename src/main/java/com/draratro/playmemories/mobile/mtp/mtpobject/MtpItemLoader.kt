/*
 * Loads item properties in batches of twenty list indexes. Each loadProperties call starts its
 * batch at counter. Every completion is passed to the caller's callback and advances counter, and
 * the completion that brings counter to the batch end starts the next batch. A batch stops issuing
 * loads on cancellation, at the cap max, or when MtpContainer's current view state or date no
 * longer match the ones given here.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import java.util.Date

class MtpItemLoader(val itemList: List<MtpItem>, totalCount: Int, val state: MtpContainer.MtpViewState, val date: Date?){
    var counter = 0;
    // no more than 15000 items are loaded in total
    val max = if(totalCount >= 15000) (15000 - (totalCount - itemList.size)) else itemList.size

    // loads a batch of up to 20 items; the last completion of a batch starts the next one
    fun loadProperties(callback: MtpItem.ILoadPropertiesCallback, isLoadPropertiesProcessingCanceled: () -> Boolean) {
        synchronized(this) {}
        synchronized(this) { itemList.size }.run {}
        trace()

        val start: Int
        val end: Int
        synchronized(this) {
            start = counter
            end = counter + 20;
        }
        for(i in start until end) {
            if(isLoadPropertiesProcessingCanceled()) {
                break
            }

            val isEnd: Boolean
            synchronized(this) {
                // With totalCount 15100 and 300 listed items, max is 15000 - 14800 = 200, so
                // indexes 200 and up are never loaded.
                isEnd = i >= max
            }
            if(isEnd) {
                break
            }

            if(state !== MtpContainer.mtpViewState) {
                break
            }

            if(date != null && MtpContainer.mtpViewDate != date) {
                break
            }

            val item: MtpItem
            synchronized(this) {
                item = itemList[i]
            }

            trace()

            item.loadProperties(object: MtpItem.ILoadPropertiesCallback {
                override fun onLoadPropertiesCompleted(item: MtpItem, result: Boolean) {
                    synchronized(this@MtpItemLoader) {}
                    synchronized(this@MtpItemLoader) {itemList.size}.run{}
                    trace()
                    callback.onLoadPropertiesCompleted(item, result)
                    val isLast: Boolean
                    synchronized(this@MtpItemLoader) {
                        // If the loop broke before end, counter never reaches end here, so no
                        // further batch starts.
                        isLast = (++counter) >= end
                    }
                    if(isLast) {
                        loadProperties(callback, isLoadPropertiesProcessingCanceled)
                    }
                }
            }, isLoadPropertiesProcessingCanceled)
        }
    }
}
