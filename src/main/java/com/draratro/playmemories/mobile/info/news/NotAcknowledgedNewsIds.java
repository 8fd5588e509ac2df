package com.draratro.playmemories.mobile.info.news;

/**
 * The guids of the news not yet counted as sent, read by NewsManager from "unsentcountlist".
 */
public final class NotAcknowledgedNewsIds extends AbstractNewsIds {
}
