package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

/**
 * TC mode 24
 */
class TimecodeMode24 : TimecodeMode(24)
