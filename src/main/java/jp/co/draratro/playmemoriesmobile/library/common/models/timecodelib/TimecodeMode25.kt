package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

/**
 * TC mode 25
 */
class TimecodeMode25 : TimecodeMode(25)
